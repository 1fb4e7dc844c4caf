// Stand-in for the one-tap phone number login SDK: its log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    /**
     * Only stores the flag; unlike the SDK, no logging is switched on.
     */
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
