/*
 * Connects SetCashPwdFragment's two password fields and its sure() handler to views in the
 * inflated layout, and clears those links on unbind. The Utils lookup calls throw if a required
 * view is absent or of the wrong type.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class SetCashPwdFragment_ViewBinding implements Unbinder {
  private SetCashPwdFragment target;

  private View sureTv;

  @UiThread
  public SetCashPwdFragment_ViewBinding(final SetCashPwdFragment target, View source) {
    this.target = target;

    target.newPwdEt1 = Utils.findRequiredViewAsType(source, R.id.newPwdEt1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(source, R.id.newPwdEt2, "field 'newPwdEt2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'sure'");
    sureTv = view;
    // Routes taps on sureTv to sure(); the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCashPwdFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEt1 = null;
    target.newPwdEt2 = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    sureTv.setOnClickListener(null);
    sureTv = null;
  }
}
