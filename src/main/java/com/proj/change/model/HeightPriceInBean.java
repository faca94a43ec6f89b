/*
 * Carries one result item as a GoodsListBean subclass whose overridden accessors keep everything
 * in this class's own private fields, so a caller holding the parent type still reaches these
 * values. Getters return what the setters stored, with null for unset objects and 0 for volume and
 * userType. Nothing is parsed, checked or copied.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

//高价查券
public class HeightPriceInBean extends GoodsListBean implements Serializable {
    /**
     * Coupon start and end times are plain strings; this class never parses them or checks that
     * the start comes before the end.
     */
    private String couponEndTime;
    private String couponStartTime;
    private String comments;
    private String couponInfo;
    private String couponShareUrl;
    private String goodCommentsShare;
    private String itemUrl;
    private String owner;
    /**
     * The id stays a String here, unlike the long numIid of GoodsDetailsOutBean.
     */
    private String numIid;
    private String pictUrl;
    private String provCity;
    private String reservePrice;
    private String shopTitle;
    /**
     * The list getter and setter share one instance with the caller, so edits on either side are
     * seen by both.
     */
    private ArrayList<String> smallImages;
    private String title;
    /**
     * Amounts, prices and counts such as totalAmount and soldNum are text, while volume is an int,
     * so compare them only after converting them to one numeric form.
     */
    private String totalAmount;
    private String zkFinalPrice;
    private String referenceCommissionFee;
    private String soldNum;
    private String pingouTmCount;
    /**
     * Primitive ints default to 0, so an absent volume or userType reads as 0.
     */
    private int volume;
    private int userType;


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getPictUrl() {
        return pictUrl;
    }

    @Override
    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    @Override
    public String getCouponInfo() {
        return couponInfo;
    }

    @Override
    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    @Override
    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    @Override
    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    @Override
    public String getItemUrl() {
        return itemUrl;
    }

    @Override
    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    @Override
    public String getNumIid() {
        return numIid;
    }

    @Override
    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    @Override
    public String getProvCity() {
        return provCity;
    }

    @Override
    public void setProvCity(String provCity) {
        this.provCity = provCity;
    }

    @Override
    public String getReservePrice() {
        return reservePrice;
    }

    @Override
    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    @Override
    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    @Override
    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    @Override
    public String getShopTitle() {
        return shopTitle;
    }

    @Override
    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    @Override
    public ArrayList<String> getSmallImages() {
        return smallImages;
    }

    @Override
    public void setSmallImages(ArrayList<String> smallImages) {
        this.smallImages = smallImages;
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String getReferenceCommissionFee() {
        return referenceCommissionFee;
    }

    @Override
    public void setReferenceCommissionFee(String referenceCommissionFee) {
        this.referenceCommissionFee = referenceCommissionFee;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
