/*
 * Handles the two buttons of the permission alert raised by CallHelper: confirm opens this app's
 * system details settings page, and cancel does nothing.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import listener.ConfirmDialogListener;

public class SettingsJumpListener implements ConfirmDialogListener {

    public final CallHelper callHelper;

    public SettingsJumpListener(CallHelper object) {
        callHelper = object;
    }

    @Override
    public void Yes() {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // NEW_TASK plus the package URI of the helper's activity makes the settings screen open
        // for this app.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setData(Uri.parse("package:" + CallHelper.getActivity(callHelper).get().getPackageName()));
        CallHelper.getActivity(callHelper).get().startActivity(localIntent);
    }

    @Override
    public void No() {

    }
}
