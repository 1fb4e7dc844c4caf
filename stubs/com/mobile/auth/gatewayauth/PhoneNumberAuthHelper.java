// Stand-in for the one-tap phone number login SDK (a sign-in service): the carrier sign-in can't be reached
// here, so a token request fails through the TokenResultListener and the app goes on to its SMS login.
// The auth page is never shown; its settings are kept and not used.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The key is ignored in this stub, unlike the SDK, which needs it to authenticate the app before
 * any sign-in request.
 */
public class PhoneNumberAuthHelper {
    /** The failure code reported here: one-tap sign-in is unavailable in this environment. */
    public static final String CODE_UNAVAILABLE = "600002";
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final List<AuthRegisterXmlConfig> privacyConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable() {
    }

    /** Reports the failure to the listener set at the time it is delivered. */
    public void getLoginToken(Context context, int timeout) {
        // context and timeout are ignored: every call posts one failure to the main thread, where
        // the SDK would open the one-tap page and wait up to timeout for a token.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                JSONObject ret = new JSONObject();
                try {
                    ret.put("code", CODE_UNAVAILABLE);
                    ret.put("msg", "one-tap sign-in is not available here");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onTokenFailed(ret.toString());
            }
        });
    }

    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) {
        privacyConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removePrivacyRegisterXmlConfig() {
        privacyConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }
}
