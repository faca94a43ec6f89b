/*
 * Names a target by a long bizId and two int codes, bizType and inType. All three start at 0 and
 * nothing checks their range.
 */
package com.proj.change.model;

public class PraiseOutBean {

    private long bizId;
    private int bizType;
    private int inType;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getInType() {
        return inType;
    }

    public void setInType(int inType) {
        this.inType = inType;
    }
}
