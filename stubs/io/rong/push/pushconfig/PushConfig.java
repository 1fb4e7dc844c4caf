// Stand-in for RongCloud push SDK: which vendor channels are on.
package io.rong.push.pushconfig;

import java.util.HashMap;
import java.util.Map;

public class PushConfig {
    private final Map<String, Object> channels;

    private PushConfig(Map<String, Object> channels) {
        this.channels = channels;
    }

    public static class Builder {
        private final Map<String, Object> channels = new HashMap<>();

        public Builder enableRongPush(boolean on) {
            channels.put("rong", on);
            return this;
        }

        /**
         * This stub keeps only appId here and only appKey in enableOppoPush; the RongCloud builder
         * keeps both values of each pair.
         */
        public Builder enableMiPush(String appId, String appKey) {
            channels.put("xiaomi", appId);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            channels.put("oppo", appKey);
            return this;
        }

        public Builder enableHWPush(boolean on) {
            channels.put("huawei", on);
            return this;
        }

        public Builder enableVivoPush(boolean on) {
            channels.put("vivo", on);
            return this;
        }

        public Builder enableHonorPush(boolean on) {
            channels.put("honor", on);
            return this;
        }

        public PushConfig build() {
            return new PushConfig(new HashMap<>(channels));
        }
    }
}
