/*
 * Shows a bottom dialog offering two choices and reports the choice through
 * LocationSwitchListener.onResult: the btn_cold button reports false and the btn_hot button
 * reports true, each after closing the dialog. The window fills the screen width and is 200 dp
 * tall, plus the navigation bar height when a navigation bar is shown. Touching outside closes the
 * dialog without any callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import callback.LocationSwitchListener;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class PermissionDialog {
    public Activity activity;

    public Dialog dialog;

    /**
     * The callback must be non-null, because both buttons call it without checking.
     */
    public LocationSwitchListener callback;

    public PermissionDialog(Activity activity, LocationSwitchListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.activity_permission, null);
        root.findViewById(R.id.btn_cold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the callback may open another dialog
                // without this one still on screen.
                if (dialog.isShowing())
                    dialog.dismiss();
                callback.onResult(false);
            }
        });
        root.findViewById(R.id.btn_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
                callback.onResult(true);
            }
        });
        // Panning the window and keeping the keyboard hidden stops the soft input from covering
        // the two buttons.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(root);
        // Closing by an outside touch skips onResult, so the caller gets neither true nor false in
        // that case.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // The 200 dp content height grows by the navigation bar height so the buttons sit
            // above the bar.
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 200);

        } else {
            lp.height = DensityUtil.dip2px(activity, 200);
        }

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

}
