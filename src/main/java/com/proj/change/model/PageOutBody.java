/*
 * Extends OutBody with one PageOutBean request, left null until setRequest is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class PageOutBody extends OutBody {
    private PageOutBean request;

    public PageOutBean getRequest() {
        return request;
    }

    public void setRequest(PageOutBean request) {
        this.request = request;
    }
}
