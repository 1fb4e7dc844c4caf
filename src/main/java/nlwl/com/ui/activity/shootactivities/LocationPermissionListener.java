/*
 * Keeps the activity passed in and uses it both to read the package name and to start the settings
 * screen.
 */
package nlwl.com.ui.activity.shootactivities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import listener.ConfirmDialogListener;

/**
 * Answer of the "location permission needed" alert of the upload screen: Yes opens this app's page
 * in the system settings, where the permission can be granted; No does nothing.
 */
public class LocationPermissionListener implements ConfirmDialogListener {

    public final Activity activity;

    public LocationPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks which app's details page the settings open.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    public void No() {
    }
}
