/*
 * Pairs a string code with a list of BannerBean results; getResults hands back the stored list
 * itself, so changes made through it alter this object.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class BannerInBody {

    private String code;
    private ArrayList<BannerBean> results;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<BannerBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<BannerBean> results) {
        this.results = results;
    }
}
