package com.zalvonix.util;

public final class StringUtil {
    private StringUtil(){}

    /**
     * True for null and for "", but not for blanks: " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null-safe: two nulls are equal, a null and a non-null are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
