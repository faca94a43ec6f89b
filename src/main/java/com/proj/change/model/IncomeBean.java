/*
 * Response payload of money totals, each a primitive int, plus a list of per-level detail entries.
 * The bean only stores values. It does not check that the totals agree with each other or with the
 * detail entries, and an int total that is never set reads as 0.
 */
package com.proj.change.model;

import java.util.ArrayList;

//团长推广收益信息
public class IncomeBean {
    /**
     * currentAmount : 收益确认中金额
     * completeAmount : 累计净收益
     * recruitAmount : 累计招募收益
     * realRecruitAmount : 可提现招募收益
     * repeatAmount : 累计复购收益
     * realRepeatAmount : 可提现复购收益
     * candrawAmount : 可提现总额
     * withdrawAmount : 已提现总额
     * recruitDetail : [{"levelOne":"M1","levelTwo":"V5","candrawAmount":4070},{"levelOne":"M1","levelTwo":"V4","candrawAmount":1330}]
     */

    private int currentAmount;
    /**
     * These amounts are whole numbers in whatever unit the server sends, and the bean never scales
     * or formats them. An int caps at 2147483647, so a larger value cannot be held.
     */
    private int completeAmount;
    private int recruitAmount;
    private int realRecruitAmount;
    private int repeatAmount;
    private int realRepeatAmount;
    private int candrawAmount;
    private int withdrawAmount;
    /**
     * Holds one RecruitDetailBean per level pair. In the javadoc sample the two entries carry 4070
     * and 1330, and summing such entries, 5400 here, is left to callers.
     */
    private ArrayList<RecruitDetailBean> recruitDetail;

    public int getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
    }

    public int getCompleteAmount() {
        return completeAmount;
    }

    public void setCompleteAmount(int completeAmount) {
        this.completeAmount = completeAmount;
    }

    public int getRecruitAmount() {
        return recruitAmount;
    }

    public void setRecruitAmount(int recruitAmount) {
        this.recruitAmount = recruitAmount;
    }

    public int getRealRecruitAmount() {
        return realRecruitAmount;
    }

    public void setRealRecruitAmount(int realRecruitAmount) {
        this.realRecruitAmount = realRecruitAmount;
    }

    public int getRepeatAmount() {
        return repeatAmount;
    }

    public void setRepeatAmount(int repeatAmount) {
        this.repeatAmount = repeatAmount;
    }

    public int getRealRepeatAmount() {
        return realRepeatAmount;
    }

    public void setRealRepeatAmount(int realRepeatAmount) {
        this.realRepeatAmount = realRepeatAmount;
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

    /**
     * Returns the live list, so changes a caller makes to it alter this bean.
     */
    public ArrayList<RecruitDetailBean> getRecruitDetail() {
        return recruitDetail;
    }

    public void setRecruitDetail(ArrayList<RecruitDetailBean> recruitDetail) {
        this.recruitDetail = recruitDetail;
    }
}
