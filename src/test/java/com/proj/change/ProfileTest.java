/*
 * Drives the "me" tab of MainActivity against the test backend, signed in and signed out, and
 * checks what the tab shows and which screen each row opens. signedIn registers a new member and
 * stores the phone number that the backend lookups and collect read, so it must run first.
 * openedFrom reads Robolectric's record of started activities and returns the fragment class name
 * carried in the FRAGMENT_NAME extra. The feedback and favourites tests then act on the
 * NaviActivity that was opened and compare its list with the backend state.
 */
package com.proj.change;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.dialog.OperationDlg;
import com.proj.change.frg.CallUsFragment;
import com.proj.change.frg.FansListFragment;
import com.proj.change.frg.FeedbackFragment;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.frg.MessageInfoFrg;
import com.proj.change.frg.MyCollectionGoodsFrament;
import com.proj.change.frg.SetCashPwdFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.frg.TotalRevenueFragment;
import com.proj.change.frg.VersionInfoFra;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.CollectionLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CollectionGoodsOutBean;
import com.proj.change.model.CollectionGoodsOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.standin.State;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" tab (PersonalFrg) and the screens its rows open: feedback, contact us and favourites.
 */
public class ProfileTest extends AppTest {
    /**
     * Phone number of the member made by the latest signedIn call. getMember and collect use it,
     * so it stays null until signedIn runs.
     */
    private String phone;

    /** A new member signed in through the app, back on the "me" tab. */
    private MainActivity signedIn() {
        phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        comeBack(main);
        return main;
    }

    /**
     * Turns cents into yuan with two decimals, but zero gives "0", which is the value the tab
     * shows signed out: 1234 gives "12.34", 5 gives "0.05" and 0 gives "0".
     */
    private static String yuan(int cents) {
        return cents == 0 ? "0" : String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** The screen last opened, past the system's permission prompts (the home tab's update check). */
    private static String openedFrom(MainActivity main) {
        // Each call uses up the started intents it reads, so a later call only sees launches made
        // after it. Null means nothing else was started.
        Intent i;
        do {
            i = shadowOf(main).getNextStartedActivity();
        } while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        // ActivitySwitcher puts the fragment class name in this extra, and the tests compare it
        // with Class.getName().
        return i == null ? null : i.getStringExtra(ActivitySwitcher.FRAGMENT_NAME);
    }

