/*
 * Extends OutBody with one CollectionGoodsOutBean named request, null until setRequest is called;
 * no other data is added.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 *
 * 收藏商品/反馈提现记录的body
 */

public class CollectionGoodsOutBody extends OutBody {

    private CollectionGoodsOutBean request;

    public CollectionGoodsOutBean getRequest() {
        return request;
    }

    public void setRequest(CollectionGoodsOutBean request) {
        this.request = request;
    }
}
