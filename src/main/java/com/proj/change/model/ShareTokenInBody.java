/*
 * Response wrapper that pairs a result code string with one ShareTokenInBean. It has only
 * accessors, so any check of the code before using the result is up to the caller.
 */
package com.proj.change.model;

/**
 * tokenId 解析
 */

public class ShareTokenInBody {
    private String code;
    private ShareTokenInBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ShareTokenInBean getResult() {
        return result;
    }

    public void setResult(ShareTokenInBean result) {
        this.result = result;
    }
}
