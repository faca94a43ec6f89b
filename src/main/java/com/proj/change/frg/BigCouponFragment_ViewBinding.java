/*
 * Butter Knife binding for the coupon screen. It fills the pager and both tab label fields, and
 * sends clicks on the two tab layouts to taobao() and jd(). unbind nulls those fields and
 * listeners, and throws if called twice.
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

public class BigCouponFragment_ViewBinding implements Unbinder {
  private BigCouponFragment target;

  /**
   * The two tab layouts have no fragment fields of their own. They are held here only for unbind.
   */
  private View view2131165705;

  private View view2131165469;

  @UiThread
  public BigCouponFragment_ViewBinding(final BigCouponFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    view2131165705 = view;
    // The debouncing listener drops rapid repeat clicks on a tab layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobao();
      }
    });
    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jd'");
    view2131165469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCouponFragment target = this.target;
    // The target is cleared first, so any later unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;

    view2131165705.setOnClickListener(null);
    view2131165705 = null;
    view2131165469.setOnClickListener(null);
    view2131165469 = null;
  }
}
