package com.proj.change;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.FansListFragment;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.frg.PullNewFragment;
import com.proj.change.frg.SetCashPwdFragment;
import com.proj.change.frg.TotalRevenueFragment;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * From the "me" tab and the home page: earnings and orders (each member's shop orders are
 * seeded at registration: two settled, one paid, one closed), fans, and the invite reward.
 */
public class EarningsTest extends AppTest {

    /** The four totals, the filters over the orders, the rules shown once, an order's goods. */
    @Test
    public void earningsShowTotalsFilterOrdersAndOpenGoods() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        // Returns to the main screen after registering; the "me" tab is index 3.
        comeBack(main);
        tab(main, 3);
        click(main, R.id.revenueCashLayout);
        NaviActivity rev = nextScreen(main, TotalRevenueFragment.class);
        Fragment frg = rev.fragment;
        // The rules dialog opens by itself on the first visit and is closed by tapping its frame.
        Fragment rules = frg.getChildFragmentManager().findFragmentByTag("theRulesDlg");
        assertNotNull("rules shown on first visit", rules);
        click(rules.getView(), R.id.dlg_frame);
        final ListView list = (ListView) rev.findViewById(R.id.listView);
        waitForRows(list, 4);
        // The total of 34.00 is the settled 32.80 plus the paid 1.20; the closed order adds
        // nothing.
        waitForText(rev, R.id.totalRevenueTv, "34.00");
        assertEquals("总收益", text(rev, R.id.textTv1));
        assertEquals("32.80", text(rev, R.id.canToCashTv));
        assertEquals("1.20", text(rev, R.id.currentMonthTv));
        assertEquals("32.80", text(rev, R.id.currentDayTv));

        // layout2 filters to the orders not yet credited, which is only the paid one, so the
        // heading and total switch to 1.20.
        click(rev, R.id.layout2);
        waitForRows(list, 1);
        assertEquals("未到账", text(rev, R.id.textTv1));
        assertEquals("1.20", text(rev, R.id.totalRevenueTv));
        assertEquals("已支付", rowText(list, 0, R.id.typeTv));

        // The first tap on layout1 brings back all four rows, and the second narrows them to the
        // two settled ones, as the waits require.
        click(rev, R.id.layout1);
        waitForRows(list, 4);
        click(rev, R.id.layout1);
        waitForRows(list, 2);
        assertEquals("已到账", text(rev, R.id.textTv1));
        assertEquals("32.80", text(rev, R.id.totalRevenueTv));
        // Child 1 of the list is the second settled order; its goods opens details with goods id
        // 600000001.
        View row = list.getChildAt(1);
        assertEquals("夏季碎花连衣裙女", ((android.widget.TextView) row.findViewById(R.id.detailsNameTvTv)).getText().toString());
        click(row, R.id.layout);
        NaviActivity goods = nextScreen(rev, GoodsDetailsFragment.class);
        assertEquals("600000001", goods.fragment.getArguments().getString("goodsId"));

