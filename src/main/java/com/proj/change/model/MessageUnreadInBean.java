/*
 * Holds a single unread count as a primitive int, which reads 0 when never set.
 */
package com.proj.change.model;

public class MessageUnreadInBean
{
    private int unreadQuantity;

    public int getUnreadQuantity()
    {
        return unreadQuantity;
    }

    public void setUnreadQuantity(int unreadQuantity)
    {
        this.unreadQuantity = unreadQuantity;
    }
}
