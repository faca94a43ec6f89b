package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

public class ClassificationFrg_ViewBinding implements Unbinder {
  private ClassificationFrg target;

  @UiThread
  public ClassificationFrg_ViewBinding(ClassificationFrg target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.typeListView, "field 'typeListView'", ListView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.typeGoodsGridView = Utils.findRequiredViewAsType(source, R.id.typeGoodsGridView, "field 'typeGoodsGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.typeListView = null;
    target.typeNameTv = null;
    target.typeGoodsGridView = null;
  }
}
