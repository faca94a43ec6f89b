/*
 * Connects a PickAvatarFrg to its inflated views. The constructor stores the required clip image
 * view in target.csiv and routes clicks on the done button to target.done. unbind releases those
 * references once, and a second call throws.
 */
package com.proj.change.frg.pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonix.widget.ClipSquareImageView;
import com.proj.change.R;

public class PickAvatarFrg_ViewBinding implements Unbinder {
  private PickAvatarFrg target;

  private View doneBtnView;

  @UiThread
  public PickAvatarFrg_ViewBinding(final PickAvatarFrg target, View source) {
    this.target = target;

    View view;
    target.csiv = Utils.findRequiredViewAsType(source, R.id.clipSquareIV, "field 'csiv'", ClipSquareImageView.class);
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'done'");
    doneBtnView = view;
    // Butter Knife's debouncing listener lets one click through and ignores more until the main
    // thread has moved on, so a double tap calls done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickAvatarFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csiv = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
