/*
 * Extends OutBody with one long discoverId for the item to delete; as a primitive it reads 0 until
 * set.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 我的--删除我的动态
 */

public class CommunityDeteleOutBody extends OutBody {

    private long discoverId;

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }
}
