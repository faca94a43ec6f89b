/*
 * A second-level category leaf with a code, a display name and an icon, each a String stored
 * unchanged.
 */
package com.proj.change.model;

public class TypeSecondListBean {

    /**
     * secondCategoryCode has no link back to its parent; the parent TypeFirstListBean holds the
     * relation through its list.
     */
    private String secondCategoryCode;
    private String categoryName;
    private String categoryIcon;

    public String getSecondCategoryCode() {
        return secondCategoryCode;
    }

    public void setSecondCategoryCode(String secondCategoryCode) {
        this.secondCategoryCode = secondCategoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }
}
