/*
 * Extends OutBody with one int model field, which is 0 until setModel is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class VersionInfoOutBody extends OutBody {

    private int model;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
