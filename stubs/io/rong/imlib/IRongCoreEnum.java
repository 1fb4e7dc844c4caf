// Stand-in for RongCloud IM SDK: the core enums the code names.
package io.rong.imlib;

public interface IRongCoreEnum {
    /**
     * The stub defines only three codes, so every other number falls through to UNKNOWN; the real
     * RongCloud enum has many more codes.
     */
    enum CoreErrorCode {
        SUCCESS(0), RC_NET_UNAVAILABLE(30002), UNKNOWN(-1);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    enum TranslateMode {
        MECHANICAL(0), SMART(1);

        private final int value;

        TranslateMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TranslateMode fromValue(int value) {
            for (TranslateMode m : values()) {
                if (m.value == value) {
                    return m;
                }
            }
            return MECHANICAL;
        }
    }

    enum UltraGroupChannelType {
        ULTRA_GROUP_CHANNEL_TYPE_PUBLIC, ULTRA_GROUP_CHANNEL_TYPE_PRIVATE
    }
}
