/*
 * Reply to submitting an invite code. It carries one code string.
 */
package com.proj.change.model;

/**
 * 填写邀请码的返回
 */

public class CodeBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
