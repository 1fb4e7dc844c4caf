/*
 * Writes flagged server exchanges to the log. CODE_ERROR and WHITELIST are string labels for the
 * type argument, and the empty WHITELIST_URLS set means no URL is watched.
 */
package report;

import android.util.Log;

import java.util.Collections;
import java.util.Set;

/**
 * Records server answers that need a look: a non-zero code, or an answer of a watched URL.
 */
public class ErrorReporter {

    public static final String TAG = "ErrorReporter";
    public static final String CODE_ERROR = "code_error";
    public static final String WHITELIST = "whitelist";
    /** URLs whose answers are recorded even when they succeed. */
    public static final Set<String> WHITELIST_URLS = Collections.emptySet();

    public static void report(String type, String title, String url, String headers, String request, String response) {
        // Writes one warning-level log entry under TAG: type and title first, then URL, headers,
        // request and response, each on its own line.
        Log.w(TAG, type + " " + title + "\nURL: " + url + "\n" + headers + "\n请求: " + request + "\n返回: " + response);
    }
}
