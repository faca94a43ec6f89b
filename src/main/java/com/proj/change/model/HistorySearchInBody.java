/*
 * Pairs a status code string with a HistorySearchInBean result; each is set on its own, and
 * nothing ties one to the other.
 */
package com.proj.change.model;

//搜索历史
public class HistorySearchInBody {
    private String code;
    private HistorySearchInBean result;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public HistorySearchInBean getResult() {
        return result;
    }

    public void setResult(HistorySearchInBean result) {
        this.result = result;
    }
}
