/*
 * Fills EventListFragment's bound fields with views from the inflated layout and routes clicks on
 * the three platform layouts to the fragment's matching methods, dropping clicks that follow
 * another too quickly. unbind undoes this, nulls every bound field and can run only once. The
 * fragment's loader callbacks rely on swipeRefreshLayout becoming null here so that they can stop.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class EventListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind then throws.
   */
  private EventListFragment target;

  /**
   * Kept so that unbind can detach their click listeners.
   */
  private View taobaoLayoutView;
  private View jdLayoutView;
  private View pddLayoutView;

  @UiThread
  public EventListFragment_ViewBinding(final EventListFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    target.taobaoLine = Utils.findRequiredViewAsType(source, R.id.taobaoLine, "field 'taobaoLine'", TextView.class);
    target.jdLine = Utils.findRequiredViewAsType(source, R.id.jdLine, "field 'jdLine'", TextView.class);
    target.pddLine = Utils.findRequiredViewAsType(source, R.id.pddLine, "field 'pddLine'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    taobaoLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobao();
      }
    });

    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jd'");
    jdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jd();
      }
    });

    view = Utils.findRequiredView(source, R.id.pddLayout, "method 'pdd'");
    pddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pdd();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EventListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, which the fragment's loader callbacks test before they touch the
    // views.
    target.mRadioGroup = null;
    target.mHorizontalScrollView = null;
    target.mViewPager = null;
    target.swipeRefreshLayout = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;
    target.taobaoLine = null;
    target.jdLine = null;
    target.pddLine = null;

    // Detaching the listeners stops them from calling the fragment after unbinding.
    taobaoLayoutView.setOnClickListener(null);
    taobaoLayoutView = null;
    jdLayoutView.setOnClickListener(null);
    jdLayoutView = null;
    pddLayoutView.setOnClickListener(null);
    pddLayoutView = null;
  }
}
