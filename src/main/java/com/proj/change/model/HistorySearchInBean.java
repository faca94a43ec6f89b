/*
 * Response payload with two independent string lists, popular searches and history searches.
 * Either may be null if absent, and the getters hand back the stored lists themselves rather than
 * copies.
 */
package com.proj.change.model;

import java.util.ArrayList;

//搜索历史
public class HistorySearchInBean {
    private ArrayList<String> popularSearchRecordVOS;
    private ArrayList<String> historySearchRecordVOS;

    public ArrayList<String> getPopularSearchRecordVOS() {
        return popularSearchRecordVOS;
    }

    public void setPopularSearchRecordVOS(ArrayList<String> popularSearchRecordVOS) {
        this.popularSearchRecordVOS = popularSearchRecordVOS;
    }

    public ArrayList<String> getHistorySearchRecordVOS() {
        return historySearchRecordVOS;
    }

    public void setHistorySearchRecordVOS(ArrayList<String> historySearchRecordVOS) {
        this.historySearchRecordVOS = historySearchRecordVOS;
    }
}
