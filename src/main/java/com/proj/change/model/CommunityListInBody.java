/*
 * One page of community posts, with the total page count so a caller can tell whether more pages
 * remain.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 社区动态列表的返回
 */

public class CommunityListInBody {

    private int totalPageNum;   //总页数
    /**
     * Holds the posts for the requested page only.
     */
    private ArrayList<CommunityListInBean> results;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<CommunityListInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<CommunityListInBean> results) {
        this.results = results;
    }
}
