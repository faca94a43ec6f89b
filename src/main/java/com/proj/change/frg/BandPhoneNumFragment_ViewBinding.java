/*
 * Butter Knife binding for the phone-binding screen. The constructor fills the fragment's three
 * view fields and routes clicks on the fetch and confirm views to getCaptcha and sure. A missing
 * view makes the findRequired calls throw. unbind nulls the fields and listeners, and a second
 * call throws IllegalStateException.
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

public class BandPhoneNumFragment_ViewBinding implements Unbinder {
  private BandPhoneNumFragment target;

  /**
   * Both held views are kept only so unbind can detach their listeners.
   */
  private View view2131165396;

  private View view2131165697;

  @UiThread
  public BandPhoneNumFragment_ViewBinding(final BandPhoneNumFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'edtPhone'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'captchaEt'", EditText.class);
    // This single view serves both as the btnFetch field and as the getCaptcha click target.
    view = Utils.findRequiredView(source, R.id.fetch_captcha, "field 'btnFetch' and method 'getCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165396 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends one captcha
    // request.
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
    BandPhoneNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.captchaEt = null;
    // Nulling btnFetch is what the fragment's pending callbacks test before touching the button.
    target.btnFetch = null;

    view2131165396.setOnClickListener(null);
    view2131165396 = null;
    view2131165697.setOnClickListener(null);
    view2131165697 = null;
  }
}
