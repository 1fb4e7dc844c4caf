/*
 * Groups three static methods that take an activity and strings, plus a no-argument reset; each
 * body is empty, so a call returns at once and its arguments have no effect.
 */
package app.ui.navigation;

import android.app.Activity;

public class ActivityHelper {
    public static void reset() {}
    public static void showAlert(final Activity act, final String title, final String text) {}
    public static void showConfirm(final Activity act, final String title, final String text, final String type) {}
    public static void showPrompt(final Activity act, final String name, final String defaultValue, final String type) {}
}
