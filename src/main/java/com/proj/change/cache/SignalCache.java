/*
 * Narrows AbsCache to string values and adds a get that takes a timeout.
 */
package com.proj.change.cache;

public interface SignalCache extends AbsCache<String> {

    public String get(String k, long timeout);
}
