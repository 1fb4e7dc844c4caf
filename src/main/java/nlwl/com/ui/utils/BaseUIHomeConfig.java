/*
 * Base for phone-number auth page setups; it holds the activity, its application context and the
 * auth helper, and init always builds the CustomXmlConfig subclass. Subclasses implement
 * configAuthPage. They can call updateScreenSize to get the screen size in dp for the effective
 * orientation. initSwitchView returns a centred text view whose top margin is given in dp.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import nlwl.com.ui.R;

public abstract class BaseUIHomeConfig {
    public PhoneNumberAuthHelper mAuthHelper;
    /**
     * Screen size in dp; both stay 0 until updateScreenSize runs, and a rotation it does not
     * handle leaves them unchanged.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;
    public Activity mActivity;
    public Context mContext;

    public BaseUIHomeConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // mContext is the application context and serves pixel conversions; mActivity is kept for
        // the window manager, the requested orientation and creating views.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;

    }

    /**
     * screenOrientation is not used here, and the result is always the custom XML page, tied to
     * the activity's lifecycle.
     */
    public static BaseUIHomeConfig init(int screenOrientation, Activity activity,
                                        PhoneNumberAuthHelper authHelper) {
        // The cast throws ClassCastException if the activity does not implement LifecycleOwner.
        return new CustomXmlConfig(activity, (LifecycleOwner) activity, authHelper);

    }

    /**
     * 配置授权页样式
     */
    public abstract void configAuthPage();

    /**
     * Empty hook that subclasses may override.
     */
    public void onResume() {
    }

    public void updateScreenSize(int screenOrientation) {
        int height = AppUtils.getPhoneHeightPixels(mContext);
        int width = AppUtils.getPhoneWidthPixels(mContext);
        int mH = AppUtils.px2dp(mContext, height);
        int mW = AppUtils.px2dp(mContext, width);
        int sensorType = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is replaced by the orientation the activity requested, so that it can still match
        // the portrait and landscape lists below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = mActivity.getRequestedOrientation();
        }
        boolean currentIsPortrait = (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        boolean currentIsLandscape = (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        // An explicit orientation overrides the display rotation: landscape counts as 90 and
        // portrait as 180, which sorts with 0. For example, with mW 360, mH 780 and a landscape
        // request, the width becomes 780 and the height 360. For other values, such as
        // unspecified, the actual rotation decides.
        if (currentIsLandscape) {
            sensorType = Surface.ROTATION_90;
        } else if (currentIsPortrait) {
            sensorType = Surface.ROTATION_180;
        }
        switch (sensorType) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = mW;
                mScreenHeightDp = mH;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = mH;
                mScreenHeightDp = mW;
                break;
            default:
                break;
        }
    }

    public View initSwitchView(int status) {

        TextView switchView = new TextView(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                AppUtils.dp2px(mActivity, 50));
        // status is a top margin in dp; the view is 50 dp tall, wraps its width, is centred in a
        // RelativeLayout parent and is returned unattached.
        layoutParams.setMargins(0, AppUtils.dp2px(mContext, status), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setText(R.string.authsdk_switch_accuont_custom);
        switchView.setTextColor(Color.BLACK);
        switchView.setTextSize(Dimension.SP, 13);
        switchView.setLayoutParams(layoutParams);
        return switchView;
    }
}
