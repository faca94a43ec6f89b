/*
 * Wires TheRulesDlg's views: the constructor finds the rules text and the frame, and sends taps on
 * the frame to the dialog's onClick. unbind undoes this and can run only once.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

/**
 * Binds the rules text and the frame that closes the dialog when tapped.
 */
public class TheRulesDlg_ViewBinding extends BaseDialog_ViewBinding {
  private TheRulesDlg target;

  private View dlgFrameView;

  @UiThread
  public TheRulesDlg_ViewBinding(final TheRulesDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The frame has no field in the dialog. dlgFrameView keeps it only so unbind can remove the
    // listener. A missing id makes the lookup throw, and the message names onClick.
    view = Utils.findRequiredView(source, R.id.dlg_frame, "method 'onClick'");
    dlgFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TheRulesDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject a second unbind.
    this.target = null;

    target.tv1 = null;

    dlgFrameView.setOnClickListener(null);
    dlgFrameView = null;

    super.unbind();
  }
}
