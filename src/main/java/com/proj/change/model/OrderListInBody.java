/*
 * Holds one page of OrderListDetailsBean results and totalPageNum. The results getter returns the
 * stored list itself, so a caller that edits it edits this body too.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class OrderListInBody {

    private ArrayList<OrderListDetailsBean> results;
    private int totalPageNum;

    public ArrayList<OrderListDetailsBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<OrderListDetailsBean> results) {
        this.results = results;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }
}
