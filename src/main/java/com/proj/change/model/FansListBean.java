/*
 * Paging and sort settings: page size, page number and sort mode, all ints that read 0 until set.
 * Each setter returns this, so a caller can write new
 * FansListBean().setPageSize(20).setPageNum(1).setSortBy(0) as one expression.
 */
package com.proj.change.model;

/**
 *    消息请求中的body
 */

public class FansListBean {

    private int pageSize; //每一页的数量
    private int pageNum;
    private int sortBy; //排序方式

    public int getPageSize() {
        return pageSize;
    }

    public FansListBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageNum() {
        return pageNum;
    }

    public FansListBean setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public int getSortBy() {
        return sortBy;
    }

    public FansListBean setSortBy(int sortBy) {
        this.sortBy = sortBy;
        return this;
    }
}
