/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by any registry): install keeps the
 * app's AuthInfo; nothing is registered anywhere.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
