// Stand-in for the uni-app mini-program runtime (DCloud): setup options.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    private final boolean capsule;
    private final boolean enableBackground;

    private DCSDKInitConfig(Builder b) {
        capsule = b.capsule;
        enableBackground = b.enableBackground;
    }

    public static class Builder {
        private boolean capsule;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
