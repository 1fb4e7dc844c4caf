package app.permission2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.Activity;

import listener.ConfirmDialogListener;

/**
 * Confirm handler for a dialog raised from a call-record list item. Only Yes acts.
 */
public class SettingsDialogListener implements ConfirmDialogListener{

    public final Activity activity;

    public SettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    // Opens this app's details page in the system settings.
    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package:" URI selects which app's details page opens.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Declining takes no action.
     */
    @Override
    public void No() {

    }
}
