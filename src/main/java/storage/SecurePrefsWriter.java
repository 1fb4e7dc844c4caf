/*
 * Encrypts a value with the CryptoUtils key and saves it in a private preferences file through
 * PrefsHelper.putAll. Blank file or key, or a null context, skips the write; errors are swallowed.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;

import crypto.CryptoUtils;

public class SecurePrefsWriter {
    /**
     * The lock here is SecurePrefsWriter.class, not SecurePrefs.class, so this writer and
     * SecurePrefs.putValue can run concurrently.
     */
    public static synchronized void putValue(Context context, String file, String key, String value) {
        if (StringUtils.isBlank(file) || StringUtils.isBlank(key) || context == null) {
            return;
        }
        try {
            String encryptedData = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
            Map<String, String> map = new HashMap<String, String>();
            map.put(key, encryptedData);
            PrefsHelper.putAll(context, file, map);
        } catch (Throwable t) {
        }
    }
}
