/*
 * Lets the current user bind a phone number to the account in two steps. Tapping the fetch button
 * checks the number, stores it in phone and sends a LoginLoader request that asks for a captcha.
 * On success, the 60-second countdown starts on the button. Tapping confirm checks that the field
 * still holds that stored number and reads the captcha into authCode. bindPhone then sends both
 * through BandPhoneNumLoader. strToBody reads the reply: it either finishes the activity or asks,
 * through a dialog, whether to resend with forceBind set.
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

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.AppConsts;
import com.proj.change.R;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.loader.BandPhoneNumLoader;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.BandPhoneNumOutBean;
import com.proj.change.model.BandPhoneNumOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginInBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BandPhoneNumFragment extends TitleFragment {
    @BindView(R.id.phoneEt)
    EditText edtPhone;
    @BindView(R.id.captchaEt)
    EditText captchaEt;
    @BindView(R.id.fetch_captcha)
    TextView btnFetch;

    private Unbinder unbinder;

    /**
     * Set only by checkPhone, and null after a failed check. The bind request later sends it as
     * the login id.
     */
    private String phone;//输入的手机号
    /**
     * Set only by checkCaptcha, already trimmed. A forced rebind reuses it unchanged.
     */
    private String authCode;//输入的验证码

    //绑定手机号
    private BandPhoneNumOutBean bean;
    /**
     * Both bean and outBody are rebuilt on every bindPhone call.
     */
    private BandPhoneNumOutBody outBody;

    @Override
    public String getTitleName() {
        return "绑定手机号";
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks. unbind then nulls the bound views, which is why each callback below
        // checks btnFetch for null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_band_phone_num, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
    }

    @OnClick(R.id.fetch_captcha)
    void getCaptcha() {
        // checkPhone stores the valid number in phone as a side effect, and the request below
        // reads it.
        if (!checkPhone(edtPhone.getText().toString())) {
            return;
        }
        ToastUtil.show(getString(R.string.captcha_sending));
        // Stays disabled until the reply arrives, so a second captcha request cannot start
        // meanwhile.
        btnFetch.setEnabled(false);
        //请求验证码
        LoginOutBean outBean = new LoginOutBean()
                .setRequestFrom(AppConsts.REQUEST_FROM)
                .setRequestVer(beans.getAppInfo().getVersionCode() + "")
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
                // The timer's ticks disable the button again and show the seconds left. onFinish
                // re-enables it.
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

    @OnClick(R.id.sureTv)
    void sure() {
        bandPhoneNum();
    }

    //绑定手机号
    private void bandPhoneNum() {
        // If phone is already set from an earlier captcha fetch, the field is not re-validated
        // here. The next check catches any edit instead: fetching for 13800000000 and then typing
        // 13900000000 stops at the next check.
        if (phone == null && !checkPhone(edtPhone.getText().toString())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!phone.equals(edtPhone.getText().toString())) {
            //获取验证码后手机号被修改
            ToastUtil.show(getString(R.string.input_phone_changed));
            return;
        }
        if (!checkCaptcha(captchaEt.getText().toString())) {
            return;
        }
        // The first attempt is never forced. Forcing happens only after the user confirms the
        // dialog.
        bindPhone(false);
    }

    private void bindPhone(boolean forceBind) {
        bean = new BandPhoneNumOutBean();
        bean.setRequestFrom(AppConsts.REQUEST_FROM);
        bean.setRequestVer(beans.getAppInfo().getVersionCode() + "");
        // checkBind is true here and false in the captcha request, which separates the two calls
        // that share the login id.
        bean.setCheckBind(true);
        bean.setForceBind(forceBind);
        bean.setLoginId(phone);
        bean.setAuthCode(authCode);
        outBody = new BandPhoneNumOutBody();
        outBody.setEntry(bean);
        new BandPhoneNumLoader().bandPhoneNum(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                String preload = body.getPreload();
                // An empty preload ends the flow silently, with no toast and no navigation.
                if (!StringUtil.isEmpty(preload)) {
                    strToBody(preload);
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    //绑定请求返回结果
    private void strToBody(String json) {
        if (StringUtil.isEmpty(json)) {
            return;
        }
        // The preload is a JSON array, and only its first element is read.
        List<LoginInBody> list = JSONObject.parseArray(json, LoginInBody.class);
        if (!ListUtil.isEmpty(list)) {
            LoginInBody bindInBody = list.get(0);
            // A user id different from the logged-in one means the number already belongs to
            // another account.
            if (!StringUtil.isEqual(curUser.getUserId(), bindInBody.getResult().getUserId())) {
                //手机号属于其他账号，询问是否强制绑定
                showBindDlg();
            } else {
                //绑定成功
                ToastUtil.show("手机号绑定成功！");
                // A null or empty list is replaced by a new one before the byte value 1 is
                // appended and stored back on the user.
                ArrayList<Byte> bindList = curUser.getBindTList();
                if (ListUtil.isEmpty(bindList)) {
                    bindList = new ArrayList<Byte>();
                }
                bindList.add(Byte.decode("1"));
                curUser.setBindTList(bindList);
                act.finish();
            }
        }
    }

    private void showBindDlg() {
        new ConfirmDialog()
                .setDesc("您的手机号已注册登陆过，执行绑定操作，将清空该手机账号下的所有收益，是否需要执行绑定操作？")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Resends with the phone and authCode kept from the first attempt, now
                        // with forceBind true.
                        bindPhone(true);
                    }
                })
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .show(getChildFragmentManager(), "bindWechat");
    }

    private boolean checkPhone(String tempPhone) {
        // Cleared first so a failed check never leaves an older valid number behind. The return
        // value is simply whether phone got set.
        phone = null;
        if (StringUtil.isEmpty(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else if (!isLikePhone(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_invalid));
        } else {
            phone = tempPhone;
        }
        return phone != null;
    }

    private boolean checkCaptcha(String tempCaptcha) {
        // Same pattern as checkPhone: reset, then set only when the input is non-empty, trimming
        // surrounding spaces.
        authCode = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            authCode = tempCaptcha.trim();
        }
        return authCode != null;
    }

    // 验证码倒计时
    private final long COUNT_DOWN_TOTAL = 60 * 1000L;// 总时长
    private final long COUNT_DOWN_INTERVAL = 1000L;// 间隔
    /**
     * Runs for 60000 ms, ticking every 1000 ms. A tick with 59500 ms left shows 59, since the
     * division truncates.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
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

    /**
     * Matches exactly 11 digits starting with 1. For example, 13812345678 passes, while 1381234567
     * (ten digits) and 23812345678 fail.
     */
    private boolean isLikePhone(String text) {
        String pattern = "^1[0-9]{10}$";
        return Pattern.compile(pattern).matcher(text).matches();
    }
}
