/*
 * One community post as it appears in list replies: its id, author, text, time, pictures, attached
 * products, praise and comment counts, and the viewer's own praise state. It is Serializable so it
 * can be written with Java serialization. CommunityUserBean and ImageBean are Serializable as
 * well, and serializing this object relies on that.
 */
package com.proj.change.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 社区动态
 */

public class CommunityListInBean implements Serializable {

    private long discoverId;    //动态id
    private CommunityUserBean memberInfo;   //发布用户信息
    private String content;     //内容
    private String createdAt;   //创建时间
    /**
     * The field stays null when the reply leaves it out, and no code here replaces a null with an
     * empty list.
     */
    private ArrayList<ImageBean> photos;    //图片
    private ArrayList<ReleaseCommunityGoodsBean> products;  //商品
    /**
     * praiseNum and commentNum are longs kept exactly as sent. Nothing here keeps them in step
     * with isPraise when the viewer praises locally.
     */
    private long praiseNum;     //点赞数量
    private long commentNum;    //评论数量
    /**
     * The boolean field isPraise is reached through isPraise() and setPraise(boolean), which is
     * the usual bean naming for a boolean.
     */
    private boolean isPraise;   //是否点赞过

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }

    public CommunityUserBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(CommunityUserBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<ImageBean> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ImageBean> photos) {
        this.photos = photos;
    }

    public ArrayList<ReleaseCommunityGoodsBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ReleaseCommunityGoodsBean> products) {
        this.products = products;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
