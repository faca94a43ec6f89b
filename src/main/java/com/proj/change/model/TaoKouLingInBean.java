/*
 * Holds three Strings, model, couponShareUrl and pid. Each is null until set and is returned as
 * stored, with no parsing or validation.
 */
package com.proj.change.model;

public class TaoKouLingInBean {

    private String model;
    private String couponShareUrl;
    private String pid;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
