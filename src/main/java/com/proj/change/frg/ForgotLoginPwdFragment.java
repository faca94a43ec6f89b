/*
 * Resets the login password for a phone number using a captcha. getCaptcha first validates the
 * phone through checkPhone, which stores the accepted number in the phone field, and then requests
 * a code for that number and starts a 60-second countdown on the button. editPWd requires that
 * stored number to still match the edit box. It then validates the captcha through checkCaptcha,
 * which stores the trimmed code, and finally checks the two new passwords. checkPhone and
 * checkCaptcha both show their own toasts on failure and reset their field first, so a stale value
 * never survives a failed check.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvonix.util.Md5;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.loader.CaptchaLoader;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ForgotLoginSendCaptchaOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotLoginPwdFragment extends TitleFragment {

    @BindView(R.id.phoneEt)
    EditText         phoneEt;
    @BindView(R.id.newPwdEt1)
    EditText         newPwdEt1;
    @BindView(R.id.newPwdEt2)
    EditText         newPwdEt2;
    @BindView(R.id.captchaEt)
    EditText         captchaEt;
    @BindView(R.id.fetch_captcha)
    TextView         btnFetch;

    private Unbinder unbinder;

    private LoginOutBody       outBody;
    private String   newPwd1;
    private String   newPwd2;
    private String   authCode;
    private String   phone;

    @Override
    public String getTitleName() {
        return "找回登陆密码";
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before unbinding so no tick touches the screen afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_forgot_login_pwd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {

    }

    @OnClick(R.id.fetch_captcha)
    void getCaptcha() {
        // A failed check has already shown its toast and leaves the button enabled.
        if (checkPhone(phoneEt.getText().toString())) {
            ToastUtil.show(getString(R.string.captcha_sending));
            btnFetch.setEnabled(false);
            ForgotLoginSendCaptchaOutBody outBody=new ForgotLoginSendCaptchaOutBody();
            // Uses the number stored by checkPhone, not a fresh read of the edit box.
            outBody.setLoginId(phone);
            new CaptchaLoader().getForgotLoginCaptcha(outBody,new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    // btnFetch is null once the screen is gone, and the answer is then ignored.
                    if (btnFetch == null) {
                        return;
                    }
                    btnFetch.setEnabled(true);
                    ToastUtil.show(getString(R.string.captcha_sended));
                    // The button is re-enabled just above, and the countdown's ticks disable it
                    // again until it ends.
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
    }

    /** 倒计时时长 */
    private final long      COUNT_DOWN_TOTAL    = 60 * 1000;
    /** 间隔 */
    private final long      COUNT_DOWN_INTERVAL = 1 * 1000;

    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL,
            COUNT_DOWN_INTERVAL) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnFetch != null) {
                btnFetch.setText(String.format("/请等待 %d 秒", millisUntilFinished / 1000));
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

    @OnClick(R.id.sureTv)
    void sure() {
        editPWd();
    }

    /**
     * 重置登陆密码
     */
    private void editPWd() {
        newPwd1 = newPwdEt1.getText().toString();
        newPwd2 = newPwdEt2.getText().toString();
        authCode = captchaEt.getText().toString();
        // If no number was accepted yet, it is validated now; if that also fails, only the short
        // prompt is shown, after the toast from checkPhone.
        if(phone==null&&!checkPhone(phoneEt.getText().toString())){
            ToastUtil.show("请输入手机号");
        }else if(!phone.equals(phoneEt.getText().toString())){
            ToastUtil.show(getString(R.string.input_phone_changed));
        }else if(checkCaptcha(captchaEt.getText().toString())){
            if (StringUtil.isEmpty(newPwd1)) {ToastUtil.show("请输入新的登陆密码");
            }
            else if (StringUtil.isEmpty(newPwd2)) {ToastUtil.show("请再次输入新的登陆密码");
            }
            else if (!StringUtil.isEqual(newPwd1, newPwd2)) {ToastUtil.show("您两次输入的新登陆密码不一致！");
            }else {
                LoginOutBean bean=new LoginOutBean();
                bean.setLoginId(phone);
                bean.setAuthCode(authCode);
                // The same fixed suffix and Md5.sha256Encrypt call as the withdrawal reset produce
                // the access token.
                bean.setAccessToken(Md5.sha256Encrypt(newPwd1 + "coupon"));
                outBody=new LoginOutBody();
                outBody.setEntry(bean);
                new LoginLoader().forgotLoginPwd(outBody,new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        ToastUtil.show("登陆密码重置成功！");
                        act.finish();
                    }

                    @Override
                    public void failed(String code, String reason) {
                        ToastUtil.show(reason);
                    }
                });
            }
        }
    }

    protected boolean checkPhone(String tempPhone) {
        // Cleared first so the return value reflects only this input.
        this.phone = null;
        if (StringUtil.isEmpty(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        }
        else if (!isLikePhone(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_invalid));
        }
        else {
            // Only a non-empty number that matches the pattern is stored.
            this.phone = tempPhone;
        }
        return this.phone != null;
    }

    private boolean isLikePhone(String str) {
        // Accepts exactly 11 digits starting with 1: "10000000000" passes, while "2000000000" or
        // "1000000000" fails.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    protected boolean checkCaptcha(String tempCaptcha) {
        // Cleared first so an empty input leaves no earlier code behind.
        this.authCode = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        }
        else {
            // The stored code is trimmed, though the emptiness test above runs on the raw text.
            this.authCode = tempCaptcha.trim();
        }
        return this.authCode != null;
    }

}
