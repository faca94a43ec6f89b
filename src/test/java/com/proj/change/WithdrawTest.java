package com.proj.change;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.frg.BindZhiFuBaoFragment;
import com.proj.change.frg.DrawCashFragment;
import com.proj.change.frg.DrawCashHistoryListFragment;
import com.proj.change.frg.EditCashPwdFragment;
import com.proj.change.frg.ForgotCashPwdFragment;
import com.proj.change.frg.SetCashPwdFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.standin.State;
import com.zalvonix.util.Md5;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static com.proj.change.EarningsTest.rowText;
import static com.proj.change.EarningsTest.waitForRows;
import static com.proj.change.EarningsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Withdrawing the settled commission (each member's seeded orders leave 32.80 to draw) to
 * Alipay with the six-digit withdrawal password, its history, and setting, changing and resetting
 * that password.
 */
public class WithdrawTest extends AppTest {
    private static final int[] DIGITS = {R.id.numTv0, R.id.numTv1, R.id.numTv2, R.id.numTv3, R.id.numTv4,
            R.id.numTv5, R.id.numTv6, R.id.numTv7, R.id.numTv8, R.id.numTv9};

    /** No password yet, so it is set first (with jumpDrawCash); then the payout. */
    @Test
    public void withdrawSetsPasswordFirstThenPaysOut() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        comeBack(main);
        tab(main, 3);
        waitForText(main, R.id.canCashTv, "32.80");
        drain(main);
        click(main, R.id.canCashLayout);
        NaviActivity set = nextScreen(main, SetCashPwdFragment.class);
        type(set, R.id.newPwdEt1, "135790");
        type(set, R.id.newPwdEt2, "135790");
        click(set, R.id.sureTv);
        waitFor("password set", finishing(set));
        assertEquals(hash("135790"), backend.state().getMember(phone).getWithdrawPassword());
        NaviActivity cash = nextScreen(set, DrawCashFragment.class);
        assertEquals("32.80", text(cash, R.id.canCashTv));

        withdraw(cash, "pay@example.com", "张三", "10", "135790");
        waitForResult(cash, "提现成功！");
        assertEquals("22.80", text(cash, R.id.canCashTv));
        State.Pickup p = backend.state().getPickups().get(backend.state().getPickups().size() - 1);
        assertEquals(1000, p.getAmount());
        assertEquals(1, p.getStatus());
        assertEquals("pay@example.com", p.getAccount());

        // the rest can be taken out whole, also where its amount in cents is not exact as a double
        withdraw(cash, "pay@example.com", "张三", "21.7", "135790");
        waitForResult(cash, "提现成功！");
        withdraw(cash, "pay@example.com", "张三", "1.1", "135790");
        waitForResult(cash, "提现成功！");
        assertEquals("0", text(cash, R.id.canCashTv));
    }

    /** Account mismatch: the account was paid under another name; the history lists both. */
    @Test
    public void otherNameOnPaidAccountIsMismatchAndHistoryListsBoth() {
        MainActivity main = launch();
        NaviActivity cash = openDrawCash(main, "246810");
        withdraw(cash, "same@example.com", "张三", "5", "246810");
        waitForResult(cash, "提现成功！");
        withdraw(cash, "same@example.com", "李四", "5", "246810");
        waitForResult(cash, "提现失败！(账户不匹配)");
        assertEquals("27.80", text(cash, R.id.canCashTv));

        click(cash, R.id.navi_right_txt);
        NaviActivity history = nextScreen(cash, DrawCashHistoryListFragment.class);
        ListView list = (ListView) history.findViewById(R.id.listView);
        waitForRows(list, 2);
        assertEquals("账户不匹配", rowText(list, 0, R.id.typeTv));
        assertEquals("提现成功", rowText(list, 1, R.id.typeTv));
        assertEquals("5.00元", rowText(list, 1, R.id.numTv));
        assertEquals("到支付宝same@example.com", rowText(list, 1, R.id.nameTv));
    }

    /** Balance too low: two withdrawal screens opened on the same balance; the later one fails. */
    @Test
    public void secondOfTwoRacingWithdrawalsFailsForBalance() {
        MainActivity main = launch();
        NaviActivity first = openDrawCash(main, "112233");
        drain(main);
        click(main, R.id.canCashLayout);
        NaviActivity second = nextScreen(main, DrawCashFragment.class);
        animationsOff();
        withdraw(first, "a@example.com", "张三", "30", "112233");
        withdraw(second, "b@example.com", "张三", "30", "112233");
        waitForResult(first, "提现成功！");
        waitForResult(second, "提现失败！(余额不足)");
        assertEquals("32.80", text(second, R.id.canCashTv));
    }

    /** DrawCashFragment's checks: an empty field or an amount above the balance sends nothing. */
    @Test
    public void drawCashChecksFieldsAndLimitBeforeAskingPassword() {
        MainActivity main = launch();
        NaviActivity cash = openDrawCash(main, "123456");
        type(cash, R.id.nameEt, "张三");
        type(cash, R.id.cashEt, "1");
        click(cash, R.id.cashTv);
        assertEquals("请输入您要提现到的支付宝账号", toast());
        type(cash, R.id.zhifubaoEt, "x@example.com");
        type(cash, R.id.cashEt, "32.81");
        click(cash, R.id.cashTv);
        assertEquals("提现金额超出上限!", toast());
        assertNull(dialog(cash, "inputCashPwd"));
        type(cash, R.id.cashEt, "");
        for (String c : new String[] {"1", ".", "2", "3", "4"}) {
            ((TextView) cash.findViewById(R.id.cashEt)).append(c);
        }
        assertEquals("at most two decimals", "1.23", text(cash, R.id.cashEt));
    }

    /** The password set from settings, opened with no arguments; a mismatched repeat is caught first. */
    @Test
    public void setPasswordFromSettings() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        comeBack(main);
        NaviActivity set = openFromSettings(main, SetCashPwdFragment.class);
        type(set, R.id.newPwdEt1, "654321");
        type(set, R.id.newPwdEt2, "654320");
        click(set, R.id.sureTv);
        assertEquals("您两次输入的新提现密码不一致！", toast());
        type(set, R.id.newPwdEt2, "654321");
        click(set, R.id.sureTv);
        waitFor("password set", finishing(set));
        assertEquals(hash("654321"), backend.state().getMember(phone).getWithdrawPassword());
        assertNull("no withdrawal follows", org.robolectric.Shadows.shadowOf(set).getNextStartedActivity());
    }

    /** Settings, then "edit" in the chooser: old and new password; a wrong old one is refused. */
    @Test
    public void changePasswordFromSettings() {
        MainActivity main = launch();
        String phone = newPhone();
        NaviActivity settings = choose(main, phone, R.id.editPwdTv);
        NaviActivity edit = nextScreen(settings, EditCashPwdFragment.class);
        type(edit, R.id.oldPwdEt, "999999");
        type(edit, R.id.newPwdEt1, "222222");
        type(edit, R.id.newPwdEt2, "222222");
        click(edit, R.id.sureTv);
        waitForToast("原提现密码错误");
        type(edit, R.id.oldPwdEt, "111111");
        click(edit, R.id.sureTv);
        waitFor("password changed", finishing(edit));
        assertEquals(hash("222222"), backend.state().getMember(phone).getWithdrawPassword());
    }

    /**
     * A forgotten password, from settings' chooser and from the password keypad's link: captcha to
     * the bound phone.
     */
    @Test
    public void forgottenPasswordResetWithCaptcha() {
        MainActivity main = launch();
        String phone = newPhone();
        NaviActivity settings = choose(main, phone, R.id.forgotPwdTv);
        NaviActivity forgot = nextScreen(settings, ForgotCashPwdFragment.class);
        final String p = phone;
        final String old = backend.lastCaptcha(phone);
        click(forgot, R.id.fetch_captcha);
        waitFor("captcha", new Callable<Boolean>() {
            public Boolean call() {
                return !old.equals(backend.lastCaptcha(p));
            }
        });
        type(forgot, R.id.captchaEt, backend.lastCaptcha(phone));
        type(forgot, R.id.newPwdEt1, "333333");
        type(forgot, R.id.newPwdEt2, "333333");
        click(forgot, R.id.sureTv);
        waitFor("password reset", finishing(forgot));
        assertEquals(hash("333333"), backend.state().getMember(phone).getWithdrawPassword());

        comeBack(main);
        tab(main, 3);
        waitForText(main, R.id.canCashTv, "32.80");
        drain(main);
        click(main, R.id.canCashLayout);
        NaviActivity cash = nextScreen(main, DrawCashFragment.class);
        fill(cash, "x@example.com", "张三", "1");
        click(cash, R.id.cashTv);
        click(dialog(cash, "inputCashPwd").getView(), R.id.forgotPwdTv);
        nextScreen(cash, ForgotCashPwdFragment.class);
    }

    /**
     * The withdrawal screen's link to bind Alipay; its fields are checked, then it goes back and
     * the bound account and name fill the withdrawal screen, also when it opens again, and go out
     * with amounts in whole cents.
     */
    @Test
    public void bindAlipayFromDrawCash() {
        MainActivity main = launch();
        NaviActivity cash = openDrawCash(main, "123456");
        click(cash, R.id.bindZhiFuBaoTv);
        NaviActivity bind = nextScreen(cash, BindZhiFuBaoFragment.class);
        type(bind, R.id.zhifubaoEt, "x@example.com");
        click(bind, R.id.sureTv);
        assertEquals("请输入您要提现到支付宝账号的真实姓名", toast());
        assertFalse(bind.isFinishing());
        type(bind, R.id.nameEt, "张三");
        click(bind, R.id.sureTv);
        assertTrue(bind.isFinishing());
        comeBack(cash);
        assertEquals("x@example.com", text(cash, R.id.zhifubaoEt));
        assertEquals("张三", text(cash, R.id.nameEt));

        drain(main);
        click(main, R.id.canCashLayout);
        NaviActivity again = nextScreen(main, DrawCashFragment.class);
        assertEquals("x@example.com", text(again, R.id.zhifubaoEt));
        assertEquals("张三", text(again, R.id.nameEt));
        type(again, R.id.cashEt, "8.2");
        keyIn(again, "123456");
        waitForResult(again, "提现成功！");
        assertEquals("24.60", text(again, R.id.canCashTv));
        type(again, R.id.cashEt, "3.15");
        keyIn(again, "123456");
        waitForResult(again, "提现成功！");
        assertEquals("21.45", text(again, R.id.canCashTv));
        List<State.Pickup> pickups = backend.state().getPickups();
        State.Pickup first = pickups.get(pickups.size() - 2);
        State.Pickup second = pickups.get(pickups.size() - 1);
        assertEquals(820, first.getAmount());
        assertEquals(315, second.getAmount());
        assertEquals("x@example.com", second.getAccount());
    }

    // ------------------------------------------------------------------ helpers

    /** A new member sets a withdrawal password in settings and opens withdrawal from the "me" tab. */
    private static NaviActivity openDrawCash(MainActivity main, String pwd) {
        register(main, newPhone(), "secret1");
        comeBack(main);
        setPassword(main, pwd);
        comeBack(main);
        tab(main, 3);
        waitForText(main, R.id.canCashTv, "32.80");
        drain(main);
        click(main, R.id.canCashLayout);
        NaviActivity cash = nextScreen(main, DrawCashFragment.class);
        assertEquals("32.80", text(cash, R.id.canCashTv));
        return cash;
    }

    private static void setPassword(MainActivity main, String pwd) {
        NaviActivity set = openFromSettings(main, SetCashPwdFragment.class);
        type(set, R.id.newPwdEt1, pwd);
        type(set, R.id.newPwdEt2, pwd);
        click(set, R.id.sureTv);
        waitFor("password set", finishing(set));
    }

    /**
     * A new member with the withdrawal password 111111 opens it in settings and picks {@code choice}
     * in the edit-or-forgot chooser; returns the settings screen.
     */
    private static NaviActivity choose(MainActivity main, String phone, int choice) {
        register(main, phone, "secret1");
        comeBack(main);
        setPassword(main, "111111");
        NaviActivity settings = settings(main);
        passwordKnown();
        click(settings, R.id.cashPwdLayout);
        click(dialog(settings, "editOrChangePwdSelectDlg").getView(), choice);
        return settings;
    }

    private static NaviActivity settings(MainActivity main) {
        tab(main, 3);
        drain(main);
        click(main, R.id.setImg);
        return nextScreen(main, SetFeagment.class);
    }

    /**
     * Waits until every profile answer is in (one asked for before the password was set would
     * otherwise arrive after the tap) and the last says a withdrawal password is set.
     */
    private static void passwordKnown() {
        waitFor("the profile knows the password", new Callable<Boolean>() {
            public Boolean call() {
                if (!answered()) {
                    return false;
                }
                idle();
                return GlobalBeans.getSelf().getCurUser().isWithdrawPassword();
            }
        });
    }

    private static NaviActivity openFromSettings(MainActivity main, Class<? extends Fragment> frg) {
        NaviActivity settings = settings(main);
        click(settings, R.id.cashPwdLayout);
        return nextScreen(settings, frg);
    }

    private static void fill(Activity cash, String account, String name, String amount) {
        type(cash, R.id.zhifubaoEt, account);
        type(cash, R.id.nameEt, name);
        type(cash, R.id.cashEt, amount);
    }

    /** Fills the form, taps withdraw and keys in the password; returns once the request is taken. */
    private static void withdraw(NaviActivity cash, String account, String name, String amount, String pwd) {
        fill(cash, account, name, amount);
        keyIn(cash, pwd);
    }

    /** Taps withdraw and keys in the password; returns once the request is taken. */
    private static void keyIn(final NaviActivity cash, String pwd) {
        click(cash, R.id.cashTv);
        DialogFragment keypad = dialog(cash, "inputCashPwd");
        for (char c : pwd.toCharArray()) {
            click(keypad.getView(), DIGITS[c - '0']);
        }
        waitFor("withdrawal taken", new Callable<Boolean>() {
            public Boolean call() {
                return text(cash, R.id.cashEt).isEmpty() && dialog(cash, "DrawCashResultDlg") != null;
            }
        });
    }

    /** Waits for the polled result and closes its dialog. */
    private static void waitForResult(final NaviActivity cash, final String result) {
        waitFor(result, new Callable<Boolean>() {
            public Boolean call() {
                DialogFragment d = dialog(cash, "DrawCashResultDlg");
                return d != null && d.getView() != null
                        && result.equals(((TextView) d.getView().findViewById(R.id.resultTv)).getText().toString());
            }
        });
        click(dialog(cash, "DrawCashResultDlg").getView(), R.id.closeImg);
    }

    /**
     * As with the developer option: the result dialog's endless pulse would otherwise keep the
     * looper running, and with it the clock, so the first result would be polled before the
     * second withdrawal is sent.
     */
    private static void animationsOff() {
        try {
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment dialog(NaviActivity act, String tag) {
        return (DialogFragment) act.fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static Callable<Boolean> finishing(final Activity act) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return act.isFinishing();
            }
        };
    }

    private static void waitForToast(final String text) {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    private static String hash(String pwd) {
        return Md5.sha256Encrypt(pwd + "coupon");
    }
}
