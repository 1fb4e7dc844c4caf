// Stand-in for RongCloud IM kit: feature switches and the image engine.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();
    private boolean vibrateInForeground;
    private boolean soundInForeground;

    public void setKitImageEngine(GlideKitImageEngine engine) {
        kitImageEngine = engine;
    }

    public GlideKitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }

    public void setVibrateInForeground(boolean on) {
        vibrateInForeground = on;
    }

    public void setSoundInForeground(boolean on) {
        soundInForeground = on;
    }
}
