/*
 * Keeps string values encrypted in a private preferences file and returns them decrypted, using
 * the key from CryptoUtils.getKey both ways. Both methods lock on SecurePrefs.class, so calls
 * through this class never overlap. Any failure is swallowed: a read then yields null and a write
 * stores nothing.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;

import crypto.CryptoUtils;

public class SecurePrefs {

    public static String getValue(Context context, String file, String key) {
        synchronized (SecurePrefs.class) {
            String result = null;
            // Null context, or blank file or key, returns null without touching storage.
            if (context == null || StringUtils.isBlank(file) || StringUtils.isBlank(key)) {
                return result;
            }

            try {
                String valueFromSP = PrefsHelper.getString2(context, file, key, "");
                // A missing entry reads as the empty default, so absent and blank values yield
                // null and are never decrypted.
                if (!StringUtils.isBlank(valueFromSP)) {
                    return CryptoUtils.decrypt(CryptoUtils.getKey(), valueFromSP);
                }
            } catch (Throwable t) {
            }
            return result;
        }
    }

    public static void putValue(Context context, String file, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (StringUtils.isBlank(file) || StringUtils.isBlank(key) || context == null) {
                return;
            }
            try {
                String encryptedData = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> map = new HashMap<String, String>();
                map.put(key, encryptedData);
                // The single encrypted pair is saved with one synchronous commit.
                PrefsHelper.putAll(context, file, map);
            } catch (Throwable t) {
            }
        }
    }
}
