/*
 * Wires VersionUpdateDlg's views: the left image button, the content text and the right button.
 * Taps on the two buttons go to leftClick and rightClick. unbind clears the fields and both
 * listeners, then passes on to the base binding.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

/**
 * Binds the update prompt's text and its cancel and confirm buttons.
 */
public class VersionUpdateDlg_ViewBinding extends BaseDialog_ViewBinding {
  private VersionUpdateDlg target;

  private View dlgbtnLeftView;
  private View dlgbtnRightView;

  @UiThread
  public VersionUpdateDlg_ViewBinding(final VersionUpdateDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dlgbtn_left, "field 'dlgbtn_left' and method 'leftClick'");
    // The left button is both a field and a click target, so it is found once and then cast. A
    // view of another type makes castView throw.
    target.dlgbtn_left = Utils.castView(view, R.id.dlgbtn_left, "field 'dlgbtn_left'", ImageView.class);
    dlgbtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    // The right button is only a click target, with no field in the dialog. dlgbtnRightView holds
    // it so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dlgbtn_right, "method 'rightClick'");
    dlgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgbtn_left = null;
    target.contentTv = null;

    dlgbtnLeftView.setOnClickListener(null);
    dlgbtnLeftView = null;
    // Both listeners are removed through the kept views, since the dialog's own fields were nulled
    // just above.
    dlgbtnRightView.setOnClickListener(null);
    dlgbtnRightView = null;

    super.unbind();
  }
}
