/*
 * Binds SearchGoodsTypeFragment's annotated view fields and click handlers to views found in the
 * source view by id, then releases them on unbind. The constructor assigns each field and wraps
 * each click target in a listener that forwards to the fragment's handler. It also keeps each
 * clicked view so unbind can detach its listener and null every field.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class SearchGoodsTypeFragment_ViewBinding implements Unbinder {
  private SearchGoodsTypeFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View fastToTopView;
  private View zongheLayoutView;
  private View xiaoLiangLayoutView;
  private View priceLayoutView;

  @UiThread
  public SearchGoodsTypeFragment_ViewBinding(final SearchGoodsTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has the wrong
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zongheTv, "field 'zongheTv'", TextView.class);
    target.xiaoLiangTv = Utils.findRequiredViewAsType(source, R.id.xiaoLiangTv, "field 'xiaoLiangTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
    // fastToTopImg is both a field and a click target, so it is looked up once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    fastToTopView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.zongheLayout, "method 'zonghe'");
    zongheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoLiangLayout, "method 'xiaoliang'");
    xiaoLiangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoliang();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLayout, "method 'price'");
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsTypeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayout = null;
    target.zongheTv = null;
    target.xiaoLiangTv = null;
    target.priceTv = null;
    target.priceImg = null;
    target.fastToTopImg = null;

    // Detaching the listeners drops the references they hold to the fragment.
    fastToTopView.setOnClickListener(null);
    fastToTopView = null;
    zongheLayoutView.setOnClickListener(null);
    zongheLayoutView = null;
    xiaoLiangLayoutView.setOnClickListener(null);
    xiaoLiangLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
  }
}
