/*
 * Holds one coupon-bearing goods item as a plain data bean that subclasses GoodsListBean. Every
 * accessor overrides the parent's, so code holding a GoodsListBean reference reads and writes the
 * private fields declared here through dynamic dispatch. No method validates, converts or copies
 * anything. Each getter returns exactly what the matching setter last stored, or null, or 0 for
 * the int fields, when nothing was set.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodCouponInBean extends GoodsListBean implements Serializable {
    private String title;
    private String pictUrl;
    private String couponInfo;
    private String couponShareUrl;
    /**
     * Sales count is a primitive int, so an unset value reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int volume;
    /**
     * Prices are kept as text, so any arithmetic or comparison needs parsing first, and this class
     * never checks their format.
     */
    private String reservePrice;
    private String zkFinalPrice;
    private String itemUrl;
    private String provCity;
    private int userType;
    /**
     * The item id is a String here, while GoodsDetailsOutBean stores numIid as a long, so moving
     * it into a details request needs a conversion such as Long.parseLong.
     */
    private String numIid;
    private ArrayList<String> smallImages;
    private String shopTitle;
    private String referenceCommissionFee;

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

    /**
     * Returns the stored list itself, so a caller that adds or removes images changes this bean's
     * state too.
     */
    @Override
    public ArrayList<String> getSmallImages() {
        return smallImages;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through
     * getSmallImages.
     */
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
