/*
 * Extends OutBody with the loginId to check at registration; setLoginId returns this, so a caller
 * can set it in the same expression that creates the body.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 注册时验证手机格式是否正确
 */

public class CheckRegisterOutBody extends OutBody {

    private String loginId;

    public String getLoginId() {
        return loginId;
    }

    public CheckRegisterOutBody setLoginId(String loginId) {
        this.loginId = loginId;
        return this;
    }
}
