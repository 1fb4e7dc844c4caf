/*
 * Shows a bottom-anchored dialog that lists engine brands in letter groups and reports the brand
 * the user taps. show() builds the views and attaches the adapters. loadBrands() then fetches
 * filter data, and renderBrands() turns it into sorted groups for the outer list and letters for
 * the side bar. Each group row nests its own child list, and a tap there passes through
 * EngineBrandAdapter's listener to the picker callback before the dialog closes. Touching the side
 * bar scrolls the group list to the matching group, checked against the cached brandGroups map.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

import app.filter.FilterBrand;
import logging.AppLogger;
import nlwl.com.ui.R;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarTipsView;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarView;
import nlwl.com.ui.custom.quicksidebar.listener.OnQuickSideBarTouchListener;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;
import kp.EngineBrandPicker;
import app.normemex.CarDataMapper;
import app.tracking.FilterDataRepository;

public class EngineBrandDialog implements OnQuickSideBarTouchListener {

    public Activity activity;
    public Dialog dialog;

    public QuickSideBarTipsView tipsView;
    public EngineBrandAdapter brandAdapter;
    public RecyclerView brandRecycler;
    public RecyclerView modelRecycler;
    public QuickSideBarView sideBarView;
    public EngineBrandPicker listener;
    /**
     * Built on the first renderBrands call and reused afterwards, so a later brand list does not
     * regroup it; onLetterChanged uses it to decide whether a letter has a group to scroll to.
     */
    public Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> brandGroups;

    public EngineBrandDialog(Activity activity, EngineBrandPicker listener) {
        this.activity = activity;
        this.listener = listener;
    }


    public void show() {
        // A new Dialog is created on every call, and the field always refers to the latest one.
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout layout;
        layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.activity_normemex_car_select_car_brand_dialog, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        ((TextView) layout.findViewById(io.rong.locationKit.R.id.tv_title)).setText("选择发动机品牌");
        brandRecycler = layout.findViewById(R.id.rv_brand);
        modelRecycler = layout.findViewById(R.id.rv_model);
        tipsView = layout.findViewById(R.id.side_bar_tips);
        sideBarView = layout.findViewById(R.id.side_bar_view);

        brandAdapter = new EngineBrandAdapter();
        // Engine picks carry no model, so the model id is 0 and the model name empty; the dialog
        // closes whether or not a picker was given.
        brandAdapter.setOnChildClickListener(bean -> {
            if (listener != null) {
                listener.onPicked(bean.get_id(), bean.getName(),0, "");
            }
            dialog.dismiss();
        });


        sideBarView.setOnQuickSideBarTouchListener(this);
        brandRecycler.setLayoutManager(new LinearLayoutManager(activity));
        brandRecycler.setAdapter(brandAdapter);
        // The adapter and side bar are already attached, so renderBrands can fill them whenever
        // the callback runs, even after the dialog is on screen.
        loadBrands();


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
        // With BOTTOM gravity, y is an offset from the bottom edge, so -100 shifts the window 100
        // px down from its default bottom position.
        lp.y = -100; // 新位置Y坐标
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
        // When a navigation bar is showing, its height is added to the fixed 485 dp, so the sheet
        // keeps the same height above the bar.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 485);
        } else {
            lp.height = DensityUtil.dip2px(activity, 485);
        }
        window.setBackgroundDrawableResource(android.R.color.transparent); // 透明背景
        window.setAttributes(lp);
        dialog.show();
    }


    @Override
    public void onLetterChanged(String letter, int position, float y) {
        tipsView.setText(letter, position, y);
        // A letter scrolls the list only if the map holds it as given or upper-cased; findPosition
        // then matches group labels ignoring case.
        if (brandGroups.containsKey(letter) || brandGroups.containsKey(letter.toUpperCase())) {
            brandRecycler.scrollToPosition(brandAdapter.findPosition(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip bubble is visible only while a finger is on the side bar.
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    public final void loadBrands() {
        FilterDataRepository.getInstance().getFilter(new FilterDataRepository.FilterDataSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel filterModel) {
                // A missing level in the response leaves the list empty, and onFail does nothing,
                // so a failed fetch shows an empty list.
                if (filterModel != null && filterModel.getData() != null && filterModel.getData().getEngineBrand() != null) {
                    List<ShaiXuanModel.DataBean.EngineBrandBean> engineBrand = filterModel.getData().getEngineBrand();
                    renderBrands(engineBrand);
                }
            }

            @Override
            public void onFail(String e) {

            }
        });
    }


    public final void renderBrands(@NonNull List<ShaiXuanModel.DataBean.EngineBrandBean> brandList) {
        // Grouping happens once; a second call keeps the first map but still re-sorts it and
        // resets the adapter and letters.
        if (brandGroups == null) {
            brandGroups = CarDataMapper.groupEngineBrandsByLowerLabel(brandList);
        }
        List<FilterBrand> list = CarDataMapper.sortEngineBrands(brandGroups);
        brandAdapter.setNewInstance(list);
        // Letters come from the same sorted list the adapter shows, so their order follows the
        // rows.
        sideBarView.setLetters(CarDataMapper.getEngineBrandNames(list));
    }

    public static class EngineBrandChildAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.EngineBrandBean, BaseViewHolder> {
        public int selectedPosition = RecyclerView.NO_POSITION;

        public EngineBrandChildAdapter(List<ShaiXuanModel.DataBean.EngineBrandBean> data) {
            super(R.layout.item_normemex_car_brand_child, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ShaiXuanModel.DataBean.EngineBrandBean bean) {
            holder.setText(R.id.tv_brand_name, bean.getName());
            // Highlight is matched by layout position: the row equal to selectedPosition gets the
            // main text color and bgPrimary background, every other row the default colors.
            boolean selected = holder.getLayoutPosition() == selectedPosition;
            holder.setTextColor(R.id.tv_brand_name, ContextCompat.getColor(getContext(), selected?R.color.textColorMain:R.color.textPrimary));
            holder.setBackgroundColor(R.id.tv_brand_name, ContextCompat.getColor(getContext(), selected?R.color.bgPrimary:R.color.white));
        }

        public void setSelected(int position) {
            selectedPosition = position;
            // Rebinds every row, so the old highlight is cleared in the same pass that draws the
            // new one.
            notifyDataSetChanged();
        }

        public void clearSelection() {
            setSelected(RecyclerView.NO_POSITION);
        }
    }

    public static class EngineBrandAdapter extends BaseQuickAdapter<FilterBrand, BaseViewHolder> {
        public int selectedPosition = RecyclerView.NO_POSITION;
        public EngineBrandSelectListener listener;
        /**
         * One child adapter per group row, keyed by the row's position, so a row keeps its child
         * selection when it is rebound after scrolling.
         */
        public SparseArray<EngineBrandChildAdapter> childAdapters;


        public EngineBrandAdapter() {
            super(R.layout.item_normemex_car_brand);
            childAdapters = new SparseArray<>();
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, FilterBrand bean) {
            final int position = holder.getLayoutPosition();
            holder.setText(R.id.tv_brand_name, bean.getLabel());
            RecyclerView childRecycler = holder.getView(R.id.rv_child_brand);
            AppLogger.log("BrandAdapter#bean:" + bean);

            EngineBrandChildAdapter adapter = childAdapters.get(position);
            if (childAdapters.get(position) == null) {
                adapter = new EngineBrandChildAdapter(bean.getData());
                childAdapters.put(position, adapter);
            }

            // Only the row at selectedPosition keeps its child highlight; every other row clears
            // it, so at most one child is highlighted across all groups.
            if (selectedPosition != position) {
                adapter.clearSelection();
            }

            EngineBrandChildAdapter finalAdapter = adapter;
            // The click listener is set again on each bind, capturing this bind's outer row
            // position.
            adapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
                ShaiXuanModel.DataBean.EngineBrandBean item = (ShaiXuanModel.DataBean.EngineBrandBean) baseQuickAdapter.getItem(pos);
                if (item != null) {
                    if (listener != null) {
                        // Selection changes only when a listener exists. setSelectedPosition
                        // rebinds all rows, which clears the previous row's child highlight
                        // through the check above, then the tapped child is marked before the pick
                        // is reported.
                        setSelectedPosition(position);
                        finalAdapter.setSelected(pos);
                        listener.onBrandSelected(item);
                    }
                }
            });

            childRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            childRecycler.setAdapter(adapter);
        }

        public void setOnChildClickListener(EngineBrandSelectListener listener) {
            this.listener = listener;

        }

        public final void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }


        public interface EngineBrandSelectListener {
            void onBrandSelected(ShaiXuanModel.DataBean.EngineBrandBean bean);
        }

        public int findPosition(String label) {
            for (FilterBrand brand : getData()) {
                if (TextUtils.equals(label.toLowerCase(), brand.getLabel().toLowerCase())) {
                    return getItemPosition(brand);
                }
            }
            // No match returns 0, so an unknown label scrolls to the top of the list.
            return 0;
        }
    }

}
