/*
 * Extends OutBody with a FansListBean as page and a FansListBean2 as inviteEntry. Both setters
 * return this, so the body and its parts can be built in one chained expression; either part stays
 * null if its setter is skipped.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 *   我的--粉丝--的body
 */

public class FansListOutBody extends OutBody {

    private FansListBean page;
    private FansListBean2 inviteEntry;


    public FansListBean getPage() {
        return page;
    }

    public FansListOutBody setPage(FansListBean page) {
        this.page = page;
        return this;
    }

    public FansListBean2 getInviteEntry() {
        return inviteEntry;
    }

    public FansListOutBody setInviteEntry(FansListBean2 inviteEntry) {
        this.inviteEntry = inviteEntry;
        return this;
    }
}
