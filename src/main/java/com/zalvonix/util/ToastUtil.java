package com.zalvonix.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.proj.change.GlobalBeans;

/**
 * One toast at a time: a new message replaces the one showing. Toasts use the application
 * context, reached through the page in front (GlobalBeans); before any page has come to the
 * front nothing is shown.
 */
public final class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtil(){}

    /**
     * May be called from any thread; the toast is shown on the main thread.
     */
    public static void show(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        GlobalBeans beans = GlobalBeans.getSelf();
        Activity act = beans == null ? null : beans.getCurActivity();
        if (act == null) {
            return;
        }
        cancel();
        toast = Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Hides the toast showing, if any.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
