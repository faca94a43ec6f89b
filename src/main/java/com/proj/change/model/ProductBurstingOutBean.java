/*
 * Paging parameters with a long platform value; pageNo and pageSize read as 0 until set.
 */
package com.proj.change.model;

public class ProductBurstingOutBean {

    private long platform;
    private int pageNo;
    private int pageSize;

    public long getPlatform() {
        return platform;
    }

    public void setPlatform(long platform) {
        this.platform = platform;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Returns this for chaining, as in new ProductBurstingOutBean().setPageNo(1).setPageSize(20).
     * setPlatform returns void and needs its own statement.
     */
    public ProductBurstingOutBean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ProductBurstingOutBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
