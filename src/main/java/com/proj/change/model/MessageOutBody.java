/*
 * Extends OutBody with a single MessageListOutBean request, which remains null until setRequest is
 * called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class MessageOutBody extends OutBody {
    private MessageListOutBean request;

    public MessageListOutBean getRequest() {
        return request;
    }

    public void setRequest(MessageListOutBean request) {
        this.request = request;
    }
}
