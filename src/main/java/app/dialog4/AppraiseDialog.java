/*
 * Builds and shows a bottom-anchored dialog that offers to review one driver-home entry.
 * showAppraiseDialog stores the entry and inflates item_appraise. It then wires three taps:
 * view_985 and btn_cancel close the dialog, and appraise_text opens PublishAppraiseActivity with
 * the entry's details as extras. Finally it sizes the window to the full screen width and 155 dp
 * tall, plus the navigation bar height when a bar is shown.
 */
package app.dialog4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class AppraiseDialog {
    public Dialog dialog;
    public Activity activity;
    /**
     * Replaced on every showAppraiseDialog call; the appraise tap reads this field at click time
     * rather than the method argument.
     */
    public DriverHomeFindAllDetailsModel.DataBean appraiseData;

    public AppraiseDialog(Activity activity) {
        this.activity = activity;
    }

    public void showAppraiseDialog(DriverHomeFindAllDetailsModel.DataBean appraiseData) {
        this.appraiseData = appraiseData;
        dialog = new Dialog(activity, R.style.BottomDialogStyle);
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_appraise, null);
        TextView appraiseText = dialogView.findViewById(R.id.appraise_text);
        // Dismisses only while the dialog is showing, so a repeated tap after it has closed does
        // nothing.
        dialogView.findViewById(R.id.view_985).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        appraiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data must be non-null here, or the getter calls below throw
                // NullPointerException.
                DriverHomeFindAllDetailsModel.DataBean data = AppraiseDialog.this.appraiseData;
                dialog.dismiss();
                Intent intent = new Intent(activity, PublishAppraiseActivity.class);
                intent.putExtra("id", data.get_id());
                intent.putExtra("name", data.getContacts());
                intent.putExtra("shopname", data.getCompanyName());
                intent.putExtra("address", data.getAddress());
                intent.putExtra("type", data.getUserType());
                // These two extras are the same for every launch from this dialog; only the extras
                // above vary with the entry.
                intent.putExtra("gotype", "0");
                intent.putExtra("shenceTypeGo", "弹框-立即评价");
                intent.putExtra("img", data.getImages());
                activity.startActivity(intent);
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog.setContentView(dialogView);
        // Taps outside the window also cancel it, in addition to view_985 and btn_cancel.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // With BOTTOM gravity, y is measured from the bottom edge, so -100 pushes the window 100
        // px further down.
        layoutParams.y = -100;
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Adds the navigation bar height on top of the 155 dp content height. For example, if
        // dip2px returns 465 px for 155 dp, a 126 px bar gives a height of 591 px.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            layoutParams.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 155.0F);
        } else {
            layoutParams.height = DensityUtil.dip2px(activity, 155.0F);
        }

        // A transparent background lets only item_appraise's own drawing show at the window's
        // edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The attribute changes above take effect only once written back here, before show.
        window.setAttributes(layoutParams);
        dialog.show();
    }
}
