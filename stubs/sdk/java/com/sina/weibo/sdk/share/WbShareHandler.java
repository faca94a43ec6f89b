/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by any registry). There is no Weibo
 * client or service here, so shareMessage reaches nobody (it logs the message) and no share result
 * comes back by itself. As in the SDK, the outcome reaches the app only through doResultIntent,
 * which reads the Weibo response code from the result intent ("_weibo_resp_errcode": 0 success,
 * 1 cancel, 2 fail) and ignores any other intent.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String TAG = "WbShareHandler";
    private static final String RESP_ERRCODE = "_weibo_resp_errcode";

    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.i(TAG, "shareMessage: no Weibo client to hand the message to"
                + (message.textObject != null ? ", text: " + message.textObject.text : ""));
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        Bundle extras = data == null ? null : data.getExtras();
        if (callback == null || extras == null) {
            return;
        }
        switch (extras.getInt(RESP_ERRCODE, -1)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            case 2:
                callback.onWbShareFail();
                break;
            default:
                break;
        }
    }
}
