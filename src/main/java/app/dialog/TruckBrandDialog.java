/*
 * Shows a bottom-anchored dialog for picking a truck brand, with an optional leading group built
 * from brandNameModel placed ahead of the letter groups. show() builds the views and two adapters,
 * loadBrands() fetches filter data, and renderBrands() builds the group list and side bar letters.
 * Tapping a brand in a group's grid stores it in selectedBrand, reports it without a model, and
 * closes the dialog. Tapping a row in the model list reports selectedBrand together with that
 * model. Each side bar letter change scrolls the group list when the letter has a group, and
 * records a tracking event.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.filter.TruckFilterBrand;
import logging.AppLogger;
import nlwl.com.ui.R;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarTipsView;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarView;
import nlwl.com.ui.custom.quicksidebar.listener.OnQuickSideBarTouchListener;
import nlwl.com.ui.model.BrandNameModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import kp.EngineBrandPicker;
import app.normemex.CarDataMapper;
import app.tracking.FilterDataRepository;

public class TruckBrandDialog implements OnQuickSideBarTouchListener {

    public Activity activity;
    public Dialog dialog;

    public BrandNameModel brandNameModel;

    public QuickSideBarTipsView tipsView;
    public TruckBrandAdapter brandAdapter;
    public TruckModelAdapter modelAdapter;
    public RecyclerView brandRecycler;
    public RecyclerView modelRecycler;
    public QuickSideBarView sideBarView;
    public EngineBrandPicker listener;
    public Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> brandGroups;
    /**
     * Set by a brand tap; the model list ignores taps while it is null.
     */
    public ShaiXuanModel.DataBean.TruckBrandBean selectedBrand;

    /**
     * brandNameModel may be null, in which case renderBrands adds no leading group.
     */
    public TruckBrandDialog(Activity activity, EngineBrandPicker listener, BrandNameModel brandNameModel) {
        this.activity = activity;
        this.listener = listener;
        this.brandNameModel = brandNameModel;
    }


    public void show() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout layout;
        layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.activity_normemex_car_select_car_brand_dialog_new, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        brandRecycler = layout.findViewById(R.id.rv_brand);
        modelRecycler = layout.findViewById(R.id.rv_model);
        tipsView = layout.findViewById(R.id.side_bar_tips);
        sideBarView = layout.findViewById(R.id.side_bar_view);

        brandAdapter = new TruckBrandAdapter();
        // selectedBrand is stored before any check, so a null bean clears it; the pick is reported
        // only for a bean with a name, but the dialog closes either way.
        brandAdapter.setOnChildClickListener(bean -> {
            selectedBrand = bean;
            if (listener != null && bean != null && bean.getName() != null) {
                listener.onPicked(selectedBrand.get_id(), selectedBrand.getName(), 0, "");
            }
            dialog.dismiss();
        });

        modelAdapter = new TruckModelAdapter();
        // Reports brand and model together; with no chosen brand or no item at that position, the
        // tap is ignored and the dialog stays open.
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShaiXuanModel.DataBean.TruckBrandBean.ListBean item = (ShaiXuanModel.DataBean.TruckBrandBean.ListBean) adapter.getItem(position);

            if (selectedBrand == null || item == null) return;

            if (listener != null && selectedBrand != null && selectedBrand.getName() != null) {
                listener.onPicked(selectedBrand.get_id(), selectedBrand.getName(), item.get_id(), item.getName());
            }

            dialog.dismiss();
        });


        sideBarView.setOnQuickSideBarTouchListener(this);
        brandRecycler.setLayoutManager(new LinearLayoutManager(activity));
        brandRecycler.setAdapter(brandAdapter);
        modelRecycler.setLayoutManager(new LinearLayoutManager(activity));
        modelRecycler.setAdapter(modelAdapter);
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
        lp.y = -100; // 新位置Y坐标
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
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
        // findPosition searches the whole list, including the leading group, so the index already
        // counts it: with the leading group at 0 and "A" at 1, touching A scrolls to 1.
        if (brandGroups.containsKey(letter) || brandGroups.containsKey(letter.toUpperCase())) {
            brandRecycler.scrollToPosition(brandAdapter.findPosition(letter));
        }
        // The tracking event is sent on every letter change, whether or not the list scrolled.
        UmengTrackUtils.CommClickCar(activity, "TruckEditorBrandModelFiltering");
    }

    @Override
    public void onLetterTouching(boolean touching) {
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    public final void loadBrands() {
        FilterDataRepository.getInstance().getFilter(new FilterDataRepository.FilterDataSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel filterModel) {
                if (filterModel != null && filterModel.getData() != null && filterModel.getData().getTruckBrand() != null) {
                    // The response list is copied first, so grouping works on a separate list from
                    // the one held by the model.
                    List<ShaiXuanModel.DataBean.TruckBrandBean> truckBrand = new ArrayList<>();
                    truckBrand.addAll(filterModel.getData().getTruckBrand());
                    renderBrands(truckBrand);
                }
            }

            @Override
            public void onFail(String e) {
            }
        });
    }

    public final void renderBrands(@NonNull List<ShaiXuanModel.DataBean.TruckBrandBean> brandList) {
        // Grouped only on the first call; later calls reuse this map and only rebuild the list
        // around it.
        if (brandGroups == null) {
            brandGroups = CarDataMapper.groupTruckBrandsByUpperLabel(brandList);
        }
        List<TruckFilterBrand> list = new ArrayList<>();
        List<TruckFilterBrand> truckFilterBrands = new ArrayList<>();
        // The leading group is added whenever brandNameModel is given, even with no entries, in
        // which case it is an empty group under its fixed label.
        if (brandNameModel != null) {
            TruckFilterBrand brand = new TruckFilterBrand();
            brand.setLabel("热门品牌");
            List<ShaiXuanModel.DataBean.TruckBrandBean> truckBrandBeans = new ArrayList<>();
            if (brandNameModel != null && brandNameModel.getData().size() > 0) {
                for (int i = 0; i < brandNameModel.getData().size(); i++) {
                    // Each entry becomes a bean with only its name and id set; other fields keep
                    // their defaults, so these beans carry no model list.
                    ShaiXuanModel.DataBean.TruckBrandBean s = new ShaiXuanModel.DataBean.TruckBrandBean();
                    s.setName(brandNameModel.getData().get(i).getBrandName());
                    s.set_id(Integer.valueOf(brandNameModel.getData().get(i).getBrandId()));
                    truckBrandBeans.add(s);
                }
            }
            brand.setData(truckBrandBeans);
            list.add(brand);
        }
        // Sorted letter groups follow the leading group in the shown list.
        truckFilterBrands = CarDataMapper.sortTruckBrands(brandGroups);
        list.addAll(truckFilterBrands);
        brandAdapter.setNewInstance(list);
        // Letters come only from the sorted groups, so the leading group has no side bar letter,
        // and when it is present each group's row is one below its place in the sorted order.
        sideBarView.setLetters(CarDataMapper.getTruckBrandNames(truckFilterBrands));
    }

    public static class TruckModelAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.TruckBrandBean.ListBean, BaseViewHolder> {

        public TruckModelAdapter() {
            super(R.layout.item_normemex_car_brand_child);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ShaiXuanModel.DataBean.TruckBrandBean.ListBean bean) {
            // Rows show only the model name; taps are handled by the listener set in show().
            holder.setText(R.id.tv_brand_name, bean.getName());
        }

    }


    public static class TruckBrandChildAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.TruckBrandBean, BaseViewHolder> {
        public int selectedPosition = RecyclerView.NO_POSITION;

        public TruckBrandChildAdapter(List<ShaiXuanModel.DataBean.TruckBrandBean> data) {
            super(R.layout.item_normemex_car_brand_child_new, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ShaiXuanModel.DataBean.TruckBrandBean bean) {
            holder.setText(R.id.tv_brand_name, bean.getName());
            // Cells are matched by layout position: the selected one gets the main text color and
            // the highlight drawable, all others the plain rounded background.
            boolean selected = holder.getLayoutPosition() == selectedPosition;
            holder.setTextColor(R.id.tv_brand_name, ContextCompat.getColor(getContext(), selected ? R.color.textColorMain : R.color.textPrimary));
            holder.setBackgroundResource(R.id.tv_brand_name, selected ? R.drawable.bg_solid_ff951a_white_20ff951a_r_3 : R.drawable.bg_solid_f9f9f9_r_3);
        }

        public void setSelected(int position) {
            selectedPosition = position;
            // Rebinds every cell so the old highlight clears as the new one is drawn.
            notifyDataSetChanged();
        }

        public void clearSelection() {
            setSelected(RecyclerView.NO_POSITION);
        }
    }

    public static class TruckBrandAdapter extends BaseQuickAdapter<TruckFilterBrand, BaseViewHolder> {
        public int selectedPosition = RecyclerView.NO_POSITION;
        public TruckBrandSelectListener listener;
        /**
         * One child adapter per group row, keyed by row position, so a row keeps its grid
         * selection when rebound after scrolling.
         */
        public SparseArray<TruckBrandChildAdapter> childAdapters;


        public TruckBrandAdapter() {
            super(R.layout.item_normemex_car_brand_new);
            childAdapters = new SparseArray<>();
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TruckFilterBrand bean) {
            final int position = holder.getLayoutPosition();
            holder.setText(R.id.tv_brand_name, bean.getLabel());
            RecyclerView childRecycler = holder.getView(R.id.rv_child_brand);
            AppLogger.log("BrandAdapter#bean:" + bean);

            TruckBrandChildAdapter adapter = childAdapters.get(position);
            if (childAdapters.get(position) == null) {
                adapter = new TruckBrandChildAdapter(bean.getData());
                childAdapters.put(position, adapter);
            }

            // Rows other than selectedPosition clear their grid highlight, so at most one brand is
            // highlighted across all groups.
            if (selectedPosition != position) {
                adapter.clearSelection();
            }

            TruckBrandChildAdapter finalAdapter = adapter;
            adapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
                ShaiXuanModel.DataBean.TruckBrandBean item = (ShaiXuanModel.DataBean.TruckBrandBean) baseQuickAdapter.getItem(pos);
                if (item != null) {
                    if (listener != null) {
                        // Selection changes only when a listener exists: the outer rebind clears
                        // the previous row's highlight, then the tapped cell is marked before the
                        // pick is reported.
                        setSelectedPosition(position);
                        finalAdapter.setSelected(pos);
                        listener.onBrandSelected(item);
                    }
                }
            });

            // Brands in a group are laid out three per row.
            childRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            childRecycler.setAdapter(adapter);
        }

        public void setOnChildClickListener(TruckBrandSelectListener listener) {
            this.listener = listener;

        }

        public final void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }


        public interface TruckBrandSelectListener {
            void onBrandSelected(ShaiXuanModel.DataBean.TruckBrandBean bean);
        }

        public int findPosition(String label) {
            for (TruckFilterBrand brand : getData()) {
                if (TextUtils.equals(label.toLowerCase(), brand.getLabel().toLowerCase())) {
                    return getItemPosition(brand);
                }
            }
            // No match gives 0, the top of the list, which is the leading group when it is
            // present.
            return 0;
        }
    }

}
