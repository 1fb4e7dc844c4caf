/*
 * Creates reporters and trackers from a context, returning null when the context is null. The tag
 * passed to createReporter becomes DataReporter's URL and only takes effect on its first creation.
 */
package app.datareport;

import android.content.Context;

import app.tracker.Tracker;
import app.tracker.TrackerClient;

public class ReporterFactory {

    public static String getDefaultTag() {
        return null;
    }

    public static Reporter createReporter(Context context, String tag) {
        if (context == null) {
            return null;
        }

        return DataReporter.getInstance(context, tag);
    }

    public static Tracker createTracker(Context context, String tag) {
        if (context == null) {
            return null;
        }

        return TrackerClient.getInstance(context, tag);
    }

}
