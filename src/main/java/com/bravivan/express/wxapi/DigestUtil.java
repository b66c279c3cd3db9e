package com.bravivan.express.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of raw bytes as 32 lower-case hex digits (WeChat Pay signs and nonces). codec.Md5 hashes a
 * String's UTF-8 form; this one hashes the bytes exactly as given.
 */
public class DigestUtil {

    public static String digest(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
