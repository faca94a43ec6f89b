/*
 * Shows a single action button labelled with the title passed to setTitle and returns that same
 * title to SureListener on tap. Tapping the view with id dlg_whole closes the dialog without
 * calling the listener.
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

public class OperationDlg extends BaseDialog {
    private OperationDlg.SureListener listener;
    @BindView(R.id.dlgbtn_confirm)
    TextView dlgbtn_confirm;
    private String title;

    public OperationDlg setTitle(String title) {
        this.title = title;
        return this;
    }

    public OperationDlg setSureListener(OperationDlg.SureListener sure) {
        this.listener = sure;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_operation, container, false);
        ButterKnife.bind(this, content);
        // Concatenating with an empty string turns a title that was never set into the text null
        // instead of throwing.
        dlgbtn_confirm.setText(title + "");
        return content;
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick(View view) {
        // The listener runs before dismiss, and the dialog closes whether or not a listener is
        // set.
        if (listener != null) {
            listener.onSure(title);
        }
        dismiss();
    }

    @OnClick(R.id.dlg_whole)
    void dlg_whole() {
        dismiss();
    }

    public interface SureListener {
        void onSure(String title);
    }
}
