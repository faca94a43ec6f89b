/*
 * Binds the CallUsFragment's timeTv field to the TextView with id timeTv in the given root view.
 * unbind() nulls that field and the stored target, so a second unbind() throws
 * IllegalStateException.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

public class CallUsFragment_ViewBinding implements Unbinder {
  private CallUsFragment target;

  @UiThread
  public CallUsFragment_ViewBinding(CallUsFragment target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
