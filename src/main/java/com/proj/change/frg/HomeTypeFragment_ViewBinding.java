/*
 * Wires a HomeTypeFragment's bound fields to views found in its root view and attaches debounced
 * click listeners that call fastToTop(), taobaoLayout(), jdLayout() and pddLayout(). The
 * constructor does all lookups at once and keeps each clicked view so unbind() can detach its
 * listener. unbind() may run only once, after construction.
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

public class HomeTypeFragment_ViewBinding implements Unbinder {
  private HomeTypeFragment target;

  private View view2131165393;

  private View view2131165705;

  private View view2131165469;

  private View view2131165578;

  /**
   * Each lookup is required, so the layout must contain every listed id. Each listener is a
   * DebouncingOnClickListener that forwards to the matching fragment method.
   */
  @UiThread
  public HomeTypeFragment_ViewBinding(final HomeTypeFragment target, View source) {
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
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    // The three tab layouts are bound only for their click handlers, so just the view is kept and
    // no fragment field is set.
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobaoLayout'");
    view2131165705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jdLayout'");
    view2131165469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jdLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.pddLayout, "method 'pddLayout'");
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pddLayout();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The fragment fields
   * are nulled and all four stored views lose their click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayout = null;
    target.fastToTopImg = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;

    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165705.setOnClickListener(null);
    view2131165705 = null;
    view2131165469.setOnClickListener(null);
    view2131165469 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
  }
}
