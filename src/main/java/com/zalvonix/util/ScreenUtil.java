/*
 * Reads screen sizes in pixels from the context's display metrics, and the status bar height from
 * the system's dimension resources.
 */
package com.zalvonix.util;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil(){}

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension; 0 if the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name at run time in the android package; getIdentifier gives 0 when there
        // is no match.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
