/*
 * Fills the fragment's annotated view fields by looking up their ids in the inflated root, and
 * makes taps on selectGoodsLayout call selectGoods. unbind undoes this: it nulls the fields,
 * removes the click listener and refuses to run a second time.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ReleasereCommendedGoodsFragment_ViewBinding implements Unbinder {
  private ReleasereCommendedGoodsFragment target;

  /**
   * Kept so that unbind can remove the click listener it installs.
   */
  private View selectGoodsLayoutView;

  @UiThread
  public ReleasereCommendedGoodsFragment_ViewBinding(final ReleasereCommendedGoodsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.videoImgLayout = Utils.findRequiredViewAsType(source, R.id.videoImgLayout, "field 'videoImgLayout'", RelativeLayout.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImg'", ImageView.class);
    target.videoDel = Utils.findRequiredViewAsType(source, R.id.videoDel, "field 'videoDel'", ImageView.class);
    target.chooseNumTv = Utils.findRequiredViewAsType(source, R.id.chooseNumTv, "field 'chooseNumTv'", TextView.class);
    target.goodsListLayout = Utils.findRequiredViewAsType(source, R.id.goodsListLayout, "field 'goodsListLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectGoodsLayout, "method 'selectGoods'");
    selectGoodsLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so one tap cannot open the goods picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectGoods();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasereCommendedGoodsFragment target = this.target;
    // Clearing target here makes a repeated unbind fail at once rather than acting on a fragment
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.videoImgLayout = null;
    target.videoImg = null;
    target.videoDel = null;
    target.chooseNumTv = null;
    target.goodsListLayout = null;

    // Removing the listener drops the click handler's hold on the fragment.
    selectGoodsLayoutView.setOnClickListener(null);
    selectGoodsLayoutView = null;
  }
}
