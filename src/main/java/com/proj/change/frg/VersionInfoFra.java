/*
 * Shows the app's version name and, when the update row is tapped, fetches the newest version from
 * a server and leads the user through downloading and installing it. The flow is update, then
 * getVersionInfo, then versionInfo, which sets body and apkPath. On Android M and later,
 * versionInfo requests storage and phone permissions under code 1002, and the result returns
 * through onRequestPermissionsResult to pmsLocationSuccess or pmsLocationFailed. Below M it calls
 * pmsLocationSuccess directly. The update dialog's confirm handler then chooses between the
 * download dialog, a new download, or the install dialog. Two preference flags,
 * "version_update_type" and "APK_DOWNLOAD_TYPE", carry state between runs.
 */
package com.proj.change.frg;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.AutoUpdateUtil;
import com.zalvonix.util.FileUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.biz.EventCenter;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.InstalAPKDlg;
import com.proj.change.dialog.PermissionDlg;
import com.proj.change.dialog.VersionUpdateDlg;
import com.proj.change.loader.VersionInfoLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.VersionInBody;
import com.proj.change.model.base.InBody;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.List;

public class VersionInfoFra extends TitleFragment {
    @BindView(R.id.versionsTv)
    TextView versionsTv;
    @BindView(R.id.updateTv)
    TextView updateTv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    EventCenter eventCenter;
    /**
     * body and apkPath are set by versionInfo before any update dialog appears; showInstallApkDlg
     * reads body.isForce, so body must already be set.
     */
    private VersionInBody body;
    private String apkPath;
    private boolean isUpdate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_versioninfo, container, false);
        // Binding must come before initView, which writes to versionsTv and updateTv.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "关于捕货助手";
    }

    private void initView() {
        eventCenter = beans.getEventCenter();
        versionsTv.setText(beans.getAppInfo().getVersionName());
        // A stored true shows the update marker; versionInfo stores false when the server version
        // is not newer.
        isUpdate = HtPrefs.getBoolValue(getActivity(), "version_update_type");
        if (isUpdate) {
            updateTv.setVisibility(View.VISIBLE);
        } else {
            updateTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.updateLayout)
    void update() {
        getVersionInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showVersionUpdateDialge(String updateType, String content) {
        new VersionUpdateDlg()
                .setUpdateType(updateType)
                .setContentStr(content)
                .setSureListener(new VersionUpdateDlg.SureListener() {
                    @Override
                    public void onSure() {
                        // There are three cases. If a download was already started, the download
                        // dialog is shown again. If no file exists at apkPath, the flag is set and
                        // a download starts. Otherwise the existing file is offered for install.
                        boolean isDown = HtPrefs.getBoolValue(getActivity(), "APK_DOWNLOAD_TYPE");
                        if (AutoUpdateUtil.thread==null){

                        }
                        if (isDown) {
                            AutoUpdateUtil.justShowMaterialDownloadDialog(body, true, VersionInfoFra.this, getContext());
                        } else if (!FileUtil.fileIsExists(apkPath)) {
                            HtPrefs.setBoolValue(getActivity(), "APK_DOWNLOAD_TYPE", true);
                            loadApk(body);
                        }else {
                            showInstallApkDlg(apkPath);
                        }
                    }
                })
                .setCancelListener(new VersionUpdateDlg.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .show(getFragmentManager(), "sendMoney");
    }

    private void checkPmsExternalDtorage() {
        // Request code 1002 must match the @PermissionGrant and @PermissionDenied annotations,
        // because the result is routed by that code.
        MPermissions.requestPermissions(this, 1002, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @PermissionGrant(1002)
    public void pmsLocationSuccess() {
        showVersionUpdateDialge("2", "新版本发布，赶快更新吧！");
        updateTv.setVisibility(View.VISIBLE);
    }

    @PermissionDenied(1002)
    public void pmsLocationFailed() {
        // The permission explanation dialog is posted on rootView to appear 200 ms later, not
        // inside the denial callback itself.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionDlg().setTitle("访问手机存储权限未开启")
                        .setDesc("请打开访问手机存储权限下载最新安装包...")
                        .show(getFragmentManager(), "alert");
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions forwards the result to pmsLocationSuccess or pmsLocationFailed when
        // requestCode is 1002.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getVersionInfo() {
        VersionInfoLoader versionInfoBean = new VersionInfoLoader();
        versionInfoBean.getVersionInfo(2, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                versionInfo(body.getPreload());
            }

            @Override
            public void failed(String status, String errorMsg) {
                // A failure is only logged, so the user sees no change after tapping.
                Log.e("HomePageFrg", errorMsg);
            }
        });
    }

    private void versionInfo(String result) {
        if (!StringUtil.isEmpty(result)) {
            // Only the first element of the parsed list is used, and an empty or missing preload
            // does nothing.
            List<VersionInBody> list = JSONObject.parseArray(result, VersionInBody.class);
            if (!ListUtil.isEmpty(list)) {
                body = list.get(0);
                int curVersionCode = beans.getAppInfo().getVersionCode();
                // Integer.parseInt throws if the version string is not numeric. For example, with
                // a current code of 5 and a server version of "7", 7 is not 0 and 5 < 7, so
                // apkPath becomes "/sdcard/coupon/Shopping7.apk". A server version of "0" counts
                // as no update.
                int newVersionCode = Integer.parseInt(body.getVersion());
                if (newVersionCode != 0 && curVersionCode < newVersionCode) {
                    apkPath = "/sdcard/coupon/Shopping" + body.getVersion() + ".apk";
                    // Runtime permission requests exist only from API 23; below that level the
                    // permissions come with installation, so success is called directly.
                    if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
                        checkPmsExternalDtorage();
                    }else {
                        pmsLocationSuccess();
                    }
                }else {
                    HtPrefs.setBoolValue(getActivity(), "version_update_type",false);
                }
            }
        }
    }

    private void loadApk(final VersionInBody body) {
        // Setting the flag before the download starts makes a later confirm take the
        // already-downloading branch instead of starting a second download.
        HtPrefs.setBoolValue(getActivity(), "APK_DOWNLOAD_TYPE", true);
        AutoUpdateUtil.showMaterialDownloadDialog(body, true, this, getContext());
    }

    private void showInstallApkDlg(final String path) {
        new InstalAPKDlg()
                .setCancancel(!body.isForce())
                .setSureListener(new InstalAPKDlg.SureListener() {
                    @Override
                    public void onSure() {
                        AutoUpdateUtil.installApk(path, getContext());
                    }
                })
                .show(getChildFragmentManager(), "downloadDlg");
    }
}
