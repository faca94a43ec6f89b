/*
 * Sums and clears the files under the app's internal cache folder, plus the external cache folder
 * when external storage is mounted at that moment. Sizing runs on the calling thread and recurses
 * through subfolders. Clearing recurses on a new worker thread and reports back through a
 * main-thread Handler. Only folder contents are removed; the two cache folders themselves stay.
 */
package com.zalvonix.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: its internal cache folder and, when storage is mounted, its external one.
 */
public class DataCleanManager {

    /**
     * Size of both cache folders as text, e.g. "0MB", "12.5KB", "3.02MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of both cache folders on a worker thread; the listener hears on the
     * main thread whether everything went.
     */
    public void clearAllCache(final Context context, final ClearSuccessListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = deleteContents(context.getCacheDir());
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // &= keeps going after a failed delete, so every file is still tried and the
                    // result is false if any one failed.
                    ok &= deleteContents(context.getExternalCacheDir());
                }
                final boolean result = ok;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean deleteContents(File dir) {
        boolean ok = true;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A folder's children go first because File.delete removes only an empty folder.
                if (f.isDirectory()) {
                    ok &= deleteContents(f);
                }
                ok &= f.delete();
            }
        }
        return ok;
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or an unlistable folder, so that node's own length
        // is counted.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0MB";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides down to the largest unit the value still reaches, capped at TB. For example,
        // 1536 bytes gives 1536 / 1024 = 1.5, shown as "1.5KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The value is rounded half up to two decimals, then trailing zeros are dropped. For
        // example, 3,170,000 bytes is about 3.0231 MB, shown as "3.02MB".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }

    public interface ClearSuccessListener {
        void onSuccess(boolean type);
    }
}
