/*
 * Holds paging and sort parameters, set by chaining because each setter returns this. For example,
 * new PageOutBean().setPageNo(1).setPageSize(20) leaves pageNo 1, pageSize 20, and the rest at 0
 * or null.
 */
package com.proj.change.model;

public class PageOutBean {

    private int pageNo;
    /**
     * pageNum and pageNo are distinct fields; setting one leaves the other untouched.
     */
    private int pageNum;
    private int pageSize;
    private int sortBy;
    private String duration;

    public int getPageNo() {
        return pageNo;
    }

    public PageOutBean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageNum() {
        return pageNum;
    }

    public PageOutBean setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public PageOutBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getSortBy() {
        return sortBy;
    }

    public PageOutBean setSortBy(int sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public PageOutBean setDuration(String duration) {
        this.duration = duration;
        return this;
    }
}
