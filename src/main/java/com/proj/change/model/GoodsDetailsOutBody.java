/*
 * Wraps a GoodsDetailsOutBean as the request of an OutBody; the request stays null until
 * setRequest is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

//获取商品详情
public class GoodsDetailsOutBody extends OutBody {
    private GoodsDetailsOutBean request;

    public GoodsDetailsOutBean getRequest() {
        return request;
    }

    public void setRequest(GoodsDetailsOutBean request) {
        this.request = request;
    }
}
