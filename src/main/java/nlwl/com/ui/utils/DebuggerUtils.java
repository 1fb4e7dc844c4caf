/*
 * Finishes the given activity when a debugger is connected while the manifest flags mark the app
 * as not debuggable; debuggable builds are never affected.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * Closes the screen when a debugger is attached to a release (not debuggable) build.
 */
public class DebuggerUtils {

    public static void checkDebuggableInNotDebugModel(Activity activity) {
        boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (!debuggable && Debug.isDebuggerConnected()) {
            activity.finish();
        }
    }
}
