/*
 * Binds PermissionDlg's tvTitle and tvDesc to the nameTv and textTv views and routes taps on
 * sureTv to its no-argument onClick. unbind clears those fields and the tap listener, and throws
 * if the bindings were already cleared.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class PermissionDlg_ViewBinding extends BaseDialog_ViewBinding {
  private PermissionDlg target;

  private View view2131165697;

  @UiThread
  public PermissionDlg_ViewBinding(PermissionDlg target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'tvDesc'", TextView.class);
    // sureTv is not stored on the dialog; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onClick'");
    view2131165697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;

    view2131165697.setOnClickListener(null);
    view2131165697 = null;

    super.unbind();
  }
}
