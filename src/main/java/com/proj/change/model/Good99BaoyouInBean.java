/*
 * Extends GoodsListBean with its own private copies of the product fields and overrides every
 * shown accessor so that it reads and writes those copies. A caller holding the object as a
 * GoodsListBean still reaches these fields, because the overridden methods are chosen at run time.
 * It implements Serializable, and every field is a String, an int or an ArrayList of String, all
 * of which are serializable. No setter checks or converts its value.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  9.9包邮商品列表
 */

public class Good99BaoyouInBean extends GoodsListBean implements Serializable {

    private String couponInfo;
    private String couponShareUrl;
    private String itemUrl;
    /**
     * The product id is kept as a String, so comparing ids means comparing text, not numbers.
     */
    private String numIid;
    private String pictUrl;
    private String provCity;
    /**
     * Both prices are Strings; any arithmetic must parse them first, and an empty or non-numeric
     * value fails at that point, not here.
     */
    private String reservePrice;
    private String shopTitle;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private ArrayList<String> smallImages;
    private String title;
    /**
     * Reads 0 when unset, so a volume of 0 cannot be told apart from a missing one.
     */
    private int volume;
    private String zkFinalPrice;
    private String referenceCommissionFee;
    /**
     * Reads 0 until setUserType is called.
     */
    private int userType;   //用户类型

    /**
     * Returns this class's own field, so for an instance of this class getTitle never returns a
     * value kept by GoodsListBean.
     */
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

    /**
     * Keeps the caller's list itself, so later changes to that list show up through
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
