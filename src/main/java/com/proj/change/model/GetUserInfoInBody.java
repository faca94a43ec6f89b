/*
 * Pairs a string code with a UserInfoBean result, the same shape as EditUserInfoInBody; result may
 * be null and nothing here checks code.
 */
package com.proj.change.model;

/**
 * 获取用户信息的返回body
 */

public class GetUserInfoInBody {

    private String code;
    private UserInfoBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserInfoBean getResult() {
        return result;
    }

    public void setResult(UserInfoBean result) {
        this.result = result;
    }

}
