/*
 * Pairs a string code with a UserInfoBean result, the same shape as GetUserInfoInBody; neither
 * field is validated or defaulted.
 */
package com.proj.change.model;

/**
 *  编辑用户信息
 */

public class EditUserInfoInBody {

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
