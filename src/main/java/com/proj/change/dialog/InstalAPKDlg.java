/*
 * Shows a non-cancellable install prompt whose confirm button calls SureListener. The cancancel
 * flag, set before display, decides both whether the cancel button and its divider are shown and
 * whether confirm closes the dialog.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class InstalAPKDlg extends BaseDialog {
    @BindView(R.id.dlg_desc)
    TextView tvDesc;
    @BindView(R.id.dlgbtn_confirm)
    TextView dlgbtn_confirm;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.lineTv2)
    TextView lineTv2;
    private InstalAPKDlg.SureListener listener;
    private boolean cancancel;//是否显示取消按钮,确认后是否关闭弹框

    public InstalAPKDlg setCancancel(boolean cancancel) {
        this.cancancel = cancancel;
        return this;
    }

    public InstalAPKDlg setSureListener(SureListener sure) {
        this.listener = sure;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_instal_aok, container, false);
        ButterKnife.bind(this, content);
        // Back presses and outside taps cannot close it, so with cancancel false the dialog stays
        // open until the caller dismisses it.
        setCancelable(false);
        if (cancancel) {
            cancelTv.setVisibility(View.VISIBLE);
            lineTv2.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
            lineTv2.setVisibility(View.GONE);
        }
        return content;
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick(View view) {
        if (listener != null) {
            listener.onSure();
        }
        // When cancancel is false, confirm only notifies the listener and leaves the dialog
        // showing.
        if (cancancel) {
            dismiss();
        }
    }

    @OnClick(R.id.cancelTv)
    void cancel() {
        dismiss();
    }

    public interface SureListener {
        void onSure();
    }
}
