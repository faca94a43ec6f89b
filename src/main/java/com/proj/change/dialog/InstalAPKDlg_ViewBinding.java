/*
 * Binds InstalAPKDlg's five TextView fields from the layout and routes confirm and cancel clicks
 * to onClick and cancel. unbind nulls each of those fields and both click listeners so the dialog
 * keeps no views once its bindings are released, and it refuses to run twice.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class InstalAPKDlg_ViewBinding extends BaseDialog_ViewBinding {
  private InstalAPKDlg target;

  private View view2131165363;

  private View view2131165275;

  @UiThread
  public InstalAPKDlg_ViewBinding(InstalAPKDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dlg_desc, "field 'tvDesc'", TextView.class);
    // Confirm is both a field and a click target, so the view is found once, then cast, and kept
    // separately so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm' and method 'onClick'");
    target.dlgbtn_confirm = Utils.castView(view, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm'", TextView.class);
    view2131165363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, matching the View parameter of onClick.
        target.onClick(p0);
      }
    });
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.lineTv2 = Utils.findRequiredViewAsType(source, R.id.lineTv2, "field 'lineTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared so the dialog's fields can still be nulled
    // below.
    InstalAPKDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.dlgbtn_confirm = null;
    target.lineTv = null;
    target.cancelTv = null;
    target.lineTv2 = null;

    view2131165363.setOnClickListener(null);
    view2131165363 = null;
    view2131165275.setOnClickListener(null);
    view2131165275 = null;

    super.unbind();
  }
}
