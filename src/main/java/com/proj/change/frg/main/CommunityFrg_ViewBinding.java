/*
 * Wires CommunityFrg's page: the XRecyclerView list, the SwipeRefreshLayout, a fast-to-top image
 * whose taps call fastToTop, a GifImageView and the loadlayout RelativeLayout. unbind clears all
 * five fields and the listener, and throws on a second call.
 */
package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

import pl.droidsonroids.gif.GifImageView;

public class CommunityFrg_ViewBinding implements Unbinder {
  private CommunityFrg target;

  private View fastToTopImgView;

  @UiThread
  public CommunityFrg_ViewBinding(final CommunityFrg target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // fastToTopImg is both a field and a click target. It is found once, cast to ImageView and
    // kept in fastToTopImgView for unbind.
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    fastToTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTop();
      }
    });
    // The lookup casts to pl.droidsonroids.gif's GifImageView, so a plain ImageView under gifImg
    // in the layout would make it throw.
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifImg, "field 'gifImg'", GifImageView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.fastToTopImg = null;
    target.gifImg = null;
    target.loadlayout = null;

    // The listener goes last, through the kept view, since the fragment's field was nulled just
    // above.
    fastToTopImgView.setOnClickListener(null);
    fastToTopImgView = null;
  }
}
