/*
 * Adds a ReleaseCommunityOutBean named entry to OutBody; the entry is null until setEntry is
 * called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class ReleaseCommunityOutBody extends OutBody {

    private ReleaseCommunityOutBean entry;

    public ReleaseCommunityOutBean getEntry() {
        return entry;
    }

    public void setEntry(ReleaseCommunityOutBean entry) {
        this.entry = entry;
    }
}
