/*
 * Implements DiskCache on a DiskLruCache that holds one value per entry, storing each caller key
 * under the result of Md5.encode. A write replaces any existing entry and commits and flushes only
 * after the CacheSaver finishes. A read returns the entry's stream, or null when the entry is
 * absent or the TimeChecker rejects the file's modification time. If opening fails, the cache
 * field stays null, so every operation does nothing or returns null.
 */
package com.proj.change.cache;

import com.zalvonix.util.Md5;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class DiskCacheImpl implements DiskCache {

    private DiskLruCache cache;

    /**
     * A value count of 1 gives each entry a single stream at index 0, which put, get and
     * genCacheFilename all use.
     */
    public DiskCacheImpl(File path, int ver, int maxSize) {
        try {

            cache = DiskLruCache.open(path, ver, 1, maxSize);
        } catch (IOException e) {

        }
    }

    @Override
    public void put(String key, CacheSaver cacheSaver) {
        if (cache != null && cacheSaver != null) {


            String diskCacheKey = Md5.encode(key);
            DiskLruCache.Editor editor = null;
            OutputStream os = null;
            try {
                // Removing first means the stale value is gone even if the new write later fails
                // or is aborted.
                if (cache.get(diskCacheKey) != null) {
                    cache.remove(diskCacheKey);
                }
                // DiskLruCache returns null from edit while another edit of the same entry is in
                // progress, and then nothing is written.
                editor = cache.edit(diskCacheKey);
                if (editor != null) {
                    os = editor.newOutputStream(0);
                    cacheSaver.saveIn(os);
                    editor.commit();
                    cache.flush();
                }
            } catch (Exception e) {
                try {
                    // Aborting discards the partly written value so that no incomplete entry
                    // becomes readable.
                    editor.abort();
                } catch (Exception ignore) {
                }
            } finally {
                try {
                    os.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    @Override
    public InputStream get(String key) {
        return get(key, null);
    }

    @Override
    public InputStream get(String key, TimeChecker timeChecker) {
        InputStream is = null;
        if (cache != null) {
            String diskCacheKey = Md5.encode(key);
            // A null checker skips the age test; otherwise a missing file reports creation time 0
            // to the checker.
            if (timeChecker == null || timeChecker.isAlive(getCreateTime(diskCacheKey))) {
                DiskLruCache.Snapshot snapshot = null;
                try {
                    snapshot = cache.get(diskCacheKey);
                } catch (IOException ignore) {
                }
                if (snapshot != null) {
                    is = snapshot.getInputStream(0);
                }
            }
        }
        return is;
    }

    /**
     * Uses the entry file's last-modified time as its creation time, since put removes and
     * rewrites the file on every write; returns 0 when the file does not exist.
     */
    private long getCreateTime(String diskCacheKey) {
        File file = new File(genCacheFilename(diskCacheKey));

        return file != null && file.exists() ? file.lastModified() : 0;
    }

    private String genCacheFilename(String diskCacheKey) {
        // Relies on DiskLruCache naming the committed file for value index 0 as the key plus ".0"
        // inside its directory.
        return cache.getDirectory().getAbsolutePath() + "/" + diskCacheKey + ".0";
    }

    @Override
    public void remove(String key) {
        if (cache != null && key != null) {
            try {
                cache.remove(Md5.encode(key));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
