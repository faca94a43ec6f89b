/*
 * Binds DownloadProssDlg's description, confirm button, dividers, layout and cancel button. Clicks
 * on confirm and cancel are forwarded to the dialog together with the clicked view. unbind clears
 * every field, detaches both listeners and then releases the parent; it may run only once.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class DownloadProssDlg_ViewBinding extends BaseDialog_ViewBinding {
  private DownloadProssDlg target;

  private View view2131165363;

  private View view2131165275;

  @UiThread
  public DownloadProssDlg_ViewBinding(DownloadProssDlg target, View source) {
    super(target, source);

    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dlg_desc, "field 'tvDesc'", TextView.class);
    // Confirm is both a field and a click source, so it is found once as a View and then cast. The
    // cast throws if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm' and method 'onClick'");
    target.dlgbtn_confirm = Utils.castView(view, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm'", TextView.class);
    view2131165363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, which matches onClick(View) on the dialog.
        target.onClick(p0);
      }
    });
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The cancel control is handled the same way as confirm: one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'cancelTv'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTv(p0);
      }
    });
    target.lineTv2 = Utils.findRequiredViewAsType(source, R.id.lineTv2, "field 'lineTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadProssDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.dlgbtn_confirm = null;
    target.lineTv = null;
    target.layout = null;
    target.cancelTv = null;
    target.lineTv2 = null;

    // The listeners are detached before the view fields are dropped, and super.unbind runs
    // afterwards.
    view2131165363.setOnClickListener(null);
    view2131165363 = null;
    view2131165275.setOnClickListener(null);
    view2131165275 = null;

    super.unbind();
  }
}
