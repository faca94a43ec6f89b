/*
 * Finds BigCouponTypeFragment's XRecyclerView by its listView id in the root view and stores it in
 * the fragment. unbind clears that field again and throws IllegalStateException if it is called a
 * second time.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class BigCouponTypeFragment_ViewBinding implements Unbinder {
  private BigCouponTypeFragment target;

  @UiThread
  public BigCouponTypeFragment_ViewBinding(BigCouponTypeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCouponTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes the check above fail on any later call.
    this.target = null;

    target.listView = null;
  }
}
