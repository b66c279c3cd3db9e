/*
 * Computes the MD5 digest and hex-encodes it by hand, two characters per byte.
 */
package com.bravivan.express.common.utils.codec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lower-case hex digits; callers upper-case it where they need to.
 */
public class Md5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops sign extension: byte 0xA7 is -89, -89 >> 4 is -6, and & 0x0f
                // gives 10, so the digits are 'a' then '7'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
