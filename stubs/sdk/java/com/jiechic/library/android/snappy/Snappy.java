/*
 * Stand-in for com.jiechic.library.android:snappy (not served by any registry): hands on to the
 * served pure-Java Snappy codec (org.iq80.snappy), so the output is real Snappy data.
 */
package com.jiechic.library.android.snappy;

import java.io.IOException;

public class Snappy {
    public static byte[] compress(String s) throws IOException {
        return org.iq80.snappy.Snappy.compress(s.getBytes("UTF-8"));
    }
}
