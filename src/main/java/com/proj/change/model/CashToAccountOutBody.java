/*
 * Extends OutBody with two slots of the same type, request and entry, each a CashToAccountOutBean.
 * They are set and read independently, and either stays null if its setter is never called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 兑换金额的反馈
 */

public class CashToAccountOutBody extends OutBody {

    private CashToAccountOutBean request;
    private CashToAccountOutBean entry;

    public CashToAccountOutBean getRequest() {
        return request;
    }

    public void setRequest(CashToAccountOutBean request) {
        this.request = request;
    }

    public CashToAccountOutBean getEntry() {
        return entry;
    }

    public void setEntry(CashToAccountOutBean entry) {
        this.entry = entry;
    }
}
