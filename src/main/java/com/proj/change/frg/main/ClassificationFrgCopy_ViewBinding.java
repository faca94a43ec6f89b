/*
 * Binds the seven views of ClassificationFrgCopy by id. The constructor looks up each view in
 * source and assigns it to the matching fragment field, so the fields can be used once it returns.
 * unbind sets them back to null, and an instance can be unbound only once.
 */
package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

import pl.droidsonroids.gif.GifImageView;

public class ClassificationFrgCopy_ViewBinding implements Unbinder {
  private ClassificationFrgCopy target;

  @UiThread
  public ClassificationFrgCopy_ViewBinding(ClassificationFrgCopy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.typeListView, "field 'typeListView'", ListView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.typeGoodsGridView = Utils.findRequiredViewAsType(source, R.id.typeGoodsGridView, "field 'typeGoodsGridView'", ListView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", RelativeLayout.class);
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifImg, "field 'gifImg'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFrgCopy target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the fragment no longer
    // holds them after unbind.
    target.swipeRefreshLayout = null;
    target.typeListView = null;
    target.typeNameTv = null;
    target.typeGoodsGridView = null;
    target.listLayout = null;
    target.loadlayout = null;
    target.gifImg = null;
  }
}
