/*
 * Static string helpers: null-tolerant checks and lookups, a stack-trace dump, a reflective
 * system-property read, a SHA-1 hex digest and two GZIP-plus-Base64 encoders. The property, digest
 * and encoder helpers return a fallback instead of throwing.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class StringUtils {
    /**
     * Captures the text printStackTrace would print, causes included; null gives "".
     */
    public static String getStackTraceText(Throwable t) {
        if (t != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            return sw.toString();
        }
        return "";
    }

    /**
     * A key mapped to null also gives the default.
     */
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String getValue = map.get(key);
        return getValue != null ? getValue : defaultValue;
    }

    /**
     * True for null, empty or all-whitespace text as judged by Character.isWhitespace: "  \t" is
     * blank, " a " is not.
     */
    public static boolean isBlank(String cs) {
        if (cs == null) {
            return true;
        }
        int strLen = cs.length();
        if (strLen != 0) {
            for (int i = 0; i < strLen; i++) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Two nulls are equal; null and any string are not.
     */
    public static boolean equalsSafe(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * SystemProperties is not public SDK API, so it is reached by reflection; any lookup or invoke
     * failure returns def.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
            return (String) method.invoke(null, new Object[]{key, def});
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    /**
     * Checks bytes in the platform default encoding and rejects only bytes 0–31 and 127. Bytes of
     * non-ASCII characters are negative as signed bytes, so they pass. null counts as printable.
     */
    public static boolean isPrintable(String cs) {
        if (cs == null) {
            return true;
        }
        for (byte b : cs.getBytes()) {
            if ((b >= 0 && b <= 31) || b >= Byte.MAX_VALUE) {
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the lowercase hex of the SHA-1 digest of the UTF-8 bytes, 40 characters long, or
     * null for blank input or on error.
     */
    public static String sha1(String input) {
        String res = null;
        try {
            if (isBlank(input)) {
                return null;
            }
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(input.getBytes("UTF-8"));
            byte[] digest = sha1.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(digest[i])}));
            }
            res = sb.toString();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    // GZIP data prefixed with the input length as a 4-byte little-endian header
    public static String compressToBase64WithHeader(String input) {
        String res = "";
        try {
            // The header holds input.length(), the UTF-16 char count; for "abc" its bytes are 03
            // 00 00 00.
            byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input.length()).array();
            ByteArrayOutputStream result = new ByteArrayOutputStream(input.length());
            GZIPOutputStream gzip = new GZIPOutputStream(result);
            gzip.write(input.getBytes("UTF-8"));
            gzip.close();
            result.close();
            // Header first, then the GZIP bytes. URL_SAFE without NO_WRAP still inserts line
            // breaks in long output.
            byte[] byteArray = new byte[(result.toByteArray().length + 4)];
            System.arraycopy(bytes, 0, byteArray, 0, 4);
            System.arraycopy(result.toByteArray(), 0, byteArray, 4, result.toByteArray().length);
            res = Base64.encodeToString(byteArray, Base64.URL_SAFE);
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    /**
     * Blank input, whitespace-only included, gives "" without any compression.
     */
    public static String compressToBase64(String s) {
        if (isBlank(s)) {
            return "";
        }
        String encoded = "";
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(s.getBytes("utf-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream bos = new GZIPOutputStream(out);
            byte[] buf = new byte[1024];
            // Copies the input in 1024-byte chunks. At end of stream the GZIP stream is closed
            // before out is read, because close writes the GZIP trailer.
            while (true) {
                int n = in.read(buf, 0, buf.length);
                if (n != -1) {
                    bos.write(buf, 0, n);
                } else {
                    bos.flush();
                    bos.close();
                    byte[] bytes = out.toByteArray();
                    out.flush();
                    out.close();
                    in.close();
                    // NO_WRAP keeps this standard-alphabet output on one line.
                    encoded = new String(Base64.encode(bytes, Base64.NO_WRAP));
                    return encoded;
                }
            }
        } catch (Exception e) {
            return encoded;
        }
    }
}
