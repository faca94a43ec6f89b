/*
 * Promotion figures for one order: a trade number, predictionAmount and incomeAmount as strings, a
 * settlement time string and an int member type, all stored as given.
 */
package com.proj.change.model;

public class PromotionInfoBean
{
    private String tradeNo;
    /**
     * The amounts are text, so sums or comparisons need parsing first, and the bean never checks
     * their format.
     */
    private String predictionAmount;
    private String incomeAmount;
    private String settledAt;
    /**
     * A primitive int, so a missing member type reads as 0.
     */
    private int memberType;

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

    public String getPredictionAmount()
    {
        return predictionAmount;
    }

    public void setPredictionAmount(String predictionAmount)
    {
        this.predictionAmount = predictionAmount;
    }

    public String getIncomeAmount()
    {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount)
    {
        this.incomeAmount = incomeAmount;
    }

    public String getSettledAt()
    {
        return settledAt;
    }

    public void setSettledAt(String settledAt)
    {
        this.settledAt = settledAt;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }
}
