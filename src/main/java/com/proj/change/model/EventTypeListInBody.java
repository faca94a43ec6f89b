/*
 * Pairs a string code with an EventTypeListInBean result, so the list sits two levels deep, result
 * then activityWord, and either level may be null.
 */
package com.proj.change.model;

public class EventTypeListInBody {

    private String code;
    private EventTypeListInBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EventTypeListInBean getResult() {
        return result;
    }

    public void setResult(EventTypeListInBean result) {
        this.result = result;
    }

}
