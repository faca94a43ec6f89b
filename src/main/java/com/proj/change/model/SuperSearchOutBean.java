/*
 * Search parameters: page number and size, a long platform, an int type, a hasCoupon flag, a sort
 * key and the search word.
 */
package com.proj.change.model;

public class SuperSearchOutBean {

    private int pageNo;
    private int pageSize;
    private long platform;
    private int type;
    /**
     * hasCoupon defaults to false. Its getter is named isHasCoupon, which JavaBeans introspection
     * maps to the property hasCoupon.
     */
    private boolean hasCoupon;
    /**
     * sort and searchWord are free Strings with no check, so null or empty values are passed on as
     * they are.
     */
    private String sort;
    private String searchWord;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getPlatform() {
        return platform;
    }

    public void setPlatform(long platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
