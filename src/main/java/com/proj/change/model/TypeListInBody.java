/*
 * Response wrapper with a result code and a list of TypeFirstListBean entries named "results",
 * plural unlike the single "result" of the other in-bodies. The list reference is stored and
 * returned as given, and it is null until set.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class TypeListInBody {
    private String code;
    private ArrayList<TypeFirstListBean> results;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<TypeFirstListBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<TypeFirstListBean> results) {
        this.results = results;
    }
}
