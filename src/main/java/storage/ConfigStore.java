/*
 * Reads and writes string settings by key. Both methods go through SystemPropertyStore first,
 * ignoring any error. getConfig falls back to a file under .SystemConfig when the result is blank.
 * putConfig writes that file only if ConfigFileStore reports it writable.
 */
package storage;

import java.io.File;

import app.util.StringUtils;

public class ConfigStore {
    public static String getConfig(String key) {
        String value = "";
        try {
            value = SystemPropertyStore.clearProperty(key);
        } catch (Throwable t) {
        }
        // Fall back to the config file when no value was found
        if (StringUtils.isBlank(value)) {
            // SystemPropertyStore.clearProperty always returns an empty string, so this file read
            // supplies getConfig's result.
            value = ConfigFileStore.read(".SystemConfig" + File.separator + key);
        }
        return value;
    }

    public static void putConfig(String key, String value) {
        try {
            SystemPropertyStore.clearPropertyKey(key, value);
        } catch (Throwable t) {
        }
        if (ConfigFileStore.canWrite()) {
            ConfigFileStore.write(".SystemConfig" + File.separator + key, value);
        }
    }

}
