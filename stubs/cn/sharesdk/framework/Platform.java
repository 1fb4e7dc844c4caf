// Stand-in for ShareSDK: a share/login platform; no platform app is reachable here, so every action ends cancelled.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** No authorization is ever stored here. */
    public boolean isAuthValid() {
        // Always false in this stub. ShareSDK returns true while a stored authorization is still
        // valid.
        return false;
    }

    /**
     * Empty in this stub, whereas ShareSDK removes the stored account.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    /** Asks the platform for the user; it can't be reached, so the listener set by then hears a cancel. */
    public void showUser(String account) {
        cancelLater(ACTION_USER_INFOR);
    }

    /** Shares to the platform; it can't be reached, so the listener hears a cancel. */
    public void share(ShareParams params) {
        // Always ends in onCancel. ShareSDK instead hands the share to the platform's client and
        // reports completion, an error or a cancel.
        cancelLater(ACTION_SHARE);
    }

    /** Posts onCancel to the main thread, reading the listener at delivery time as the service's answer would. */
    private void cancelLater(final int action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel(Platform.this, action);
                }
            }
        });
    }

    /** What is shared; held for the customize callback. */
    public static class ShareParams {
        private int shareType;
        private String wxUserName;
        private String wxPath;
        private int wxMiniProgramType;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public String getWxUserName() {
            return wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public String getWxPath() {
            return wxPath;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        public int getWxMiniProgramType() {
            return wxMiniProgramType;
        }
    }
}
