/*
 * Data for a logged-in user: the same profile fields as UserInfoBean plus a token, a checkNew flag
 * and requestFrom. Primitive fields start at 0 or false and object fields at null, and each getter
 * returns exactly what its setter stored.
 */
package com.proj.change.model.login;

import java.util.ArrayList;

/**
 * 登录用户的信息
 */
public class LoginInBean {

	private String userId;
	/**
	 * token is a plain String with no expiry or format check here; it stays null until setToken
	 * runs.
	 */
	private String token;
	private String nickname;
	private String avatar;
	private String gender;
	private int age;
	private String city;
	private boolean checkNew;		//是否新用户
	/**
	 * requestFrom is a String here but an int in ReportUtilInfoBean, so copying it between the two
	 * needs a conversion.
	 */
	private String requestFrom;
	private String loginAt;
	private String createdAt;
	/**
	 * The list is stored and returned by reference, so changes made through the getter affect this
	 * object.
	 */
	private ArrayList<Byte> bindTList;	//已绑定的类型
	private boolean withdrawPassword;	//是否设置了提现密码

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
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

	public boolean isCheckNew() {
		return checkNew;
	}

	public void setCheckNew(boolean checkNew) {
		this.checkNew = checkNew;
	}

	public String getRequestFrom() {
		return requestFrom;
	}

	public void setRequestFrom(String requestFrom) {
		this.requestFrom = requestFrom;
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

	public ArrayList<Byte> getBindTList() {
		return bindTList;
	}

	public void setBindTList(ArrayList<Byte> bindTList) {
		this.bindTList = bindTList;
	}

	public boolean isWithdrawPassword() {
		return withdrawPassword;
	}

	public void setWithdrawPassword(boolean withdrawPassword) {
		this.withdrawPassword = withdrawPassword;
	}
}
