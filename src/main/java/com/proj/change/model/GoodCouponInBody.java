/*
 * One page of coupon-list items together with the total page count. Each entry of results is a
 * GoodCouponInBean.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 好券清单商品列表的返回
 */

public class GoodCouponInBody {

    private int totalPageNum;   //总页数
    private ArrayList<GoodCouponInBean> results;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<GoodCouponInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<GoodCouponInBean> results) {
        this.results = results;
    }
}
