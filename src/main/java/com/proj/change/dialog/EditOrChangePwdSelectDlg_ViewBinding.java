/*
 * Wires the three option views of EditOrChangePwdSelectDlg to its editPwd, forgotPwd and cancelTv
 * methods, keeping each view so unbind can detach the listeners. The superclass binding is set up
 * first and released last.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class EditOrChangePwdSelectDlg_ViewBinding extends BaseDialog_ViewBinding {
  private EditOrChangePwdSelectDlg target;

  private View view2131165373;

  private View view2131165403;

  private View view2131165275;

  @UiThread
  public EditOrChangePwdSelectDlg_ViewBinding(EditOrChangePwdSelectDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the method if the layout lacks this id, so a
    // renamed view fails at bind time rather than silently.
    view = Utils.findRequiredView(source, R.id.editPwdTv, "method 'editPwd'");
    view2131165373 = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap triggers editPwd only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPwdTv, "method 'forgotPwd'");
    view2131165403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'cancelTv'");
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTv();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131165373.setOnClickListener(null);
    view2131165373 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
    view2131165275.setOnClickListener(null);
    view2131165275 = null;

    super.unbind();
  }
}
