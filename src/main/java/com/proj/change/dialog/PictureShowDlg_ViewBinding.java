/*
 * Binds PictureShowDlg's pager field to the ViewPager with id dlg_frame and clears it again on
 * unbind, which throws if called twice.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.proj.change.R;

public class PictureShowDlg_ViewBinding extends BaseDialog_ViewBinding {
  private PictureShowDlg target;

  @UiThread
  public PictureShowDlg_ViewBinding(PictureShowDlg target, View source) {
    super(target, source);

    this.target = target;

    // The view must exist and be a ViewPager, otherwise binding fails with an exception.
    target.pager = Utils.findRequiredViewAsType(source, R.id.dlg_frame, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PictureShowDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    super.unbind();
  }
}
