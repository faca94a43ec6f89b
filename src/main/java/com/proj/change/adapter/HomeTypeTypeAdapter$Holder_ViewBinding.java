/*
 * Binds the image and name views of a HomeTypeTypeAdapter.Holder and routes clicks on the
 * tabLayout view to the holder's tabLayout method. unbind undoes both and may run only once.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTypeTypeAdapter$Holder_ViewBinding implements Unbinder {
  private HomeTypeTypeAdapter.Holder target;

  /**
   * Kept so that unbind can remove the click listener, because this view is not stored as a field
   * of the holder.
   */
  private View tabLayoutView;

  @UiThread
  public HomeTypeTypeAdapter$Holder_ViewBinding(final HomeTypeTypeAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'typeImg'", CircleImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabLayout, "method 'tabLayout'");
    tabLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs tabLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.typeName = null;

    // Removing the listener stops later clicks from calling into a holder whose fields have been
    // cleared.
    tabLayoutView.setOnClickListener(null);
    tabLayoutView = null;
  }
}
