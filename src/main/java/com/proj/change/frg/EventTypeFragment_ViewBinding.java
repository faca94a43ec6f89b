/*
 * Connects EventTypeFragment's listView and fastToTopImg fields to views in its layout and routes
 * taps on the jump-to-top image to fastToTop. The constructor does the lookups and keeps the
 * clicked view so unbind can remove its listener and null every reference; unbind works once, and
 * a second call throws.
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

public class EventTypeFragment_ViewBinding implements Unbinder {
  private EventTypeFragment target;

  private View view2131165393;

  @UiThread
  public EventTypeFragment_ViewBinding(final EventTypeFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    view2131165393 = view;
    // A debouncing listener collapses taps in quick succession, so they do not each start a new
    // scroll to the top.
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
    EventTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fastToTopImg = null;

    view2131165393.setOnClickListener(null);
    view2131165393 = null;
  }
}
