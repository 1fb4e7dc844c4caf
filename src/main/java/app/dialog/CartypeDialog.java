/*
 * Builds and shows a bottom-anchored dialog that lists a fixed set of vehicle types in a vertical
 * list. Each call to showDialog creates a new Dialog and inflates the layout. It then fills
 * carTypes with thirteen hard-coded entries and hands them, the listener and the new dialog to
 * AddCartypeItemAdapter, which reacts to item taps. The dialog and recyclerView fields are only
 * set inside showDialog, so they stay null until it has run once.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.CartypeListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.CarTyepBean;
import nlwl.com.ui.shoppingmall.niudev.adapter.AddCartypeItemAdapter;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class CartypeDialog {
    public Activity activity;
    public Dialog dialog;
    public AddCartypeItemAdapter adapter;
    public CartypeListener listener;
    public String title;
    public List<CarTyepBean> carTypes;

    /**
     * Leaves title null, so showDialog keeps the title text that the layout defines.
     */
    public CartypeDialog(Activity activity, CartypeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Static accessor used by the close button's listener to reach the dialog created by the
     * latest showDialog call.
     */
    public static Dialog getDialog(CartypeDialog cartypeDialog) {
        return cartypeDialog.dialog;
    }

    public CartypeDialog(Activity activity, String title, CartypeListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.title = title;
    }
    public void showDialog() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_add_cartype, null);
        root.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing guard means dismiss is only called while the dialog is visible.
                if(getDialog(CartypeDialog.this).isShowing()){
                    getDialog(CartypeDialog.this).dismiss();
                }
            }
        });
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        recyclerView =root.findViewById(R.id.rvData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Builds a new list on each call, so repeated showDialog calls do not pile up entries.
        // Each entry is built from a name, an int and a description, and the order here is the
        // order shown.
        carTypes = new ArrayList<>();
        carTypes.add(new CarTyepBean("自卸车", 4,"具有自动卸货功能，常用于工程建设等领域。"));
        carTypes.add(new CarTyepBean("载货车", 3,"有载货厢体，主要用于运输各类货物的车辆。"));
        carTypes.add(new CarTyepBean("牵引车", 2,"提供动力，可牵引挂车的车辆。"));
        carTypes.add(new CarTyepBean("挂车", 1,"无驱动装置，需由牵引车牵引行驶的车辆。"));
        carTypes.add(new CarTyepBean("厢式货车", 9,"并封闭车厢，保护货物不受外界影响。"));
        carTypes.add(new CarTyepBean("散装物料车", 6,"专门运输散装物料，如水泥、粉煤灰等。"));
        carTypes.add(new CarTyepBean("混凝土搅拌车", 5,"能搅拌并运输混泥土的专用车辆。"));
        carTypes.add(new CarTyepBean("罐车", 7,"用于装运各种液体的专用车辆。"));
        carTypes.add(new CarTyepBean("冷链车", 8,"具备冷藏或冷冻功能的运输车辆。"));
        carTypes.add(new CarTyepBean("吊车", 10,"用于吊装重物的工程机械。"));
        carTypes.add(new CarTyepBean("电动卡车", 13,"用于吊装重物的工程机械。"));
        carTypes.add(new CarTyepBean("专用车", 12,"用于吊装重物的工程机械。"));
        carTypes.add(new CarTyepBean("其他车型", 11,""));
        // The dialog must be created before this line because it is passed to the adapter along
        // with the listener.
        adapter = new AddCartypeItemAdapter(activity,carTypes,listener,dialog);
        recyclerView.setAdapter(adapter);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // The window spans the full screen width.
        lp.width = display.widthPixels;
        // Height is 485dp in pixels, plus the navigation bar height when one is shown. For
        // example, at density 3 with a 144px bar, 485dp is about 1455px and the window is about
        // 1599px tall.
        if(VirtualKeyUtils.isNavigationBarShow(activity)){
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity)+ DensityUtil.dip2px(activity,485);
        }else {
            lp.height = DensityUtil.dip2px(activity,485);
        }
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Applying the attributes after setContentView and before show makes the window open with
        // this size and gravity.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Set by showDialog; it is null before the first call.
     */
    public RecyclerView recyclerView;
}
