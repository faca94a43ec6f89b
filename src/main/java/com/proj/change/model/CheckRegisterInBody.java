/*
 * Reply to the phone-registration check. isFirst true means the number is not yet registered.
 */
package com.proj.change.model;

/**
 * 验证手机号是否注册的返回
 */

public class CheckRegisterInBody {

    private boolean isFirst;    //是否首次登录(未注册)

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
