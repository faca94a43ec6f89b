/*
 * Binds a RegisterFragment's input fields and click handlers from an inflated view hierarchy, and
 * releases them again on unbind. The constructor looks up each required view in source and assigns
 * the EditText and TextView fields on the target. It keeps every clickable view in a field of its
 * own so that unbind can detach its listener later. Each click passes through a debouncing
 * listener to the matching method on the target. unbind may run only once; a second call throws
 * because target has already been cleared.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  private View view2131165505;

  private View view2131165266;

  private View view2131165618;

  private View view2131165506;

  private View view2131165305;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.editor_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.editor_captcha, "field 'edtCaptcha'", EditText.class);
    // The fetch button is both a field and a click source, so it is found once untyped, then cast
    // for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.login_fetch_captcha, "field 'btnFetch' and method 'fetchCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.login_fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchCaptcha();
      }
    });
    target.editorPwd = Utils.findRequiredViewAsType(source, R.id.editorPwd, "field 'editorPwd'", EditText.class);
    target.editorInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.editorInviteCodeTv, "field 'editorInviteCodeTv'", EditText.class);
    // Views bound only for a click are not stored on the target; they are held here just so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'sendLoginReq'");
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLoginReq();
      }
    });
    view = Utils.findRequiredView(source, R.id.registeredTv, "method 'registered'");
    view2131165618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registered();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "method 'seeProtocol'");
    view2131165506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeProtocol();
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
    RegisterFragment target = this.target;
    // Reading and clearing target before touching any view makes a second call fail at once
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCaptcha = null;
    target.btnFetch = null;
    target.editorPwd = null;
    target.editorInviteCodeTv = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the fragment.
    view2131165505.setOnClickListener(null);
    view2131165505 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131165618.setOnClickListener(null);
    view2131165618 = null;
    view2131165506.setOnClickListener(null);
    view2131165506 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
  }
}
