/*
 * Wires SearchTypeListFragment to a view tree with ButterKnife. The constructor looks up each view
 * by id into the fragment's bound fields and attaches click listeners that call back(), taobao(),
 * jd() and pdd(). It keeps the clicked views in fields so unbind can later remove those listeners
 * and null the fragment's view fields; a binding can be cleared only once.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class SearchTypeListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which marks the binding as cleared.
   */
  private SearchTypeListFragment target;

  /**
   * Kept so unbind can detach the listener from this view; the next three fields serve the same
   * purpose for their views.
   */
  private View view2131165534;

  private View view2131165705;

  private View view2131165469;

  private View view2131165578;

  @UiThread
  public SearchTypeListFragment_ViewBinding(final SearchTypeListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    target.taobaoLine = Utils.findRequiredViewAsType(source, R.id.taobaoLine, "field 'taobaoLine'", TextView.class);
    target.jdLine = Utils.findRequiredViewAsType(source, R.id.jdLine, "field 'jdLine'", TextView.class);
    target.pddLine = Utils.findRequiredViewAsType(source, R.id.pddLine, "field 'pddLine'", TextView.class);
    // Only a plain View is needed here, since the view is used just for its click listener.
    view = Utils.findRequiredView(source, R.id.navi_left2, "method 'back'");
    view2131165534 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    view2131165705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobao();
      }
    });
    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jd'");
    view2131165469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jd();
      }
    });
    view = Utils.findRequiredView(source, R.id.pddLayout, "method 'pdd'");
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeListFragment target = this.target;
    // A second call throws instead of repeating the work, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree being torn down.
    target.titleLayout = null;
    target.titleTv = null;
    target.lineTv = null;
    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;
    target.taobaoLine = null;
    target.jdLine = null;
    target.pddLine = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes, which capture target.
    view2131165534.setOnClickListener(null);
    view2131165534 = null;
    view2131165705.setOnClickListener(null);
    view2131165705 = null;
    view2131165469.setOnClickListener(null);
    view2131165469 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
  }
}
