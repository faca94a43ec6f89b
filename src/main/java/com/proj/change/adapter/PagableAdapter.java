package com.proj.change.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.proj.change.R;

/**
 * 分页adapter: a list or grid adapter that, while more pages exist, shows one extra "loading" row
 * after the data rows. When that row is shown, the MoreLoader is asked for the next page once;
 * the next call to setMore, setNoMore or onDataChange allows the following request.
 * Subclasses give the row count, build a row view and fill it.
 */
public abstract class PagableAdapter extends AbsFitAdapter {

    public interface MoreLoader {
        /**
         * Rows the loader fetches per page.
         */
        int pageSize();

        /**
         * Fetches the next page; called when the loading row comes into view.
         */
        void nextPage();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    protected Activity act;
    private MoreLoader moreLoader;
    private boolean hasMore;
    private boolean loading;

    public PagableAdapter(Activity act) {
        this.act = act;
    }

    public void setMoreLoader(MoreLoader moreLoader) {
        this.moreLoader = moreLoader;
    }

    /**
     * More pages exist: the loading row shows after the data rows.
     */
    public void setMore() {
        hasMore = true;
        loading = false;
    }

    /**
     * No more pages: only the data rows show.
     */
    public void setNoMore() {
        hasMore = false;
        loading = false;
    }

    /**
     * A requested page has arrived, so the loading row may ask for the next one again.
     */
    public void onDataChange() {
        loading = false;
    }

    protected abstract int getRealCount();

    protected abstract View makeItemView(int position, ViewGroup parent);

    protected abstract void bandData(int position, View convertView);

    @Override
    public int getCount() {
        return getRealCount() + (hasMore ? 1 : 0);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getRealCount() ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (TYPE_ITEM == getItemViewType(position)) {
            if (convertView == null) {
                convertView = makeItemView(position, parent);
            }
            bandData(position, convertView);
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.item_pagable_more, parent, false);
        }
        if (!loading && moreLoader != null) {
            loading = true;
            moreLoader.nextPage();
        }
        return convertView;
    }
}
