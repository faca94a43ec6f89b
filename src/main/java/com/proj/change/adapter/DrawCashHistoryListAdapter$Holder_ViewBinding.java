/*
 * Binds one DrawCashHistoryListAdapter.Holder to its item view by looking up four required
 * TextViews by id into the holder's fields, and unbind sets them back to null. No listeners are
 * attached, so only the field references are managed.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

public class DrawCashHistoryListAdapter$Holder_ViewBinding implements Unbinder {
  private DrawCashHistoryListAdapter.Holder target;

  @UiThread
  public DrawCashHistoryListAdapter$Holder_ViewBinding(DrawCashHistoryListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id, so the item layout must define all four
    // views.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawCashHistoryListAdapter.Holder target = this.target;
    // Running unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numTv = null;
    target.timeTv = null;
    target.typeTv = null;
  }
}
