/*
 * Shows a bottom-anchored dialog with the user's cars in a three-column grid, or an empty message
 * when no list was given. The constructor only stores its inputs. show() inflates one of two
 * layouts depending on whether cars is null, marks the car matching the given brand ids as
 * selected, and hands the list and listener to SelectCarAdapter. dismiss2() closes the dialog once
 * show() has created it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.SelectCarAdapter;
import nlwl.com.ui.model.QueryMyUsedCarNumResponse;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;
import selection.SelectCarListener;

public class SelectCarDialog {


    public Dialog dialog;
    public Activity activity;
    public List<QueryMyUsedCarNumResponse.DataDTO.TruckSellInfoListDTO> cars;
    public SelectCarListener listener;
    public RecyclerView recycler;
    public String brandId = "";
    public String parentBrandId = "";
    public TextView emptyText;
    public LinearLayout contentLayout;

    public SelectCarDialog(Activity activity, List<QueryMyUsedCarNumResponse.DataDTO.TruckSellInfoListDTO> cars, String brandId, String parentBrandId, SelectCarListener listener) {
        this.activity = activity;
        this.cars = new ArrayList<>();
        // The caller's list is kept as given, so the selection flag set in show() is written onto
        // the caller's items.
        this.cars = cars;
        this.brandId = brandId;
        this.parentBrandId = parentBrandId;
        this.listener = listener;
    }


    public void show() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout layout;
        // Only null counts as no data; an empty list still gets the grid layout, just with no
        // cells.
        if (cars == null) {
            layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.select_car_nodata, null);
        } else {
            layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.select_car, null);
        }
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        emptyText = layout.findViewById(io.rong.locationKit.R.id.tv_empty);
        contentLayout = layout.findViewById(R.id.content_layout);
        recycler = layout.findViewById(R.id.rv_brand);
        if (cars == null) {
            contentLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // With an empty brandId no car is preselected.
            if (!TextUtils.isEmpty(brandId)) {
                for (int i = 0; i < cars.size(); i++) {
                    // This local holds the car's brandId, with null read as empty; it hides the
                    // field of the same name, so the field is reached through
                    // SelectCarDialog.this.
                    String parentBrandId = cars.get(i).getBrandId() == null ? "" : cars.get(i).getBrandId();
                    // Keys are compared as joined strings: dialog brandId + dialog parentBrandId
                    // against car parentBrandId + car brandId. Example: brandId "12" and
                    // parentBrandId "5" give "125", which matches a car with parentBrandId "12"
                    // and brandId "5".
                    if ((brandId + SelectCarDialog.this.parentBrandId).equals(cars.get(i).getParentBrandId() + parentBrandId)) {
                        cars.get(i).setSelect(true);
                        // Stops at the first match, so this loop marks at most one car.
                        break;
                    }
                }
            }
            SelectCarAdapter adapter = new SelectCarAdapter(cars, activity, listener);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new GridLayoutManager(activity, 3));
            adapter.notifyDataSetChanged();

        }

        Window window = dialog.getWindow(); //得到对话框的窗口
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle_share); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // 450 dp here, plus the navigation bar height when the bar is showing.
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 450);
        } else {
            lp.height = DensityUtil.dip2px(activity, 450);
        }
        window.setBackgroundDrawableResource(android.R.color.transparent); // 透明背景
        window.setAttributes(lp);
        dialog.show();
    }

    public void dismiss2() {
        // Does nothing if show() has not yet created the dialog.
        if (dialog != null) dialog.dismiss();
    }

}
