/*
 * Extends OutBody with a PraiseOutBean and a PageOutBean for paging. Because the field itself is
 * named getEntry, its accessors are getGetEntry and setGetEntry rather than getEntry.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 获取评论列表的body
 */

public class CommentsOutBody extends OutBody{
    private PraiseOutBean getEntry;
    private PageOutBean page;

    public PraiseOutBean getGetEntry() {
        return getEntry;
    }

    public void setGetEntry(PraiseOutBean getEntry) {
        this.getEntry = getEntry;
    }

    public PageOutBean getPage() {
        return page;
    }

    public void setPage(PageOutBean page) {
        this.page = page;
    }
}
