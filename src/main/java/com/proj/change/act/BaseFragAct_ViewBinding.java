package com.proj.change.act;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The binding of BaseFragAct, which binds no views. Subclass bindings build on it with the
 * activity's context, and their unbind ends by calling this one.
 */
public class BaseFragAct_ViewBinding implements Unbinder {
  @UiThread
  public BaseFragAct_ViewBinding(BaseFragAct target) {
    this(target, target);
  }

  /**
   * @deprecated Use {@link #BaseFragAct_ViewBinding(BaseFragAct, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public BaseFragAct_ViewBinding(BaseFragAct target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BaseFragAct_ViewBinding(BaseFragAct target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
