/*
 * Login request fields that extend OutBody and are wrapped by LoginOutBody as its entry. Every
 * setter shown returns this, so a request can be built in one chained expression.
 */
package com.proj.change.model.login;

import com.proj.change.model.base.OutBody;

public class LoginOutBean extends OutBody {
private String authCode;
private String loginId;
/**
 * false until set.
 */
private boolean checkBind;
private String accessToken;
/**
 * Declared as a byte, so it can only store values from -128 to 127. Casting a larger int into it
 * keeps only the low eight bits, for example (byte) 300 gives 44.
 */
private byte requestFrom;
private String requestVer;
private String currentToken;
private String inviteCode;

public String getAuthCode() {
	return authCode;
}

public LoginOutBean setAuthCode(String authCode) {
	this.authCode = authCode;
	return this;
}

public String getLoginId() {
	return loginId;
}

public LoginOutBean setLoginId(String loginId) {
	this.loginId = loginId;
	return this;
}

public boolean isCheckBind() {
	return checkBind;
}

public LoginOutBean setCheckBind(boolean checkBind) {
	this.checkBind = checkBind;
	return this;
}

public String getAccessToken() {
	return accessToken;
}

public LoginOutBean setAccessToken(String accessToken) {
	this.accessToken = accessToken;
	return this;
}

public byte getRequestFrom() {
	return requestFrom;
}

public LoginOutBean setRequestFrom(byte requestFrom) {
	this.requestFrom = requestFrom;
	return this;
}

public String getRequestVer() {
	return requestVer;
}

public LoginOutBean setRequestVer(String requestVer) {
	this.requestVer = requestVer;
	return this;
}
  public String getInviteCode() {
		return inviteCode;
	}

	public LoginOutBean setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
		return this;
	}
}
