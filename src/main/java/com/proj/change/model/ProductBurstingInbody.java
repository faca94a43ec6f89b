/*
 * Response body with a String code, one page of GoodsListBean results and totalPageNum. Because
 * code is text, callers compare it with equals; results is null until set.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class ProductBurstingInbody {

    private String code;
    private ArrayList<GoodsListBean> results;
    private int totalPageNum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<GoodsListBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<GoodsListBean> results) {
        this.results = results;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }
}
