/*
 * Hands out file paths for temporary images under a cache img directory, choosing the external
 * cache first and the internal cache as fallback.
 */
package com.proj.change.cache;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录管理
 */
public class CacheCenter {
    private static final String TMP_IMG_DIR = "img";

    /**
     * 生成一个拍照用的临时图片文件 (只生成路径, 不创建文件). 放在外部缓存目录的 img 下, 外部缓存
     * 不可用时放在内部缓存目录; 目录建不成时返回 null
     */
    public static File genTmpImgFile(Context ctx) {
        File cacheDir = ctx.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = ctx.getCacheDir();
        }
        File dir = new File(cacheDir, TMP_IMG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Two calls within the same millisecond get the same name.
        return new File(dir, "tmp_" + System.currentTimeMillis() + ".jpg");
    }
}
