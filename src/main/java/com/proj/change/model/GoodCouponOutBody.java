/*
 * Request body for the coupon goods call: OutBody plus one GoodCouponOutBean, which stays null
 * until setRequest is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class GoodCouponOutBody extends OutBody {
    private GoodCouponOutBean request;

    public GoodCouponOutBean getRequest() {
        return request;
    }

    public void setRequest(GoodCouponOutBean request) {
        this.request = request;
    }
}
