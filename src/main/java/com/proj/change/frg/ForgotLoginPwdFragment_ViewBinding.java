/*
 * Connects ForgotLoginPwdFragment to its layout. The constructor finds the phone, password and
 * captcha inputs and the captcha button, stores them in the fragment and wires the fetch and
 * confirm clicks to getCaptcha and sure. unbind sets those fields to null and detaches the
 * listeners, and it may run only once.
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

public class ForgotLoginPwdFragment_ViewBinding implements Unbinder {
  private ForgotLoginPwdFragment target;

  private View view2131165396;

  private View view2131165697;

  @UiThread
  public ForgotLoginPwdFragment_ViewBinding(final ForgotLoginPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the view or its type differs, so a layout mismatch
    // shows up when binding.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.newPwdEt1 = Utils.findRequiredViewAsType(source, R.id.newPwdEt1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(source, R.id.newPwdEt2, "field 'newPwdEt2'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'captchaEt'", EditText.class);
    // One lookup serves both the btnFetch field and the getCaptcha click.
    view = Utils.findRequiredView(source, R.id.fetch_captcha, "field 'btnFetch' and method 'getCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    // The confirm button is used only for its click and is not stored in the fragment.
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
    ForgotLoginPwdFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the listeners already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.newPwdEt1 = null;
    target.newPwdEt2 = null;
    target.captchaEt = null;
    // The fragment's callbacks test btnFetch for null to tell that the screen is gone.
    target.btnFetch = null;

    // Removes the listeners so the views no longer call into the detached fragment.
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
    view2131165697.setOnClickListener(null);
    view2131165697 = null;
  }
}
