/*
 * Finds MessageInfoFrg's XRecyclerView by its listView id and stores it in the fragment. unbind
 * clears it and throws IllegalStateException if the bindings are already gone.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class MessageInfoFrg_ViewBinding implements Unbinder {
  private MessageInfoFrg target;

  @UiThread
  public MessageInfoFrg_ViewBinding(MessageInfoFrg target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind fail at the check above.
    this.target = null;

    target.listView = null;
  }
}
