/*
 * Wires the views of one ClassifyTypeNameAdapter.Holder to an inflated item view and tears them
 * down again. The constructor looks up three required views by id into the holder's fields. It
 * also puts a click listener on the view with id layout, and that listener calls checkType. unbind
 * reverses both steps and may run only once per binding.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ClassifyTypeNameAdapter$Holder_ViewBinding implements Unbinder {
  private ClassifyTypeNameAdapter.Holder target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View view2131165476;

  @UiThread
  public ClassifyTypeNameAdapter$Holder_ViewBinding(final ClassifyTypeNameAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.typeNameLayout = Utils.findRequiredViewAsType(source, R.id.typeNameLayout, "field 'typeNameLayout'", LinearLayout.class);
    target.redPointTv = Utils.findRequiredViewAsType(source, R.id.redPointTv, "field 'redPointTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.layout, "method 'checkType'");
    view2131165476 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not run checkType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTypeNameAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameLayout = null;
    target.redPointTv = null;
    target.typeNameTv = null;

    view2131165476.setOnClickListener(null);
    view2131165476 = null;
  }
}
