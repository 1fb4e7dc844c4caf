/*
 * Shows a bottom dialog listing an order's gift goods. showDialog inflates the layout, binds
 * GiftGoodsAdapter to the list, calls the empty onDialogReady hook, then sizes the window to full
 * screen width and 485 dp tall, plus the navigation bar height when a navigation bar is shown.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.GiftGoodsAdapter;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class GiftGoodsDialog {
    public Activity activity;

    public Dialog dialog;
    public RecyclerView goodsList;
    public List<OrderDetailModel.DataBean.GifGoodsVos> goods;

    public GiftGoodsDialog(Activity ac, List<OrderDetailModel.DataBean.GifGoodsVos> goods) {
        activity = ac;
        // This empty list is replaced right away; the field ends up holding the caller's list
        // object itself.
        this.goods = new ArrayList<>();
        this.goods = goods;
    }
    public void showDialog() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.activity_gift_goods, null);
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check skips dismiss when the dialog is already gone.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        goodsList = (RecyclerView) root.findViewById(R.id.rv_goods);
        GiftGoodsAdapter goodsAdapter = new GiftGoodsAdapter(goods,activity);
        goodsList.setAdapter(goodsAdapter);
        goodsList.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter.notifyDataSetChanged();
        // This final, empty hook runs after the list is bound and before the window is configured.
        onDialogReady();
        // The flags pan the window instead of resizing it and keep the soft keyboard hidden while
        // the dialog has focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with y = -100 offsets the window from the bottom edge by 100 pixels in
        // the gravity direction.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // Adding the navigation bar height keeps 485 dp of content visible above the bar; e.g.
            // a 126 px bar plus 485 dp at density 3 (1455 px) gives 1581 px.
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 485);

        } else {
            lp.height = DensityUtil.dip2px(activity, 485);
        }

        // A transparent window background lets the layout's own background and shape show through.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }
    public final void onDialogReady() {
    }

}
