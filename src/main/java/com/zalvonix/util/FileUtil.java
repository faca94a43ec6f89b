package com.zalvonix.util;

import java.io.File;

public final class FileUtil {
    private FileUtil(){}

    /**
     * False for an empty path as well as for a missing file.
     */
    public static boolean fileIsExists(String path) {
        return !StringUtil.isEmpty(path) && new File(path).exists();
    }
}
