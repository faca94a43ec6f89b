/*
 * Connects GoodsListFragment to its layout. The constructor assigns seven view fields and sends
 * clicks on three layouts to zonghe, xiaoliang and price. It keeps those three layouts so that
 * unbind can remove their listeners, clear the fragment's fields, and refuse a second call.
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

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign it has already run.
   */
  private GoodsListFragment target;

  private View view2131165807;

  private View view2131165803;

  private View view2131165593;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from source, so the
    // layout must contain every one of these views.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zongheTv, "field 'zongheTv'", TextView.class);
    target.xiaoLiangTv = Utils.findRequiredViewAsType(source, R.id.xiaoLiangTv, "field 'xiaoLiangTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
    // The clickable layouts are not fragment fields, only listener targets, so these stored
    // references are the only way to detach them later.
    view = Utils.findRequiredView(source, R.id.zongheLayout, "method 'zonghe'");
    view2131165807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoLiangLayout, "method 'xiaoliang'");
    view2131165803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoliang();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLayout, "method 'price'");
    view2131165593 = view;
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
    GoodsListFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayout = null;
    target.lineTv = null;
    target.zongheTv = null;
    target.xiaoLiangTv = null;
    target.priceTv = null;
    target.priceImg = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view2131165807.setOnClickListener(null);
    view2131165807 = null;
    view2131165803.setOnClickListener(null);
    view2131165803 = null;
    view2131165593.setOnClickListener(null);
    view2131165593 = null;
  }
}
