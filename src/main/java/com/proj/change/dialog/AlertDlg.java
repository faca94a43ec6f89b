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

/**
 * One-button notice: a title, a text and a confirm button that notifies the listener, if any, and
 * then dismisses.
 */
public class AlertDlg extends BaseDialog {
    @BindView(R.id.dlg_title)
    TextView tvTitle;
    @BindView(R.id.dlg_desc)
    TextView tvDesc;

    private String title;
    private String desc;
    private SureListener listener;

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown.
     */
    public AlertDlg setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDlg setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public AlertDlg setSureListener(SureListener sure) {
        this.listener = sure;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_alert, container, false);
        ButterKnife.bind(this, content);
        // An empty title hides the title line; an empty text keeps the layout's empty text.
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        return content;
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick(View v) {
        if (listener != null) {
            listener.onSure();
        }
        dismiss();
    }

    public interface SureListener {
        void onSure();
    }
}
