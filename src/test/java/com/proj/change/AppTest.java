package com.proj.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.act.WelcomeActivity;
import com.proj.change.frg.RegisterFragment;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.standin.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the jobs' tests: the backend stand-in runs and the app is pointed at it; helpers start
 * the app from its launcher, follow the screens it opens and tap and type through the real views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    private static int phoneSeq;
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS =
            new java.util.WeakHashMap<>();

    @Before
    public void startBackend() {
        // Each sandbox (e.g. another graphics mode) has its own stand-in; start() points the
        // app's URLs, which are system-wide, at this one's.
        backend = Backend.start();
        clickable();
    }

    /**
     * ButterKnife's click debouncer stays off until a runnable posted to the clicked view runs;
     * when that view left the window first (its screen closed), the runnable never runs and the
     * next tap anywhere would vanish. A user's next tap comes frames later, when it is on again.
     */
    protected static void clickable() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void idleAfter() {
        // ButterKnife's click debouncer is turned back on by a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number that no other test has used. */
    protected static String newPhone() {
        return String.format("139%04d%04d", System.nanoTime() % 10000, ++phoneSeq);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when no request of the app is on its way: OkHttp names the thread that runs a call
     * after its URL until the answer is handed on. Lists load more than once (each page asks again
     * while it is still empty), so a late answer may replace what a tap asked for.
     */
    protected static boolean answered() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper until the condition holds (answers come on other threads). */
    protected static void waitFor(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the app from its launcher activity and returns the MainActivity it opens. */
    protected static MainActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(welcome);
    }

    /** Waits for the screen {@code from} starts and returns its intent (the last one started). */
    protected static Intent started(final Activity from) {
        waitFor("an activity started by " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                // Permission requests (the update check at start asks for storage) are no screen.
                Intent peek = shadowOf(from).peekNextStartedActivity();
                while (peek != null && peek.getComponent() == null) {
                    shadowOf(from).getNextStartedActivity();
                    peek = shadowOf(from).peekNextStartedActivity();
                }
                return peek != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Drops what {@code act} has started so far, so that the next screen is not mistaken. */
    protected static void drain(Activity act) {
        while (shadowOf(act).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Creates and shows the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(final Activity from) {
        Intent intent = started(from);
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(c.get(), c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands {@code intent} to {@code act}, as the system does for a singleTop screen on top. */
    protected static void newIntent(Activity act, Intent intent) {
        CONTROLLERS.get(act).pause().newIntent(intent).resume();
        idle();
    }

    /** The user comes back to {@code act} from a screen opened over it. */
    protected static void comeBack(Activity act) {
        CONTROLLERS.get(act).pause().stop().restart().start().resume();
        idle();
    }

    /** The user leaves {@code act} with back, and the system destroys it. */
    protected static void leave(Activity act) {
        act.finish();
        CONTROLLERS.get(act).pause().stop().destroy();
    }

    /** Creates the NaviActivity that {@code from} started and checks the fragment it hosts. */
    protected static NaviActivity nextScreen(Activity from, Class<? extends Fragment> frg) {
        NaviActivity navi = next(from);
        assertEquals(frg, navi.fragment.getClass());
        return navi;
    }

    /**
     * Hands the result that {@code child} set to {@code parent}, as the system does on finish,
     * after checking that {@code parent} started it with {@code requestCode}. (Robolectric's own
     * receiveResult finds the code by the intent's filter, which leaves out the extras, so every
     * NaviActivity started for a result would share the last code.)
     */
    protected static void returnResult(Activity parent, Activity child, int requestCode) {
        assertEquals(requestCode, shadowOf(parent).getNextStartedActivityForResult().requestCode);
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    protected static Fragment tab(MainActivity main, int index) {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(index);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    protected static void click(Activity act, int id) {
        View v = act.findViewById(id);
        assertNotNull("no view " + act.getResources().getResourceEntryName(id), v);
        clickable();
        v.performClick();
        idle();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        clickable();
        v.performClick();
        idle();
    }

    protected static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    protected static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Registers a new member through the app's own screens, from the login gate of the "me" tab
     * (LoginFrg, then its link to RegisterFragment), and returns the login screen's activity,
     * whose member is now signed in.
     */
    protected static NaviActivity register(MainActivity main, String phone, String password) {
        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);
        click(login, R.id.registeredTv);
        NaviActivity reg = nextScreen(login, RegisterFragment.class);
        type(reg, R.id.editor_phone, phone);
        click(reg, R.id.login_fetch_captcha);
        final String p = phone;
        waitFor("captcha for " + phone, new Callable<Boolean>() {
            public Boolean call() {
                return backend.lastCaptcha(p) != null;
            }
        });
        type(reg, R.id.editor_captcha, backend.lastCaptcha(phone));
        type(reg, R.id.editorPwd, password);
        click(reg, R.id.btn_login);
        waitFor("signed in as " + phone, new Callable<Boolean>() {
            public Boolean call() {
                return GlobalBeans.getSelf().getCurUser().getToken() != null;
            }
        });
        return reg;
    }
}
