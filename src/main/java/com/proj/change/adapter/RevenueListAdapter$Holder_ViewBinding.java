/*
 * Connects a RevenueListAdapter.Holder to the views of one inflated row and sends taps on the row
 * layout to Holder.gotoDetails. The constructor fills each Holder field from the source view by
 * id. It keeps the clickable view in view2131165476 so that unbind can remove its listener. unbind
 * clears the target first, nulls every field, then detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.proj.change.adapter;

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

public class RevenueListAdapter$Holder_ViewBinding implements Unbinder {
  private RevenueListAdapter.Holder target;

  private View view2131165476;

  @UiThread
  public RevenueListAdapter$Holder_ViewBinding(final RevenueListAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // The layout view is looked up once and serves both as the field and as the click source, so
    // the cast and the listener act on the same view.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'gotoDetails'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    view2131165476 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding the tap to gotoDetails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetails();
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'typeImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.revenuePriceTv = Utils.findRequiredViewAsType(source, R.id.revenuePriceTv, "field 'revenuePriceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.detailsNameTv = Utils.findRequiredViewAsType(source, R.id.detailsNameTv, "field 'detailsNameTv'", TextView.class);
    target.detailsNameTvTv = Utils.findRequiredViewAsType(source, R.id.detailsNameTvTv, "field 'detailsNameTvTv'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.typeImg = null;
    target.goodsNameTv = null;
    target.revenuePriceTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.detailsNameTv = null;
    target.detailsNameTvTv = null;
    target.goodsImg = null;
    target.shopNameTv = null;
    target.detailsLayout = null;
    target.nameLayout = null;

    // The anonymous listener holds the Holder, so removing it frees the Holder from the view.
    view2131165476.setOnClickListener(null);
    view2131165476 = null;
  }
}
