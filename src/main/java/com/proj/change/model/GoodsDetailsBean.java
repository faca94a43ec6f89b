/*
 * Full detail for one product page: names, pictures and video, prices and the coupon window, shop
 * facts and scores, recommended products, sales volume, estimated commission, the viewer's user
 * type and whether the item is in favourites. Prices, coupon times and commission are kept as the
 * strings the server sends, so any arithmetic or date handling has to parse them first. The
 * recommended list reuses GoodsListBean, the same type used for list rows.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 商品详情
 */

public class GoodsDetailsBean {

    private String title;           //商品名称
    private String pictUrl;         //主图
    /**
     * smallImages and posterImages are lists of image address strings. Either one stays null when
     * the reply leaves it out.
     */
    private ArrayList<String> smallImages;  //小图
    private ArrayList<String> posterImages; //详情图
    private String itemVideoUrl;    //视频地址
    private String imgVideoPic;     //视频封面
    /**
     * Both prices are strings, so comparing them needs numeric parsing. Compared as text, "9.9"
     * sorts after "10.0".
     */
    private String reservePrice;    //原价
    private String zkFinalPrice;    //折后价
    private String couponInfo;      //优惠券
    /**
     * Coupon start and end times are raw strings, so this class does no date checks on them.
     */
    private String couponStartTime; //优惠券开始时间
    private String couponEndTime;   //优惠券结束时间
    private String itemUrl;         //商品链接
    private String shopTitle;       //店铺名称
    private String shopImage;       //店铺图标
    /**
     * A list, so a shop can carry several TbkShopInfo entries.
     */
    private ArrayList<TbkShopInfo> tbkShopInfoDTOS; //店铺评分
    private ArrayList<GoodsListBean> productMapDataDTOS;    //推荐商品
    /**
     * A plain int, so a reply without a volume reads as zero sales.
     */
    private int volume;             //月销量
    /**
     * A string like the prices, and it must be parsed before any sum is done.
     */
    private String referenceCommissionFee;  //预计佣金
    /**
     * An int code. The server decides what each value means.
     */
    private int userType;           //用户类型
    /**
     * A primitive boolean, so a missing value reads as false, that is, not in favourites. Its
     * accessor is isHasCollection.
     */
    private boolean hasCollection;  //是否收藏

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

    public ArrayList<String> getPosterImages() {
        return posterImages;
    }

    public void setPosterImages(ArrayList<String> posterImages) {
        this.posterImages = posterImages;
    }

    public String getItemVideoUrl() {
        return itemVideoUrl;
    }

    public void setItemVideoUrl(String itemVideoUrl) {
        this.itemVideoUrl = itemVideoUrl;
    }

    public String getImgVideoPic() {
        return imgVideoPic;
    }

    public void setImgVideoPic(String imgVideoPic) {
        this.imgVideoPic = imgVideoPic;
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

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public ArrayList<TbkShopInfo> getTbkShopInfoDTOS() {
        return tbkShopInfoDTOS;
    }

    public void setTbkShopInfoDTOS(ArrayList<TbkShopInfo> tbkShopInfoDTOS) {
        this.tbkShopInfoDTOS = tbkShopInfoDTOS;
    }

    public ArrayList<GoodsListBean> getProductMapDataDTOS() {
        return productMapDataDTOS;
    }

    public void setProductMapDataDTOS(ArrayList<GoodsListBean> productMapDataDTOS) {
        this.productMapDataDTOS = productMapDataDTOS;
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

    public boolean isHasCollection() {
        return hasCollection;
    }

    public void setHasCollection(boolean hasCollection) {
        this.hasCollection = hasCollection;
    }
}
