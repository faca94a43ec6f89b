/*
 * Connects a ReleaseSelectGoodsListAdapter.Holder to the views of one inflated row, and later
 * detaches them. The constructor finds each required view by id in the source view and stores it,
 * cast to its declared type, in the matching Holder field. unbind then nulls every field. A Holder
 * can be unbound only once, because unbind clears the target reference first and a second call
 * finds it null.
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

public class ReleaseSelectGoodsListAdapter$Holder_ViewBinding implements Unbinder {
  private ReleaseSelectGoodsListAdapter.Holder target;

  @UiThread
  public ReleaseSelectGoodsListAdapter$Holder_ViewBinding(ReleaseSelectGoodsListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type. So the layout must contain all eight ids.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.goodsImg1 = Utils.findRequiredViewAsType(source, R.id.goodsImg1, "field 'goodsImg1'", RoundedImageView.class);
    target.goodsNameTv1 = Utils.findRequiredViewAsType(source, R.id.goodsNameTv1, "field 'goodsNameTv1'", TextView.class);
    target.monthNumTv1 = Utils.findRequiredViewAsType(source, R.id.monthNumTv1, "field 'monthNumTv1'", TextView.class);
    target.priceStrTv = Utils.findRequiredViewAsType(source, R.id.priceStrTv, "field 'priceStrTv'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.priceTv1, "field 'priceTv1'", TextView.class);
    target.couponPriceTv1 = Utils.findRequiredViewAsType(source, R.id.couponPriceTv1, "field 'couponPriceTv1'", TextView.class);
    target.origPriceTv1 = Utils.findRequiredViewAsType(source, R.id.origPriceTv1, "field 'origPriceTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSelectGoodsListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.goodsImg1 = null;
    target.goodsNameTv1 = null;
    target.monthNumTv1 = null;
    target.priceStrTv = null;
    target.priceTv1 = null;
    target.couponPriceTv1 = null;
    target.origPriceTv1 = null;
  }
}
