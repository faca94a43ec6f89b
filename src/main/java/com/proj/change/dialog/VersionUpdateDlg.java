/*
 * Shows an update prompt whose message and cancel behaviour come from chained setters called
 * before the view is created. Update type "1" hides the left button and makes the dialog
 * non-cancelable; other values show it and allow cancel. Each button calls its optional listener,
 * then dismisses.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.StringUtil;
import com.proj.change.R;

public class VersionUpdateDlg extends BaseDialog {

  @BindView(R.id.dlgbtn_left)  ImageView dlgbtn_left;
  @BindView(R.id.contentTv) TextView contentTv;

  /**
   * Both values are read only in onCreateView, so setting them after the view exists does not
   * change the dialog already shown.
   */
  private String updateType;
  private String contentStr;

  public interface SureListener {
    public void onSure();
  }
  public interface CancelListener{
    public void onCancel();
  }

  private SureListener sureListener;
  private CancelListener quitListener;

  public VersionUpdateDlg setUpdateType(String updateType){
    this.updateType = updateType;
    return this;
  }

  public VersionUpdateDlg setContentStr(String contentStr){
    this.contentStr = contentStr;
    return this;
  }

  public VersionUpdateDlg setSureListener(SureListener sure) {
    sureListener = sure;
    return this;
  }

  public VersionUpdateDlg setCancelListener(CancelListener cancel) {
    quitListener= cancel;
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dlg_version_update, container, false);
    ButterKnife.bind(this, v);
    // When the message is empty, the layout's own text is left in place.
    if(!StringUtil.isEmpty(contentStr)){
      contentTv.setText(contentStr);
    }
    // Update type "1" is mandatory: hide the cancel button and block dismissal
    if(StringUtil.isEqual("1",updateType)){
      dlgbtn_left.setVisibility(View.INVISIBLE);
      // Non-cancelable stops back presses and outside taps from closing the dialog, so it closes
      // only through the button handlers' dismiss calls.
      setCancelable(false);
    }else{
      dlgbtn_left.setVisibility(View.VISIBLE);
      setCancelable(true);
    }
    return v;
  }

  @OnClick(R.id.dlgbtn_left)
  public void leftClick(View v) {
    if (null != quitListener) {
      quitListener.onCancel();
    }
    dismiss();
  }

  /**
   * The sure listener runs before dismiss, whatever the update type.
   */
  @OnClick(R.id.dlgbtn_right)
  public void rightClick(View v) {
    if (null != sureListener) {
      sureListener.onSure();
    }
    dismiss();
  }
}
