/*
 * Shows a bottom dialog listing refund reasons and passes the chosen one, together with the
 * caller's reasonType, to a ReasonSelectListener. The dialog is passed to the item adapter as that
 * adapter's listener, so tapping a row forwards the reason at once and closes the dialog. The OK
 * button instead scans the isSelect flags. The window height depends on reasonType: 300 dp for
 * "reason", 180 dp for any other value.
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

import java.util.List;

import listener.ReasonSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundReasonItemAdapter;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class RefundReasonDialog implements ReasonSelectListener {
    public Activity activity;
    public Dialog dialog;
    /**
     * Stored on each showDialog call and used by both the OK button and onReasonSelected; it may
     * be null, and both paths check for that.
     */
    public ReasonSelectListener listener;

    public RefundReasonDialog(Activity ac) {
        activity = ac;
    }

    /**
     * The reasons list is shared with the adapter, so isSelect flags it changes are what the OK
     * loop reads.
     */
    public void showDialog(List<ReasonResponse.DataDTO> reasons, ReasonSelectListener listener, String reasonType) {
        this.listener = listener;
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_refund_dialog, null);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every reason flagged as selected is reported, so with two flags set the listener
                // is called twice; with none it is not called at all.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).isSelect() && RefundReasonDialog.this.listener != null) {
                        RefundReasonDialog.this.listener.onReasonSelected(reasons.get(i),reasonType);
                    }
                }

                // Closing happens whether or not a reason was reported.
                dialog.dismiss();
            }
        });

        RecyclerView rvList = root.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Passing this, not the outer listener, lets a row tap go through onReasonSelected, which
        // also closes the dialog.
        RefundReasonItemAdapter refundReasonItemAdapter = new RefundReasonItemAdapter(activity, reasons, this);
        rvList.setAdapter(refundReasonItemAdapter);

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
        // 根据原因类型调整高度
        boolean hasLogistic = reasonType.equals("reason");
        // "reason" gets the taller 300 dp sheet; any other type gets 180 dp, e.g. 540 px at
        // density 3 before the navigation bar height is added.
        int height = hasLogistic ? 300 : 180;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, height);

        } else {
            lp.height = DensityUtil.dip2px(activity, height);
        }
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public void onReasonSelected(ReasonResponse.DataDTO reasons, String reasonType) {
        if (listener != null) {
            listener.onReasonSelected(reasons, reasonType);
        }
        dialog.dismiss();
    }
}
