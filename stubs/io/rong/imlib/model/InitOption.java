// Stand-in for RongCloud IM SDK: the options IMCenter.init takes.
package io.rong.imlib.model;

public class InitOption {
    private boolean enablePush;

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
