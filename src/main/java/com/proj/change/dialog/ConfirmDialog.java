/*
 * A confirm dialog built on BaseDialog. The setters store the text and listeners and return the
 * dialog for chaining; onCreateView inflates dlg_confirm, fills the text and wires the two
 * buttons. Listeners are read at click time, so ones set after showing still take effect.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.util.StringUtil;
import com.proj.change.R;

/**
 * Yes/no question: the right button confirms, the left one cancels. Each notifies its listener, if
 * set, and then dismisses.
 */
public class ConfirmDialog extends BaseDialog {
    private String desc;
    private SureListener sureListener;
    private CancelListener cancelListener;

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown.
     */
    public ConfirmDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ConfirmDialog setSureListener(SureListener sure) {
        this.sureListener = sure;
        return this;
    }

    public ConfirmDialog setCancelListener(CancelListener cancel) {
        this.cancelListener = cancel;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_confirm, container, false);
        TextView tvDesc = (TextView) content.findViewById(R.id.dlg_desc);
        // When desc is empty, the layout's own text stays.
        if (!StringUtil.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        content.findViewById(R.id.dlgbtn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                // dismiss runs even without a listener, so the left button closes the dialog in
                // every case.
                dismiss();
            }
        });
        content.findViewById(R.id.dlgbtn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a sure listener the right button only dismisses.
                if (sureListener != null) {
                    sureListener.onSure();
                }
                dismiss();
            }
        });
        return content;
    }

    /**
     * A separate type from AlertDlg.SureListener, so one implementation does not serve both
     * dialogs.
     */
    public interface SureListener {
        void onSure();
    }

    public interface CancelListener {
        void onCancel();
    }
}
