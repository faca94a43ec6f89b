/*
 * Generated ButterKnife binder for the adapter's row holder. The constructor looks up eight child
 * views of the inflated row by id and stores them in the holder's fields. unbind nulls those same
 * fields once. The only state it keeps is the holder reference, which unbind also clears.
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

public class MyCollectionGoodsListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MyCollectionGoodsListAdapter.Holder target;

  @UiThread
  public MyCollectionGoodsListAdapter$Holder_ViewBinding(MyCollectionGoodsListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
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
    MyCollectionGoodsListAdapter.Holder target = this.target;
    // A second unbind call fails here because the first call already cleared the reference.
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
