/*
 * Shows a bottom confirmation dialog with one product image and an item count, and calls
 * ConfirmCallback.confirm when the user accepts. showDialog takes all the data per call, builds
 * fresh Glide options and a new Dialog each time, and fills the image, the count text and the
 * window layout before showing it. The window fills the screen width and is 370 dp tall, plus the
 * navigation bar height when a navigation bar is shown.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import callback.ConfirmCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class ReceivedGoodsDialog {
    public Activity activity;

    public Dialog dialog;

    public com.bumptech.glide.request.RequestOptions imageOptions;
    public ReceivedGoodsDialog(Activity ac) {
        activity = ac;
    }

    public void showDialog(String imgUrl,int count,ConfirmCallback callback){
        // The same default drawable serves as placeholder while loading and as the image on
        // failure; corners are rounded by a radius of 5 after a center crop.
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(5));
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_received_dialog, null);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and does not tell the caller.
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the OK button neither confirms nor closes the dialog; the
                // user must use cancel or an outside touch.
                if(callback!=null){
                    callback.confirm();
                    dialog.dismiss();
                }
            }
        });

        ImageView im_logo = root.findViewById(R.id.im_logo);
        TextView tv_count = root.findViewById(R.id.tv_count);

        // Glide ties the load to the activity's lifecycle, and with a null or failed URL the error
        // drawable is shown.
        Glide.with(activity).load(imgUrl).apply(imageOptions).into(im_logo);
        // A count of 3 gives the text "共3件商品"; a count of exactly 1 hides the line, while 0 or any
        // other count still shows it.
        tv_count.setText("共"+count+"件商品");
        if(count==1){
            tv_count.setVisibility(View.GONE);
        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // 370 dp of content plus the navigation bar height when the bar is visible; the x and
            // y offsets match the other bottom dialogs.
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 370);

        } else {
            lp.height = DensityUtil.dip2px(activity, 370);
        }

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }
}
