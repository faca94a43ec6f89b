/*
 * Holds three int request values: pageNo, pageSize and messageType. Each is 0 until set, and no
 * range checks are made, so a zero or negative value passes through unchanged.
 */
package com.proj.change.model;

public class MessageListOutBean {

    private int pageNo;
    private int pageSize;
    private int messageType;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
