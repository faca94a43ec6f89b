/*
 * Serializable product record with title, images, prices, coupon, sales figures, commission, link
 * and shop title. Its only collection is an ArrayList of Strings, so the whole object can be
 * written with Java serialization.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TaoQiangGouInBean implements Serializable {

    private String title;
    private String pictUrl;
    /**
     * smallImages is stored and returned by reference, not copied, so a caller that adds to the
     * returned list changes this bean. It is null until setSmallImages runs.
     */
    private ArrayList<String> smallImages;
    private int userType;
    private String couponInfo;
    /**
     * reservePrice and zkFinalPrice are Strings, so any comparison of the two, such as a discount,
     * must parse them first. Text like "abc" or null would fail at that parse, not here.
     */
    private String reservePrice;
    private String zkFinalPrice;
    private int volume;
    /**
     * volume can hold at most 2147483647, while the long fields soldNum and totalAmount reach
     * about 9.2e18.
     */
    private long soldNum;
    private long totalAmount;
    private String referenceCommissionFee;
    private String itemUrl;
    /**
     * The shop name is called shopTitle here, not shopName as in MyCollectionInBean, so mapping
     * between the two needs the name changed.
     */
    private String shopTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public ArrayList<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(ArrayList<String> smallImages) {
        this.smallImages = smallImages;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(long soldNum) {
        this.soldNum = soldNum;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReferenceCommissionFee() {
        return referenceCommissionFee;
    }

    public void setReferenceCommissionFee(String referenceCommissionFee) {
        this.referenceCommissionFee = referenceCommissionFee;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
}
