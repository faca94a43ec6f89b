package com.proj.change.frg.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A main tab. MainActivity's tab host detaches a tab when another is chosen, which destroys its
 * view; this fragment keeps its root view instead and hands the same one back when it is attached
 * again. So rootLayout() is inflated, bound and set up by initView() only once per instance, and
 * the tab comes back as it was left.
 */
public abstract class CachableFrg extends BaseFragment {

    protected abstract int rootLayout();

    @Override
    protected int getLayoutId() {
        return rootLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The kept view may still hang in the container it was shown in last time.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
