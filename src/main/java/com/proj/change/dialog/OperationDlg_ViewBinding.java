/*
 * Binds an OperationDlg's confirm text view and sends its taps to onClick, and sends taps on
 * dlg_whole to dlg_whole. unbind detaches both listeners, nulls the one field, then calls the base
 * unbind.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

/**
 * Binds the operation button and the surrounding area that dismisses the dialog.
 */
public class OperationDlg_ViewBinding extends BaseDialog_ViewBinding {
  private OperationDlg target;

  private View dlgbtnConfirmView;
  private View dlgWholeView;

  @UiThread
  public OperationDlg_ViewBinding(final OperationDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm' and method 'onClick'");
    target.dlgbtn_confirm = Utils.castView(view, R.id.dlgbtn_confirm, "field 'dlgbtn_confirm'", TextView.class);
    dlgbtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_whole, "method 'dlg_whole'");
    dlgWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // dlg_whole takes no view argument, unlike onClick.
        target.dlg_whole();
      }
    });
  }

  @Override
  public void unbind() {
    OperationDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only dlgbtn_confirm is a field on the dialog; the dlg_whole view is known only to this
    // binding.
    target.dlgbtn_confirm = null;

    dlgbtnConfirmView.setOnClickListener(null);
    dlgbtnConfirmView = null;
    dlgWholeView.setOnClickListener(null);
    dlgWholeView = null;

    super.unbind();
  }
}
