/*
 * One page of withdrawal records together with the total page count, so a caller can tell whether
 * more pages remain.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 提现记录列表的返回
 */

public class DrawCashHistoryListInBody {

    private int totalPageNum;   //总页数
    private ArrayList<DrawCashHistoryListBean> results;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<DrawCashHistoryListBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<DrawCashHistoryListBean> results) {
        this.results = results;
    }
}
