/*
 * Drives account flows through the app's real screens against the test backend. Each test launches
 * the app, usually registers a fresh phone number through the shared helper and signs out, then
 * walks the login gate of the fourth tab and the screens it opens. Results are checked three ways:
 * toasts, the views and finishing state of the screens, and the members and captchas the backend
 * records. Answers arrive on other threads, so they are awaited with waitFor polling; captcha
 * fetches compare against the code seen before the tap, so an older code is not taken as new.
 */
package com.proj.change;

import android.view.View;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.CurrentUser;
import com.proj.change.frg.ForgotLoginPwdFragment;
import com.proj.change.frg.RegisterFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.frg.WebFragment;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;
import com.zalvonix.util.Md5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs from the launcher: sign-in by SMS captcha and its register check, the login
 * screen's links, register with an invite code, forgotten login password, lost session, sign-out.
 */
public class AccountTest extends AppTest {

    /**
     * Read afresh on each call rather than kept in a field.
     */
    private static CurrentUser curUser() {
        return GlobalBeans.getSelf().getCurUser();
    }

    /** The "me" tab's login gate, signed out. */
    private static NaviActivity loginScreen(MainActivity main) {
        tab(main, 3);
        click(main, R.id.loginTv);
        return nextScreen(main, LoginFrg.class);
    }

    /** Taps the fetch button and returns the new captcha the stand-in "sent". */
    private static String fetchCaptcha(final NaviActivity act, int button, final String phone) {
        // Registering also fetches a captcha for this number, so without this earlier value the
        // old code would satisfy the wait at once.
        final String before = backend.lastCaptcha(phone);
        click(act, button);
        waitFor("captcha for " + phone, new Callable<Boolean>() {
            public Boolean call() {
                String c = backend.lastCaptcha(phone);
                // The sent toast is required too, so the screen has handled the answer and not
                // only the backend.
                return c != null && !c.equals(before) && act.getString(R.string.captcha_sended).equals(toast());
            }
        });
        return backend.lastCaptcha(phone);
    }

    private static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    private static void waitSignedIn(final boolean in) {
        waitFor(in ? "signed in" : "signed out", new Callable<Boolean>() {
            public Boolean call() {
                // Signed in means a non-null token; comparing with the flag lets one helper wait
                // for either state.
                return (curUser().getToken() != null) == in;
            }
        });
    }

