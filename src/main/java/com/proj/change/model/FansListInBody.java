/*
 * Follower list reply. totalNum counts all followers and may be larger than results, which holds
 * only what this reply returned.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 我的--粉丝--的返回
 */

public class FansListInBody {

    private int totalNum;   //粉丝总数
    private ArrayList<FansBean> results;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ArrayList<FansBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<FansBean> results) {
        this.results = results;
    }
}
