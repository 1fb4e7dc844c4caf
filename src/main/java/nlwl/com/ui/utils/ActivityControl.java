/*
 * Static registry of open activities in the order they were added, holding them until removed.
 * getTopActivity returns the last added. exitTwo finishes every one and empties the list, and exit
 * also kills the process.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first: the base screens add and remove themselves.
 */
public class ActivityControl {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding an activity twice keeps one entry at its first position.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest open screen, or null. */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Closes every screen (log out, switch user). */
    public static void exitTwo() {
        // Loops over a copy, because finish may lead to removeActivity changing the list. Screens
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Closes every screen and ends the process. */
    public static void exit() {
        exitTwo();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
