/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders the 16 digest bytes as 32 lower-case hex
 * digits.
 */
package nlwl.com.ui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digest as 32 lower-case hex digits.
 */
public class Md5 {

    public static String getMd5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so 0x0a prints "0a"; a negative byte prints as its
                // two unsigned digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every failure, a null text included, comes out as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
