package com.zalvonix.util;

import android.content.res.Resources;

public final class FormatUtil {
    private FormatUtil(){}

    /**
     * dip to pixels with the system display density, rounded to the nearest pixel.
     */
    public static int pixOfDip(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
