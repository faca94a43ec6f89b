package com.zalvonix.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lowercase hex text.
 */
public final class Md5 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Md5(){}

    /**
     * MD5 of the UTF-8 bytes of str, 32 hex digits.
     */
    public static String encode(String str) {
        return md5to32(str.getBytes(UTF8));
    }

    /**
     * MD5 of the bytes, 32 hex digits.
     */
    public static String md5to32(byte[] data) {
        return digest("MD5", data);
    }

    /**
     * SHA-256 of the UTF-8 bytes of str, 64 hex digits.
     */
    public static String sha256Encrypt(String str) {
        return digest("SHA-256", str.getBytes(UTF8));
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5 and SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
