/*
 * Response wrapper joining a status code string and a QueryProductHomeActivityInBean result; both
 * are set independently and start as null.
 */
package com.proj.change.model;

public class QueryProductHomeActivityInBody {
    private String code;
    private QueryProductHomeActivityInBean result;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public QueryProductHomeActivityInBean getResult() {
        return result;
    }

    public void setResult(QueryProductHomeActivityInBean result) {
        this.result = result;
    }
}
