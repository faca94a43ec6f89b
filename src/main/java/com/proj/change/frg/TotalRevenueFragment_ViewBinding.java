/*
 * Binds a TotalRevenueFragment's view fields to views looked up by id in a source view, and wires
 * five clickable views to the fragment's layout1, layout2, layout3 and rules methods. The
 * constructor fills the target fields and keeps each clickable view in its own field so that
 * unbind can reach it later. unbind clears the fields and detaches the listeners; it may run only
 * once, because a second call throws.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class TotalRevenueFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TotalRevenueFragment target;

  /**
   * The five view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View view2131165477;

  private View view2131165478;

  private View view2131165479;

  private View view2131165728;

  private View view2131165729;

  @UiThread
  public TotalRevenueFragment_ViewBinding(final TotalRevenueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.totalRevenueTv = Utils.findRequiredViewAsType(source, R.id.totalRevenueTv, "field 'totalRevenueTv'", TextView.class);
    target.canToCashTv = Utils.findRequiredViewAsType(source, R.id.canToCashTv, "field 'canToCashTv'", TextView.class);
    target.currentMonthTv = Utils.findRequiredViewAsType(source, R.id.currentMonthTv, "field 'currentMonthTv'", TextView.class);
    target.currentDayTv = Utils.findRequiredViewAsType(source, R.id.currentDayTv, "field 'currentDayTv'", TextView.class);
    target.textTv1 = Utils.findRequiredViewAsType(source, R.id.textTv1, "field 'textTv1'", TextView.class);
    target.textTv2 = Utils.findRequiredViewAsType(source, R.id.textTv2, "field 'textTv2'", TextView.class);
    target.textTv3 = Utils.findRequiredViewAsType(source, R.id.textTv3, "field 'textTv3'", TextView.class);
    target.textTv4 = Utils.findRequiredViewAsType(source, R.id.textTv4, "field 'textTv4'", TextView.class);
    // drawCashTv is bound as a LinearLayout, so the layout's drawCashTv view must be one despite
    // the field's name.
    target.drawCashTv = Utils.findRequiredViewAsType(source, R.id.drawCashTv, "field 'drawCashTv'", LinearLayout.class);
    // The single local view is reused for each clickable view, so it must be stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    view2131165477 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so rapid taps do not call layout1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2'");
    view2131165478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3'");
    view2131165479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout3();
      }
    });
    // The image and the text view below both call rules, so tapping either one behaves the same.
    view = Utils.findRequiredView(source, R.id.theRulesImg, "method 'rules'");
    view2131165728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
    view = Utils.findRequiredView(source, R.id.theRulesTv, "method 'rules'");
    view2131165729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled at once while the old target is still
    // cleared below.
    TotalRevenueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to a destroyed
    // layout.
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.totalRevenueTv = null;
    target.canToCashTv = null;
    target.currentMonthTv = null;
    target.currentDayTv = null;
    target.textTv1 = null;
    target.textTv2 = null;
    target.textTv3 = null;
    target.textTv4 = null;
    target.drawCashTv = null;

    // Each anonymous listener captures target, so it must be detached before the view field is
    // dropped, or the view would keep the fragment reachable.
    view2131165477.setOnClickListener(null);
    view2131165477 = null;
    view2131165478.setOnClickListener(null);
    view2131165478 = null;
    view2131165479.setOnClickListener(null);
    view2131165479 = null;
    view2131165728.setOnClickListener(null);
    view2131165728 = null;
    view2131165729.setOnClickListener(null);
    view2131165729 = null;
  }
}
