/*
 * Static helpers that treat null as empty text: length and getLength count UTF-16 units, and
 * nullToEmpty and defaultString swap null for an empty string.
 */
package app.core;

/**
 * Null-safe string helpers for form fields.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int getLength(CharSequence s) {
        return length(s);
    }

    /** Counts characters, a supplementary character counted once. */
    public static int countChars(CharSequence s) {
        // Differs from length for characters outside the basic plane: such an emoji counts 2 in
        // length but 1 here.
        return s == null ? 0 : Character.codePointCount(s, 0, s.length());
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String defaultString(String s) {
        return nullToEmpty(s);
    }
}
