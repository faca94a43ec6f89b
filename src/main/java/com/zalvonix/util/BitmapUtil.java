package com.zalvonix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BitmapUtil {
    private BitmapUtil(){}

    /**
     * PNG bytes of the bitmap (lossless).
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * JPEG bytes of the bitmap at the given quality (0-100).
     */
    public static byte[] qualityCompress1(Bitmap bm, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * The bitmap scaled down, keeping its aspect ratio, to fit inside maxW x maxH. A bitmap that
     * already fits is returned itself.
     */
    public static Bitmap scaledInside(Bitmap bm, int maxW, int maxH) {
        float scale = Math.min((float) maxW / bm.getWidth(), (float) maxH / bm.getHeight());
        if (scale >= 1) {
            return bm;
        }
        int w = Math.max(1, Math.round(bm.getWidth() * scale));
        int h = Math.max(1, Math.round(bm.getHeight() * scale));
        return Bitmap.createScaledBitmap(bm, w, h, true);
    }

    /**
     * Decodes the image file with the largest power-of-two sample size that still leaves it at
     * least reqW x reqH, so it is small in memory but not smaller than asked. Null if the file
     * can't be decoded.
     */
    public static Bitmap decodeInside(String path, int reqW, int reqH) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= reqW && opts.outHeight / (sample * 2) >= reqH) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * The image file as JPEG, scaled to fit inside maxSize x maxSize, at the highest quality (in
     * steps of 10, down to 10) that keeps it within maxLength bytes.
     */
    public static ByteArrayOutputStream compressImageToOS(String path, long maxLength, int maxSize) throws IOException {
        Bitmap bm = decodeInside(path, maxSize, maxSize);
        if (bm == null) {
            throw new IOException("can't decode " + path);
        }
        bm = scaledInside(bm, maxSize, maxSize);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        do {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        } while (baos.size() > maxLength && quality >= 10);
        return baos;
    }
}
