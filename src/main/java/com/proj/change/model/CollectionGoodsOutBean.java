/*
 * Request to add a product to favourites or remove it. The product is named by its numeric item id
 * and channel, with its coupon and item links.
 */
package com.proj.change.model;

/**
 * 收藏/取消收藏商品的请求
 */

public class CollectionGoodsOutBean {

    /**
     * A long here, while GoodsListBean holds the same id as a String, so a String id has to be
     * parsed before it is set.
     */
    private long numIid;
    private int channel;
    private String couponShareUrl;
    private String itemUrl;

    public long getNumIid() {
        return numIid;
    }

    public void setNumIid(long numIid) {
        this.numIid = numIid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }
}
