/*
 * A lazily created, process-wide instance, built under the class lock. Every caller gets the same
 * VerifyConfig object, so settings changed through one reference are seen by all.
 */
package ja;

import android.content.Context;

import app.face.model.VerifyConfig;

/**
 * Holds the face verification settings of the app, one instance per process.
 */
public class ConfigManager {
    private static ConfigManager instance;
    private final VerifyConfig verifyConfig = new VerifyConfig();

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public VerifyConfig getVerifyConfig() {
        return verifyConfig;
    }
}
