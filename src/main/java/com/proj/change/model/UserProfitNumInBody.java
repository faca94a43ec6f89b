/*
 * Response wrapper pairing a result code with a UserProfitNumBean. Callers read the figures
 * through getResult(), which returns null if nothing was set.
 */
package com.proj.change.model;

/**
 * 收益统计数据
 */

public class UserProfitNumInBody {

    private String code;
    private UserProfitNumBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserProfitNumBean getResult() {
        return result;
    }

    public void setResult(UserProfitNumBean result) {
        this.result = result;
    }
}
