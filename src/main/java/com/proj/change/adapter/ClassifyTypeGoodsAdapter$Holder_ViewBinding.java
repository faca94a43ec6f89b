/*
 * Binds a ClassifyTypeGoodsAdapter.Holder to a grid cell. It stores the image and name views in
 * the holder and routes clicks on the view with id layout to the holder's search method. The
 * clicked view is kept in a field so unbind can detach its listener. unbind also nulls the
 * holder's fields and throws if called a second time.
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

public class ClassifyTypeGoodsAdapter$Holder_ViewBinding implements Unbinder {
  private ClassifyTypeGoodsAdapter.Holder target;

  private View view2131165476;

  @UiThread
  public ClassifyTypeGoodsAdapter$Holder_ViewBinding(final ClassifyTypeGoodsAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", CircleImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    // The clickable container has no holder field; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.layout, "method 'search'");
    view2131165476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTypeGoodsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;

    view2131165476.setOnClickListener(null);
    view2131165476 = null;
  }
}
