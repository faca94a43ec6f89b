/*
 * Binds an AlertDlg's title and description TextViews and routes debounced confirm-button clicks
 * to the dialog's onClick. The superclass handles the BaseDialog bindings. unbind clears the
 * fields and the listener, then delegates to the superclass.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class AlertDlg_ViewBinding extends BaseDialog_ViewBinding {
  private AlertDlg target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View dlgbtnConfirm;

  @UiThread
  public AlertDlg_ViewBinding(AlertDlg target, View source) {
    super(target, source);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dlg_desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "method 'onClick'");
    dlgbtnConfirm = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDlg target = this.target;
    // The target is cleared before anything else, so a second unbind finds it null and throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;

    dlgbtnConfirm.setOnClickListener(null);
    dlgbtnConfirm = null;

    super.unbind();
  }
}
