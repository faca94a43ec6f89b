/*
 * Offers a three-choice sheet: edit the password, recover a forgotten one, or cancel. The first
 * two notify the optional PwdListener before dismissing, while cancel only dismisses and sends no
 * callback.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class EditOrChangePwdSelectDlg extends BaseDialog {
    private PwdListener listener;

    public EditOrChangePwdSelectDlg setListener(PwdListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_edit_or_change_pwd_select, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    @OnClick(R.id.editPwdTv)
    public void editPwd() {
        // With no listener set, the choice still closes the dialog but does not report which
        // option was picked.
        if (listener != null) {
            listener.onEdit();
        }
        dismiss();
    }

    @OnClick(R.id.forgotPwdTv)
    public void forgotPwd() {
        if (listener != null) {
            listener.onForgot();
        }
        dismiss();
    }

    @OnClick(R.id.cancelTv)
    public void cancelTv() {
        dismiss();
    }

    public interface PwdListener {
        void onEdit();

        void onForgot();
    }
}
