/*
 * Declares a disk cache that works with streams. Writers supply a CacheSaver that writes into an
 * OutputStream, and readers get back an InputStream, optionally filtered by a TimeChecker that
 * judges the entry's creation time.
 */
package com.proj.change.cache;

import java.io.InputStream;
import java.io.OutputStream;

interface DiskCache {

    void put(String key, CacheSaver cacheSaver);

    InputStream get(String key);

    InputStream get(String key, TimeChecker timeChecker);

    void remove(String key);

    interface TimeChecker {

        boolean isAlive(long createTime);
    }

    interface CacheSaver {

        void saveIn(OutputStream os) throws Exception;
    }
}