    private static void signInByPassword(NaviActivity login, String phone, String password) {
        // The switch link is tapped only when the password form is hidden, so the helper can be
        // called again on the same screen after a failed try.
        if (login.findViewById(R.id.pwdLayout).getVisibility() != View.VISIBLE) {
            click(login, R.id.changeLoginTypeTv);
        }
        type(login, R.id.editor_phone, phone);
        type(login, R.id.editorPwd, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void signInBySmsCaptchaFromMeTab() {
        String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        // Signs out only in the app; the member remains in the backend for the sign-in below.
        curUser().logout();

        NaviActivity login = loginScreen(main);
        // The gate opens in captcha mode.
        assertEquals(View.VISIBLE, login.findViewById(R.id.captchaLayout).getVisibility());
        type(login, R.id.editor_phone, phone);
        type(login, R.id.editor_captcha, fetchCaptcha(login, R.id.login_fetch_captcha, phone));
        click(login, R.id.btn_login);
        waitSignedIn(true);
        // A successful sign-in closes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(backend.state().getMember(phone).getUserId(), curUser().getUserId());
        assertEquals(backend.state().getMember(phone).getToken(), curUser().getToken());
        // Resuming the main screen lets the tab refresh and show the signed-in member.
        comeBack(main);
        assertEquals(backend.state().getMember(phone).getNickname(), text(main, R.id.nickNameTv));
    }

    @Test
    public void signInRefusesUnregisteredNumberEmptyAndWrongPassword() {
        String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        curUser().logout();
        NaviActivity login = loginScreen(main);

        // The register check comes first: no captcha is sent to a number nobody registered.
        String stranger = newPhone();
        type(login, R.id.editor_phone, stranger);
        click(login, R.id.login_fetch_captcha);
        waitForToast("您还没有注册该账号，请注册后再登陆！");
        assertNull(backend.lastCaptcha(stranger));

        // A blank password is refused on the screen before any request, so the toast is read at
        // once instead of awaited.
        signInByPassword(login, phone, "  ");
        assertEquals("请输入登录密码", toast());
        signInByPassword(login, phone, "secret2");
        // A wrong password needs the backend's answer, so this toast is awaited.
        waitForToast("密码错误");
        assertNull(curUser().getToken());
        // A failed sign-in leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginLinksOpenRegisterForgotPasswordTermsAndWechat() {
        MainActivity main = launch();
        NaviActivity login = loginScreen(main);
        click(login, R.id.registeredTv);
        nextScreen(login, RegisterFragment.class);
        click(login, R.id.login_protocol);
        NaviActivity terms = nextScreen(login, WebFragment.class);
        // The terms page gets its title through the intent extra.
        assertEquals(login.getString(R.string.privacy_items),
                terms.getIntent().getStringExtra(WebFragment.KEY_TITLE));
        // The forgot-password link sits in the password form, so that form is opened first.
        click(login, R.id.changeLoginTypeTv);
        click(login, R.id.forgotPwdTv);
        nextScreen(login, ForgotLoginPwdFragment.class);
        // WeChat is not installed here: the screen says so instead of sending the request.
        click(login, R.id.wechatImg);
        assertEquals("您还未安装微信客户端", toast());
        // Closing the gate finishes the login activity.
        click(login, R.id.closeImg);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithInviteCodeMakesNewMemberAFan() {
        String ownerPhone = newPhone();
        MainActivity main = launch();
        register(main, ownerPhone, "secret1");
        String ownerId = curUser().getUserId();
        curUser().logout();

        NaviActivity login = loginScreen(main);
        click(login, R.id.registeredTv);
        NaviActivity reg = nextScreen(login, RegisterFragment.class);
        // A number already registered gets no captcha.
        type(reg, R.id.editor_phone, ownerPhone);
        click(reg, R.id.login_fetch_captcha);
        // Awaited because the already-registered check needs the backend's answer.
        waitForToast("该账号已注册，请直接登录！");

        String phone = newPhone();
        type(reg, R.id.editor_phone, phone);
        type(reg, R.id.editor_captcha, fetchCaptcha(reg, R.id.login_fetch_captcha, phone));
        type(reg, R.id.editorPwd, "secret2");
        // The invite code is the inviting member's user id.
        type(reg, R.id.editorInviteCodeTv, ownerId);
        click(reg, R.id.btn_login);
        waitSignedIn(true);
        assertTrue(reg.isFinishing());
        // Registering closes both the register screen and the login screen under it.
        assertTrue(login.isFinishing());
        // The backend keeps the inviter as a long, so the string id is parsed to compare.
        assertEquals(Long.parseLong(ownerId), backend.state().getMember(phone).getInviterId());
        assertEquals(backend.state().getMember(phone).getUserId(), curUser().getUserId());
    }

    @Test
    public void forgotLoginPasswordReplacesTheOldOne() {
        String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "oldpw1");
        curUser().logout();
        NaviActivity login = loginScreen(main);
        click(login, R.id.changeLoginTypeTv);
        click(login, R.id.forgotPwdTv);
        NaviActivity forgot = nextScreen(login, ForgotLoginPwdFragment.class);

        type(forgot, R.id.phoneEt, phone);
        type(forgot, R.id.captchaEt, fetchCaptcha(forgot, R.id.fetch_captcha, phone));
        type(forgot, R.id.newPwdEt1, "newpw1");
        type(forgot, R.id.newPwdEt2, "newpw2");
        click(forgot, R.id.sureTv);
        // The mismatch is caught on the screen before any request, so the toast is read without
        // waiting.
        assertEquals("您两次输入的新登陆密码不一致！", toast());
        type(forgot, R.id.newPwdEt2, "newpw1");
        click(forgot, R.id.sureTv);
        waitForToast("登陆密码重置成功！");
        // A successful reset closes the forgot-password screen.
        assertTrue(forgot.isFinishing());

        // The login screen is still in password form from before, so the helper does not switch
        // again.
        signInByPassword(login, phone, "oldpw1");
        waitForToast("密码错误");
        signInByPassword(login, phone, "newpw1");
        waitSignedIn(true);
        assertTrue(login.isFinishing());
    }

    @Test
    public void captchaAnsweredAfterTheUserLeftIsIgnored() {
        final String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        curUser().logout();
        NaviActivity login = loginScreen(main);
        click(login, R.id.changeLoginTypeTv);
        click(login, R.id.forgotPwdTv);
        NaviActivity forgot = nextScreen(login, ForgotLoginPwdFragment.class);
        type(forgot, R.id.phoneEt, phone);
        final String before = backend.lastCaptcha(phone);
        // The click below bypasses click(), which would run the looper and let the answer arrive
        // before the screen is left; this clears the debouncer that click() would have cleared.
        clickable();
        forgot.findViewById(R.id.fetch_captcha).performClick();
        // The screen is destroyed while its captcha request is still on its way.
        leave(forgot);
        waitFor("captcha sent", new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the backend to record a new captcha and for no app call to be running,
                // so the answer has reached the app.
                return !backend.lastCaptcha(phone).equals(before) && answered();
            }
        });
        // Runs whatever the answer posted to the main thread.
        idle();
        // The latest toast is still the one shown at the tap; had the closed screen acted on the
        // answer, the sent toast would have replaced it.
        assertEquals(forgot.getString(R.string.captcha_sending), toast());
    }

