/*
 * Shows download progress as text and reveals controls once the download reaches 100 percent.
 * canCancel, set before the view is created, decides which controls are visible at first and which
 * ones appear at completion. Confirm sends onSure and cancel sends onCancel to the listener. Back
 * presses and outside touches are disabled, so only the buttons close the dialog.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class DownloadProssDlg extends BaseDialog {
    @BindView(R.id.dlg_desc)
    TextView tvDesc;
    @BindView(R.id.dlgbtn_confirm)
    TextView dlgbtn_confirm;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.lineTv2)
    TextView lineTv2;
    private SureListener listener;
    /**
     * Stored only; onCreateView never reads it, so the text appears only after a setProgress call
     * made once the views are bound.
     */
    private int progress;
    private boolean canCancel;


    public DownloadProssDlg setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    /**
     * Before binding, tvDesc is null, so only the value is stored. For example, setProgress(42)
     * after binding sets the text ending in "42%" and changes nothing else.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (tvDesc != null) {
            tvDesc.setText("安装包下载进度：" + progress + "%");
        }
        // Only exactly 100 triggers this, once the views are bound (all together, so one check
        // covers them). In cancelable mode it reveals confirm and its divider. Otherwise it
        // reveals layout and lineTv.
        if (100 == progress && layout != null) {
            if (canCancel) {
                dlgbtn_confirm.setVisibility(View.VISIBLE);
                lineTv2.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.VISIBLE);
                lineTv.setVisibility(View.VISIBLE);
            }
        }

    }

    public DownloadProssDlg setSureListener(SureListener sure) {
        this.listener = sure;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_download_pross, container, false);
        ButterKnife.bind(this, content);
        // In cancelable mode, the cancel row and lineTv start visible, and confirm and lineTv2
        // stay hidden until progress hits 100. In the other mode, only the confirm button is
        // visible from the start.
        if (canCancel) {
            layout.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            lineTv2.setVisibility(View.GONE);
            dlgbtn_confirm.setVisibility(View.GONE);
            lineTv.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
            lineTv2.setVisibility(View.GONE);
            dlgbtn_confirm.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.GONE);
        }
        setCancelable(false);
        return content;
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick(View v) {
        if (listener != null) {
            listener.onSure();
        }
        // In non-cancelable mode, confirm only notifies the listener and the dialog stays open;
        // the listener must close it if that is wanted.
        if (canCancel) {
            dismiss();
        }
    }

    @OnClick(R.id.cancelTv)
    public void cancelTv(View v) {
        // onCancel runs before dismiss, and cancel always closes the dialog.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }


    public interface SureListener {
        void onSure();

        void onCancel();
    }
}
