package com.proj.change.frg.user;

import android.content.Context;

import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.biz.EventCenter;
import com.proj.change.frg.TitleFragment;

import java.util.regex.Pattern;

/**
 * Base of the login and register screens: checks the phone number and captcha typed in, keeping
 * the accepted values in phone and captcha, and holds the event center that announces a login.
 * A login closes every open login and register screen, back to the screen that asked for it.
 */
public abstract class BaseAuthFrg extends TitleFragment implements EventCenter.EventListener {
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    /**
     * The last number checkPhone accepted; null after a failed check.
     */
    protected String phone;
    /**
     * The last (trimmed) code checkCaptcha accepted; null after a failed check.
     */
    protected String captcha;
    protected EventCenter eventCenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        eventCenter = beans.getEventCenter();
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGIN);
    }

    @Override
    public void onDetach() {
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGIN);
        super.onDetach();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        if (event.type == EventCenter.EventType.EVT_LOGIN && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Clears phone first, so a failing check never leaves an earlier number behind. A number is
     * 11 digits starting with 1. Returns true only when a number was stored, and shows a toast for
     * each failure.
     */
    protected boolean checkPhone(String tempPhone) {
        phone = null;
        if (StringUtil.isEmpty(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else if (!PHONE.matcher(tempPhone).matches()) {
            ToastUtil.show(getString(R.string.phonenum_invalid));
        } else {
            phone = tempPhone;
        }
        return phone != null;
    }

    /**
     * Clears captcha first, then stores the trimmed input. Returns true only when a code was
     * stored.
     */
    protected boolean checkCaptcha(String tempCaptcha) {
        captcha = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            captcha = tempCaptcha.trim();
        }
        return captcha != null;
    }
}