        // After drain, a second visit must not show the rules by itself, but the rules link still
        // opens them.
        drain(main);
        click(main, R.id.revenueCashLayout);
        NaviActivity again = nextScreen(main, TotalRevenueFragment.class);
        assertNull("rules only once", again.fragment.getChildFragmentManager().findFragmentByTag("theRulesDlg"));
        click(again, R.id.theRulesTv);
        assertNotNull(again.fragment.getChildFragmentManager().findFragmentByTag("theRulesDlg"));
    }

    /** All, direct and indirect fans with their counts; a tab pages past 20. */
    @Test
    public void fansTabsShowCountsAndPage() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        // The member's user id serves as the invite code, both here and later for the first fan.
        String code = backend.state().getMember(phone).getUserId();
        String first = newPhone();
        registerFan(first, code);
        String firstCode = backend.state().getMember(first).getUserId();
        // One plus 20 direct fans, and two fans of the first fan: 21 direct, 2 indirect, 23 in
        // all.
        for (int i = 0; i < 20; i++) {
            registerFan(newPhone(), code);
        }
        registerFan(newPhone(), firstCode);
        registerFan(newPhone(), firstCode);
        comeBack(main);
        tab(main, 3);
        click(main, R.id.fansListLayout);
        final NaviActivity fans = nextScreen(main, FansListFragment.class);
        waitForText(fans, R.id.allTv, "全部粉丝(23)");
        waitForText(fans, R.id.fastTv, "直属粉丝(21)");
        waitForText(fans, R.id.secondTv, "间接粉丝(2)");

        click(fans, R.id.fastLayout);
        // The direct-fans page is looked up under the tag FragmentPagerAdapter gives page 1 of the
        // pager.
        final ListView direct = (ListView) fans.fragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.listView);
        assertEquals("20 fans and the loading row", 21, direct.getAdapter().getCount());
        // Asking the adapter for the loading row at position 20 triggers the next page, after
        // which the 21st fan replaces that row.
        direct.getAdapter().getView(20, null, direct);
        waitForRows(direct, 21);
        // The first direct fan registered ends up last, on the second page, and its row shows its
        // user id.
        assertEquals(firstCode, rowText(direct, 20, R.id.phoneTv));
    }

    /** The invite reward's amounts, its withdraw (no password yet: set one first) and share. */
    @Test
    public void inviteRewardShowsAmountsWithdrawsAndShares() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        registerFan(newPhone(), backend.state().getMember(phone).getUserId());
        comeBack(main);
        tab(main, 0);
        // The home page builds its tiles after an answer, so the tiles are waited for before the
        // first one is tapped.
        final ViewGroup tiles = (ViewGroup) main.findViewById(R.id.doubleLayout2);
        waitFor("home tiles", new Callable<Boolean>() {
            public Boolean call() {
                return tiles.getChildCount() > 0;
            }
        });
        click(tiles.getChildAt(0), R.id.eventImg);
        NaviActivity pull = nextScreen(main, PullNewFragment.class);
        waitForText(pull, R.id.canDrawAmountTv, "￥8.56");
        assertEquals("￥2.00", text(pull, R.id.recruitAmountTv));
        assertEquals("￥6.80", text(pull, R.id.repeatAmountTv));

        drain(main);
        // With no cash password yet, withdrawing opens the set-password screen with fromType "1"
        // and the amount times 100: 856 for ￥8.56.
        click(pull, R.id.drawCashTv);
        NaviActivity set = nextScreen(pull, SetCashPwdFragment.class);
        assertEquals("1", set.getIntent().getStringExtra("fromType"));
        assertEquals(856, set.getIntent().getIntExtra("canCashNum", 0));

        click(pull, R.id.navi_right_txt);
        ShareDlg share = (ShareDlg) pull.fragment.getChildFragmentManager().findFragmentByTag("shareDlg");
        // With no WeChat app installed under Robolectric, sharing to WeChat ends in a toast.
        click(share.getView(), R.id.shareWechatImg);
        assertEquals("您还未安装微信客户端", toast());
    }

    // ------------------------------------------------------------------ helpers

    /** A member registers with the invite code, through the request the register screen sends. */
    static void registerFan(final String phone, String inviteCode) {
        LoginOutBody send = new LoginOutBody();
        send.setEntry(new LoginOutBean().setLoginId(phone).setAuthCode("").setAccessToken("").setCheckBind(false));
        call(0, send);
        LoginOutBody reg = new LoginOutBody();
        reg.setEntry(new LoginOutBean().setLoginId(phone).setAuthCode(backend.lastCaptcha(phone))
                .setAccessToken("pwd").setCheckBind(false).setInviteCode(inviteCode));
        call(4, reg);
    }

    private static void call(int type, LoginOutBody body) {
        // A one-slot array lets the anonymous callback write the result. It stays null until the
        // answer, then holds "ok" or the failure reason.
        final String[] result = {null};
        new LoginLoader().login(type, body, new AbsLoader.RespReactor<InBody>() {
            public void succeed(InBody b) {
                result[0] = "ok";
            }

            public void failed(String code, String reason) {
                result[0] = reason;
            }
        });
        waitFor("login service " + type, new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertEquals("ok", result[0]);
    }


    static void waitForRows(final ListView list, final int rows) {
        waitFor(rows + " rows", new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the first rows items have view type 0 and are followed by nothing or
                // by a type-1 item. For example, with rows 21 and 22 items, item 20 must be type 0
                // and item 21 type 1.
                return list.getAdapter().getCount() >= rows
                        && list.getAdapter().getItemViewType(rows - 1) == 0
                        && (rows == list.getAdapter().getCount() || list.getAdapter().getItemViewType(rows) == 1);
            }
        });
    }

    static String rowText(ListView list, int i, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // outside the visible part can be read too.
        return ((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    static void waitForText(final android.app.Activity act, final int id, final String want) {
        waitFor(want, new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(text(act, id));
            }
        });
    }
}
