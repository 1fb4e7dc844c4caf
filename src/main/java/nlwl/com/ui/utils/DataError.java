/*
 * Forces a logout in a fixed order: toast, clear stored preferences, RongIM logout, close screens
 * through ActivityControl.exitTwo, then start LoginVisitorActivity. A null context does nothing.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;
import nlwl.com.ui.activity.LoginVisitorActivity;

/**
 * The login has expired or the stored key is missing: the stored user is cleared, the IM session is
 * closed, every screen is closed and the login screen opens.
 */
public class DataError {

    public static void exitApp(Context context) {
        if (context == null) {
            return;
        }
        // Every later step uses the application context, so it works while the passed activity is
        // finishing.
        Context app = context.getApplicationContext();
        ToastUtils.showToastLong(app, "登录失效，请重新登录");
        SharedPreferencesUtils.getInstances(app).clear();
        RongIM.getInstance().logout();
        ActivityControl.exitTwo();
        Intent intent = new Intent(app, LoginVisitorActivity.class);
        // NEW_TASK allows a start from a non-activity context; CLEAR_TASK leaves the login screen
        // alone in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}
