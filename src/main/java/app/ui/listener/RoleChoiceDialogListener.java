/*
 * On confirmation, opens the role choice screen in non-registration mode with the stored phone
 * number; declining does nothing.
 */
package app.ui.listener;

import android.content.Intent;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.RoleChoicesTwoActivity;
import nlwl.com.ui.fragment.FragmentManagerTwoDriver;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class RoleChoiceDialogListener implements ConfirmDialogListener {
    public final FragmentManagerTwoDriver driver;

    public RoleChoiceDialogListener(FragmentManagerTwoDriver driver) {
        this.driver = driver;
    }
    @Override
    public void Yes() {
        Intent intent = new Intent(driver.activity, RoleChoicesTwoActivity.class);
        intent.putExtra("isRegister", false);
        // The phone is read from the activity's shared preferences under "phone" and passed on as
        // returned.
        intent.putExtra("phone",
                SharedPreferencesUtils.getInstances(driver.activity).getString("phone"));
        driver.activity.startActivity(intent);
    }
    @Override
    public void No() {
    }
}
