/*
 * Holds one message entry: a title, content text and push time. Each is a String that stays null
 * until its setter runs.
 */
package com.proj.change.model;

public class MessageListInBean {

    private String messageTitle;
    private String msgContent;
    /**
     * gmtPush is kept as text with no parsing, so callers get back exactly the string that was
     * set.
     */
    private String gmtPush;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getGmtPush() {
        return gmtPush;
    }

    public void setGmtPush(String gmtPush) {
        this.gmtPush = gmtPush;
    }
}
