/*
 * Finds FansTypeFragment's ListView and SwipeRefreshLayout in the root view and stores them in the
 * fragment. unbind nulls both and throws if called again.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

public class FansTypeFragment_ViewBinding implements Unbinder {
  private FansTypeFragment target;

  @UiThread
  public FansTypeFragment_ViewBinding(FansTypeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The refresh layout is found under main_srl, unlike the draw-cash history and community
    // bindings, which use swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
