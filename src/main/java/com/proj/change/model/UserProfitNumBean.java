/*
 * Plain holder for a user's earnings figures. It keeps balances (current, can-draw, withdrawn, pre
 * and all), income per day, week, month and year, and settled and unsettled sums. It does no
 * arithmetic and enforces no relation between the fields, so any total shown comes straight from
 * the values as received.
 */
package com.proj.change.model;

/**
 * 收益统计数据
 */

public class UserProfitNumBean {
    /**
     * Every amount is an int, so fractional values cannot be held, and a value beyond the int
     * range cannot be stored. Each field is 0 until set.
     */
    private int currentAmount;
    private int candrawAmount;
    private int withdrawAmount;
    private int dayIncome;
    private int weekIncome;
    private int monthIncome;
    private int yearIncome;
    private int preAmount;
    private int allAmount;
    /**
     * settledAmount and unSettledAmount are independent fields. Nothing here keeps them summing to
     * allAmount or to any other total.
     */
    private int settledAmount;//已结算
    private int unSettledAmount;//未结算


    public int getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
    }

    public int getCandrawAmount() {
        return candrawAmount;
    }

    public void setCandrawAmount(int candrawAmount) {
        this.candrawAmount = candrawAmount;
    }

    public int getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(int withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(int dayIncome) {
        this.dayIncome = dayIncome;
    }

    public int getWeekIncome() {
        return weekIncome;
    }

    public void setWeekIncome(int weekIncome) {
        this.weekIncome = weekIncome;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(int monthIncome) {
        this.monthIncome = monthIncome;
    }

    public int getYearIncome() {
        return yearIncome;
    }

    public void setYearIncome(int yearIncome) {
        this.yearIncome = yearIncome;
    }

    public int getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(int preAmount) {
        this.preAmount = preAmount;
    }

    public int getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(int allAmount) {
        this.allAmount = allAmount;
    }

    public int getSettledAmount() {
        return settledAmount;
    }

    public void setSettledAmount(int settledAmount) {
        this.settledAmount = settledAmount;
    }

    public int getUnSettledAmount() {
        return unSettledAmount;
    }

    public void setUnSettledAmount(int unSettledAmount) {
        this.unSettledAmount = unSettledAmount;
    }
}
