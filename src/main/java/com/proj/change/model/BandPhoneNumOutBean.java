/*
 * Mutable holder of the parameters for binding a phone number: an access token, an auth code, two
 * boolean switches, an invite code, the phone number as loginId, and the client type and version.
 * BandPhoneNumOutBody wraps one instance as its entry. No setter checks or changes its value, and
 * every field keeps its Java default (null, false or 0) until set.
 */
package com.proj.change.model;

/**
 * 绑定手机号的参数
 */

public class BandPhoneNumOutBean {

    private String accessToken;
    private String authCode;
    /**
     * Both flags start as false, so an instance whose setters were never called reads false for
     * checkBind and for forceBind.
     */
    private boolean checkBind;      //是否要校验绑定过
    private boolean forceBind;      //是否强制绑定
    private String inviteCode;      //邀请码
    private String loginId;         //手机号
    /**
     * A byte only holds -128 to 127, so an int client type must be cast when passed to
     * setRequestFrom, and larger values wrap.
     */
    private byte requestFrom; //请求端类型
    private String requestVer; //客户端版本号


    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isCheckBind() {
        return checkBind;
    }

    public void setCheckBind(boolean checkBind) {
        this.checkBind = checkBind;
    }

    public boolean isForceBind() {
        return forceBind;
    }

    public void setForceBind(boolean forceBind) {
        this.forceBind = forceBind;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    public byte getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(byte requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getRequestVer() {
        return requestVer;
    }

    public void setRequestVer(String requestVer) {
        this.requestVer = requestVer;
    }
}
