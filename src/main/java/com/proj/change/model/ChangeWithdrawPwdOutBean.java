/*
 * Plain mutable holder of three strings, an auth code, a current token and an access token, used
 * as the entry of ChangeWithdrawPasswordOutBody. No field is checked or derived; each getter
 * returns what its setter last stored, or null.
 */
package com.proj.change.model;

public class ChangeWithdrawPwdOutBean {

    private String authCode;
    private String currentToken;
    private String accessToken; //访问令牌

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCurrentToken() {
        return currentToken;
    }

    public void setCurrentToken(String currentToken) {
        this.currentToken = currentToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
