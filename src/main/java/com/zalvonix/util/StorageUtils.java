package com.zalvonix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StorageUtils {
    private StorageUtils(){}

    /**
     * Writes the bitmap as a JPEG into the public Pictures folder and hands it to the media
     * scanner so the gallery shows it. The listener hears of a save only; a failure shows a toast.
     */
    public static void saveBitmapToMedia(Context context, Bitmap bitmap, SaveListener listener) {
        if (bitmap == null) {
            ToastUtil.show("图片保存失败！");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtil.show("图片保存失败！");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        if (listener != null) {
            listener.saved(file.getAbsolutePath());
        }
    }

    public interface SaveListener {
        void saved(String path);
    }
}
