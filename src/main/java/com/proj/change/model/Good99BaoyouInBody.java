/*
 * One page of 9.9 free-shipping items together with the total page count. Each entry of results is
 * a Good99BaoyouInBean.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 9.9包邮商品列表的返回
 */

public class Good99BaoyouInBody {

    private int totalPageNum;   //总页数
    private ArrayList<Good99BaoyouInBean> results;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<Good99BaoyouInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<Good99BaoyouInBean> results) {
        this.results = results;
    }
}
