/*
 * Binds a CashPwdDlg to its inflated layout and routes its clicks back to it. The constructor
 * first fills the dialog's password row, its six digit displays and its four keypad rows. It then
 * puts a debouncing listener on each of the ten digit keys and on the delete, forgot-password and
 * close controls, and each listener calls one no-argument method on the dialog. The view fields
 * keep those clickable views so unbind can detach their listeners later. The parent binding is
 * built first and released last, and unbind works only once per binding.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class CashPwdDlg_ViewBinding extends BaseDialog_ViewBinding {
  /**
   * Held until unbind; setting it back to null is how a second unbind call is detected.
   */
  private CashPwdDlg target;

  /**
   * This field and the twelve below each keep one clickable view, in the order it is bound. unbind
   * needs them to remove that view's listener, because the dialog itself has no field for these
   * views.
   */
  private View view2131165558;

  private View view2131165559;

  private View view2131165560;

  private View view2131165561;

  private View view2131165562;

  private View view2131165563;

  private View view2131165564;

  private View view2131165565;

  private View view2131165566;

  private View view2131165567;

  private View view2131165343;

  private View view2131165403;

  private View view2131165305;

  @UiThread
  public CashPwdDlg_ViewBinding(CashPwdDlg target, View source) {
    // Runs first so the base dialog's bindings exist before this subclass adds its own; unbind
    // reverses this order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted description in its
    // message, when the id is absent from source or the view has a different type. A layout
    // without any of these views fails here, while the dialog is being created.
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    target.pwdTv1 = Utils.findRequiredViewAsType(source, R.id.pwdTv1, "field 'pwdTv1'", TextView.class);
    target.pwdTv2 = Utils.findRequiredViewAsType(source, R.id.pwdTv2, "field 'pwdTv2'", TextView.class);
    target.pwdTv3 = Utils.findRequiredViewAsType(source, R.id.pwdTv3, "field 'pwdTv3'", TextView.class);
    target.pwdTv4 = Utils.findRequiredViewAsType(source, R.id.pwdTv4, "field 'pwdTv4'", TextView.class);
    target.pwdTv5 = Utils.findRequiredViewAsType(source, R.id.pwdTv5, "field 'pwdTv5'", TextView.class);
    target.pwdTv6 = Utils.findRequiredViewAsType(source, R.id.pwdTv6, "field 'pwdTv6'", TextView.class);
    target.numLayout1 = Utils.findRequiredViewAsType(source, R.id.numLayout1, "field 'numLayout1'", LinearLayout.class);
    target.numLayout2 = Utils.findRequiredViewAsType(source, R.id.numLayout2, "field 'numLayout2'", LinearLayout.class);
    target.numLayout3 = Utils.findRequiredViewAsType(source, R.id.numLayout3, "field 'numLayout3'", LinearLayout.class);
    target.numLayout4 = Utils.findRequiredViewAsType(source, R.id.numLayout4, "field 'numLayout4'", LinearLayout.class);
    // The digit keys are looked up as plain View because the dialog keeps no field for them. The
    // one local variable is reused for every control that follows.
    View view = Utils.findRequiredView(source, R.id.numTv0, "method 'num0'");
    view2131165558 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled. Very fast repeated taps on the keypad can therefore reach the dialog as fewer
    // digit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num0();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv1, "method 'num1'");
    view2131165559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num1();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv2, "method 'num2'");
    view2131165560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num2();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv3, "method 'num3'");
    view2131165561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num3();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv4, "method 'num4'");
    view2131165562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num4();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv5, "method 'num5'");
    view2131165563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num5();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv6, "method 'num6'");
    view2131165564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num6();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv7, "method 'num7'");
    view2131165565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num7();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv8, "method 'num8'");
    view2131165566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num8();
      }
    });
    view = Utils.findRequiredView(source, R.id.numTv9, "method 'num9'");
    view2131165567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num9();
      }
    });
    // Delete, forgot-password and close are bound the same way as the digits. Close is routed to
    // the dialog's onClick method.
    view = Utils.findRequiredView(source, R.id.deletePwdTv, "method 'delete'");
    view2131165343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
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
    view = Utils.findRequiredView(source, R.id.closeImg, "method 'onClick'");
    view2131165305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashPwdDlg target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the dialog from holding views after its layout is torn down.
    target.pwdLayout = null;
    target.pwdTv1 = null;
    target.pwdTv2 = null;
    target.pwdTv3 = null;
    target.pwdTv4 = null;
    target.pwdTv5 = null;
    target.pwdTv6 = null;
    target.numLayout1 = null;
    target.numLayout2 = null;
    target.numLayout3 = null;
    target.numLayout4 = null;

    // Each listener is removed before its field is nulled. After this, taps on a view that is
    // still attached can no longer call into the dialog.
    view2131165558.setOnClickListener(null);
    view2131165558 = null;
    view2131165559.setOnClickListener(null);
    view2131165559 = null;
    view2131165560.setOnClickListener(null);
    view2131165560 = null;
    view2131165561.setOnClickListener(null);
    view2131165561 = null;
    view2131165562.setOnClickListener(null);
    view2131165562 = null;
    view2131165563.setOnClickListener(null);
    view2131165563 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;
    view2131165565.setOnClickListener(null);
    view2131165565 = null;
    view2131165566.setOnClickListener(null);
    view2131165566 = null;
    view2131165567.setOnClickListener(null);
    view2131165567 = null;
    view2131165343.setOnClickListener(null);
    view2131165343 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;

    // The parent is released last, which mirrors the constructor where super ran first.
    super.unbind();
  }
}
