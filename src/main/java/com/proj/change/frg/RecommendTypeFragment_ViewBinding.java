/*
 * Attaches RecommendTypeFragment's list and back-to-top image fields from the inflated view and
 * routes clicks on the image to fastToTop; unbind undoes all of this. The constructor must run on
 * the UI thread, and unbind may run only once.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class RecommendTypeFragment_ViewBinding implements Unbinder {

    private RecommendTypeFragment target;
    /**
     * Keeps the clickable image so unbind can detach its click listener.
     */
    private View view2131165393;
    @UiThread
    public RecommendTypeFragment_ViewBinding(final RecommendTypeFragment target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
        // Throws if the id is absent. The message names both the field and the click method that
        // need it.
        View view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
        target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
        view2131165393 = view;
        // ButterKnife's debouncing listener ignores a quick repeated tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fastToTop();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendTypeFragment target = this.target;
        // Setting target to null marks the bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.fastToTopImg = null;

        view2131165393.setOnClickListener(null);
        view2131165393 = null;
    }
}
