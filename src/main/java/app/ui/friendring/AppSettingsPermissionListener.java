/*
 * Confirm-dialog listener tied to an Activity; only the positive choice acts.
 */
package app.ui.friendring;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import listener.ConfirmDialogListener;

/**
 * 确认后打开系统的应用设置页面
 * 设置应用权限
 */
public class AppSettingsPermissionListener implements ConfirmDialogListener {
    public final Activity activity;

    public AppSettingsPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The NEW_TASK flag lets the settings screen open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package scheme URI is built from getPackageName, so the details page shown is for
        // this same app.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Declining leaves the permissions unchanged, so there is nothing to do.
     */
    @Override
    public void No() {

    }
}
