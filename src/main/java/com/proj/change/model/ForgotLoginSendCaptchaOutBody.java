/*
 * Request body asking for a captcha when the login password is forgotten. loginId names the
 * account the code is for.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 忘记登录密码时发送验证码的body
 */

public class ForgotLoginSendCaptchaOutBody extends OutBody {

    private String loginId;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
