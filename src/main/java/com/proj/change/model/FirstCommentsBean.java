/*
 * One comment on a community post. Its author details reuse CommunityUserBean, so the same author
 * fields appear on posts and comments.
 */
package com.proj.change.model;

/**
 * 动态的评论
 */

public class FirstCommentsBean {

    /**
     * A long, the same type as CommentDeleteOutBody.commentId, so it can be passed straight into a
     * delete request.
     */
    private long commentId;     //评论id
    /**
     * discoverId has a setter but no getter, so it is filled from the reply but not read through
     * this class.
     */
    private long discoverId;    //动态id
    private CommunityUserBean memberInfo;   //评论用户信息
    private String content;     //内容
    private String createdAt;   //创建时间

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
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
}
