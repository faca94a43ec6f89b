/*
 * Extends OutBody with a queryEntry holding amountFrom and a PageOutBean page for paging. The two
 * are set independently and both stay null until their setters run.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 拉取提现记录请求的外框
 */

public class DrawCashHistoryListOutBody extends OutBody {


    private AmountFromBean queryEntry;

    public AmountFromBean getQueryEntry() {
        return queryEntry;
    }

    public void setQueryEntry(AmountFromBean queryEntry) {
        this.queryEntry = queryEntry;
    }

    private PageOutBean page;

    public PageOutBean getPage() {
        return page;
    }

    public void setPage(PageOutBean page) {
        this.page = page;
    }
}
