/*
 * Factory for the login page style: init returns a concrete subclass chosen by uiType.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-tap login page styles used by the welcome and guest screens. It shares the
 * screen-size and switch-view code of {@link BaseUIHomeConfig}; init picks the style: 0 is the
 * full-screen custom XML page, any other value the bottom dialog.
 */
public abstract class BaseUIConfig extends BaseUIHomeConfig {

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    public static BaseUIConfig init(int uiType, Activity activity, LifecycleOwner owner,
                                    PhoneNumberAuthHelper authHelper) {
        // Only the XML style receives the lifecycle owner. Every other uiType, negative ones
        // included, gets the dialog, and the owner is not used.
        if (uiType == 0) {
            return new CustomXmlConfig(activity, owner, authHelper);
        }
        return new DialogBottomConfig(activity, authHelper);
    }
}
