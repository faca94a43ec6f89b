/*
 * Connects SearchTypeTypeFragment's view fields and tap handlers to an inflated layout. The
 * constructor looks up each view by id and type, stores it in the fragment's field, and attaches
 * debounced click listeners that call fastToTop, zonghe, xiaoliang and price. The clickable views
 * are kept in this object so that unbind can detach their listeners and null the fragment's
 * fields, after which the binding cannot be used again.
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

/**
 * Holds the fragment and the four clickable views between construction and unbind.
 */
public class SearchTypeTypeFragment_ViewBinding implements Unbinder {
  private SearchTypeTypeFragment target;

  private View view2131165393;

  private View view2131165807;

  private View view2131165803;

  private View view2131165593;

  @UiThread
  public SearchTypeTypeFragment_ViewBinding(final SearchTypeTypeFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zongheTv, "field 'zongheTv'", TextView.class);
    target.xiaoLiangTv = Utils.findRequiredViewAsType(source, R.id.xiaoLiangTv, "field 'xiaoLiangTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
    // fastToTopImg is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    view2131165393 = view;
    // Debounced, so rapid repeat taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTop();
      }
    });
    // The three sort layouts are click targets only and have no matching field in the fragment.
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
    SearchTypeTypeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayout = null;
    target.zongheTv = null;
    target.xiaoLiangTv = null;
    target.priceTv = null;
    target.priceImg = null;
    target.fastToTopImg = null;

    // The listeners capture the fragment, so detaching them stops the views from keeping it
    // reachable after unbind.
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165807.setOnClickListener(null);
    view2131165807 = null;
    view2131165803.setOnClickListener(null);
    view2131165803 = null;
    view2131165593.setOnClickListener(null);
    view2131165593 = null;
  }
}
