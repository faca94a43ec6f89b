/*
 * Binds an EditNickNameDialog's editor and counter fields and sends taps on the left and right
 * buttons to leftClick and rightClick. The button views are kept in fields only so unbind can
 * detach their listeners. unbind then nulls the dialog's fields and ends with the base binding's
 * check, which throws if called again.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

/**
 * Binds the nickname editor and its counter. The dialog names its buttons by raw id values, which
 * are dlgbtn_left and dlgbtn_right.
 */
public class EditNickNameDialog_ViewBinding extends BaseDialog_ViewBinding {
  private EditNickNameDialog target;

  private View dlgbtnLeftView;
  private View dlgbtnRightView;

  @UiThread
  public EditNickNameDialog_ViewBinding(final EditNickNameDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Here dlg_desc must be an EditText, although other dialogs bind the same id as a TextView; a
    // layout with a plain TextView under that id fails at this cast.
    target.dlg_desc = Utils.findRequiredViewAsType(source, R.id.dlg_desc, "field 'dlg_desc'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlgbtn_left, "method 'leftClick'");
    dlgbtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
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
    EditNickNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the work means a second call throws at the check above instead of
    // touching cleared views.
    this.target = null;

    target.dlg_desc = null;
    target.numTv = null;

    dlgbtnLeftView.setOnClickListener(null);
    dlgbtnLeftView = null;
    dlgbtnRightView.setOnClickListener(null);
    dlgbtnRightView = null;

    super.unbind();
  }
}
