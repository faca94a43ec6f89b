/*
 * Request body that puts a QueryProductHomeActivityOutBean next to whatever OutBody holds; the
 * request is null until setRequest runs.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class QueryProductHomeActivityOutBody extends OutBody {
    private QueryProductHomeActivityOutBean request;

    public QueryProductHomeActivityOutBean getRequest() {
        return request;
    }

    public void setRequest(QueryProductHomeActivityOutBean request) {
        this.request = request;
    }
}
