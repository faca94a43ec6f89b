/*
 * Binds InputInvitationCodeFragment to its inflated layout: the constructor looks up the code
 * field and the three clickable views by ID and routes their clicks to sure(), jump() and close(),
 * and unbind() undoes all of it. Each clickable view is kept in a field so unbind() can later
 * detach its listener.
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

public class InputInvitationCodeFragment_ViewBinding implements Unbinder {
  private InputInvitationCodeFragment target;

  private View view2131165697;

  private View view2131165472;

  private View view2131165305;

  /**
   * Each required lookup throws when its ID is absent from source, so the layout must contain
   * codeEt, sureTv, jumpTv and closeImg.
   */
  @UiThread
  public InputInvitationCodeFragment_ViewBinding(final InputInvitationCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'inviteCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'sure'");
    view2131165697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.jumpTv, "method 'jump'");
    view2131165472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "method 'close'");
    view2131165305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitationCodeFragment target = this.target;
    // Because target is cleared first, a second unbind() call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeEt = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131165697.setOnClickListener(null);
    view2131165697 = null;
    view2131165472.setOnClickListener(null);
    view2131165472 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
  }
}
