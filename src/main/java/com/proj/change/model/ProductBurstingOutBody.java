/*
 * Request body adding one ProductBurstingOutBean to OutBody; a body built without setRequest
 * carries a null request.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class ProductBurstingOutBody extends OutBody {
    private ProductBurstingOutBean request;

    public ProductBurstingOutBean getRequest() {
        return request;
    }

    public void setRequest(ProductBurstingOutBean request) {
        this.request = request;
    }
}
