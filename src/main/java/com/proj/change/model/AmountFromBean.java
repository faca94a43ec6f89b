/*
 * Holds one amountFrom value kept as text, not a number, and is nested as the queryEntry of
 * DrawCashHistoryListOutBody.
 */
package com.proj.change.model;

/**
 * 拉取提现记录请求的BODY
 */

public class AmountFromBean {

    /**
     * amountFrom : 6
     */


    private String amountFrom;

    public String getAmountFrom() {
        return amountFrom;
    }

    public void setAmountFrom(String amountFrom) {
        this.amountFrom = amountFrom;
    }
}
