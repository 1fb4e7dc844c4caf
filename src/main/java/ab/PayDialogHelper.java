/*
 * Builds and shows a two-button AlertDialog for a won amount; subclasses change only title(), and
 * each button forwards to one method of the given CashOutListener.
 */
package ab;

import android.app.Activity;
import android.app.AlertDialog;

import za.CashOutListener;

/**
 * Cash reward popup of the home screens (alert source 0): shows the amount won and hands on to
 * the screen's {@link CashOutListener}: invite friends, or get verified to cash it out.
 */
public class PayDialogHelper {

    public final Activity activity;
    public AlertDialog dialog;

    public PayDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(String money, CashOutListener listener) {
        // With no activity, or one already finishing, nothing is shown and the dialog field keeps
        // its previous value.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The builder's show() creates and displays the dialog in one step; the money text is
        // shown after the sign exactly as passed, with no formatting here.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title())
                .setMessage("¥" + money)
                .setNegativeButton("去认证", (d, which) -> listener.attest())
                .setPositiveButton("邀请好友", (d, which) -> listener.invite())
                .show();
    }

    public String title() {
        return "恭喜获得现金红包";
    }
}
