/*
 * Wires HighCommissionTypeFragment: the XRecyclerView list and the fastToTopImg image, whose taps
 * call fastToTop. unbind nulls both fields, removes the listener and throws on a second call.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class HighCommissionTypeFragment_ViewBinding implements Unbinder {
  private HighCommissionTypeFragment target;

  private View fastToTopImgView;

  @UiThread
  public HighCommissionTypeFragment_ViewBinding(final HighCommissionTypeFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    // One lookup serves both the fastToTopImg field and the click listener. castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    fastToTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HighCommissionTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fastToTopImg = null;

    // The listener is removed through the kept view, because the fragment's field was cleared just
    // above.
    fastToTopImgView.setOnClickListener(null);
    fastToTopImgView = null;
  }
}
