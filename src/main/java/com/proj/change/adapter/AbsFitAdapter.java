/*
 * BaseAdapter base that returns null for every item and 0 for every id; subclasses supply the
 * count and the views.
 */
package com.proj.change.adapter;

import android.widget.BaseAdapter;

/**
 * 通用adapter
 */

public abstract class AbsFitAdapter extends BaseAdapter {
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
