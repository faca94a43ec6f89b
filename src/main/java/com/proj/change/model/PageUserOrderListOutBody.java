/*
 * Request body carrying a FansListBean page, a FansListBean2 invite entry and an int time type on
 * top of OutBody.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class PageUserOrderListOutBody extends OutBody
{
    private FansListBean page;
    private FansListBean2 inviteEntry;
    private int timeType;

    public FansListBean getPage()
    {
        return page;
    }

    /**
     * Returns this so calls can chain, as in body.setPage(p).setInviteEntry(e). setTimeType
     * returns void, so it must be a separate statement or the last call in a chain.
     */
    public PageUserOrderListOutBody setPage(FansListBean page)
    {
        this.page = page;
        return this;
    }

    public FansListBean2 getInviteEntry()
    {
        return inviteEntry;
    }

    public PageUserOrderListOutBody setInviteEntry(FansListBean2 inviteEntry)
    {
        this.inviteEntry = inviteEntry;
        return this;
    }

    public int getTimeType()
    {
        return timeType;
    }

    public void setTimeType(int timeType)
    {
        this.timeType = timeType;
    }
}
