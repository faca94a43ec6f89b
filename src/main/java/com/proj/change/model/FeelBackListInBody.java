/*
 * Pairs a string code with a list of FeelBackListBean results; getResults hands back the stored
 * list itself, so changes made through it alter this object.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class FeelBackListInBody {

    private String code;
    private ArrayList<FeelBackListBean> results;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<FeelBackListBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<FeelBackListBean> results) {
        this.results = results;
    }

}
