/*
 * Connects a ReleaseSelectGoodsTypeFragment to its layout. The XRecyclerView and the back-to-top
 * image are assigned to the fragment's fields. Clicks on the image go through a debouncing
 * listener to fastToTop. unbind clears the fields and the listener, and throws if the bindings
 * were already cleared.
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

public class ReleaseSelectGoodsTypeFragment_ViewBinding implements Unbinder {
  private ReleaseSelectGoodsTypeFragment target;

  private View view2131165393;

  @UiThread
  public ReleaseSelectGoodsTypeFragment_ViewBinding(final ReleaseSelectGoodsTypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    // The image is both a field and a click source, so it is found once, cast for the field, and
    // kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg = Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    view2131165393 = view;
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
    ReleaseSelectGoodsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fastToTopImg = null;

    // Removing the listener drops the anonymous listener, which refers to the fragment.
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
  }
}
