/*
 * Response wrapper pairing a result code with one MessageUnreadInBean. Both fields stay null until
 * a setter or a deserializer fills them.
 */
package com.proj.change.model;

public class UnreadInBody {
    private String code;
    private MessageUnreadInBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MessageUnreadInBean getResult() {
        return result;
    }

    public void setResult(MessageUnreadInBean result) {
        this.result = result;
    }
}
