/*
 * Checks that the launcher activity, after its delay, starts MainActivity and finishes itself, and
 * that each of MainActivity's four tabs shows its own fragment.
 */
package com.proj.change;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.proj.change.act.MainActivity;
import com.proj.change.act.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher activity opens MainActivity, whose four tabs each show their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void idle() {
        // Pending main-looper tasks run after each test, so none of them carry over.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welcomeOpensMainWithFourTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds of looper time let the welcome screen's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.content.Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // MainActivity is built from the started intent, so it receives whatever extras the
        // welcome screen passed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = c.get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Expected fragment simple names, listed in tab order.
        String[] frgs = {"HomePageFrg", "ClassificationFrgCopy", "CommunityFrg", "PersonalFrg"};
        for (int i = 0; i < 4; i++) {
            tabs.setCurrentTab(i);
            // Idling commits the tab's fragment transaction before findFragmentById reads it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.getCurTab());
            android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertEquals(frgs[i], f.getClass().getSimpleName());
            assertTrue(f.getView().isShown());
        }
    }
}
