/*
 * One product row in list replies. It shares most field names with GoodsDetailsBean and adds the
 * coupon link, the location and the shop owner type. It is Serializable so a row can be passed
 * whole through Java serialization. Every field is a String, an int or an ArrayList of String, and
 * all of these serialize.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表中的商品
 */

public class GoodsListBean implements Serializable {

    /**
     * The id is a String here but a long in CollectionGoodsOutBean. Adding the item to favourites
     * therefore needs Long.parseLong on it, which throws NumberFormatException on text that is not
     * digits.
     */
    private String numIid;          //商品id
    private String title;           //商品名称
    private String pictUrl;         //主图
    private ArrayList<String> smallImages;  //小图
    /**
     * Prices are strings, as in GoodsDetailsBean, so sorting or arithmetic needs parsing first.
     */
    private String reservePrice;    //原价
    private String zkFinalPrice;    //折后价
    private String couponInfo;      //优惠券
    private String couponStartTime; //优惠券开始时间
    private String couponEndTime;   //优惠券结束时间
    /**
     * CollectionGoodsOutBean has a field with the same name, so this value can be copied across
     * when the item is added to favourites.
     */
    private String couponShareUrl;  //领券链接
    private String itemUrl;         //商品链接
    private String provCity;        //所在地
    private String shopTitle;       //店铺名称
    private String owner;           //店铺类型
    /**
     * Defaults to 0 when absent, like the other int fields.
     */
    private int volume;             //月销量
    private String referenceCommissionFee;  //预计佣金
    /**
     * An int code passed on as sent, matching the field of the same name in GoodsDetailsBean.
     */
    private int userType;           //用户类型

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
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

    public ArrayList<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(ArrayList<String> smallImages) {
        this.smallImages = smallImages;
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

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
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

    public String getProvCity() {
        return provCity;
    }

    public void setProvCity(String provCity) {
        this.provCity = provCity;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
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

    public String getReferenceCommissionFee() {
        return referenceCommissionFee;
    }

    public void setReferenceCommissionFee(String referenceCommissionFee) {
        this.referenceCommissionFee = referenceCommissionFee;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
