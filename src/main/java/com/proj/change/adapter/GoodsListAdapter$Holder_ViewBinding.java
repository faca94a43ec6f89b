/*
 * Binds the view fields of a goods-list row holder to views found by resource id, and releases
 * them again. The constructor looks up each required view under the given root and stores it into
 * the matching holder field, casting it to that field's type. The holder is kept until unbind(),
 * which forgets it first and then nulls every field it filled. A binding can be unbound only once,
 * and construction is marked for the UI thread.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.proj.change.R;

public class GoodsListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding owns; null means unbind() has already run.
   */
  private GoodsListAdapter.Holder target;

  @UiThread
  public GoodsListAdapter$Holder_ViewBinding(GoodsListAdapter.Holder target, View source) {
    // Kept before any lookup so that unbind() can later reach the same holder.
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.goodsImg1 = Utils.findRequiredViewAsType(source, R.id.goodsImg1, "field 'goodsImg1'", RoundedImageView.class);
    target.goodsImg2 = Utils.findRequiredViewAsType(source, R.id.goodsImg2, "field 'goodsImg2'", RoundedImageView.class);
    target.goodsNameTv1 = Utils.findRequiredViewAsType(source, R.id.goodsNameTv1, "field 'goodsNameTv1'", TextView.class);
    target.goodsNameTv2 = Utils.findRequiredViewAsType(source, R.id.goodsNameTv2, "field 'goodsNameTv2'", TextView.class);
    target.commissionTv1 = Utils.findRequiredViewAsType(source, R.id.commissionTv1, "field 'commissionTv1'", TextView.class);
    target.commissionTv2 = Utils.findRequiredViewAsType(source, R.id.commissionTv2, "field 'commissionTv2'", TextView.class);
    target.monthNumTv1 = Utils.findRequiredViewAsType(source, R.id.monthNumTv1, "field 'monthNumTv1'", TextView.class);
    target.monthNumTv2 = Utils.findRequiredViewAsType(source, R.id.monthNumTv2, "field 'monthNumTv2'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.priceTv1, "field 'priceTv1'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.priceTv2, "field 'priceTv2'", TextView.class);
    target.couponPriceTv1 = Utils.findRequiredViewAsType(source, R.id.couponPriceTv1, "field 'couponPriceTv1'", TextView.class);
    target.couponPriceTv2 = Utils.findRequiredViewAsType(source, R.id.couponPriceTv2, "field 'couponPriceTv2'", TextView.class);
    target.origPriceTv1 = Utils.findRequiredViewAsType(source, R.id.origPriceTv1, "field 'origPriceTv1'", TextView.class);
    target.origPriceTv2 = Utils.findRequiredViewAsType(source, R.id.origPriceTv2, "field 'origPriceTv2'", TextView.class);
    target.storeNameLayout = Utils.findRequiredViewAsType(source, R.id.storeNameLayout, "field 'storeNameLayout'", LinearLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
    // These three fields are plain View, so they are looked up without a type cast.
    target.noStoreView1 = Utils.findRequiredView(source, R.id.noStoreView1, "field 'noStoreView1'");
    target.noStoreView2 = Utils.findRequiredView(source, R.id.noStoreView2, "field 'noStoreView2'");
    target.noStoreView3 = Utils.findRequiredView(source, R.id.noStoreView3, "field 'noStoreView3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.Holder target = this.target;
    // Makes unbind() single-use: a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder even while the nulling below runs.
    this.target = null;

    // Nulling each field drops the holder's references to its views, so they can be freed while
    // the holder object itself lives on.
    target.layout1 = null;
    target.layout2 = null;
    target.goodsImg1 = null;
    target.goodsImg2 = null;
    target.goodsNameTv1 = null;
    target.goodsNameTv2 = null;
    target.commissionTv1 = null;
    target.commissionTv2 = null;
    target.monthNumTv1 = null;
    target.monthNumTv2 = null;
    target.priceTv1 = null;
    target.priceTv2 = null;
    target.couponPriceTv1 = null;
    target.couponPriceTv2 = null;
    target.origPriceTv1 = null;
    target.origPriceTv2 = null;
    target.storeNameLayout = null;
    target.storeNameTv = null;
    target.noStoreView1 = null;
    target.noStoreView2 = null;
    target.noStoreView3 = null;
  }
}
