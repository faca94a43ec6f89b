/*
 * Extends OutBody with one long pickupId naming a withdrawal record; unset it reads 0.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class DrawCashResultOutBody extends OutBody {
    private long pickupId;

    public long getPickupId() {
        return pickupId;
    }

    public void setPickupId(long pickupId) {
        this.pickupId = pickupId;
    }

}
