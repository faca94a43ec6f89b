/*
 * Connects FansListFragment's seven view fields to their views in the layout and routes taps on
 * the three tab layouts to allLayout, fastLayout and secondLayout. The constructor finds each
 * required view and keeps the three clicked views in fields; unbind removes their listeners and
 * nulls every reference it set. unbind works once: it clears target first and throws if target is
 * already null.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class FansListFragment_ViewBinding implements Unbinder {
  private FansListFragment target;

  private View view2131165245;

  private View view2131165391;

  private View view2131165654;

  @UiThread
  public FansListFragment_ViewBinding(final FansListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or of another type.
    target.allTv = Utils.findRequiredViewAsType(source, R.id.allTv, "field 'allTv'", TextView.class);
    target.allLineTv = Utils.findRequiredViewAsType(source, R.id.allLineTv, "field 'allLineTv'", TextView.class);
    target.fastTv = Utils.findRequiredViewAsType(source, R.id.fastTv, "field 'fastTv'", TextView.class);
    target.fastLineTv = Utils.findRequiredViewAsType(source, R.id.fastLineTv, "field 'fastLineTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    target.secondLineTv = Utils.findRequiredViewAsType(source, R.id.secondLineTv, "field 'secondLineTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'allLayout'");
    view2131165245 = view;
    // Debounced listeners collapse quick repeated taps; each forwards to the matching tab method
    // on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fastLayout, "method 'fastLayout'");
    view2131165391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondLayout, "method 'secondLayout'");
    view2131165654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the cleanup.
    this.target = null;

    target.allTv = null;
    target.allLineTv = null;
    target.fastTv = null;
    target.fastLineTv = null;
    target.secondTv = null;
    target.secondLineTv = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' hold on the fragment through the anonymous
    // listeners.
    view2131165245.setOnClickListener(null);
    view2131165245 = null;
    view2131165391.setOnClickListener(null);
    view2131165391 = null;
    view2131165654.setOnClickListener(null);
    view2131165654 = null;
  }
}
