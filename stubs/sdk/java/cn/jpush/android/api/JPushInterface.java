/*
 * Stand-in for the JPush SDK (cn.jpush.android). The jiguang SDK that a registry serves lacks the
 * setAlias(Context, String, TagAliasCallback) form that the app calls. No push service can be
 * reached here, so setAlias answers as the SDK does when its request gets no reply: code 6002
 * (timed out) through the callback, on the main looper.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final int ERROR_TIMEOUT = 6002;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        Log.i(TAG, "setAlias '" + alias + "': push service unreachable");
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_TIMEOUT, alias, null);
            }
        });
    }
}
