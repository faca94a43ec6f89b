/*
 * Phone-number registration screen. Requesting a code first runs checkAccount to ask the server
 * whether the number is new; only then does senCaptcha request the code and start a 60-second
 * countdown on the button. sendLoginReq checks the inputs, hashes the password and builds
 * registerBean, and register sends it with loginType 4. On success, strToBody parses the reply,
 * and onLogin fills curUser, reports analytics and fires the login event. phone, captcha, curUser
 * and eventCenter are inherited and used here without being declared.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.Md5;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.AppConsts;
import com.proj.change.R;
import com.proj.change.actlink.NaviLeftListener;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.user.BaseAuthFrg;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.ReportUploader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CheckRegisterInBody;
import com.proj.change.model.CheckRegisterOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginInBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class RegisterFragment extends BaseAuthFrg implements NaviLeftListener {
    @BindView(R.id.editor_phone) EditText edtPhone;
    @BindView(R.id.editor_captcha) EditText edtCaptcha;
    @BindView(R.id.login_fetch_captcha) TextView btnFetch;
    @BindView(R.id.editorPwd) EditText editorPwd;
    @BindView(R.id.editorInviteCodeTv) EditText editorInviteCodeTv;
    /**
     * Request asking the server whether the phone number has registered before.
     */
    private CheckRegisterOutBody checkBean;
    /**
     * Registration request built in sendLoginReq and sent by register.
     */
    private LoginOutBean registerBean;
    private Unbinder unbinder;
    /**
     * Trimmed password, replaced by its hash once the captcha check passes. onLogin stores the
     * hashed value.
     */
    private String pswd;
    private final long COUNT_DOWN_TOTAL = 60000;
    private final long COUNT_DOWN_INTERVAL = 1000;
    /**
     * Runs 60 seconds in one-second ticks. For example, 59000 ms left shows 59 and keeps the
     * button disabled. The null checks cover ticks that arrive after the views are unbound.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (btnFetch != null){
                btnFetch.setText(String.format("请等待 %d 秒", millisUntilFinished / 1000));
                btnFetch.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (btnFetch != null){
                btnFetch.setEnabled(true);
                btnFetch.setText(R.string.send_captcha);
            }
        }
    };
    /**
     * Stays -1 until sendLoginReq sets 4 just before register.
     */
    private int loginType = -1;
    @Override
    public void onDestroy() {
        // Cancelling stops ticks on a destroyed screen. unbind assumes onCreateView has already
        // run.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act.hideNavi();
        rootView = inflater.inflate(R.layout.frg_register, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        edtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the phone field requests a code. Returning false keeps the keyboard's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT){
                    fetchCaptcha();
                }
                return false;
            }
        });
        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the captcha field submits the registration.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    sendLoginReq();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.login_fetch_captcha) void fetchCaptcha(){
        if (checkPhone(edtPhone.getText().toString())){
            ToastUtil.show(getString(R.string.captcha_sending));

            // Disabled before the request so repeated taps don't send duplicate checks. Every
            // reply path of checkAccount or senCaptcha enables it again.
            btnFetch.setEnabled(false);

            checkAccount();
        }
    }

    private void senCaptcha() {
        // Code request: login type 0 with an empty authCode and accessToken. The invite code is
        // attached only when it is not blank.
        LoginOutBean outBean = new LoginOutBean();
        outBean.setRequestFrom(AppConsts.REQUEST_FROM)
                .setRequestVer("" + beans.getAppInfo().getVersionCode())
                .setLoginId(phone)
                .setAuthCode("")
                .setAccessToken("")
                .setCheckBind(false);
        if (!StringUtil.isEmpty(editorInviteCodeTv.getText().toString().trim())){
            outBean.setInviteCode(editorInviteCodeTv.getText().toString().trim());
        }
        LoginOutBody outBody = new LoginOutBody();
        outBody.setEntry(outBean);
        LoginLoader loader = new LoginLoader();
        loader.login(0, outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (btnFetch == null){
                    return;
                }
                btnFetch.setEnabled(true);
                ToastUtil.show(RegisterFragment.this.getString(R.string.captcha_sended));
                // The button was just re-enabled, and the timer's ticks disable it again while
                // showing the count.
                countDownTimer.start();
            }

            @Override
            public void failed(String code, String reason) {
                if (btnFetch != null){
                    btnFetch.setEnabled(true);
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Continues to senCaptcha only when the first element reports isFirst. A known number gets a
     * toast saying it is already registered, and any other outcome just re-enables the button.
     */
    private void checkAccount(){
        checkBean = new CheckRegisterOutBody().setLoginId(phone);
        LoginLoader loader = new LoginLoader();
        loader.check(checkBean, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())){
                    List<CheckRegisterInBody> bodies = JSONObject.parseArray(body.getPreload(), CheckRegisterInBody.class);
                    if (!ListUtil.isEmpty(bodies)){
                        boolean isFirst = bodies.get(0).isFirst();
                        if (!isFirst){
                            ToastUtil.show("该账号已注册，请直接登录！");
                            btnFetch.setEnabled(true);
                        } else {
                            senCaptcha();
                        }
                    } else {
                        btnFetch.setEnabled(true);
                    }
                } else {
                    btnFetch.setEnabled(true);
                }
            }

            @Override
            public void failed(String code, String reason) {
                btnFetch.setEnabled(true);
                ToastUtil.show(reason);
            }
        });
    }

    @OnClick(R.id.btnlogin) void sendLoginReq() {
        // Checks run in order: phone, then a non-blank password, then that the typed phone still
        // matches the stored phone, then the captcha.
        if (phone == null && !checkPhone(edtPhone.getText().toString())) {
            ToastUtil.show("请输入手机号");
        } else {
            if (StringUtil.isEmpty(editorPwd.getText().toString().trim())){
                ToastUtil.show("请输入登录密码");
            } else {
                pswd = editorPwd.getText().toString().trim();
                if (!phone.equals(edtPhone.getText().toString())) {
                    ToastUtil.show(getString(R.string.input_phone_changed));
                } else if (checkCaptcha(edtCaptcha.getText().toString())) {
                    // The password is hashed with a fixed suffix appended, and the hash is sent as
                    // accessToken.
                    pswd = Md5.sha256Encrypt(pswd + "coupon");
                    loginType = 4;
                    registerBean = new LoginOutBean();
                    registerBean.setRequestFrom(AppConsts.REQUEST_FROM)
                            .setRequestVer("" + beans.getAppInfo().getVersionCode())
                            .setLoginId(phone)
                            .setAuthCode(captcha)
                            .setAccessToken(pswd)
                            .setCheckBind(false);
                    if (!StringUtil.isEmpty(editorInviteCodeTv.getText().toString().trim())){
                        registerBean.setInviteCode(editorInviteCodeTv.getText().toString().trim());
                    }

                    // The dialog stays up until register's reply dismisses it.
                    showProgressDialog(getString(R.string.register), getString(R.string.register_ing));

                    register();
                }
            }
        }
    }

    private void register(){
        LoginOutBody outBody = new LoginOutBody();
        outBody.setEntry(registerBean);
        LoginLoader loader = new LoginLoader();
        loader.login(loginType, outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                dismissDialog();
                strToBody(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                dismissDialog();
                ToastUtil.show(reason);
            }
        });
    }

    private void strToBody(String string){
        // An empty preload or empty array does nothing further after the dialog is dismissed.
        if (!StringUtil.isEmpty(string)){
            List<LoginInBody> body = JSONObject.parseArray(string, LoginInBody.class);
            if (!ListUtil.isEmpty(body)){
                onLogin(body.get(0));
            }
        }
    }

    /**
     * Copies the server profile onto curUser and sends the login event. Phone and hashed password
     * are applied even when the result is null.
     */
    protected void onLogin(LoginInBody body) {
        curUser.setPhone(phone);
        curUser.setPassword(pswd);

        if (body.getResult() != null){
            curUser.setUserId(body.getResult().getUserId());
            curUser.setToken(body.getResult().getToken());
            curUser.setNickname(body.getResult().getNickname());
            curUser.setAvatar(body.getResult().getAvatar());
            curUser.setGender(body.getResult().getGender());
            curUser.setAge(body.getResult().getAge());
            curUser.setCity(body.getResult().getCity());
            curUser.setCheckNew(body.getResult().isCheckNew());
            curUser.setRequestFrom(body.getResult().getRequestFrom());
            curUser.setLoginAt(body.getResult().getLoginAt());
            curUser.setCreatedAt(body.getResult().getCreatedAt());
            curUser.setBindTList(body.getResult().getBindTList());
            curUser.setWithdrawPassword(body.getResult().isWithdrawPassword());

            // Sends the TalkingData register and login events, keyed by the server's user id.
            TCAgent.onRegister("YOUR_TALKINGDATA_APP_ID", TDAccount.AccountType.REGISTERED, body.getResult().getUserId());
            TCAgent.onLogin("YOUR_TALKINGDATA_APP_ID", TDAccount.AccountType.REGISTERED, body.getResult().getUserId());

            // Two separate report uploads, each with its own event id and a one-entry attachment
            // map.
            Map<String, Object> attachParam = new HashMap<>();
            attachParam.put("register","register");
            reportData(Long.valueOf("1000"), attachParam);

            Map<String, Object> attachParam2 = new HashMap<>();
            attachParam2.put("login", "phoneNumLogin");
            reportData(Long.valueOf("1001"), attachParam2);
            // Fired last, after curUser is fully filled in, so listeners see the complete profile.
            eventCenter.evtLogin();
        }
    }

    @OnClick(R.id.tvRegister) void registered(){
        // Closes the activity, the same as imgClose.
        close();
    }

    @OnClick(R.id.tvSeeTack) void seeProtocol(){
        // Opens a web page titled with the privacy-items string.
        ActivitySwitcher.startWebFragment(act, getString(R.string.privacy_items), "xxx");
    }

    @OnClick(R.id.imgClose) void close(){
        // Falls back to getActivity when act is null.
        if (act != null){
            act.finish();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onLeftClicked() {
        return false;
    }

    /**
     * 上传数据
     * @param eventId         上传事件ID
     * @param attachParam     附加数据
     */
    private void reportData(long eventId, Map<String,Object> attachParam){
        // Logs the result URL at error level; nothing else is done with it.
        new ReportUploader().upload(eventId, attachParam, new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String url) {
                Log.e("reportUtil", url);
            }
        });
    }
}
