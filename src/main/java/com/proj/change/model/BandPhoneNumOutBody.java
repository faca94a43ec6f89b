/*
 * Extends OutBody with one BandPhoneNumOutBean entry holding the phone-binding parameters; entry
 * stays null until setEntry is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 绑定手机号的外框
 */

public class BandPhoneNumOutBody extends OutBody {

    private BandPhoneNumOutBean entry;

    public BandPhoneNumOutBean getEntry() {
        return entry;
    }

    public void setEntry(BandPhoneNumOutBean entry) {
        this.entry = entry;
    }
}
