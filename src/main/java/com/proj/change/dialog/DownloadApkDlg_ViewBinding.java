/*
 * Binds DownloadApkDlg's title, description, cancel button and divider to the layout. Cancel
 * clicks go to cancelTv() and confirm clicks go to onClick(). unbind clears the fields and
 * listeners and may run only once.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class DownloadApkDlg_ViewBinding extends BaseDialog_ViewBinding {
  private DownloadApkDlg target;

  private View view2131165275;

  private View view2131165363;

  @UiThread
  public DownloadApkDlg_ViewBinding(DownloadApkDlg target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dlg_desc, "field 'tvDesc'", TextView.class);
    // cancelTv is both a field and a click source, so it is found once as a plain View for the
    // listener and then cast for the field. castView throws if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'cancelTv'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTv();
      }
    });
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    // Confirm has no field on the dialog, so only the view field here keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "method 'onClick'");
    view2131165363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadApkDlg target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.cancelTv = null;
    target.lineTv = null;

    // The listeners are removed so the detached views no longer call into the dialog.
    view2131165275.setOnClickListener(null);
    view2131165275 = null;
    view2131165363.setOnClickListener(null);
    view2131165363 = null;

    super.unbind();
  }
}
