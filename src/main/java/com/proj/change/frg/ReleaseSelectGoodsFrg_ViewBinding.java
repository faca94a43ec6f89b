/*
 * Wires a ReleaseSelectGoodsFrg to its inflated layout. The pager and both tab labels are assigned
 * to the target's fields. A click on either tab container goes through a debouncing listener to
 * taobao or jd. The two containers are kept only so that unbind can remove their listeners. unbind
 * clears everything and throws if it is called a second time.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ReleaseSelectGoodsFrg_ViewBinding implements Unbinder {
  private ReleaseSelectGoodsFrg target;

  private View view2131165705;

  private View view2131165469;

  @UiThread
  public ReleaseSelectGoodsFrg_ViewBinding(final ReleaseSelectGoodsFrg target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    // The click comes from the tab container, not the label, so the label field and the click
    // source are separate views.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSelectGoodsFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment.
    view2131165705.setOnClickListener(null);
    view2131165705 = null;
    view2131165469.setOnClickListener(null);
    view2131165469 = null;
  }
}
