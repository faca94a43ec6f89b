/*
 * Carries one page of MessageListInBean results together with totalPageNum. results stays null and
 * totalPageNum stays 0 until they are set.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class MessageListInBody {

    /**
     * The getter hands back the stored list itself, not a copy, so a caller's changes to it show
     * up in this object.
     */
    private ArrayList<MessageListInBean> results;
    private int totalPageNum;

    public ArrayList<MessageListInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<MessageListInBean> results) {
        this.results = results;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }
}
