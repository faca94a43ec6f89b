/*
 * Serializable record of one product, with the same item fields as MyCollectionInBean except
 * productCollectionCode, itemUrl and shopName. Each setter stores its argument unchanged and each
 * getter returns it.
 */
package com.proj.change.model;

import java.io.Serializable;

public class ReleaseCommunityGoodsBean implements Serializable {

    /**
     * numIid is a String here, while TaoKouLingOutBean stores numIid as a long, so moving an id
     * between the two needs a parse or format step.
     */
    private String numIid;
    private int channel;
    private String title;
    private String pictUrl;
    private int userType;
    private String owner;
    /**
     * volume is an int that defaults to 0, which cannot be told apart from a real count of zero.
     */
    private int volume;
    /**
     * The price, coupon and commission fields are Strings, kept exactly as set with no numeric
     * check.
     */
    private String reservePrice;
    private String zkFinalPrice;
    private String couponInfo;
    private String referenceCommissionFee;

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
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

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getReferenceCommissionFee() {
        return referenceCommissionFee;
    }

    public void setReferenceCommissionFee(String referenceCommissionFee) {
        this.referenceCommissionFee = referenceCommissionFee;
    }
}
