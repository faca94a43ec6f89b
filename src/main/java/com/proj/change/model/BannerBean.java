/*
 * Data for one home-page carousel slide: the picture to show, plus where a tap on it leads.
 */
package com.proj.change.model;

/**
 * 首页轮播图
 */

public class BannerBean {

    private String banner;      //图片地址
    /**
     * Read together with jumpUrl, which holds the target address for this type.
     */
    private String jumpType;    //跳转类型
    private String jumpUrl;     //跳转地址

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
