/*
 * Wires GoodsDetailsFragment to its layout. The constructor looks up each view in source and
 * assigns it to the fragment's fields, attaches click listeners that call the fragment's handler
 * methods, and reads one color into a field. Views that get a listener are also kept in this
 * object's own fields. That lets unbind, which may run once after the constructor, detach those
 * listeners and then null the fragment's view fields.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private GoodsDetailsFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131165252;

  private View view2131165411;

  private View view2131165674;

  private View view2131165393;

  private View view2131165662;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(final GoodsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    // The description string is the text used in the error when the id is missing from source,
    // naming both the field and the handler bound to it.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'backImg'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131165252 = view;
    // Debouncing listeners filter out a click that follows another too closely, so one quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.getCouponTv, "field 'getCouponTv' and method 'gotoTaoBao'");
    target.getCouponTv = Utils.castView(view, R.id.getCouponTv, "field 'getCouponTv'", TextView.class);
    view2131165411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTaoBao();
      }
    });
    view = Utils.findRequiredView(source, R.id.shouCangTv, "field 'shouCangTv' and method 'shouCang'");
    target.shouCangTv = Utils.castView(view, R.id.shouCangTv, "field 'shouCangTv'", TextView.class);
    view2131165674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouCang();
      }
    });
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifImg, "field 'gifImg'", GifImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTopImg'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    view2131165393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTopImg();
      }
    });
    // The share layout gets only a click handler; no fragment field refers to it, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'shareTv'");
    view2131165662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTv();
      }
    });

    // The color is resolved once from the source view's context and stored as a plain int, so
    // unbind has nothing to clear for it.
    target.actionBarTransBlack = ContextCompat.getColor(source.getContext(), R.color.action_bart_rans_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    // A second call fails here instead of reaching the listener fields below, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.backImg = null;
    target.getCouponTv = null;
    target.shouCangTv = null;
    target.gifImg = null;
    target.view = null;
    target.fastToTopImg = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable after unbinding.
    view2131165252.setOnClickListener(null);
    view2131165252 = null;
    view2131165411.setOnClickListener(null);
    view2131165411 = null;
    view2131165674.setOnClickListener(null);
    view2131165674 = null;
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165662.setOnClickListener(null);
    view2131165662 = null;
  }
}
