/*
 * Splits seconds into minutes and seconds, each padded to two digits: 125 gives 02:05, and 3600
 * gives 60:00.
 */
package com.example.wood.samplevideo;

import java.util.Locale;

/**
 * Formats a recording time in seconds as mm:ss.
 */
public final class RecordTimeFormat {

    private RecordTimeFormat() {
    }

    public static String format(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
