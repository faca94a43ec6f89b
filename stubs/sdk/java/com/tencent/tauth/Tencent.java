/*
 * Stand-in for the Tencent (QQ) open SDK (com.tencent.tauth, not served by any registry). Mobile QQ
 * is not installed here, so shareToQQ answers as the SDK does then: onError (code -6, "QQ not
 * installed") on the main looper.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Tencent {
    private static final int ERROR_UNKNOWN = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        Log.i("Tencent", "shareToQQ: mobile QQ is not installed, " + params.getString("targetUrl"));
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNKNOWN, "没有安装手机QQ", null));
            }
        });
    }
}
