/*
 * One page of comments on a post, with the overall count and the page count used for paging.
 */
package com.proj.change.model;

import java.util.ArrayList;

/**
 * 评论列表的返回
 */

public class CommentsInBody {

    private long totalNum;      //评论总数
    private int totalPageNum;   //总页数
    /**
     * Holds the comments on this page only. totalNum counts all comments, so it can exceed the
     * size of this list.
     */
    private ArrayList<FirstCommentsBean> results;

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public ArrayList<FirstCommentsBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<FirstCommentsBean> results) {
        this.results = results;
    }
}
