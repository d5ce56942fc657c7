/*
 * Hashes a string with SHA-1 and renders the 20-byte digest as lowercase hex for sending to the
 * server.
 */
package com.lib.app.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest used for passwords sent to the server.
 */
public class SHAUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SHAUtil() {
    }

    /**
     * @return the SHA-1 of the UTF-8 bytes as 40 lowercase hex digits; null input is hashed as "".
     */
    public static String encryptToSHA(String info) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest((info == null ? "" : info).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so the shift carries sign bits and the mask is needed:
                // byte 0xAB is -85, -85 >> 4 is -6, masking gives 10 and so 'a', and -85 & 0x0F is
                // 11, giving 'b'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides SHA-1.
            throw new IllegalStateException(e);
        }
    }
}
