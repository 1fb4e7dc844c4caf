/*
 * Passes a number entered in a dialog, together with that dialog, back to the driver fragment
 * through its static accessor.
 */
package app.ui.listener;

import android.app.Dialog;

import dialogcallbacks.NumberInputListener;

import nlwl.com.ui.fragment.FragmentManagerTwoDriver;

public class NumberSetListener implements NumberInputListener{
    public final FragmentManagerTwoDriver driver;

    public NumberSetListener(FragmentManagerTwoDriver driver) {
        this.driver = driver;
    }

    @Override
    public void setNumber(String phone, Dialog dialog) {
        // The dialog is not dismissed here.
        FragmentManagerTwoDriver._access$1000(driver, phone, dialog);
    }
}
