/*
 * Connects the three clickable views of a CameraAndImageDlg layout to its camera, image and
 * onClick methods, each through a debounced listener. unbind undoes this before delegating to the
 * BaseDialog binding. The view references are held in fields only so that unbind can remove the
 * listeners.
 */
package com.proj.change.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class CameraAndImageDlg_ViewBinding extends BaseDialog_ViewBinding {
  private CameraAndImageDlg target;

  private View cameraTv;

  private View imageTv;

  private View dlgbtnConfirm;

  @UiThread
  public CameraAndImageDlg_ViewBinding(final CameraAndImageDlg target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.cameraTv, "method 'camera'");
    cameraTv = view;
    // target is declared final so that the anonymous listeners can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageTv, "method 'image'");
    imageTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image();
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgbtn_confirm, "method 'onClick'");
    dlgbtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraAndImageDlg target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of calling methods on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cameraTv.setOnClickListener(null);
    cameraTv = null;
    imageTv.setOnClickListener(null);
    imageTv = null;
    dlgbtnConfirm.setOnClickListener(null);
    dlgbtnConfirm = null;

    // The superclass unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
