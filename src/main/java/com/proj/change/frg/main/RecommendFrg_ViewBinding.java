/*
 * Connects a RecommendFrg to its layout. The constructor stores the pager and the three tab labels
 * into the fragment's fields, checking each type, and makes the three tab layouts call taobao, jd
 * and pdd on click. The tab layouts are kept in private fields only so unbind can detach their
 * listeners. unbind may run once; a repeat call throws IllegalStateException.
 */
package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class RecommendFrg_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, and a null value marks the binding as already cleared.
   */
  private RecommendFrg target;

  private View taobaoLayoutView;
  private View jdLayoutView;
  private View pddLayoutView;

  @UiThread
  public RecommendFrg_ViewBinding(final RecommendFrg target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    // The clickable tab is the surrounding layout, not the label TextView; the layout gets no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    taobaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobao();
      }
    });
    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jd'");
    jdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jd();
      }
    });
    view = Utils.findRequiredView(source, R.id.pddLayout, "method 'pdd'");
    pddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFrg target = this.target;
    // target is cleared before anything else, so a second call fails here instead of partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped.
    taobaoLayoutView.setOnClickListener(null);
    taobaoLayoutView = null;
    jdLayoutView.setOnClickListener(null);
    jdLayoutView = null;
    pddLayoutView.setOnClickListener(null);
    pddLayoutView = null;
  }
}
