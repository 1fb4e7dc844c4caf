/*
 * Links a confirm dialog to the activity it holds: Yes calls that activity's
 * getAppDetailSettingIntent with the activity itself, and No has an empty body.
 */
package dialog;

import listener.ConfirmDialogListener;

import nlwl.com.ui.base.BaseActivity;

/**
 * Confirm of the location-permission hint of the shop set-up guide: opens this app's system
 * settings, where the permission can be granted. Declining does nothing.
 */
public class PermissionDialogListener implements ConfirmDialogListener {

    public final BaseActivity activity;

    public PermissionDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {
    }
}
