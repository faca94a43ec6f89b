/*
 * Mutable holder of one withdrawal result, wrapped as the result of DrawCashResultInBody. Its
 * fields match DrawCashHistoryListBean, except that createdAt and pickupAmount are long here
 * rather than String and int.
 */
package com.proj.change.model;

/**
 * 申请提现结果反馈
 */

public class DrawCashResultInBean {

    private String account;
    private int accountType;    //账户类型
    /**
     * A plain long number, not formatted text; this class does not fix its unit.
     */
    private long createdAt;
    private String outTradeNo;
    /**
     * As a long, amounts above the int limit of 2147483647 still fit here.
     */
    private long pickupAmount;   //提现金额
    private long pickupId;
    /**
     * Reads 0 when unset, like every other int and long field in this class.
     */
    private int pickupStatus;   //提现状态

    public long getPickupId() {
        return pickupId;
    }

    public void setPickupId(long pickupId) {
        this.pickupId = pickupId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(int pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public long getPickupAmount() {
        return pickupAmount;
    }

    public void setPickupAmount(long pickupAmount) {
        this.pickupAmount = pickupAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

}
