/*
 * Stand-in for the Alibaba Baichuan SDK (com.alibaba.sdk.android, not served by any registry):
 * opens a Taobao link. The link is handed to the system as an ACTION_VIEW intent, to the Taobao
 * app when it can take it, otherwise to whatever opens web links; returns false when nothing can.
 */
package com.alibaba.sdk.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class AppLinkService {
    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    AppLinkService() {
    }

    public boolean jumpTBURI(Context context, String url, Map<String, String> params) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(TAOBAO_PACKAGE);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setPackage(null);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("AppLinkService", "no app opens " + url, e);
            return false;
        }
    }
}
