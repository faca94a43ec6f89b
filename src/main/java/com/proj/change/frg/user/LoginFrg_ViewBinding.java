/*
 * Binds the login fragment's views and click handlers to a LoginFrg instance, and later undoes
 * that binding. The constructor looks up each required view in the source layout and stores the
 * editor and label views in the target's fields. It also attaches a debouncing click listener to
 * each clickable view, which forwards taps to a target method such as fetchCaptcha or
 * sendLoginReq. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. Construct this on the UI thread and call unbind once; a second call throws.
 */
package com.proj.change.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class LoginFrg_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value marks the binding as already released.
   */
  private LoginFrg target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for each of the view
   * fields below.
   */
  private View view2131165505;

  private View view2131165403;

  private View view2131165293;

  private View view2131165266;

  private View view2131165618;

  private View view2131165506;

  private View view2131165305;

  private View view2131165794;

  /**
   * Any missing id or wrong view type makes the Utils lookups throw, and the quoted description
   * names the field or method involved, so the layout must contain every id used here.
   */
  @UiThread
  public LoginFrg_ViewBinding(final LoginFrg target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into its field if it has
    // one, saved for unbind, and then given its listener.
    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.editor_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.editor_captcha, "field 'edtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_fetch_captcha, "field 'btnFetch' and method 'fetchCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.login_fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165505 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // fire fetchCaptcha twice; the same applies to every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchCaptcha();
      }
    });
    target.editorPwd = Utils.findRequiredViewAsType(source, R.id.editorPwd, "field 'editorPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotPwdTv, "field 'forgotPwdTv' and method 'forgotPwd'");
    target.forgotPwdTv = Utils.castView(view, R.id.forgotPwdTv, "field 'forgotPwdTv'", TextView.class);
    view2131165403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwd();
      }
    });
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    target.pwdLine = Utils.findRequiredView(source, R.id.pwdLine, "field 'pwdLine'");
    target.captchaLayout = Utils.findRequiredViewAsType(source, R.id.captchaLayout, "field 'captchaLayout'", LinearLayout.class);
    target.captchaLine = Utils.findRequiredView(source, R.id.captchaLine, "field 'captchaLine'");
    view = Utils.findRequiredView(source, R.id.changeLoginTypeTv, "field 'changeLoginTypeTv' and method 'changeLoginType'");
    target.changeLoginTypeTv = Utils.castView(view, R.id.changeLoginTypeTv, "field 'changeLoginTypeTv'", TextView.class);
    view2131165293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLoginType();
      }
    });
    // The login button, registration link, protocol link, close image and WeChat image have no
    // fields on the target; they are only wired to click handlers.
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
    view = Utils.findRequiredView(source, R.id.wechatImg, "method 'wechat'");
    view2131165794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the target's fields can still be nulled
    // below.
    LoginFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes a second unbind fail at the check
    // above.
    this.target = null;

    // Dropping these view references lets the fragment's views be collected after unbind.
    target.edtPhone = null;
    target.edtCaptcha = null;
    target.btnFetch = null;
    target.editorPwd = null;
    target.forgotPwdTv = null;
    target.pwdLayout = null;
    target.pwdLine = null;
    target.captchaLayout = null;
    target.captchaLine = null;
    target.changeLoginTypeTv = null;

    // Each listener is removed before its stored view is dropped, so the old views no longer call
    // into a released target.
    view2131165505.setOnClickListener(null);
    view2131165505 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
    view2131165293.setOnClickListener(null);
    view2131165293 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131165618.setOnClickListener(null);
    view2131165618 = null;
    view2131165506.setOnClickListener(null);
    view2131165506 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
    view2131165794.setOnClickListener(null);
    view2131165794 = null;
  }
}
