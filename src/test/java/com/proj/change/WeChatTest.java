/*
 * Tests how the app handles WeChat's answers to its sign-in authorisation, with the test acting as
 * WeChat. wechatAnswers packs a SendAuth.Resp into a bundle and sends it through MMessageActV2,
 * then builds the WXEntryActivity named by the intent that send started. The tests then poll the
 * global CurrentUser and the backend's member list, where a WeChat account is the social entry
 * "wechat:" plus its code. A fresh code makes an unknown account, so sign-in leads to the
 * invite-code screen, while a known one signs in directly.
 */
package com.proj.change;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.CurrentUser;
import com.proj.change.frg.BandPhoneNumFragment;
import com.proj.change.frg.InputInvitationCodeFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.standin.State;
import com.proj.change.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's answer to the app's SendAuth request (WXEntryActivity): sign-in and the invite code of a
 * new member, binding WeChat or the phone to a member, a cancelled or denied authorisation.
 * The test plays WeChat: it sends the SendAuth.Resp through the opensdk's own message channel.
 */
public class WeChatTest extends AppTest {

    /**
     * Read anew on each call, so it reflects the logouts and sign-ins the activities perform
     * between calls.
     */
    private static CurrentUser curUser() {
        return GlobalBeans.getSelf().getCurUser();
    }

    /** WeChat answers the app's SendAuth.Req; returns the WXEntryActivity it opens. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The bundle now holds the response fields plus the opensdk's message token;
        // MMessageActV2.send must return true, which means an activity start was issued for the
        // app's package.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric only records the started intent, so the test checks that it targets
        // WXEntryActivity and then builds and resumes that activity itself; idle runs the
        // main-looper work its creation queued.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        idle();
        return wx;
    }

    /** A new WeChat account signs in; returns its invite-code screen. */
    private static NaviActivity wechatSignIn(String code) {
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        // The token stays null until the backend has answered the sign-in, so this poll waits for
        // the asynchronous call rather than a fixed delay.
        waitFor("WeChat sign-in", new Callable<Boolean>() {
            public Boolean call() {
                return curUser().getToken() != null;
            }
        });
        // By this point the entry activity has finished, and the screen it started is expected to
        // host InputInvitationCodeFragment.
        assertTrue(wx.isFinishing());
        return nextScreen(wx, InputInvitationCodeFragment.class);
    }

    /**
     * Linear scan that returns the first member holding this WeChat entry, or null; callers
     * dereference the result directly, so a missing member fails with a NullPointerException.
     */
    private static State.Member byWechat(String code) {
        for (State.Member m : backend.state().getMembers()) {
            if (m.getSocials().contains("wechat:" + code)) {
                return m;
            }
        }
        return null;
    }

    private static void waitFinishing(final android.app.Activity act) {
        waitFor(act.getClass().getSimpleName() + " finishing", new Callable<Boolean>() {
            public Boolean call() {
                return act.isFinishing();
            }
        });
    }