    @Test
    public void answerOfLostSessionSignsOutAndOpensLogin() {
        String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        final String oldToken = curUser().getToken();

        // The same member signs in on another phone, which replaces the token.
        LoginOutBody body = new LoginOutBody();
        // Signs in as the other phone, straight through the loader; the password goes as the
        // SHA-256 digest of it with a fixed suffix.
        body.setEntry(new LoginOutBean().setRequestFrom(AppConsts.REQUEST_FROM).setLoginId(phone)
                .setAccessToken(Md5.sha256Encrypt("secret1coupon")).setCheckBind(false));
        final AtomicBoolean done = new AtomicBoolean();
        // Failure is ignored here, so it would show up only as a timeout of the wait below.
        new LoginLoader().login(3, body, new AbsLoader.RespReactor<InBody>() {
            public void succeed(InBody b) {
                done.set(true);
            }

            public void failed(String code, String desc) {
            }
        });
        waitFor("sign-in elsewhere", new Callable<Boolean>() {
            public Boolean call() {
                return done.get();
            }
        });
        // The backend now holds a new token, so the one this app keeps is stale.
        assertFalse(oldToken.equals(backend.state().getMember(phone).getToken()));

        // Back on the "me" tab, this phone's next request is answered "-1".
        comeBack(main);
        // Waits for the app to clear its session when that request is refused.
        waitSignedIn(false);
        assertNull(curUser().getUserId());
        // The app opens the login gate by itself.
        nextScreen(main, LoginFrg.class);
        // showedToast looks at every toast shown, not only the latest, so later toasts do not hide
        // this one.
        assertTrue(ShadowToast.showedToast("您的账号在其他手机登录过，请重新登录！"));
    }

    @Test
    public void signOutInSettingsHidesAccountRows() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        comeBack(main);
        // The settings button is on the "me" tab that register left in front.
        click(main, R.id.setImg);
        NaviActivity set = nextScreen(main, SetFeagment.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals("退出登录", text(set, R.id.logoutTv));

        click(set, R.id.logoutTv);
        // Signing out clears the user at once, so no wait is needed.
        assertNull(curUser().getUserId());
        assertNull(curUser().getToken());
        // Every account row is hidden once signed out.
        for (int id : new int[]{R.id.avatarLayout, R.id.nickNameLayout, R.id.phoneLayout, R.id.wechatLayout,
                R.id.cashPwdLayout}) {
            assertEquals(View.GONE, set.findViewById(id).getVisibility());
        }
        // The same button now offers sign-in.
        assertEquals("登录", text(set, R.id.logoutTv));
        comeBack(main);
        // After resuming, the "me" tab shows its login entry again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginTv).getVisibility());
    }
}
