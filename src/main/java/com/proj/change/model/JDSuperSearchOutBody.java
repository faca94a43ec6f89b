/*
 * Request body that adds one JDSuperSearchBean to OutBody; the request is null until setRequest is
 * called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class JDSuperSearchOutBody extends OutBody {

    private JDSuperSearchBean request;

    public JDSuperSearchBean getRequest() {
        return request;
    }

    public void setRequest(JDSuperSearchBean request) {
        this.request = request;
    }
}