    /**
     * Waits for a fragment with this tag to appear in the entry activity's support manager, then
     * returns the dialog's root view for clicking.
     */
    private static View dialog(final WXEntryActivity wx, final String tag) {
        waitFor("dialog " + tag, new Callable<Boolean>() {
            public Boolean call() {
                return wx.getSupportFragmentManager().findFragmentByTag(tag) != null;
            }
        });
        return ((DialogFragment) wx.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void wechatSignInOfNewMemberThenInviteCodeMakesFan() {
        MainActivity main = launch();
        // A phone member is registered only to serve as the inviter; its user id doubles as the
        // invite code, and logging out makes the WeChat sign-in start from a signed-out state.
        register(main, newPhone(), "secret1");
        String ownerId = curUser().getUserId();
        curUser().logout();
        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);

        String code = "wx" + newPhone();
        NaviActivity invite = wechatSignIn(code);
        assertTrue(login.isFinishing());
        assertEquals(byWechat(code).getUserId(), curUser().getUserId());
        type(invite, R.id.codeEt, ownerId);
        click(invite, R.id.sureTv);
        waitFinishing(invite);
        // The inviter is stored as a number while the user id is a string, so the id is parsed
        // before comparing.
        assertEquals(Long.parseLong(ownerId), byWechat(code).getInviterId());
    }

    @Test
    public void inviteCodeScreenChecksCodeAndSkipOrCloseFinish() {
        launch();
        String code = "wx" + newPhone();
        NaviActivity invite = wechatSignIn(code);
        // With the field empty the screen refuses locally with a toast; the code "1" goes to the
        // backend and is refused there, and the screen stays open.
        click(invite, R.id.sureTv);
        assertEquals("请输入邀请码！", toast());
        type(invite, R.id.codeEt, "1");
        click(invite, R.id.sureTv);
        waitFor("refusal", new Callable<Boolean>() {
            public Boolean call() {
                return "邀请码不存在".equals(toast());
            }
        });
        assertFalse(invite.isFinishing());
        click(invite, R.id.jumpTv);
        assertTrue(invite.isFinishing());
        // Skipping with jumpTv finishes the screen without recording an inviter, which is left at
        // 0.
        assertEquals(0, byWechat(code).getInviterId());

        curUser().logout();
        invite = wechatSignIn("wx" + newPhone());
        click(invite, R.id.closeImg);
        assertTrue(invite.isFinishing());

        // A WeChat account seen before signs in again without the invite screen.
        curUser().logout();
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        waitFinishing(wx);
        assertEquals(byWechat(code).getUserId(), curUser().getUserId());
        // getNextStartedActivity may return null when nothing was started; either way the
        // invite-code fragment must not have been requested.
        Intent last = shadowOf(wx).getNextStartedActivity();
        assertTrue(last == null || !InputInvitationCodeFragment.class.getName().equals(
                last.getStringExtra(ActivitySwitcher.FRAGMENT_NAME)));
    }

    @Test
    public void signedInMemberBindsWechatAndConfirmsForcedBind() {
        MainActivity main = launch();
        String taken = "wx" + newPhone();
        // The first WeChat account is signed in and so belongs to another member before the phone
        // member exists.
        wechatSignIn(taken);
        String otherId = curUser().getUserId();
        curUser().logout();
        String phone = newPhone();
        register(main, phone, "secret1");

        String mine = "wx" + newPhone();
        // While a member is signed in, an unknown WeChat account is bound to that member instead
        // of creating a new one.
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, mine);
        waitFinishing(wx);
        assertEquals("微信绑定成功！", toast());
        assertTrue(backend.state().getMember(phone).getSocials().contains("wechat:" + mine));
        assertTrue(curUser().getBindTList().contains((byte) 18));

        // Another member's WeChat account: bound only after the user confirms.
        assertEquals(otherId, byWechat(taken).getUserId());
        wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, taken);
        // An account that belongs to someone else opens the bindWechat dialog, and the entry
        // activity stays open until the right button confirms.
        View confirm = dialog(wx, "bindWechat");
        assertFalse(wx.isFinishing());
        confirm.findViewById(R.id.dlgbtn_right).performClick();
        waitFinishing(wx);
        // After confirming, the WeChat entry resolves to the phone member's id rather than to the
        // old owner's id.
        assertEquals(backend.state().getMember(phone).getUserId(), byWechat(taken).getUserId());
    }

    @Test
    public void cancelledOrDeniedAuthShowsAlert() {
        launch();
        // The two arrays are read in step, so errs[i] must match texts[i]; no code is sent because
        // nothing was authorised.
        int[] errs = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] texts = {"取消授权！", "授权被拒绝！"};
        for (int i = 0; i < errs.length; i++) {
            WXEntryActivity wx = wechatAnswers(errs[i], null);
            View alert = dialog(wx, "alert");
            assertEquals(texts[i], ((android.widget.TextView) alert.findViewById(R.id.dlg_desc)).getText().toString());
            alert.findViewById(R.id.dlgbtn_confirm).performClick();
            // The confirm click's handler runs on the looper, so idle is needed before the
            // activity is seen finishing.
            idle();
            assertTrue(wx.isFinishing());
            assertNull(curUser().getToken());
        }
    }

    @Test
    public void wechatMemberBindsPhoneFromSettings() {
        MainActivity main = launch();
        String code = "wx" + newPhone();
        wechatSignIn(code);
        tab(main, 3);
        click(main, R.id.setImg);
        NaviActivity set = nextScreen(main, SetFeagment.class);
        // The settings screen of a WeChat-only member shows phoneImg.
        assertEquals(View.VISIBLE, set.findViewById(R.id.phoneImg).getVisibility());
        click(set, R.id.phoneLayout);
        final NaviActivity bind = nextScreen(set, BandPhoneNumFragment.class);

        final String phone = newPhone();
        type(bind, R.id.phoneEt, phone);
        click(bind, R.id.fetch_captcha);
        waitFor("captcha", new Callable<Boolean>() {
            public Boolean call() {
                // The poll needs both the captcha recorded by the backend and the sent toast, so
                // the captcha typed next is the one for this phone.
                return backend.lastCaptcha(phone) != null && bind.getString(R.string.captcha_sended).equals(toast());
            }
        });
        type(bind, R.id.captchaEt, backend.lastCaptcha(phone));
        click(bind, R.id.sureTv);
        waitFinishing(bind);
        assertEquals("手机号绑定成功！", toast());
        assertEquals(phone, byWechat(code).getPhone());
        // The bound phone is now stored on the WeChat member's record, and the current user's
        // bind-type list gains 1.
        assertTrue(curUser().getBindTList().contains((byte) 1));
    }
}
