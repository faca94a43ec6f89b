/*
 * Paged request for a product list. pageNo and pageSize choose the slice, and platform and type
 * are int codes that the server interprets.
 */
package com.proj.change.model;

/**
 * 分页获取商品列表的请求
 */

public class GoodCouponOutBean {

    /**
     * Plain ints, so any field never set is sent as 0.
     */
    private int pageNo;
    private int pageSize;
    private int platform;   //平台
    private int type;       //类型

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

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
