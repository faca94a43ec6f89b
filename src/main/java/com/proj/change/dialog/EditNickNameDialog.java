/*
 * Shows a single-field edit dialog that is prefilled from setDesc, keeps a live character count
 * beside the field, and reports the trimmed text through SureListener or a bare cancel through
 * CancelListener. The chained setters must run before the view is created, because onCreateView
 * reads desc only once. Both buttons call their listener first, then hide the keyboard and
 * dismiss.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.KeyboardUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.R2;

public class EditNickNameDialog extends BaseDialog {
    private SureListener sureListener;
    private String desc;
    private CancelListener quitListener;
    @BindView(R.id.dlg_desc)
    EditText dlg_desc;
    @BindView(R.id.numTv)
    TextView numTv;

    /**
     * An empty or null value is ignored, so an earlier non-empty desc survives a later empty call.
     */
    public EditNickNameDialog setDesc(String desc) {
        if (!StringUtil.isEmpty(desc)) this.desc = desc;
        return this;
    }

    public EditNickNameDialog setSureListener(SureListener sure) {
        this.sureListener = sure;
        return this;
    }

    public EditNickNameDialog setCancelListener(CancelListener cancel) {
        this.quitListener = cancel;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_edit_nickname, container, false);
        ButterKnife.bind(this, content);
        dlg_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the field's whole current text rather than the changed span, so pasted or
                // deleted text yields the total length, and empty text shows 0.
                if (!StringUtil.isEmpty(dlg_desc.getText().toString())) {
                    numTv.setText(dlg_desc.getText().toString().length() + "");
                } else {
                    numTv.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so a prefilled desc such as Tom immediately sets the
        // counter to 3.
        if (!StringUtil.isEmpty(desc)) dlg_desc.setText(desc);
        KeyboardUtil.showKeyboardForTimer(dlg_desc);
        return content;
    }

    @OnClick(R2.id.dlgbtn_left)
    public void leftClick(View view) {
        if (quitListener != null) {
            quitListener.onCancel();
        }
        KeyboardUtil.hideKeyboard(dlg_desc);
        dismiss();
    }

    @OnClick(R2.id.dlgbtn_right)
    public void rightClick(View view) {
        if (sureListener != null) {
            // Leading and trailing spaces are removed, so " Ann " is reported as Ann, and an
            // all-space entry arrives as an empty string.
            sureListener.onSure(dlg_desc.getText().toString().trim());
        }
        KeyboardUtil.hideKeyboard(dlg_desc);
        dismiss();
    }


    public interface SureListener {
        void onSure(String value);
    }

    public interface CancelListener {
        void onCancel();
    }

}
