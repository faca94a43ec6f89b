/*
 * Shows an update prompt whose message is built from an optional description. Its confirm button
 * notifies a listener and then closes the dialog, and an optional cancel button only closes it.
 * The setters return the dialog for chaining and must run before the view is created, because
 * onCreateView reads desc and canCancel only once. Back presses and outside touches are disabled,
 * so only the buttons close it.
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

import com.zalvonix.util.StringUtil;
import com.proj.change.R;

public class DownloadApkDlg extends BaseDialog {
    @BindView(R.id.dlg_title)
    TextView tvTitle;
    @BindView(R.id.dlg_desc)
    TextView tvDesc;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.lineTv)
    TextView lineTv;
    private SureListener listener;
    private String desc;
    private boolean canCancel = false;


    public DownloadApkDlg setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    /**
     * A null or empty value is ignored and the earlier desc is kept. If desc is never set, it
     * stays null and the default message is shown.
     */
    public DownloadApkDlg setDesc(String desc) {
        if (!StringUtil.isEmpty(desc)) {
            this.desc = desc;
        }
        return this;
    }

    public DownloadApkDlg setSureListener(SureListener sure) {
        this.listener = sure;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_download_apk, container, false);
        ButterKnife.bind(this, content);
        String string = "";
        if (!StringUtil.isEmpty(desc)) {
            // The description is split on "&&" and each non-empty piece becomes its own line. For
            // example, "Fix A&&&&Fix B" splits into "Fix A", "", "Fix B", the empty piece is
            // skipped, and the text becomes "Fix A\nFix B\n", with a trailing newline.
            String[] strs = desc.split("\\&\\&");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtil.isEmpty(strs[i])) {
                    string += (strs[i] + "\n");
                }
            }
        } else {
            string = "给您提供新的版本，请下载安装！";
        }
        tvDesc.setText(string);
        setCancelable(false);

        // When canCancel is set, the cancel button and its divider line are shown or hidden
        // together.
        if (canCancel) {
            cancelTv.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
            lineTv.setVisibility(View.GONE);
        }
        return content;
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick() {
        if (listener != null) {
            listener.onSure();
        }
        dismiss();
    }

    @OnClick(R.id.cancelTv)
    public void cancelTv() {
        dismiss();
    }


    public interface SureListener {
        void onSure();
    }
}
