/*
 * Answers the permission-denied dialog from CallHelper: Yes opens this app's system settings
 * details page, and No does nothing.
 */
package app.tracking;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import listener.ConfirmDialogListener;

public class SettingsRedirectListener implements ConfirmDialogListener {

    private final CallHelper callHelper;

    public SettingsRedirectListener(CallHelper callHelper) {
        this.callHelper = callHelper;
    }

    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets the settings screen open as its own task apart from the app's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package name comes from the activity held in the CallHelper's weak reference, and
        // the same activity then starts the intent.
        Uri uri = Uri.parse("package:"+CallHelper.getActivityRef(callHelper).get().getPackageName());
        intent.setData(uri);
        CallHelper.getActivityRef(callHelper).get().startActivity(intent);
    }

    @Override
    public void No() {

    }
}
