/*
 * Exercises the message centre, push notifications and analytics reports against the test
 * backend's state. Registration and sign-in go through the real login and register screens. Pushes
 * are faked as JPush broadcasts, and ActivityManager's task list is set to choose which activity
 * the app sees in front. registerFan logs the current user out, so signIn has to follow it to
 * return to the main member before the message tab is read.
 */
package com.proj.change;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.act.WelcomeActivity;
import com.proj.change.biz.ActivityWatcher;
import com.proj.change.frg.MessageInfoFrg;
import com.proj.change.frg.MessageListFrg;
import com.proj.change.frg.RegisterFragment;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.standin.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, one type's messages, push (MyJPushReceiver) and analytics reports,
 * from the launcher.
 */
public class MessagesTest extends AppTest {
    /**
     * JPush actions for a received and an opened notification; push() sends them as broadcasts.
     */
    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Test
    public void messageCentreListsTypesAndReadingOneClearsItsCount() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        // The member's userId serves as the invite code, so each fan registered with it becomes
        // that member's fan.
        String code = backend.state().getMember(phone).getUserId();
        String fan1 = newPhone();
        String fan2 = newPhone();
        registerFan(main, fan1, code);
        registerFan(main, fan2, code);
        signIn(main, phone, "secret1");

        tab(main, 3);
        click(main, R.id.messageLayout);
        final NaviActivity centre = nextScreen(main, MessageInfoFrg.class);
        final XRecyclerView types = (XRecyclerView) centre.findViewById(R.id.listView);
        waitFor("message types", new Callable<Boolean>() {
            public Boolean call() {
                return rows(types) == 2;
            }
        });
        assertEquals("系统消息", text(row(types, 0), R.id.typeNameTv));
        // After the two fans join, the system type shows one unread message and the fan type shows
        // two.
        assertEquals("1", text(row(types, 0), R.id.unReadTv));
        assertEquals("粉丝消息", text(row(types, 1), R.id.typeNameTv));
        assertEquals("2", text(row(types, 1), R.id.unReadTv));

        click(row(types, 1), R.id.layout1);
        NaviActivity fans = nextScreen(centre, MessageListFrg.class);
        final XRecyclerView msgs = (XRecyclerView) fans.findViewById(R.id.listView);
        waitFor("fan messages", new Callable<Boolean>() {
            public Boolean call() {
                return rows(msgs) == 2;
            }
        });
        // Fan messages list newest first, so fan2 precedes fan1; substring(7) keeps the phone from
        // its eighth character on, which is the last four digits of an 11-digit number.
        assertEquals("新粉丝「用户" + fan2.substring(7) + "」加入了您的团队", text(row(msgs, 0), R.id.msgContentTv));
        assertEquals("新粉丝「用户" + fan1.substring(7) + "」加入了您的团队", text(row(msgs, 1), R.id.msgContentTv));

