/*
 * Binds MyCollectionGoodsFrament to its layout: the constructor fills listView and fastToTopImg
 * and sends clicks on the button to fastToTop(), and unbind() reverses those steps. The button
 * view is also held in its own field so its listener can be removed later.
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

public class MyCollectionGoodsFrament_ViewBinding implements Unbinder {
  private MyCollectionGoodsFrament target;

  private View view2131165393;

  @UiThread
  public MyCollectionGoodsFrament_ViewBinding(final MyCollectionGoodsFrament target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    // One lookup serves both the field and the click handler, so a missing fastToTopImg makes
    // binding throw with a message naming both.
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
    MyCollectionGoodsFrament target = this.target;
    // A second unbind() throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fastToTopImg = null;

    view2131165393.setOnClickListener(null);
    view2131165393 = null;
  }
}
