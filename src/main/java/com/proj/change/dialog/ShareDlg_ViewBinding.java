/*
 * Wires a ShareDlg to its inflated layout. The constructor looks up each required view by id,
 * stores typed references into the dialog's fields, and attaches debounced click listeners that
 * forward to the dialog's handler methods. Every view that gets a listener is also kept in a
 * private field of this binding so that unbind can detach it later. The base binding runs first in
 * the constructor and last in unbind, so its views are bound before these and cleared after them.
 * unbind may be called once; a second call throws.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ShareDlg_ViewBinding extends BaseDialog_ViewBinding {
  /**
   * Dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ShareDlg target;

  /**
   * These views received click listeners and are held here only so unbind can remove them. A view
   * that is both a field and a click target (shareweiboImg, shareTaoKongLingImg) is stored both
   * here and in the dialog.
   */
  private View shareweiboImgView;
  private View shareTaoKongLingImgView;
  private View cancelTvView;
  private View shareWechatImgView;
  private View sharePengyouquanImgView;
  private View shareQQImgView;
  private View detailsLayoutView;
  private View taokoulingLayoutView;
  private View imgLayoutView;
  private View saveImgView;
  private View dlgFrameView;
  private View layoutView;

  @UiThread
  public ShareDlg_ViewBinding(ShareDlg target, View source) {
    // The base class binding runs before any lookup below, so fields it owns are already set when
    // these are assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text only feeds that
    // error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.shareweiboImg, "field 'shareweiboImg' and method 'shareweibo'");
    // castView checks that the found view is a LinearLayout and throws with the description
    // otherwise, so changing this view's type in the layout means changing this class too.
    target.shareweiboImg = Utils.castView(view, R.id.shareweiboImg, "field 'shareweiboImg'", LinearLayout.class);
    shareweiboImgView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still inside
    // its debounce window, so a quick double tap calls shareweibo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareweibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTaoKongLingImg, "field 'shareTaoKongLingImg' and method 'shareTaoKongLing'");
    target.shareTaoKongLingImg = Utils.castView(view, R.id.shareTaoKongLingImg, "field 'shareTaoKongLingImg'", LinearLayout.class);
    shareTaoKongLingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTaoKongLing();
      }
    });
    // Field-only bindings: these views get no listener, so nothing is stored for them here and
    // unbind only nulls the dialog's fields.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);
    target.copyTaokoulingTv = Utils.findRequiredViewAsType(source, R.id.copyTaokoulingTv, "field 'copyTaokoulingTv'", TextView.class);
    // viewTv is bound without a type cast, so any View subclass in the layout satisfies it.
    target.viewTv = Utils.findRequiredView(source, R.id.viewTv, "field 'viewTv'");
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.codeImg, "field 'codeImg'", ImageView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.couponPriceTv, "field 'couponPriceTv'", TextView.class);
    target.zhekouPriceTv = Utils.findRequiredViewAsType(source, R.id.zhekouPriceTv, "field 'zhekouPriceTv'", TextView.class);
    target.detailsImg = Utils.findRequiredViewAsType(source, R.id.detailsImg, "field 'detailsImg'", ImageView.class);
    target.taokoulingImg = Utils.findRequiredViewAsType(source, R.id.taokoulingImg, "field 'taokoulingImg'", ImageView.class);
    target.imgImg = Utils.findRequiredViewAsType(source, R.id.imgImg, "field 'imgImg'", ImageView.class);
    target.codeImgLayout = Utils.findRequiredViewAsType(source, R.id.codeImgLayout, "field 'codeImgLayout'", RelativeLayout.class);
    target.taokoulingTv = Utils.findRequiredViewAsType(source, R.id.taokoulingTv, "field 'taokoulingTv'", TextView.class);
    // Click-only bindings from here on: the view is found but assigned to no dialog field, only
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'cancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareWechatImg, "method 'shareWechat'");
    shareWechatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePengyouquanImg, "method 'sharePengyouquan'");
    sharePengyouquanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePengyouquan();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareQQImg, "method 'shareQQ'");
    shareQQImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsLayout, "method 'detailsLayout'");
    detailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.taokoulingLayout, "method 'taokoulingLayout'");
    taokoulingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taokoulingLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLayout, "method 'imgLayout'");
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveImg, "method 'saveImg'");
    saveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImg();
      }
    });
    // The outer frame forwards to cancle, a handler separate from cancel, which cancelTv uses.
    view = Utils.findRequiredView(source, R.id.dlg_frame, "method 'cancle'");
    dlgFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'layout'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDlg target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // listener views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the view tree be collected even if the dialog object
    // outlives it.
    target.shareweiboImg = null;
    target.shareTaoKongLingImg = null;
    target.topLayout = null;
    target.secondLayout = null;
    target.copyTaokoulingTv = null;
    target.viewTv = null;
    target.typeTv = null;
    target.codeImg = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.priceTv = null;
    target.couponLayout = null;
    target.couponPriceTv = null;
    target.zhekouPriceTv = null;
    target.detailsImg = null;
    target.taokoulingImg = null;
    target.imgImg = null;
    target.codeImgLayout = null;
    target.taokoulingTv = null;

    // Each listener is cleared before its reference is dropped, because the anonymous listener
    // captures target and would keep the dialog reachable from the view.
    shareweiboImgView.setOnClickListener(null);
    shareweiboImgView = null;
    shareTaoKongLingImgView.setOnClickListener(null);
    shareTaoKongLingImgView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    shareWechatImgView.setOnClickListener(null);
    shareWechatImgView = null;
    sharePengyouquanImgView.setOnClickListener(null);
    sharePengyouquanImgView = null;
    shareQQImgView.setOnClickListener(null);
    shareQQImgView = null;
    detailsLayoutView.setOnClickListener(null);
    detailsLayoutView = null;
    taokoulingLayoutView.setOnClickListener(null);
    taokoulingLayoutView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    dlgFrameView.setOnClickListener(null);
    dlgFrameView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;

    // Base unbind runs last, mirroring the constructor order.
    super.unbind();
  }
}