    @Test
    public void meTabShowsAmountsUnreadDotAndCopiesInviteCode() {
        final MainActivity main = signedIn();
        // Adds up this member's commission from the backend orders. Status "9" counts as settled,
        // status "1" as unsettled, and any other status counts toward neither.
        State.Member m = backend.state().getMember(phone);
        int settled = 0, unsettled = 0;
        for (State.Order o : backend.state().getOrders()) {
            // The member's id is a string while an order holds a number, so the id is parsed
            // before the two are compared.
            if (o.getUserId() == Long.parseLong(m.getUserId())) {
                settled += "9".equals(o.getStatus()) ? o.getCommission() : 0;
                unsettled += "1".equals(o.getStatus()) ? o.getCommission() : 0;
            }
        }
        // The total is settled plus unsettled. For example, 1500 settled and 250 unsettled cents
        // give "17.50".
        final String total = yuan(settled + unsettled);
        // The amounts appear only after the profile loads. The test therefore waits for the total
        // and the unread dot together before it reads the other fields.
        waitFor("amounts and dot", new Callable<Boolean>() {
            public Boolean call() {
                return total.equals(text(main, R.id.totalCashTv))
                        && main.findViewById(R.id.redPointTv).getVisibility() == View.VISIBLE;
            }
        });
        // The withdrawable and monthly fields both show the settled sum, and the today field shows
        // the unsettled sum.
        assertEquals(yuan(settled), text(main, R.id.canCashTv));
        assertEquals(yuan(settled), text(main, R.id.monthCashTv));
        assertEquals(yuan(unsettled), text(main, R.id.todayCashTv));
        assertEquals(m.getNickname(), text(main, R.id.nickNameTv));

        // The copy button puts the member's user id on the clipboard as the invite code and then
        // shows a confirmation toast.
        click(main, R.id.copyTv);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(m.getUserId(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您的邀请码已复制成功！", toast());
    }

    @Test
    public void eachRowOpensItsScreen() {
        final MainActivity main = signedIn();
        // rows and screens are parallel arrays of nine entries each. The settings icon and the
        // avatar both open SetFeagment.
        int[] rows = {R.id.setImg, R.id.avatarImg, R.id.messageLayout, R.id.fansListLayout, R.id.revenueCashLayout,
                R.id.collectionLayout, R.id.feelbackLayout, R.id.aboutUsLayout, R.id.callUsLayout};
        Class<?>[] screens = {SetFeagment.class, SetFeagment.class, MessageInfoFrg.class, FansListFragment.class,
                TotalRevenueFragment.class, MyCollectionGoodsFrament.class, FeedbackFragment.class,
                VersionInfoFra.class, CallUsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // The row's resource name serves as the failure message, so a mismatch names the row
            // that opened the wrong screen.
            assertEquals(main.getResources().getResourceEntryName(rows[i]), screens[i].getName(), openedFrom(main));
        }
        // Withdrawal without a withdrawal password: the profile is fetched again, then the setup page.
        waitFor("profit loaded", new Callable<Boolean>() {
            public Boolean call() {
                // Withdrawal is tapped only after the withdrawable amount is no longer "0", which
                // means the profile has loaded.
                return !"0".equals(text(main, R.id.canCashTv));
            }
        });
        click(main, R.id.canCashLayout);
        assertEquals("正在获取账户信息，请稍后...", toast());
        // A one-element array lets the anonymous Callable pass the opened screen name back to the
        // test.
        final String[] opened = new String[1];
        waitFor("withdraw routing", new Callable<Boolean>() {
            public Boolean call() {
                // openedFrom is polled because the setup page opens only after the profile is
                // fetched again.
                opened[0] = openedFrom(main);
                return opened[0] != null;
            }
        });
        assertEquals(SetCashPwdFragment.class.getName(), opened[0]);
    }

    @Test
    public void contactUsOpensSignedOutWhileMemberRowsAskForLogin() {
        // There is no register call here, so the tab is shown signed out.
        MainActivity main = launch();
        tab(main, 3);
        // On tab 3, signed out, the message row is hidden and the withdrawable amount reads "0".
        assertEquals(View.GONE, main.findViewById(R.id.messageLayout).getVisibility());
        assertEquals("0", text(main, R.id.canCashTv));
        // Each of these member rows sends a signed-out user to the login screen instead of its own
        // page.
        for (int id : new int[]{R.id.canCashLayout, R.id.fansListLayout, R.id.revenueCashLayout,
                R.id.collectionLayout, R.id.feelbackLayout}) {
            click(main, id);
            assertEquals(LoginFrg.class.getName(), openedFrom(main));
        }
        // Contact us opens without login and shows the service hours string.
        click(main, R.id.callUsLayout);
        NaviActivity callUs = nextScreen(main, CallUsFragment.class);
        assertEquals(callUs.getString(R.string.call_us_time), text(callUs, R.id.timeTv));
    }

    @Test
    public void feedbackShowsHistoryAndAppendsNewEntry() {
        MainActivity main = signedIn();
        click(main, R.id.feelbackLayout);
        NaviActivity fb = nextScreen(main, FeedbackFragment.class);
        // Two entries are sent on the first visit, and send waits for each one to appear before
        // the next is sent.
        send(fb, "first");
        send(fb, "second");
        // Blank feedback is not sent: the history below holds the two entries only.
        type(fb, R.id.contentEt, "   ");
        // The whitespace-only entry gets no wait. The count of 2 after reopening shows that it was
        // not added.
        click(fb, R.id.fb_tv_submit);

        // Reopening builds a new screen, which loads its history from the backend.
        click(main, R.id.feelbackLayout);
        final NaviActivity again = nextScreen(main, FeedbackFragment.class);
        waitFor("history", new Callable<Boolean>() {
            public Boolean call() {
                return rows(again) == 2;
            }
        });
        // A new entry is added after the loaded history, so the rows read oldest first: first,
        // second, third.
        send(again, "third");
        assertEquals("first", rowText(again, 0));
        assertEquals("second", rowText(again, 1));
        assertEquals("third", rowText(again, 2));
    }

    private static void send(final NaviActivity fb, String text) {
        // The count is read before typing, so it includes any history already loaded. The wait
        // then needs one more row and an empty input box.
        final int before = rows(fb);
        type(fb, R.id.contentEt, text);
        click(fb, R.id.fb_tv_submit);
        waitFor("feedback sent", new Callable<Boolean>() {
            public Boolean call() {
                return rows(fb) == before + 1 && text(fb, R.id.contentEt).isEmpty();
            }
        });
    }

    private static int rows(NaviActivity fb) {
        ListView list = (ListView) fb.findViewById(R.id.listView);
        // Counting goes through the adapter, so entries that are not laid out on screen are
        // counted too.
        return list.getAdapter().getCount();
    }

    private static String rowText(NaviActivity fb, int pos) {
        ListView list = (ListView) fb.findViewById(R.id.listView);
        // getView with a null convertView builds a new row for the position, so its text can be
        // read whether or not the row is on screen.
        View row = list.getAdapter().getView(pos, null, list);
        return ((android.widget.TextView) row.findViewById(R.id.rightMessageTv)).getText().toString();
    }

    @Test
    public void favouritesListDeleteByLongPressAndTapOpensDetails() {
        MainActivity main = signedIn();
        // Three favourites, on channels 30, 45 and 48, are added through the app's loader before
        // the screen opens.
        collect(600000001L, 30);
        collect(700000002L, 45);
        collect(800000001L, 48);
        click(main, R.id.collectionLayout);
        final NaviActivity fav = nextScreen(main, MyCollectionGoodsFrament.class);
        final RecyclerView list = (RecyclerView) fav.findViewById(R.id.listView);
        waitFor("favourites", new Callable<Boolean>() {
            public Boolean call() {
                // The wait also needs a bound holder at position 1, because the long press acts on
                // that row's view.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                        && list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        // Newest first: 800000001, 700000002, 600000001.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout1).performLongClick();
        // Idling lets the long press show the confirmation dialog before the dialog is looked up
        // by its tag.
        idle();
        OperationDlg dlg = (OperationDlg) fav.fragment.getChildFragmentManager().findFragmentByTag("operationDlg");
        // Confirming deletes the item at position 1, which is 700000002.
        click(dlg.getView(), R.id.dlgbtn_confirm);
        waitFor("deleted", new Callable<Boolean>() {
            public Boolean call() {
                return "删除成功！".equals(toast()) && list.getAdapter().getItemCount() == 2;
            }
        });
        // The backend keeps favourites in the order they were added, so the two left are 600000001
        // and then 800000001.
        List<State.Collection> left = backend.state().getMember(phone).getCollections();
        assertEquals(2, left.size());
        assertEquals("600000001", left.get(0).getNumIid());
        assertEquals("800000001", left.get(1).getNumIid());
        // After the deletion, position 1 holds 600000001. Tapping it opens details with that id
        // and with channel 30, the channel it was added on.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout1).performClick();
        idle();
        // Details is started for a result, so it is read from the for-result record rather than
        // the plain list of started activities.
        Intent details = shadowOf(fav).getNextStartedActivityForResult().intent;
        assertEquals(GoodsDetailsFragment.class.getName(), details.getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        assertEquals("600000001", details.getStringExtra("goodsId"));
        assertEquals(30, details.getIntExtra("channel", 0));
    }

    /** Favourites one goods item through the app's loader, as the details screen does. */
    private void collect(long numIid, int channel) {
        // The favourites are counted first so the wait below can tell when the new one is stored.
        final int before = backend.state().getMember(phone).getCollections().size();
        CollectionGoodsOutBean bean = new CollectionGoodsOutBean();
        bean.setNumIid(numIid);
        bean.setChannel(channel);
        CollectionGoodsOutBody body = new CollectionGoodsOutBody();
        body.setRequest(bean);
        // Both callbacks are empty, so a failed request shows up only as the wait below never
        // being met.
        new CollectionLoader().collectionGoods(body, new AbsLoader.RespReactor<InBody>() {
            public void succeed(InBody b) {
            }

            public void failed(String code, String reason) {
            }
        });
        waitFor("collected " + numIid, new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().getMember(phone).getCollections().size() == before + 1;
            }
        });
    }
}
