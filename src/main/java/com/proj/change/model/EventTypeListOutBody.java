/*
 * Extends OutBody with one EventTypeListOutBean named request, null until setRequest is called;
 * nothing else is added.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 获取活动的主题的外框
 */

public class EventTypeListOutBody extends OutBody {


    private EventTypeListOutBean request;

    public EventTypeListOutBean getRequest() {
        return request;
    }

    public void setRequest(EventTypeListOutBean request) {
        this.request = request;
    }

}
