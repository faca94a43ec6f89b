/*
 * Request fields for a withdrawal: the target account, the amount, the holder's real name, the
 * withdrawal password and where the funds come from.
 */
package com.proj.change.model;

/**
 * 申请提现的请求
 */

public class CashToAccountOutBean {

    private String account;         //支付宝账号
    /**
     * The amount is an int count of cents, so 100 means one yuan. The int range caps a single
     * request at 2147483647 cents, about 21.47 million yuan.
     */
    private int money;              //提现金额(分)
    private String realname;        //真实姓名
    private String securityToken;   //提现密码
    private String amountFrom;      //金额来源

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getAmountFrom() {
        return amountFrom;
    }

    public void setAmountFrom(String amountFrom) {
        this.amountFrom = amountFrom;
    }
}
