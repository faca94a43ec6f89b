/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served by any registry): opens a JD page in
 * the JD app. The page is handed to the system as an ACTION_VIEW intent for the JD app's package
 * when that app can take it; the action hears status 1 (started) and then 0 (opened) or 3 (no JD
 * app), after which the caller opens the page itself. Statuses come on the main looper.
 */
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final int STATUS_START = 1;
    private static final int STATUS_APP = 0;
    private static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(final Context context, final String url, KeplerAttachParameter parameter,
                                   final OpenAppAction action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(STATUS_START, url);
                int status = STATUS_NO_JD_APP;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(JD_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        context.startActivity(intent);
                        status = STATUS_APP;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                action.onStatus(status, url);
            }
        });
    }
}
