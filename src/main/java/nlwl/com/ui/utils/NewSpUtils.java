/*
 * Wraps the private "new_sp" preferences file in a lazily built singleton that uses
 * App.getInstance() as its context, so callers pass no Context. getInstances needs
 * App.getInstance() to be set already, since the constructor reads preferences from it.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import nlwl.com.ui.App;

/**
 * Settings that need no screen to reach them (app secret, debug switches), in their own file.
 */
public class NewSpUtils {

    private static NewSpUtils instance;
    private final SharedPreferences sp;

    private NewSpUtils(Context context) {
        sp = context.getSharedPreferences("new_sp", Context.MODE_PRIVATE);
    }

    public static synchronized NewSpUtils getInstances() {
        if (instance == null) {
            instance = new NewSpUtils(App.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply returns at once and writes to disk in the background; a getString right after
        // already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
