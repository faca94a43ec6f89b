/*
 * Wires VersionInfoFra: the versionsTv and updateTv text views, and the updateLayout area, whose
 * taps call update(). unbind clears the fields and the listener and throws if called again.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class VersionInfoFra_ViewBinding implements Unbinder {
  private VersionInfoFra target;

  private View updateLayoutView;

  @UiThread
  public VersionInfoFra_ViewBinding(final VersionInfoFra target, View source) {
    this.target = target;

    View view;
    target.versionsTv = Utils.findRequiredViewAsType(source, R.id.versionsTv, "field 'versionsTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
    // updateLayout is only a click target, with no field in the fragment. The view is kept in
    // updateLayoutView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.updateLayout, "method 'update'");
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionsTv = null;
    target.updateTv = null;

    // The listener is removed last, through the kept view, after the fragment's fields are nulled.
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
  }
}
