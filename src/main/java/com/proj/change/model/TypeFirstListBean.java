/*
 * A first-level category with a code and name that holds its second-level categories as a list of
 * TypeSecondListBean, forming a two-level tree.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class TypeFirstListBean {

    private String firstCategoryCode;
    private String firstCategoryName;
    /**
     * The child list is kept by reference and is null until set, so code that walks the tree must
     * guard against null before looping.
     */
    private ArrayList<TypeSecondListBean> productSecondCategoryDTOS;

    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public ArrayList<TypeSecondListBean> getProductSecondCategoryDTOS() {
        return productSecondCategoryDTOS;
    }

    public void setProductSecondCategoryDTOS(ArrayList<TypeSecondListBean> productSecondCategoryDTOS) {
        this.productSecondCategoryDTOS = productSecondCategoryDTOS;
    }
}
