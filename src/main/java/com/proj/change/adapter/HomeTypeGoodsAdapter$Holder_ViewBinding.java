/*
 * Connects each view field of a HomeTypeGoodsAdapter.Holder to the view with the matching id
 * inside a row view, and releases them again on unbind. The constructor fills all sixteen fields
 * at once, and unbind nulls them together with the stored target, so unbind works only once.
 * Fields come in pairs ending in 1 and 2, one set for each of the two product cards in a row.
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

public class HomeTypeGoodsAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeTypeGoodsAdapter.Holder target;

  @UiThread
  public HomeTypeGoodsAdapter$Holder_ViewBinding(HomeTypeGoodsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from
    // source or the view is not of the given class, so the row layout must contain every one of
    // these ids.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeGoodsAdapter.Holder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which makes the binding one-shot even
    // though the local copy is still used below.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
  }
}
