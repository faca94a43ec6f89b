/*
 * Connects a HighCommissionFragment to its inflated view. The constructor looks up the pager and
 * three text views, stores them in the target's fields, and attaches click listeners to three
 * layouts that call taobao(), jd() or pdd() on the target. The layout views are also kept in this
 * object's own fields so that unbind() can detach their listeners later. unbind() clears all the
 * references and may run only once.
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

public class HighCommissionFragment_ViewBinding implements Unbinder {
  private HighCommissionFragment target;

  /**
   * The clickable layouts are kept here only so unbind() can remove their listeners.
   */
  private View taobaoLayoutView;
  private View jdLayoutView;
  private View pddLayoutView;

  @UiThread
  public HighCommissionFragment_ViewBinding(final HighCommissionFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    View view;
    // A required lookup fails right away if the id is missing from the layout, and the quoted text
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    taobaoLayoutView = view;
    // The debouncing listener drops repeated taps that arrive too quickly, so a double tap does
    // not call the target method twice.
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
    HighCommissionFragment target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;

    taobaoLayoutView.setOnClickListener(null);
    taobaoLayoutView = null;
    jdLayoutView.setOnClickListener(null);
    jdLayoutView = null;
    pddLayoutView.setOnClickListener(null);
    pddLayoutView = null;
  }
}
