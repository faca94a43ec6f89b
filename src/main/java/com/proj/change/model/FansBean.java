/*
 * One follower in the follower list: id, nickname and avatar. The id is a String here, while
 * CommunityUserBean holds a user id as a long.
 */
package com.proj.change.model;

/**
 * 粉丝
 */

public class FansBean {

    private String userId;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
