/*
 * Paged keyword search request. pageNo and pageSize pick the slice, keyword is the search text,
 * and sort and sortName choose how results are ordered.
 */
package com.proj.change.model;

/**
 * 超级搜索(京东/拼多多)的请求
 */

public class JDSuperSearchBean {

    private int pageNo;
    private int pageSize;
    private String keyword;     //搜索词
    private String sort;        //排序方式
    private String sortName;    //排序字段
    /**
     * type is a plain int code with no comment of its own, so it is sent as 0 when never set.
     */
    private int type;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
