/*
 * Adds a PraiseOutBean under the name praiseEntry to OutBody; it stays null until setPraiseEntry
 * is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class PraiseOutBody extends OutBody {

    private PraiseOutBean praiseEntry;

    public PraiseOutBean getPraiseEntry() {
        return praiseEntry;
    }

    public void setPraiseEntry(PraiseOutBean praiseEntry) {
        this.praiseEntry = praiseEntry;
    }
}
