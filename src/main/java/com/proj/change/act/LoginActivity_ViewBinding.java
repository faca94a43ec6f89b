/*
 * Connects LoginActivity to its layout. The constructor finds the phone, captcha and password
 * inputs, the two input layouts with their divider lines, and the clickable texts under the source
 * view, and writes them into the activity's fields. It also gives eight views click listeners that
 * call the matching activity method. The superclass binding is built first, from the source view's
 * context. Each clickable view is also kept in a field of this class, so unbind can null the
 * activity's fields, detach those eight listeners and then hand over to the superclass.
 */
package com.proj.change.act;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class LoginActivity_ViewBinding extends BaseFragAct_ViewBinding {
  /**
   * Held so unbind can reach the activity; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the next seven each keep one clicked view so unbind can remove its listener;
   * five of those views have no field in the activity at all.
   */
  private View view2131165505;

  private View view2131165403;

  private View view2131165293;

  private View view2131165266;

  private View view2131165618;

  private View view2131165506;

  private View view2131165305;

  private View view2131165794;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.editor_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.editor_captcha, "field 'edtCaptcha'", EditText.class);
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent, putting
    // the description string into the message; castView throws likewise when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.login_fetch_captcha, "field 'btnFetch' and method 'fetchCaptcha'");
    target.btnFetch = Utils.castView(view, R.id.login_fetch_captcha, "field 'btnFetch'", TextView.class);
    view2131165505 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the click to
    // the activity.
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
    // Bound as a plain View, so a view of any type with this id is accepted.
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
    // From here on the clicked views have no activity field; the fields of this class are the
    // binding's only references to them.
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
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity stops holding its views once the bindings are cleared.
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

    // Each listener captures the activity, so it is removed before the view reference is dropped.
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

    // The superclass is cleared last, after this class's own bindings.
    super.unbind();
  }
}
