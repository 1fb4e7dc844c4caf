/*
 * A lazily made singleton over the app's package-named preference file, so callers need no context
 * of their own.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import nlwl.com.ui.App;

/**
 * App-wide flags (such as "FirstUse" on the one-tap login page) kept in the app's default
 * preference file, reachable without a context.
 */
public class PreferenceStore {
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * store.
     */
    private static volatile PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    // Takes the application context from App, so App must have set it before the
                    // first call.
                    instance = new PreferenceStore(App.getAppContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, and getBoolean sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
