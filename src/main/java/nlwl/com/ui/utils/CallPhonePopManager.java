/*
 * Builds the reminder dialog on the main looper, so callers on any thread can trigger it, and
 * attaches it to the activity ActivityControl reports on top. The single dialog field lets a new
 * reminder replace one that is still showing.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import nlwl.com.ui.activity.CustomerPhoneRecordActivity;

/**
 * In-app popup for an incoming call lead pushed to a shop: shown over the screen on top, it tells
 * when a driver called and opens the call records.
 */
public final class CallPhonePopManager {

    public static final CallPhonePopManager INSTANCE = new CallPhonePopManager();

    /**
     * The dialog last shown, kept so the next call can dismiss it first.
     */
    public AlertDialog dialog;

    private CallPhonePopManager() {
    }

    public void showPop(String shopId, String phone, String driverId, String time, String reportExt,
                        String timeRange, int voiceNotify) {
        new Handler(Looper.getMainLooper()).post(() -> {
            final Activity activity = ActivityControl.getTopActivity();
            // A dialog needs a live activity window, so none is built without one.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // A null or empty time gives the "just now" wording; otherwise the time text is placed
            // into the sentence as given.
            String message = TextUtils.isEmpty(time) ? "有司机刚刚给您打来电话，请及时回电" : "有司机在" + time + "给您打来电话，请及时回电";
            // The positive button opens CustomerPhoneRecordActivity from the same activity; the
            // negative one only closes the dialog.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("来电提醒")
                    .setMessage(message)
                    .setNegativeButton("知道了", null)
                    .setPositiveButton("查看", (d, which) -> activity.startActivity(new Intent(activity, CustomerPhoneRecordActivity.class)))
                    .create();
            dialog.show();
        });
    }
}
