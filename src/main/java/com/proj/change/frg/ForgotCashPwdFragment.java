/*
 * Resets the withdrawal password with a captcha. The fetch button calls getCaptcha, which requests
 * a code and, on success, starts a 60-second countdown that keeps the button disabled and shows
 * the seconds left. The confirm button calls editPWd, which checks the captcha and both password
 * fields in order and sends the request only when all checks pass. On success, the host activity
 * is finished.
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
import com.proj.change.loader.ChangeWithdrawPasswordLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ChangeWithdrawPasswordOutBody;
import com.proj.change.model.ChangeWithdrawPwdOutBean;
import com.proj.change.model.base.InBody;

public class ForgotCashPwdFragment extends TitleFragment {

    @BindView(R.id.newPwdEt1)
    EditText         newPwdEt1;
    @BindView(R.id.newPwdEt2)
    EditText         newPwdEt2;
    @BindView(R.id.captchaEt)
    EditText         captchaEt;
    @BindView(R.id.fetch_captcha)
    TextView         btnFetch;

    private Unbinder unbinder;

    private String   newPwd1;
    private String   newPwd2;
    private String   authCode;

    private ChangeWithdrawPasswordOutBody outBody;

    @Override
    public String getTitleName() {
        return "找回提现密码";
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no further ticks run after the screen is torn down; the timer
        // callbacks also null-check btnFetch for the same reason.
        countDownTimer.cancel();
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_forgot_cash_pwd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {

    }

    @OnClick(R.id.fetch_captcha)
    void getCaptcha() {
        ToastUtil.show(getString(R.string.captcha_sending));
        // Disabled while the request is pending so a second tap cannot send another captcha
        // request.
        btnFetch.setEnabled(false);
        new CaptchaLoader().getCaptcha(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // btnFetch is null once the screen is gone, and the answer is then ignored.
                if (btnFetch == null) {
                    return;
                }
                // Re-enabled here, but the countdown started next disables it again on each tick
                // until it finishes.
                btnFetch.setEnabled(true);
                ToastUtil.show(getString(R.string.captcha_sended));
                countDownTimer.start();
            }

            @Override
            public void failed(String code, String reason) {
                // On failure there is no countdown, so the button is re-enabled at once if the
                // view still exists.
                if (btnFetch != null) {
                    btnFetch.setEnabled(true);
                }
                ToastUtil.show(reason);
            }
        });
    }

    /** 倒计时时长 */
    private final long      COUNT_DOWN_TOTAL    = 60 * 1000;
    /** 间隔 */
    private final long      COUNT_DOWN_INTERVAL = 1 * 1000;

    /**
     * Counts 60000 ms in 1000 ms steps; each tick shows whole seconds left, for example 59500 ms
     * becomes 59.
     */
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
                // At the end the button is re-enabled and gets its original label back.
                btnFetch.setText(R.string.send_captcha);
            }
        }
    };

    @OnClick(R.id.sureTv)
    void sure() {
        editPWd();
    }

    /**
     * 重置提现密码
     */
    private void editPWd() {
        newPwd1 = newPwdEt1.getText().toString();
        newPwd2 = newPwdEt2.getText().toString();
        authCode = captchaEt.getText().toString();
        // The checks run in order and the first one that fails shows its toast; no request is sent
        // unless all of them pass.
        if (StringUtil.isEmpty(authCode)) {ToastUtil.show("请输入验证码");
        }
        else if (StringUtil.isEmpty(newPwd1)) {ToastUtil.show("请输入新的提现密码");
        }
        else if (StringUtil.isEmpty(newPwd2)) {ToastUtil.show("请再次输入新的提现密码");
        }
        else if (!StringUtil.isEqual(newPwd1, newPwd2)) {ToastUtil.show("您两次输入的新提现密码不一致！");
        }else {
            ChangeWithdrawPwdOutBean bean=new ChangeWithdrawPwdOutBean();
            bean.setAuthCode(authCode);
            // The request carries only the output of Md5.sha256Encrypt on the new password plus a
            // fixed suffix, never the typed password itself.
            bean.setAccessToken(Md5.sha256Encrypt(newPwd1 + "coupon"));
            outBody=new ChangeWithdrawPasswordOutBody();
            outBody.setEntry(bean);
            new ChangeWithdrawPasswordLoader().retrieveWithdrawPassword(outBody, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    ToastUtil.show("密码重置成功！");
                    // Finishing the host activity closes this screen after a successful reset.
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
