/*
 * Binds a DrawCashResultDlg's result image and text fields and routes taps on the close image to
 * its onClick, keeping that view so unbind can remove the listener. unbind clears this dialog's
 * fields and listener first, then lets the base binding run its once-only check.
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
 * Binds the result icon and text, and the close button.
 */
public class DrawCashResultDlg_ViewBinding extends BaseDialog_ViewBinding {
  private DrawCashResultDlg target;

  private View closeImgView;

  @UiThread
  public DrawCashResultDlg_ViewBinding(final DrawCashResultDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.resultImg, "field 'resultImg'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeImg, "method 'onClick'");
    closeImgView = view;
    // DebouncingOnClickListener drops taps that come right after another handled tap, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashResultDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImg = null;
    target.resultTv = null;

    // closeImgView is held only for this step; otherwise the listener would keep the dialog
    // reachable from the view.
    closeImgView.setOnClickListener(null);
    closeImgView = null;

    super.unbind();
  }
}
