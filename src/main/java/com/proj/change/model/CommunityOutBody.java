/*
 * Extends OutBody with only a PageOutBean page, which is null until setPage is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class CommunityOutBody extends OutBody{

    private PageOutBean page;

    public PageOutBean getPage() {
        return page;
    }

    public void setPage(PageOutBean page) {
        this.page = page;
    }
}
