/*
 * Settings screen for the signed-in user's profile. When signed out it hides the profile rows.
 * When signed in it shows the avatar, nickname and bind status. A new avatar comes from the camera
 * or the gallery after a runtime permission request through MPermissions. That request comes back
 * through onRequestPermissionsResult to the annotated grant and denied methods. The picked file
 * path, the nickname and the avatar URL are held in fields until the navigation confirm button
 * runs. Confirm uploads the image first, if there is one, then sends the profile edit. It copies
 * the returned profile into curUser and finishes the activity.
 */
package com.proj.change.frg;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.BitmapUtil;
import com.zalvonix.util.DataCleanManager;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.util.UriUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.GlobalBeans;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.cache.CacheCenter;
import com.proj.change.dialog.CameraAndImageDlg;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.dialog.EditNickNameDialog;
import com.proj.change.dialog.EditOrChangePwdSelectDlg;
import com.proj.change.dialog.PermissionDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.EditUserInfoLoader;
import com.proj.change.loader.FileUploader;
import com.proj.change.loader.GetUserInfoLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.EditUserInfoInBody;
import com.proj.change.model.EditUserInfoOutBody;
import com.proj.change.model.GetUserInfoInBody;
import com.proj.change.model.UserInfoBean;
import com.proj.change.model.UserInfoOutBean;
import com.proj.change.model.base.InBody;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class SetFeagment extends TitleFragment implements NaviRightListener {
    /**
     * Views injected by ButterKnife in onCreateView. initView shows or hides the layout rows as
     * one group, depending on whether a user is signed in.
     */
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.cacheSizeTv)
    TextView cacheSizeTv;
    @BindView(R.id.logoutTv)
    TextView logoutTv;
    @BindView(R.id.phoneNumTv)
    TextView phoneNumTv;
    @BindView(R.id.wechatNumTv)
    TextView wechatNumTv;
    @BindView(R.id.avatarImg)
    CircleImageView avatarImg;
    @BindView(R.id.wechatImg)
    ImageView wechatImg;
    @BindView(R.id.phoneImg)
    ImageView phoneImg;
    @BindView(R.id.avatarLayout)
    LinearLayout avatarLayout;
    @BindView(R.id.lineLayout)
    LinearLayout lineLayout;
    @BindView(R.id.lineLayout2)
    LinearLayout lineLayout2;
    @BindView(R.id.lineLayout3)
    LinearLayout lineLayout3;
    @BindView(R.id.lineLayout4)
    LinearLayout lineLayout4;
    @BindView(R.id.nickNameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.wechatLayout)
    LinearLayout wechatLayout;
    @BindView(R.id.cashPwdLayout)
    LinearLayout cashPwdLayout;
    /**
     * Request codes for the gallery pick and the camera capture, matched again in
     * onActivityResult.
     */
    private final int REQUESTCODE_PICK = 0;
    private final int REQUESTCODE_TAKE = 1;

    /**
     * Local path of a chosen avatar image that is not yet uploaded. While set, it takes priority
     * over the server avatar in initView and on confirm.
     */
    private String imgFilePath;
    /**
     * Remote avatar URL sent with the profile edit. It is filled from curUser or from a successful
     * upload.
     */
    private String avatarUrl;
    private String nickName;

    private Unbinder unbinder;
    /**
     * Kept so onActivityResult can read the captured photo's path, since the camera writes to this
     * file through EXTRA_OUTPUT.
     */
    private File cameraFile;

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Override
    public void onDestroy() {
        // Releases the bindings made in onCreateView, so it relies on onCreateView having set
        // unbinder.
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        // A user counts as signed out when it is null or has an empty token or user id. In that
        // case only the login entry stays visible.
        if (curUser==null || StringUtil.isEmpty(curUser.getToken())|| StringUtil.isEmpty(curUser.getUserId())) {
            act.rightTvShowType(true);
            avatarLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            lineLayout2.setVisibility(View.GONE);
            lineLayout3.setVisibility(View.GONE);
            lineLayout4.setVisibility(View.GONE);
            nickNameLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            cashPwdLayout.setVisibility(View.GONE);
            logoutTv.setText("登录");
            // The profile is refetched in both branches, so a successful response refreshes
            // curUser for the next resume.
            getUserInfo();
            return;
        }
        act.rightTvShowType(false);
        avatarLayout.setVisibility(View.VISIBLE);
        lineLayout.setVisibility(View.VISIBLE);
        lineLayout2.setVisibility(View.VISIBLE);
        lineLayout3.setVisibility(View.VISIBLE);
        lineLayout4.setVisibility(View.VISIBLE);
        nickNameLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.VISIBLE);
        wechatLayout.setVisibility(View.VISIBLE);
        cashPwdLayout.setVisibility(View.VISIBLE);
        logoutTv.setText("退出登录");

        // A pending local image wins over the stored avatar URL, so a picked photo survives the
        // fragment resuming from the camera or gallery.
        if (!StringUtil.isEmpty(imgFilePath)) {
            // The bitmap is decoded to fit 30 dp by 30 dp rather than at full size, which is
            // enough for the small avatar view.
            Bitmap bitmap = BitmapUtil.decodeInside(imgFilePath, FormatUtil.pixOfDip(30), FormatUtil.pixOfDip(30));
            avatarImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarImg.setImageBitmap(bitmap);
        } else if (!StringUtil.isEmpty(curUser.getAvatar())) {
            avatarUrl = curUser.getAvatar();
            ImageLoader.getInstance().displayImage(avatarUrl, avatarImg, GlobalBeans.avatarOpts);
        } else {
            avatarImg.setImageResource(R.mipmap.stub_avatar);
        }
        if (!StringUtil.isEmpty(curUser.getNickname())) {
            nickName = curUser.getNickname();
            nickNameTv.setText(nickName);
        }else{
            nickNameTv.setText("");
        }
        // bind type 18 is WeChat, bind type 1 is the phone number
        if (!ListUtil.isEmpty(curUser.getBindTList()) && curUser.getBindTList().contains(Byte.decode("18"))){
            wechatImg.setVisibility(View.INVISIBLE);
            wechatNumTv.setVisibility(View.VISIBLE);
        }else {
            wechatImg.setVisibility(View.VISIBLE);
            wechatNumTv.setVisibility(View.INVISIBLE);
        }
        if (!ListUtil.isEmpty(curUser.getBindTList()) && curUser.getBindTList().contains(Byte.decode("1"))){
            phoneImg.setVisibility(View.INVISIBLE);
            phoneNumTv.setVisibility(View.VISIBLE);
        }else {
            phoneImg.setVisibility(View.VISIBLE);
            phoneNumTv.setVisibility(View.INVISIBLE);
        }
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt and the cache size remeasured on every resume, so changes made on
        // other screens (login, binding) show up on return.
        initView();
        getCacheSize();
    }

    @OnClick(R.id.avatarLayout)
    void avatar() {
        new CameraAndImageDlg().setImageListener(new CameraAndImageDlg.ImageListener() {
            @Override
            public void camera() {
                // Runtime permissions only exist from API 23 (M). Older devices jump straight to
                // the success callbacks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsCamera();
                } else {
                    pmsCameraSuccess();
                }
            }
            @Override
            public void image() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission();
                } else {
                    permissionSuccess();
                }
            }
        }).show(getChildFragmentManager(), "editImageDlg");
    }

    private void checkPmsCamera() {
        // Camera capture asks for CAMERA and READ_EXTERNAL_STORAGE together under request code
        // 1001.
        MPermissions.requestPermissions(SetFeagment.this, 1001, permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
    }

    @PermissionGrant(1001)
    public void pmsCameraSuccess() {
        // If no temporary file can be made, the method does nothing and no camera is opened.
        cameraFile = CacheCenter.genTmpImgFile(act);
        if (cameraFile != null) {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(act, "com.proj.change", cameraFile);
            } else {
                uri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Started on the activity, not the fragment, with the request code REQUESTCODE_TAKE.
            act.startActivityForResult(intent, REQUESTCODE_TAKE);
        }
    }

    @PermissionDenied(1001)
    public void pmsCameraFailed() {
        // The explanation dialog is posted to the view's queue 200 ms later, not shown inside the
        // permission callback itself.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionDlg().setTitle("打开手机相机权限未开启").setDesc("开启该权限可更好的为您服务").show(getFragmentManager(), "alert");
            }
        }, 200);
    }

    private void checkPermission() {
        MPermissions.requestPermissions(SetFeagment.this, 1002, permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches to the @PermissionGrant or @PermissionDenied method that matches
        // requestCode.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(1002)
    public void permissionSuccess() {
        // Opens the system picker restricted to images in external media storage.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        getActivity().startActivityForResult(pickIntent, REQUESTCODE_PICK);
    }

    @PermissionDenied(1002)
    public void permissionFailed() {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionDlg().setTitle("访问手机存储权限未开启").setDesc("开启该权限可更好的为您服务").show(getFragmentManager(), "alert");
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current avatar and imgFilePath untouched.
        if (Activity.RESULT_OK == resultCode) {
            Bitmap bitmap;
            switch (requestCode) {
                case REQUESTCODE_PICK:
                    Uri uri = data.getData();
                    // The picked content URI is turned into a file path, so both branches store a
                    // plain path in imgFilePath for a later upload.
                    imgFilePath = UriUtil.getPath(getContext(), uri);
                    bitmap = BitmapUtil.decodeInside(imgFilePath, FormatUtil.pixOfDip(30), FormatUtil.pixOfDip(30));
                    avatarImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatarImg.setImageBitmap(bitmap);
                    break;
                case REQUESTCODE_TAKE:
                    // The capture returns its image in cameraFile rather than in data, so the path
                    // comes from the field set in pmsCameraSuccess.
                    imgFilePath = cameraFile.getAbsolutePath();
                    bitmap = BitmapUtil.decodeInside(imgFilePath, FormatUtil.pixOfDip(30), FormatUtil.pixOfDip(30));
                    avatarImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatarImg.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    private void upLoadImage(String path) {
        // On success the returned URL replaces avatarUrl and the profile edit continues. On
        // failure the chain stops here, and the progress dialog is dismissed with the error shown.
        new FileUploader().uploadImage(getContext(), path, new FileUploader.UpLoadListener() {
            @Override
            public void onSuccess(String fileUrl) {
                avatarUrl = fileUrl;
                uploadUserInfo();
            }

            @Override
            public void onFailure(String code, String errorStr) {
                dismissDialog();
                ToastUtil.show(errorStr);
            }
        });
    }

    @OnClick(R.id.logoutTv)
    void logout() {
        // Same signed-out test as initView: a missing user, token or user id.
        if (curUser==null||StringUtil.isEmpty(curUser.getToken())||StringUtil.isEmpty(curUser.getUserId())) {
            ActivitySwitcher.startFragment(act, LoginFrg.class);
        } else {
            // Signing out also discards unsaved local edits. initView then re-runs and takes its
            // signed-out branch, hiding the profile rows.
            curUser.logout();
            imgFilePath = null;
            nickName = null;
            avatarUrl = null;
            initView();
        }
    }

    @OnClick(R.id.nickNameLayout)
    void nick() {
        // The dialog is prefilled with the current nickName. Empty input is ignored, and the
        // change stays local until confirm sends it.
        new EditNickNameDialog().setDesc(nickName).setSureListener(new EditNickNameDialog.SureListener() {
            @Override
            public void onSure(String desc) {
                if (!StringUtil.isEmpty(desc)){
                    nickName = desc;
                    nickNameTv.setText(nickName);
                }
            }
        }).show(getChildFragmentManager(), "editNickNameDlg");
    }

    @Override
    public int rightText() {
        return R.string.confirm;
    }

    @Override
    public int rightTextColor() {
        return 0;
    }

    @Override
    public void onRightClicked(View v) {
        // The progress dialog opened here is dismissed on each outcome: upload failure, edit
        // success or edit failure.
        showProgressDialog("上传资料", "资料上传中...");
        // When a local image is pending, the upload must finish first so uploadUserInfo can send
        // the new avatarUrl. Otherwise the current values are sent at once.
        if (!StringUtil.isEmpty(imgFilePath)) {
            upLoadImage(imgFilePath);
        } else {
            uploadUserInfo();
        }
    }

    private void uploadUserInfo() {
        UserInfoOutBean infoBean = new UserInfoOutBean();
        // Only non-empty values are set, so an empty nickname or avatar is left out of the request
        // rather than cleared.
        if (!StringUtil.isEmpty(nickName)) {
            infoBean.setNickname(nickName);
        }
        if (!StringUtil.isEmpty(avatarUrl)) {
            infoBean.setAvatar(avatarUrl);
        }
        EditUserInfoOutBody outBody = new EditUserInfoOutBody();
        outBody.setEntry(infoBean);
        editUserInfo(outBody);
    }

    private void editUserInfo(EditUserInfoOutBody outBody) {
        new EditUserInfoLoader().editUserInfo(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                dismissDialog();
                // With an empty preload, the dialog closes but the activity stays open and curUser
                // is not refreshed.
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                }
            }
            @Override
            public void failed(String code, String reason) {
                // Error code "-1" signs the current user out before the reason is shown.
                if (StringUtil.isEqual("-1", code)) {
                    curUser.logout();
                }
                dismissDialog();
                ToastUtil.show(reason);
            }
        });
    }

    private void showData(String str) {
        if (!StringUtil.isEmpty(str)) {
            // The preload is a JSON array. Only its first element's result is used, and it is
            // applied with isFinish true, which closes the activity.
            List<EditUserInfoInBody> body = JSONObject.parseArray(str, EditUserInfoInBody.class);
            if (!ListUtil.isEmpty(body)) {
                onUserInfo(body.get(0).getResult(), true);
            }
        }
    }

    private void getCacheSize() {
        // Any exception while measuring is printed and swallowed. An empty result leaves the label
        // unchanged.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(act);
            if (!StringUtil.isEmpty(cacheSize)) {
                cacheSizeTv.setText(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cacheSizeTv)
    void clearCach() {
        new ConfirmDialog().setDesc("您确认清除缓存吗？").setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                showProgressDialog("清理缓存", "缓存清理中...");
                // The boolean reports success. On success the label is set straight to "0MB"
                // rather than measured again.
                new DataCleanManager().clearAllCache(act, new DataCleanManager.ClearSuccessListener() {
                    @Override
                    public void onSuccess(boolean type) {
                        dismissDialog();
                        if (type) {
                            ToastUtil.show("缓存清理完成！");
                            cacheSizeTv.setText("0MB");
                        } else {
                            ToastUtil.show("缓存清理失败！");
                        }
                    }
                });
            }
        }).show(getChildFragmentManager(), "clearCacheDlg");
    }
    
    
    @OnClick(R.id.phoneLayout)
    void phone() {
        // Returns without action when there is no user or a phone number (bind type 1) is already
        // bound. An empty but non-null list still opens the binding screen.
        if (curUser == null || (curUser.getBindTList() != null && curUser.getBindTList().contains(Byte.decode("1")))){
            return;
        }
        ActivitySwitcher.startFragment(act, BandPhoneNumFragment.class);
    }

    @OnClick(R.id.wechatLayout)
    void bindWechat() {
        // Same guard as phone(), using bind type 18 for WeChat.
        if (curUser == null || (curUser.getBindTList() != null && curUser.getBindTList().contains(Byte.decode("18")))){
            return;
        }
        wechat();
    }

    void wechat() {
        // The request is only sent when the WeChat client is installed. Otherwise a toast is shown
        // and nothing else happens.
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        // Sends a SendAuth request for the snsapi_userinfo scope. Nothing in this method waits for
        // the answer.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        HcbApp.api.sendReq(req);
    }

    @OnClick(R.id.cashPwdLayout)
    void cashPwd() {
        // A user with a withdraw password gets a choice between editing it and resetting it.
        // Without one, or with no user, the set-password screen opens.
        if (curUser != null && curUser.isWithdrawPassword()){
            new EditOrChangePwdSelectDlg().setListener(new EditOrChangePwdSelectDlg.PwdListener() {
                @Override
                public void onEdit() {
                    ActivitySwitcher.startFragment(act, EditCashPwdFragment.class);
                }

                @Override
                public void onForgot() {
                    // Resetting needs a bound phone number (bind type 1). A null or phone-less
                    // bind list only shows a toast.
                    if (curUser.getBindTList() == null || !curUser.getBindTList().contains(Byte.decode("1"))){
                        ToastUtil.show("请先绑定手机号！");
                    }else{
                        ActivitySwitcher.startFragment(act, ForgotCashPwdFragment.class);
                    }
                }
            }).show(getChildFragmentManager(), "editOrChangePwdSelectDlg");
        }else{
            ActivitySwitcher.startFragment(act, SetCashPwdFragment.class);
        }
    }
    
    
    private void getUserInfo() {
        new GetUserInfoLoader().getUserInfo(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                userInfo(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                // Failures other than "-1" are ignored silently, and "-1" signs out only when a
                // user exists.
                if (StringUtil.isEqual("-1", code) && curUser != null) {
                    curUser.logout();
                }
            }
        });
    }

    private void userInfo(String str) {
        if (!StringUtil.isEmpty(str)) {
            // Like showData, only the first array element is used. A null result is skipped, and
            // it is applied with isFinish false so the screen stays open.
            List<GetUserInfoInBody> list = JSONObject.parseArray(str, GetUserInfoInBody.class);
            if (!ListUtil.isEmpty(list)) {
                GetUserInfoInBody infoInBody = list.get(0);
                if (infoInBody.getResult()!=null) {
                    UserInfoBean bean = infoInBody.getResult();
                    onUserInfo(bean, false);
                }
            }
        }
    }

    /**
     * Copies the server profile field by field into curUser, including the withdraw-password flag
     * and the bind list read by the click handlers. A null body skips the copy, but isFinish still
     * decides whether the activity closes: true after a saved edit, false after a refresh.
     */
    protected void onUserInfo(UserInfoBean body, boolean isFinish) {
        if (body != null) {
            curUser.setUserId(body.getUserId());
            curUser.setNickname(body.getNickname());
            curUser.setAvatar(body.getAvatar());
            curUser.setGender(body.getGender());
            curUser.setAge(body.getAge());
            curUser.setCity(body.getCity());
            curUser.setLoginAt(body.getLoginAt());
            curUser.setCreatedAt(body.getCreatedAt());
            curUser.setWithdrawPassword(body.isWithdrawPassword());
            curUser.setBindTList(body.getBindTList());
        }
        if (isFinish) {
            act.finish();
        }
    }
}
