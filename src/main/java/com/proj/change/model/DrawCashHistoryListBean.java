/*
 * Mutable holder of one withdrawal record: account, account type, creation time, outTradeNo,
 * amount, id and status. DrawCashResultInBean has the same seven fields, but here createdAt is a
 * String and pickupAmount an int, so copying between the two needs conversion.
 */
package com.proj.change.model;

/**
 * 提现记录
 */

public class DrawCashHistoryListBean {

    private String account;
    private int accountType;    //账户类型
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String createdAt;
    private String outTradeNo;
    /**
     * An int amount tops out at 2147483647, while DrawCashResultInBean keeps the same value as a
     * long, so narrowing a long into this field can overflow.
     */
    private int pickupAmount;   //提现金额
    /**
     * A long id that reads 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private long pickupId;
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

    public int getPickupAmount() {
        return pickupAmount;
    }

    public void setPickupAmount(int pickupAmount) {
        this.pickupAmount = pickupAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
