/*
 * Author details attached to community posts and comments. It is Serializable so it can be stored
 * inside a serialized CommunityListInBean.
 */
package com.proj.change.model;

import java.io.Serializable;

/**
 * 社区中的用户信息
 */

public class CommunityUserBean implements Serializable {

    private long userId;
    private String nickname;
    private String avatar;
    /**
     * age and city have setters only. They are filled in from data, but no getter here reads them.
     */
    private int age;
    private String city;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public void setAge(int age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
