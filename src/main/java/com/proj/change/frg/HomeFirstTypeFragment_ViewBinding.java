/*
 * Wires a HomeFirstTypeFragment's fields to views found in its root view and forwards clicks on
 * the fastToTopImg view to fastToTop(). The constructor does all lookups and listener setup at
 * once. unbind() reverses that work, so it must follow the constructor and may run only once.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class HomeFirstTypeFragment_ViewBinding implements Unbinder {
  private HomeFirstTypeFragment target;

  /**
   * Holds the clickable view so unbind() can detach its listener after the target field is nulled.
   */
  private View view2131165393;

  @UiThread
  public HomeFirstTypeFragment_ViewBinding(final HomeFirstTypeFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", XRecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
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

  /**
   * A second call throws IllegalStateException, because target was already set to null by the
   * first call. Clearing the fields releases the target's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFirstTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayout = null;
    target.fastToTopImg = null;

    view2131165393.setOnClickListener(null);
    view2131165393 = null;
  }
}
