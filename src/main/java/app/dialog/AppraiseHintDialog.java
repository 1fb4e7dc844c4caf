/*
 * Shows a bottom-anchored prompt over the given activity that invites the user to rate a listing,
 * with a button that opens PublishAppraiseActivity filled from that listing's data. Each show()
 * call builds a fresh Dialog and stores it and the data in fields the click handlers read. It then
 * wires the close, cancel and rate buttons and sizes the window to the screen width and a fixed
 * height.
 */
package app.dialog;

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

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class AppraiseHintDialog {
    public Activity activity;
    public Dialog dialog;
    public DriverHomeFindAllDetailsModel.DataBean data;

    public AppraiseHintDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(DriverHomeFindAllDetailsModel.DataBean data) {
        this.data = data;
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_call_hint, null);
        
        //评价
        final TextView appraiseBtn = (TextView) view.findViewById(R.id.tv_appraise);
        // Close checks isShowing first; cancel and rate dismiss directly.
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        
        //立即评价
        appraiseBtn.setOnClickListener(v -> {
            // Values are read from this.data at click time: id, contacts, company name, address,
            // user type and images, plus a fixed gotype of "0" and a fixed source label.
            dialog.dismiss();
            activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                    .putExtra("id", this.data.get_id())
                    .putExtra("name", this.data.getContacts())
                    .putExtra("shopname", this.data.getCompanyName())
                    .putExtra("address", this.data.getAddress())
                    .putExtra("type", this.data.getUserType())
                    .putExtra("gotype","0")
                    .putExtra("shenceTypeGo","弹框-立即评价")
                    .putExtra("img", this.data.getImages()));
        });
        
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        // The keyboard stays hidden and the window pans rather than resizing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(view);
        // A tap outside the window closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        int y = -100;
        lp.y = y;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        // Height is 155 dp, grown by the navigation bar height when the bar is showing; at density
        // 2 with a 96-pixel bar that gives 310 + 96 = 406 pixels.
        if(!VirtualKeyUtils.isNavigationBarShow(activity)){
            lp.height = DensityUtil.dip2px(activity,155);
        }else{
            int height = VirtualKeyUtils.getNavigationBarHeight(activity);
            lp.height=height+DensityUtil.dip2px(activity,155);
        }
        // A transparent window background means only the layout's own drawing is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
