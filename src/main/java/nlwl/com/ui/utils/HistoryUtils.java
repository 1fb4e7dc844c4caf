/*
 * Keeps short lists of recent entries in SharedPreferences, each list stored as one string under
 * its key with entries joined by ";" and the newest first. insertHistory prepends a new value,
 * skipping empty and already present values, and drops the last entry once the list reaches the
 * limit stored under the key plus "Length" (100 when unset). readHistory splits the string back
 * into a list. The Fragment overloads pass the fragment's activity to the Context versions, and
 * setHistoryLength writes the limit that later inserts read.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class HistoryUtils {
    public static final String TAG = "HistoryUtils";

    public static final String KEY_TO_QUERY_RECRUIT_HISTORY = "_KEY_TO_QUERY_RECRUIT_HISTORY_";
    public static final String KEY_TO_QUERY_SEEK_JOB_HISTORY = "_KEY_TO_QUERY_SEEK_JOB_HISTORY_";
    public static final String KEY_TO_QUERY_NORMEMEX_CAR_HISTORY = "_KEY_TO_QUERY_NORMEMEX_CAR_HISTORY_";

    /**
     * Separator between stored entries; values holding it are rejected on insert because they
     * would split into several entries when read back.
     */
    public static final String regex = ";";

    public static void insertHistory(Fragment fragment, String historyKey,
                                     String value) {
        Logger.logError("HistoryUtils#insertHistory#historyKey:" + historyKey + ",value:" + value);
        insertHistory(fragment.getActivity(), historyKey, value);
    }

    public static List<String> readHistory(Fragment fragment,
                                           String historyKey) {
        Logger.logError("HistoryUtils#insertHistory#readHistory:" + historyKey);
        return readHistory(fragment.getActivity(), historyKey);
    }

    /**
     * Stored under key plus "Length", the same name insertHistory reads, so key here must be the
     * history key itself; -1 selects the three-entry cap.
     */
    public static void setHistoryLength(Context context, String key, int length) {
        SharedPreferencesUtils.getInstances(context)
                .put(key + "Length", length);
    }

    public static void insertHistory(Context context, String historyKey,
                                     String value) {
        Logger.logError("HistoryUtils#insertHistory#historyKey:" + historyKey + ",value:" + value);
        if (TextUtils.isEmpty(value))
            return;
        if (value.contains((regex)))
            throw new IllegalArgumentException("value can not contains " + regex);

        String longinUserKey = historyKey;
        String historyValue = SharedPreferencesUtils.getInstances(context)
                .getString(longinUserKey);

        // A key with no stored limit keeps up to 100 entries.
        int length = SharedPreferencesUtils.getInstances(context).getInt(historyKey + "Length", 100);

        if (!TextUtils.isEmpty(historyValue)) {
            String[] split = historyValue.split(regex);
            boolean contains = false;
            // A value already present leaves the stored string unchanged, so a repeated entry is
            // not moved to the front.
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals(split[i], value)) {
                    contains = true;
                }
            }
            if (!contains) {
                // A length of -1 keeps at most three entries; otherwise the oldest entry is dropped once full
                if (length == -1) {
                    if (split.length < 3) {
                        SharedPreferencesUtils.getInstances(context)
                                .put(longinUserKey, value + regex + historyValue);
                    } else {
                        SharedPreferencesUtils.getInstances(context)
                                .put(longinUserKey, value + regex
                                        + historyValue.substring(0, historyValue.lastIndexOf(regex)));
                    }
                } else {

                    if (split.length < length) {
                        SharedPreferencesUtils.getInstances(context)
                                .put(longinUserKey, value + regex + historyValue);
                    } else {
                        // When full, the text after the last ";" is the oldest entry and is cut
                        // off before the new value is prepended, e.g. limit 3 with "c;b;a" plus
                        // "d" gives "d;c;b".
                        SharedPreferencesUtils.getInstances(context)
                                .put(longinUserKey, value + regex
                                        + historyValue.substring(0, historyValue.lastIndexOf(regex)));
                    }
                }
            }
        } else {
            // The first entry for this key is stored without a separator.
            SharedPreferencesUtils.getInstances(context)
                    .put(longinUserKey, value);
        }
    }

    public static List<String> readHistory(Context context,
                                           String historyKey) {
        Logger.logError("HistoryUtils#insertHistory#readHistory:" + historyKey);
        String longinUserKey = historyKey;
        String historyValue = SharedPreferencesUtils.getInstances(context)
                .getString(longinUserKey);
        if (TextUtils.isEmpty(historyValue))
            return new ArrayList<String>(0);

        // Empty pieces, such as one before a leading ";", are skipped so callers get only
        // non-empty entries, still newest first.
        String[] split = historyValue.split(regex);
        List<String> historys = new ArrayList<String>();
        if (split != null && split.length > 0) {
            for (String word : split) {
                if (!TextUtils.isEmpty(word))
                    historys.add(word);
            }
        }
        return historys;
    }
}
