/*
 * Pairs a string code with a DrawCashResultInBean result; neither is checked here, so result may
 * be null even when code is set.
 */
package com.proj.change.model;

/**
 * 申请提现结果反馈
 */

public class DrawCashResultInBody {

        private String code;
        private DrawCashResultInBean result;



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DrawCashResultInBean getResult() {
        return result;
    }

    public void setResult(DrawCashResultInBean result) {
        this.result = result;
    }



}
