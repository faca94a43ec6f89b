/*
 * Binds a ClassifyTypeAdapter.Holder. It finds the grid and the name text under the given item
 * view and stores them in the holder. unbind nulls both fields and throws if called a second time.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ClassifyTypeAdapter$Holder_ViewBinding implements Unbinder {
  private ClassifyTypeAdapter.Holder target;

  @UiThread
  public ClassifyTypeAdapter$Holder_ViewBinding(ClassifyTypeAdapter.Holder target, View source) {
    this.target = target;

    // Both ids must be in the item layout with these types, or binding throws when the row is
    // created.
    target.typeGoodsGridView = Utils.findRequiredViewAsType(source, R.id.typeGoodsGridView, "field 'typeGoodsGridView'", GridView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeGoodsGridView = null;
    target.typeNameTv = null;
  }
}
