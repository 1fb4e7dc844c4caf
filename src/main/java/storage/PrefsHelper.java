/*
 * Static helpers over private SharedPreferences files. The two writers open an editor on the named
 * file, stage string values and commit synchronously. The reader returns the stored string or the
 * caller's default.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class PrefsHelper {
    public static void putString(Context context, String preferenceFileName, String key, String value) {
        // A null value is ignored rather than stored, so any existing entry under the key is kept.
        if (value == null)
            return;
        SharedPreferences.Editor edit= context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        if(edit != null) {
            edit.putString(key, value);
            // commit writes on the calling thread and blocks until done; its boolean result is
            // dropped.
            edit.commit();
        }
    }

    public static void putAll(Context context, String preferenceFileName, Map<String, String> map) {
        if (map == null)
            return;

        SharedPreferences.Editor edit = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        if(edit != null) {
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                // All pairs share one editor and one commit, so they are saved together; a null
                // map value removes that key.
                edit.putString(key, map.get(key));
            }
            edit.commit();
        }
    }

    public static String getString2(Context context, String preferenceFileName, String key, String defautValue) {
        SharedPreferences sp = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        // Returns defautValue when the key is absent.
        return sp.getString(key, defautValue);
    }

}
