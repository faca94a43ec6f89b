/*
 * Binds the views of SetFeagment's settings layout into its fields and sends clicks on seven of
 * them to its handler methods. The constructor looks up each id in the source view and casts it to
 * the field's type. For clickable views it also keeps the view, so unbind can detach its listener
 * later. unbind may run once: it clears the target's fields and the listeners, and a second call
 * throws.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetFeagment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  private SetFeagment target;

  /**
   * These seven views are kept only so unbind can remove their click listeners after the target's
   * fields have been set to null.
   */
  private View avatarLayoutView;
  private View nickNameLayoutView;
  private View phoneLayoutView;
  private View wechatLayoutView;
  private View cashPwdLayoutView;
  private View logoutTvView;
  private View cacheSizeTvView;

  @UiThread
  public SetFeagment_ViewBinding(final SetFeagment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source; the
    // description string names both the field and the click method in that message.
    view = Utils.findRequiredView(source, R.id.avatarLayout, "field 'avatarLayout' and method 'avatar'");
    target.avatarLayout = Utils.castView(view, R.id.avatarLayout, "field 'avatarLayout'", LinearLayout.class);
    avatarLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls avatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    // Views with no click handler use findRequiredViewAsType and need no stored reference.
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.lineLayout, "field 'lineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'nick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'phone'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatLayout, "field 'wechatLayout' and method 'bindWechat'");
    target.wechatLayout = Utils.castView(view, R.id.wechatLayout, "field 'wechatLayout'", LinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashPwdLayout, "field 'cashPwdLayout' and method 'cashPwd'");
    target.cashPwdLayout = Utils.castView(view, R.id.cashPwdLayout, "field 'cashPwdLayout'", LinearLayout.class);
    cashPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashPwd();
      }
    });
    target.lineLayout2 = Utils.findRequiredViewAsType(source, R.id.lineLayout2, "field 'lineLayout2'", LinearLayout.class);
    target.lineLayout3 = Utils.findRequiredViewAsType(source, R.id.lineLayout3, "field 'lineLayout3'", LinearLayout.class);
    target.lineLayout4 = Utils.findRequiredViewAsType(source, R.id.lineLayout4, "field 'lineLayout4'", LinearLayout.class);
    // The layout must hold a CircleImageView under this id, or the type check fails with an
    // exception naming avatarImg.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phoneNumTv, "field 'phoneNumTv'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phoneImg, "field 'phoneImg'", ImageView.class);
    target.wechatNumTv = Utils.findRequiredViewAsType(source, R.id.wechatNumTv, "field 'wechatNumTv'", TextView.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechatImg, "field 'wechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logoutTv, "field 'logoutTv' and method 'logout'");
    target.logoutTv = Utils.castView(view, R.id.logoutTv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // Clicking the cache size text calls clearCach.
    view = Utils.findRequiredView(source, R.id.cacheSizeTv, "field 'cacheSizeTv' and method 'clearCach'");
    target.cacheSizeTv = Utils.castView(view, R.id.cacheSizeTv, "field 'cacheSizeTv'", TextView.class);
    cacheSizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCach();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFeagment target = this.target;
    // A second unbind on the same instance fails here instead of reaching the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, SetFeagment must not use the fields until a new binding is created.
    target.avatarLayout = null;
    target.lineLayout = null;
    target.nickNameLayout = null;
    target.phoneLayout = null;
    target.wechatLayout = null;
    target.cashPwdLayout = null;
    target.lineLayout2 = null;
    target.lineLayout3 = null;
    target.lineLayout4 = null;
    target.avatarImg = null;
    target.nickNameTv = null;
    target.phoneNumTv = null;
    target.phoneImg = null;
    target.wechatNumTv = null;
    target.wechatImg = null;
    target.logoutTv = null;
    target.cacheSizeTv = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    cashPwdLayoutView.setOnClickListener(null);
    cashPwdLayoutView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    cacheSizeTvView.setOnClickListener(null);
    cacheSizeTvView = null;
  }
}