        // Back on the centre, the fan count hides once read while the system count stays at 1, and
        // the backend agrees that one unread message is left.
        comeBack(centre);
        waitFor("fans read", new Callable<Boolean>() {
            public Boolean call() {
                return row(types, 1).findViewById(R.id.unReadTv).getVisibility() == View.GONE;
            }
        });
        assertEquals("1", text(row(types, 0), R.id.unReadTv));
        assertEquals(1, unread(code));
    }

    @Test
    public void receivedPushRaisesTheDotOnlyWhileMeTabShows() {
        final MainActivity main = launch();
        register(main, newPhone(), "secret1");
        // Finished login and register screens are destroyed so the watcher's current activity is
        // MainActivity again.
        destroyFinished();
        comeBack(main);
        onTop(MainActivity.class.getName());
        tab(main, 0);
        push(RECEIVED, "{\"messageType\":\"3\"}");
        // On the home tab a received push leaves the tab dot hidden, yet the app still
        // rebroadcasts it as NOTICE with the push extra unchanged.
        assertEquals(View.GONE, main.findViewById(R.id.chat_unread).getVisibility());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent notice = sent.get(sent.size() - 1);
        assertEquals("com.proj.emi.NOTICE", notice.getAction());
        assertEquals("{\"messageType\":\"3\"}", notice.getStringExtra("extra"));

        tab(main, 3);
        push(RECEIVED, "{\"messageType\":\"3\"}");
        // On the me tab the same push shows the tab dot at once, and the in-page red point only
        // after a wait.
        assertEquals(View.VISIBLE, main.findViewById(R.id.chat_unread).getVisibility());
        waitFor("unread dot", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.redPointTv).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void openedPushShowsMessageCentreOrStartsTheApp() {
        MainActivity main = launch();
        onTop(MainActivity.class.getName());
        // With MainActivity in front, an opened push goes straight to the message centre.
        push(OPENED, "{\"messageType\":\"1\"}");
        nextScreen(main, MessageInfoFrg.class);

        // With the launcher in front, it starts WelcomeActivity instead, carrying the push extra
        // as "messageExtra", and the welcome screen then continues to the centre.
        onTop("com.android.launcher3.Launcher");
        push(OPENED, "{\"messageType\":\"1\"}");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("{\"messageType\":\"1\"}", start.getStringExtra("messageExtra"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextScreen(welcome, MessageInfoFrg.class);
    }

    @Test
    public void screensReportEventsToTheCollector() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        final long userId = Long.parseLong(backend.state().getMember(phone).getUserId());
        comeBack(main);
        tab(main, 3);
        click(main, R.id.aboutUsLayout);
        waitFor("reports", new Callable<Boolean>() {
            public Boolean call() {
                // Both event ids must reach the backend for this user; each event 1000 must carry
                // the register attach parameter, tenant and version.
                return events(userId).contains(1000L) && events(userId).contains(12006L);
            }
        });
        for (State.Event e : backend.state().getEvents()) {
            if (e.getUserId() != null && e.getUserId() == userId && e.getEventId() == 1000L) {
                assertEquals("register", e.getJson().getJSONObject("attachParam").getString("register"));
                assertEquals("coupon", e.getJson().getString("tenant"));
                assertEquals("1.0.0", e.getJson().getString("versionInfo"));
            }
        }
    }

    /** Registers a member through the register screen with an invite code, from the "me" tab. */
    private static void registerFan(MainActivity main, final String phone, String inviteCode) {
        // Logging out first makes the me tab offer login, where the register screen is reached.
        GlobalBeans.getSelf().getCurUser().logout();
        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);
        click(login, R.id.registeredTv);
        NaviActivity reg = nextScreen(login, RegisterFragment.class);
        type(reg, R.id.editor_phone, phone);
        click(reg, R.id.login_fetch_captcha);
        // The captcha is read back from the backend once it has recorded one for this phone.
        waitFor("captcha", new Callable<Boolean>() {
            public Boolean call() {
                return backend.lastCaptcha(phone) != null;
            }
        });
        type(reg, R.id.editor_captcha, backend.lastCaptcha(phone));
        type(reg, R.id.editorPwd, "secret1");
        type(reg, R.id.editorInviteCodeTv, inviteCode);
        click(reg, R.id.btn_login);
        // Done only when the backend knows the member and the app holds a token.
        waitFor("fan registered", new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().getMember(phone) != null && GlobalBeans.getSelf().getCurUser().getToken() != null;
            }
        });
    }

    private static void signIn(MainActivity main, String phone, String password) {
        GlobalBeans.getSelf().getCurUser().logout();
        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);
        // The login screen may open in another mode; it is switched to password mode only when the
        // password field is hidden.
        if (login.findViewById(R.id.pwdLayout).getVisibility() != View.VISIBLE) {
            click(login, R.id.changeLoginTypeTv);
        }
        type(login, R.id.editor_phone, phone);
        type(login, R.id.editorPwd, password);
        click(login, R.id.btn_login);
        waitFor("sign-in", new Callable<Boolean>() {
            public Boolean call() {
                return GlobalBeans.getSelf().getCurUser().getToken() != null;
            }
        });
        comeBack(main);
    }

    /** JPush hands the app its broadcast, EXTRA holding the message's custom fields. */
    private static void push(String action, String extra) {
        Intent intent = new Intent(action);
        // The category is the app's package name, which JPush broadcasts carry so that the app's
        // receiver matches.
        intent.addCategory("com.proj.change");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling runs the receiver before the test checks its effects.
        idle();
    }

    /** The system's task list names this activity as the one in front. */
    private static void onTop(String activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // App activities get the "com.proj.change" package and any other name gets "launcher"; it
        // stands as the only running task.
        task.topActivity = new ComponentName(activity.startsWith("com.proj") ? "com.proj.change" : "launcher", activity);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** The system destroys the screens that finished (Robolectric leaves them alive). */
    private static void destroyFinished() {
        Instrumentation ins = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        Activity a;
        // Each pass destroys the current activity while it is finishing; destroying it must move
        // curAct to another activity for the loop to end.
        while ((a = ActivityWatcher.curAct()) != null && a.isFinishing()) {
            ins.callActivityOnPause(a);
            ins.callActivityOnStop(a);
            ins.callActivityOnDestroy(a);
        }
    }

    private static int unread(String userId) {
        int n = 0;
        for (State.Message m : backend.state().getMessages()) {
            // String.valueOf lets a numeric userId compare with the string code.
            if (String.valueOf(m.getUserId()).equals(userId) && !m.isRead()) {
                n++;
            }
        }
        return n;
    }

    private static List<Long> events(long userId) {
        List<Long> ids = new ArrayList<>();
        for (State.Event e : backend.state().getEvents()) {
            // The null check guards events without a user before the boxed id is compared.
            if (e.getUserId() != null && e.getUserId() == userId) {
                ids.add(e.getEventId());
            }
        }
        return ids;
    }

    /** Rows the list holds, without the load-more footer. */
    private static int rows(XRecyclerView list) {
        // One is subtracted for the footer, so a list with only its footer counts as zero rows.
        return list.getAdapter().getItemCount() - 1;
    }

    private static View row(XRecyclerView list, int i) {
        // Scrolling and then idling 50 ms lays out the row; if it is still not laid out, the view
        // holder is null and the next line throws.
        list.scrollToPosition(i);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
