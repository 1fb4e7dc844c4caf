/*
 * Stores a raw string and logs it, then tries to parse non-empty input as a JSON array; getData
 * returns the string exactly as it was stored.
 */
package app.upgrade.debug;

import android.text.TextUtils;

import c2.LogUtils;

import org.json.JSONArray;

public class UpgradeDebugData {
    public String data = null;

    public void setData(String d) {
        LogUtils.d("mspl", "DebugUpgradeWarnData setData:" + d);
        // data is set before the empty check and before parsing, so null, empty or malformed input
        // still replaces the previous value.
        data = d;
        if (TextUtils.isEmpty(d)) return;

        try {
            JSONArray arr = new JSONArray(d);
            // the first three entries are read but their values are not kept
            if (arr.length() >= 3) {
                arr.getString(0);
                arr.getString(1);
                arr.getString(2);
            }
        } catch (Throwable th) {
            LogUtils.logException(th);
        }
    }

    public String getData() {
        return data;
    }
}
