/*
 * Connects ForgotCashPwdFragment to its layout. The constructor looks up each bound view, stores
 * it in the fragment's fields and attaches click listeners that call getCaptcha and sure. unbind
 * reverses this once; after that, the fragment's fields are null.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ForgotCashPwdFragment_ViewBinding implements Unbinder {
  private ForgotCashPwdFragment target;

  private View view2131165396;

  private View view2131165697;

  @UiThread
  public ForgotCashPwdFragment_ViewBinding(final ForgotCashPwdFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or the view is of another type.
    target.newPwdEt1 = Utils.findRequiredViewAsType(source, R.id.newPwdEt1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(source, R.id.newPwdEt2, "field 'newPwdEt2'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'captchaEt'", EditText.class);
    // The captcha button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.fetch_captcha, "field 'btnFetch' and method 'getCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165396 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling into the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'sure'");
    view2131165697 = view;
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
    ForgotCashPwdFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEt1 = null;
    target.newPwdEt2 = null;
    target.captchaEt = null;
    // Setting this field to null is what lets the fragment's captcha and timer callbacks detect
    // that the screen is gone.
    target.btnFetch = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
    view2131165697.setOnClickListener(null);
    view2131165697 = null;
  }
}
