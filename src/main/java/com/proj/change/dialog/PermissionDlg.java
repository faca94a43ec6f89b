/*
 * A settings-prompt dialog. The setters store the title and text for onCreateView, which inflates
 * dlg_permission and fills the two bound views, leaving the layout's text where a value is empty.
 * The button's onClick builds the app-details settings intent for this package.
 */
package com.proj.change.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
 * Shown after a permission was refused: says which permission is off and why it helps. The button
 * opens this app's system settings page, where the permission can be turned on, and dismisses.
 */
public class PermissionDlg extends BaseDialog {
    @BindView(R.id.nameTv)
    TextView tvTitle;
    @BindView(R.id.textTv)
    TextView tvDesc;

    private String title;
    private String desc;

    public PermissionDlg setTitle(String title) {
        this.title = title;
        return this;
    }

    public PermissionDlg setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_permission, container, false);
        ButterKnife.bind(this, content);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtil.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        return content;
    }

    @OnClick(R.id.sureTv)
    public void onClick() {
        // act is null when the dialog is not attached; then the click only dismisses.
        if (act != null) {
            // Uri.fromParts gives package:<name> with act's package name, the form the app-details
            // settings action expects.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", act.getPackageName(), null));
            // NEW_TASK puts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act.startActivity(intent);
        }
        dismiss();
    }
}
