/*
 * Routes permission results for ShareDlg by request code: a grant for 1002 calls permissionSuccess
 * and a denial for 1002 calls permissionFailed, while any other code does nothing.
 */
package com.proj.change.dialog;

import com.zhy.m.permission.PermissionProxy;

public class ShareDlg$$PermissionProxy implements PermissionProxy<ShareDlg> {
    @Override
    public void grant(ShareDlg source, int requestCode) {
        switch (requestCode) {
            case 1002:
                source.permissionSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ShareDlg source, int requestCode) {
        switch (requestCode) {
            case 1002:
                source.permissionFailed();
                break;
            default:
                break;
        }
    }

    /**
     * No request code has a rationale step, so this hook has no cases.
     */
    @Override
    public void rationale(ShareDlg source, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * Returning false for every code means MPermissions never asks ShareDlg to show a rationale
     * before requesting.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            default:
                return false;
        }
    }
}
