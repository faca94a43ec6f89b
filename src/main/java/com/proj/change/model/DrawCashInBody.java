/*
 * Reply to a withdrawal request. result is the id the server gave the new withdrawal.
 */
package com.proj.change.model;

/**
 * 申请提现的返回
 */

public class DrawCashInBody {

    private long result;    //提现id

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }
}
