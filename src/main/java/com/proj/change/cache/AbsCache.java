/*
 * Declares a string-keyed cache of values of type V, with get, put and remove.
 */
package com.proj.change.cache;

interface AbsCache<V> {

    public V get(String k);

    public void put(String k, V v);

    public void remove(String k);
}
