/*
 * Drives the login screen, where the user signs in with a phone number and either a password or an
 * SMS code, as chosen by a toggle label. Asking for a code first checks with LoginLoader whether
 * the number is registered, then sends the code and starts a 60-second countdown on the fetch
 * button. A successful login response is parsed from its preload JSON and copied into curUser. The
 * login is then reported to analytics, set as the push alias and announced through eventCenter.
 * Butter Knife binds the views in onCreateView, and onDestroy stops the timer before clearing
 * those bindings.
 */
package com.proj.change.frg.user;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.Md5;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.AppConsts;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.proj.change.R2;
import com.proj.change.actlink.NaviLeftListener;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.ForgotLoginPwdFragment;
import com.proj.change.frg.RegisterFragment;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.ReportUploader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CheckRegisterInBody;
import com.proj.change.model.CheckRegisterOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginInBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginFrg extends BaseAuthFrg implements NaviLeftListener {

    @BindView(R.id.editor_phone)
    EditText edtPhone;
    @BindView(R.id.editorPwd)
    EditText editorPwd;
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;
    @BindView(R.id.pwdLine)
    View pwdLine;
    @BindView(R.id.forgotPwdTv)
    TextView forgotPwdTv;
    @BindView(R.id.editor_captcha)
    EditText edtCaptcha;
    @BindView(R.id.changeLoginTypeTv)
    TextView changeLoginTypeTv;
    @BindView(R.id.captchaLayout)
    LinearLayout captchaLayout;
    @BindView(R.id.captchaLine)
    View captchaLine;
    @BindView(R.id.login_fetch_captcha)
    TextView btnFetch;

    private String pswd;

    /**
     * The fetch button stays locked for COUNT_DOWN_TOTAL and is redrawn every COUNT_DOWN_INTERVAL,
     * which gives 60 one-second ticks.
     */
    private final long COUNT_DOWN_TOTAL = 60 * 1000L;
    private final long COUNT_DOWN_INTERVAL = 1000L;
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can arrive after unbind has set btnFetch to null, hence the check. The count
            // is whole seconds rounded down, so 59,700 ms left shows 59.
            if (btnFetch != null) {
                btnFetch.setText(String.format("/请等待 %d 秒", millisUntilFinished / 1000L));
                btnFetch.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (btnFetch != null) {
                btnFetch.setEnabled(true);
                btnFetch.setText(R.string.send_captcha);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling first stops further ticks from touching views that the following unbind
        // releases.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    private Unbinder unbinder;
    /**
     * Set in sendLoginReq just before the request and passed as the login type; sendCaptcha passes
     * 0 instead.
     */
    private int loginType = -1;//-1：未登录，3：密码登录，5：验证码登录


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act.hideNavi();
        rootView = inflater.inflate(R.layout.frg_login, container, false);
        // The returned Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing done on the captcha keyboard submits the login just as the login button
                // does. Returning false leaves the key unconsumed, so the system's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    sendLoginReq();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.login_fetch_captcha)
    void fetchCaptcha(){
        // Only a valid number starts the flow. The button stays disabled until a callback in
        // checkAccount or sendCaptcha enables it again, which blocks repeat requests while one is
        // pending.
        if (checkPhone(edtPhone.getText().toString())) {
            ToastUtil.show(getString(R.string.captcha_sending));
            btnFetch.setEnabled(false);
            checkAccount();
        }
    }

    /**
     * 发送验证码
     */
    private void sendCaptcha(){
        // Requests the code through the login call with type 0 and an empty auth code and token.
        // It sends the inherited phone field, not the editor text.
        LoginOutBean outBean = new LoginOutBean()
                .setRequestFrom(AppConsts.REQUEST_FROM)
                .setRequestVer("" + beans.getAppInfo().getVersionCode())
                .setLoginId(phone)
                .setAuthCode("")
                .setAccessToken("")
                .setCheckBind(false);
        LoginOutBody outBody = new LoginOutBody();
        outBody.setEntry(outBean);
        new LoginLoader().login(0, outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // btnFetch is null once the screen is gone, and the answer is then ignored.
                if (btnFetch == null) {
                    return;
                }
                btnFetch.setEnabled(true);
                ToastUtil.show(getString(R.string.captcha_sended));
                // The countdown starts only after the server accepts, and its ticks disable the
                // button again until it finishes.
                countDownTimer.start();
            }

            @Override
            public void failed(String code, String reason) {
                if (btnFetch != null) {
                    btnFetch.setEnabled(true);
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * 发送验证码前校验手机号是否已注册
     */
    private void checkAccount() {
        CheckRegisterOutBody checkBean = new CheckRegisterOutBody().setLoginId(phone);
        new LoginLoader().check(checkBean, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                // The preload is a JSON array, and only the first entry's isFirst flag decides. If
                // it is false, the number is known and a code is sent; if it is true, only the
                // not-registered toast appears. An empty preload or empty array just closes any
                // dialog.
                if (!StringUtil.isEmpty(body.getPreload())){
                    List<CheckRegisterInBody> bodies = JSONObject.parseArray(body.getPreload(),CheckRegisterInBody.class);
                    if(!ListUtil.isEmpty(bodies)){
                        if (!bodies.get(0).isFirst()){//不是首次登录，可以发送验证码
                            btnFetch.setEnabled(false);
                            sendCaptcha();
                            // Returning skips enabling the button again, because sendCaptcha's
                            // callbacks take care of it.
                            return;
                        }else {//未注册
                            ToastUtil.show("您还没有注册该账号，请注册后再登陆！");
                        }
                    }else{
                        dismissDialog();
                    }
                }else{
                    dismissDialog();
                }
                btnFetch.setEnabled(true);
            }

            @Override
            public void failed(String code, String reason) {
                // A failed check does not stop the user: the code is requested anyway.
                sendCaptcha();
            }
        });
    }

    @OnClick(R2.id.btn_login)
    void sendLoginReq() {
        LoginOutBean outBean = new LoginOutBean();

        // The mode is read from the toggle label, so it always matches the fields the screen
        // shows.
        if (checkCaptcheLogin()) {//验证码登录
            loginType = 5;
            if (phone == null && !checkPhone(edtPhone.getText().toString())) {
                ToastUtil.show("请输入手机号");
                return;
            }

            // The code went to phone, so if the number was edited afterwards, the login is refused
            // rather than sent with a mismatched number and code.
            if (!phone.equals(edtPhone.getText().toString())) {
                ToastUtil.show(getString(R.string.input_phone_changed));
                return;
            }

            if (!checkCaptcha(edtCaptcha.getText().toString())) {
                return;
            }
            // The auth code sent is the inherited captcha field, not the editor text read in the
            // check above.
            outBean = outBean.setRequestFrom(AppConsts.REQUEST_FROM)
                    .setRequestVer("" + beans.getAppInfo().getVersionCode())
                    .setAccessToken("")
                    .setCheckBind(false)
                    .setLoginId(phone)
                    .setAuthCode(captcha);
        } else {//密码登录
            loginType = 3;

            if (!checkPhone(edtPhone.getText().toString())) {
                ToastUtil.show("请输入手机号");
                return;
            }

            if (StringUtil.isEmpty(editorPwd.getText().toString().trim())) {
                ToastUtil.show("请输入登录密码");
                return;
            }

            pswd = editorPwd.getText().toString().trim();

            // The trimmed password gets the fixed suffix "coupon" before hashing. The hash, not
            // the typed text, travels as the access token and is later stored in curUser by
            // onLogin.
            pswd = Md5.sha256Encrypt(pswd + "coupon");
            outBean = outBean.setRequestFrom(AppConsts.REQUEST_FROM)
                    .setRequestVer("" + beans.getAppInfo().getVersionCode())
                    .setAccessToken(pswd)
                    .setCheckBind(false)
                    .setLoginId(phone);

        }

        LoginOutBody outBody = new LoginOutBody();
        outBody.setEntry(outBean);
        // Both callbacks close the dialog opened here.
        this.showProgressDialog(getString(R.string.login), getString(R.string.login_ing));
        new LoginLoader().login(loginType, outBody, new AbsLoader.RespReactor<InBody>() {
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

    private void strToBody(String str){
        // Only the first array element is used. An empty string or an empty array means onLogin is
        // never called and nothing is shown.
        if (!StringUtil.isEmpty(str)){
            List<LoginInBody> body = JSONObject.parseArray(str,LoginInBody.class);
            if (!ListUtil.isEmpty(body)){
                onLogin(body.get(0));
            }
        }
    }

    protected void onLogin(LoginInBody body) {
        // Phone and pswd are stored even when the response carries no result.
        curUser.setPhone(phone);
        curUser.setPassword(pswd);
        // With no result, the user fields keep their earlier values, and no push alias is set and
        // no login event is sent.
        if (body.getResult() != null) {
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

            //统计登录用户
            TCAgent.onLogin("YOUR_TALKINGDATA_APP_ID", TDAccount.AccountType.REGISTERED, body.getResult().getUserId());

            //上报登录报表
            Map<String, Object> attachParam = new HashMap<>();
            attachParam.put("login", "phoneNumLogin");
            // Reported under event id 1001 with the login method attached; the upload result is
            // only logged.
            reportData(Long.valueOf("1001"), attachParam);

            //极光推送
            Set<String> tags = new HashSet<>();
            tags.add(curUser.getUserId());

            // The user id becomes the push alias for this device, and the callback only logs the
            // returned string.
            JPushInterface.setAlias(act, curUser.getUserId(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.e("Jpush--Alias:", s);
                }
            });

            // Listeners are told last, after curUser is filled and the alias request is made.
            eventCenter.evtLogin();
        }
    }

    @OnClick(R.id.changeLoginTypeTv)
    void changeLoginType() {
        // The label names the mode the user can switch to, and checkCaptcheLogin reads it back, so
        // text and visibility must change together. For example, a label of 短信验证码登录 means password
        // mode; tapping it shows the captcha fields and sets the label to 密码登录.
        if (!checkCaptcheLogin()) {
            changeLoginTypeTv.setText("密码登录");
            pwdLayout.setVisibility(View.GONE);
            pwdLine.setVisibility(View.GONE);
            captchaLayout.setVisibility(View.VISIBLE);
            captchaLine.setVisibility(View.VISIBLE);
            forgotPwdTv.setVisibility(View.GONE);
        } else {
            changeLoginTypeTv.setText("短信验证码登录");
            captchaLayout.setVisibility(View.GONE);
            captchaLine.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.VISIBLE);
            pwdLine.setVisibility(View.VISIBLE);
            forgotPwdTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.forgotPwdTv)
    void forgotPwd() {
        ActivitySwitcher.startFragment(act, ForgotLoginPwdFragment.class);
    }

    @OnClick(R.id.register)
    void registered() {
        ActivitySwitcher.startFragment(act, RegisterFragment.class);
    }

    /**
     * 查看个人信息授权协议
     */
    @OnClick(R.id.protocol)
    void seeProtocol() {
        ActivitySwitcher.startWebFragment(act,getString(R.string.privacy_items),"xxx");
    }

    @OnClick(R2.id.closeImg)
    void close(){
        // When act is null, the fragment's own activity is closed instead.
        if (act != null){
            act.finish();
        }else {
            getActivity().finish();
        }
    }

    private boolean checkCaptcheLogin() {
        // True in captcha mode, that is, whenever the label holds anything other than the
        // SMS-login text. So the label's first text from the layout sets the starting mode.
        return !StringUtil.isEqual("短信验证码登录", changeLoginTypeTv.getText().toString());
    }

    @Override
    public boolean onLeftClicked() {
        return false;
    }

    @OnClick(R.id.wechat)
    void wechat(){
        // For WeChat login, the app is registered and an authorization request with scope
        // snsapi_userinfo is sent; the answer does not come back to this method.
        if(!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        ToastUtil.show("正在唤起微信...");
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        HcbApp.api.sendReq(req);
    }

    private void reportData(long eventId, Map<String, Object> attachParam) {
        // The upload is not awaited, and its result code is only logged.
        new ReportUploader().upload(Long.valueOf(eventId), attachParam, new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String code) {
                Log.e("reportUtil", code);
            }
        });
    }
}
