/*
 * Holds one reply under a comment: the ids linking it to its parent comment and its discover item,
 * the replying user and the replied-to user, the text, the creation time and the like flag. It has
 * no logic of its own. Implementing Serializable lets it go through Java serialization as a whole.
 * At run time that also requires any non-null CommunityUserBean held here to be serializable.
 */
package com.proj.change.model;

import java.io.Serializable;

public class SecondCommentsBean implements Serializable {
    private long commentId;//二次网评论id
    private long toCommentId;//评论id
    private long discoverId;//发现id
    private CommunityUserBean memberInfo;//评论用户信息
    private CommunityUserBean toMemberInfo;//评论的被评论用户信息
    private String content;//内容
    /**
     * Kept as plain text and never parsed here, so its format is whatever the sender supplies.
     */
    private String createdAt;//创建时间
    /**
     * The accessors are isPraise() and setPraise(), so accessor-based tools see a property named
     * "praise", while field-based tools see the field name isPraise.
     */
    private boolean isPraise;//赞的状态

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }

    public long getToCommentId() {
        return toCommentId;
    }

    public void setToCommentId(long toCommentId) {
        this.toCommentId = toCommentId;
    }

    public CommunityUserBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(CommunityUserBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public CommunityUserBean getToMemberInfo() {
        return toMemberInfo;
    }

    public void setToMemberInfo(CommunityUserBean toMemberInfo) {
        this.toMemberInfo = toMemberInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
}
