/*
 * Hides or shows the soft keyboard through InputMethodManager, by a window token or by a focused
 * view. The timed variants post to one main-thread Handler and run DELAY (200 ms) later, unless
 * they are given another delay. Nothing cancels a call once it is posted.
 */
package com.zalvonix.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard. The "ForTimer" variants act after a delay, once a new screen or dialog has its
 * window and focus.
 */
public final class KeyboardUtil {
    private static final int DELAY = 200;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private KeyboardUtil(){}

    public static void hideKeyboard(Activity act) {
        View view = act.getCurrentFocus();
        // With nothing focused, the decor view still supplies the activity's window token to hide
        // the keyboard from.
        if (view == null) {
            view = act.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardForTimer(final Activity act) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be finishing by the time the delay ends; in that case nothing
                // is hidden.
                if (!act.isFinishing()) {
                    hideKeyboard(act);
                }
            }
        }, DELAY);
    }

    public static void showKeyboardForTimer(View view) {
        showKeyboardForTimer(view, DELAY);
    }

    /**
     * Focuses the view and opens the keyboard for it after delay milliseconds.
     */
    public static void showKeyboardForTimer(final View view, int delay) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus comes first so that showSoftInput opens the keyboard for a view that holds
                // input focus.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, delay);
    }
}
