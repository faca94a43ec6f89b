/*
 * ButterKnife binding for PullNewFragment. The constructor looks up the three amount TextViews and
 * the withdraw button in the inflated view, failing if an id is missing or has the wrong type, and
 * routes button clicks to drawCash. unbind clears those fields and the click listener, and a
 * second call throws.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class PullNewFragment_ViewBinding implements Unbinder {
  private PullNewFragment target;

  private View drawCashView;

  @UiThread
  public PullNewFragment_ViewBinding(final PullNewFragment target, View source) {
    this.target = target;

    target.canDrawAmountTv = Utils.findRequiredViewAsType(source, R.id.canDrawAmountTv, "field 'canDrawAmountTv'", TextView.class);
    target.recruitAmountTv = Utils.findRequiredViewAsType(source, R.id.recruitAmountTv, "field 'recruitAmountTv'", TextView.class);
    target.repeatAmountTv = Utils.findRequiredViewAsType(source, R.id.repeatAmountTv, "field 'repeatAmountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.drawCashTv, "method 'drawCash'");
    drawCashView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls drawCash only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canDrawAmountTv = null;
    target.recruitAmountTv = null;
    target.repeatAmountTv = null;

    drawCashView.setOnClickListener(null);
    drawCashView = null;
  }
}
