/*
 * One page of high-commission items together with the total page count. Each entry of results is a
 * HeightPriceInBean.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 高佣商品列表的返回
 */

public class HeightPriceInBody {

    private int totalPageNum;   //总页数
    private ArrayList<HeightPriceInBean> results;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<HeightPriceInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<HeightPriceInBean> results) {
        this.results = results;
    }
}
