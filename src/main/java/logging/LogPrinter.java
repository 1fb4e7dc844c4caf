/*
 * Writes debug and error lines under one fixed tag, formatting the message only when arguments are
 * given.
 */
package logging;

import android.util.Log;

/**
 * Writes the app's log lines; arguments fill the message's format specifiers.
 */
public class LogPrinter {

    public static final String TAG = "nlwl";

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is returned as it is, so a literal % cannot make it throw;
        // with arguments, String.format throws on a mismatch such as "%d" with "x".
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
