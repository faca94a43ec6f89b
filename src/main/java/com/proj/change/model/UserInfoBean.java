/*
 * Profile of one user: id and text fields, an int age, a withdrawPassword flag and bindTList, a
 * list of Byte values. It has the same fields as LoginInBean minus token, checkNew and
 * requestFrom. Getters return stored values and setters store them with no checks.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class UserInfoBean {

    private String userId;
    private String nickname;
    private String avatar;
    private String gender;
    private int age;
    private String city;
    /**
     * loginAt and createdAt are Strings, so any date parsing or time zone handling happens outside
     * this class.
     */
    private String loginAt;
    private String createdAt;
    private boolean withdrawPassword;
    /**
     * bindTList holds boxed Byte objects, each between -128 and 127. The list is null until set
     * and is kept by reference.
     */
    private ArrayList<Byte> bindTList;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLoginAt() {
        return loginAt;
    }

    public void setLoginAt(String loginAt) {
        this.loginAt = loginAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isWithdrawPassword() {
        return withdrawPassword;
    }

    public void setWithdrawPassword(boolean withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
    }

    public ArrayList<Byte> getBindTList() {
        return bindTList;
    }

    public void setBindTList(ArrayList<Byte> bindTList) {
        this.bindTList = bindTList;
    }
}
