/*
 * Wraps one page of MyCollectionInBean results with a totalPageNum count. The list is returned as
 * stored, not copied, and is null until setResults is called.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class MyCollectionInBody {

    private ArrayList<MyCollectionInBean> results;
    private int totalPageNum;

    public ArrayList<MyCollectionInBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<MyCollectionInBean> results) {
        this.results = results;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }
}
