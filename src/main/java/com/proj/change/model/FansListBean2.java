/*
 * Holds one int selectType, 0 until set; setSelectType returns this so it can be chained.
 */
package com.proj.change.model;

public class FansListBean2 {

    /**
     * selectType : 2
     */

    private int selectType;

    public int getSelectType() {
        return selectType;
    }

    public FansListBean2 setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }
}
