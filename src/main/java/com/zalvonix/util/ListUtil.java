/*
 * Treats a null collection the same as one with no elements.
 */
package com.zalvonix.util;

import java.util.Collection;

public final class ListUtil {
    private ListUtil(){}

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
