/*
 * Plain record for one message type entry, with its type number, unread count, title, content,
 * image URL and push time string, each stored as given.
 */
package com.proj.change.model;

public class MessageTypeInBean
{
    /**
     * The type and unread count are primitive ints, so an absent value reads as 0, and a type of 0
     * cannot be told apart from a missing one.
     */
    private int messageType;
    private String msgContent;
    private int unreadQuantity;
    private String messageTitle;
    private String msgImageUrl;
    /**
     * The push time is kept as raw text; nothing here parses it.
     */
    private String gmtPush;

    public int getMessageType()
    {
        return messageType;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public String getMsgContent()
    {
        return msgContent;
    }

    public void setMsgContent(String msgContent)
    {
        this.msgContent = msgContent;
    }

    public int getUnreadQuantity()
    {
        return unreadQuantity;
    }

    public void setUnreadQuantity(int unreadQuantity)
    {
        this.unreadQuantity = unreadQuantity;
    }

    public String getMessageTitle()
    {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle)
    {
        this.messageTitle = messageTitle;
    }

    public String getMsgImageUrl()
    {
        return msgImageUrl;
    }

    public void setMsgImageUrl(String msgImageUrl)
    {
        this.msgImageUrl = msgImageUrl;
    }

    public String getGmtPush()
    {
        return gmtPush;
    }

    public void setGmtPush(String gmtPush)
    {
        this.gmtPush = gmtPush;
    }
}
