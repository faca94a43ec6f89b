/*
 * Wires a DrawCashFragment to its inflated view. The constructor looks up four required input and
 * text views and stores them on the fragment, then attaches debounced click listeners that call
 * the fragment's bindZhiFuBao and cashTv. The two clickable views are kept in fields only so
 * unbind can detach their listeners later. unbind may run once after construction; a second call
 * throws.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class DrawCashFragment_ViewBinding implements Unbinder {
  private DrawCashFragment target;

  private View bindZhiFuBaoTvView;
  private View cashTvView;

  @UiThread
  public DrawCashFragment_ViewBinding(final DrawCashFragment target, View source) {
    this.target = target;

    target.zhifubaoEt = Utils.findRequiredViewAsType(source, R.id.zhifubaoEt, "field 'zhifubaoEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.cashEt = Utils.findRequiredViewAsType(source, R.id.cashEt, "field 'cashEt'", EditText.class);
    target.canCashTv = Utils.findRequiredViewAsType(source, R.id.canCashTv, "field 'canCashTv'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the source layout, so a layout missing this
    // view fails when binding rather than on a later click.
    view = Utils.findRequiredView(source, R.id.bindZhiFuBaoTv, "method 'bindZhiFuBao'");
    bindZhiFuBaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindZhiFuBao();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashTv, "method 'cashTv'");
    cashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawCashFragment target = this.target;
    // The null target field marks a released binding; copying it to a local first lets the method
    // null the field and still clear the fragment's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhifubaoEt = null;
    target.nameEt = null;
    target.cashEt = null;
    target.canCashTv = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener keeps
    // inside the view.
    bindZhiFuBaoTvView.setOnClickListener(null);
    bindZhiFuBaoTvView = null;
    cashTvView.setOnClickListener(null);
    cashTvView = null;
  }
}
