/*
 * Shows a three-column grid of truck types that the user toggles on and off, then reports the
 * chosen names and ids as comma-separated strings. The id string passed to the constructor is
 * split into a selection list. That list decides which items start checked once the truck type
 * list is built, either from cached filter data or, if that is absent, from a download. The
 * selected-id list, the item list and the adapter are each created lazily on first access and kept
 * for the dialog's life. Item taps flip a flag on each item, and the confirm button later collects
 * every item whose flag is set.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import callback.ShaiXuanCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.BusinessScopeItemAdapter;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * 可审车型
 */
public final class CarTypeDialog extends BaseDialog {
    /**
     * Comma-separated ids of the types to preselect; when empty, nothing starts checked.
     */
    public final String carType;
    public final Lazy selectedIdsLazy;
    public final Lazy carTypeItemsLazy;
    public final Lazy adapterLazy;
    /**
     * Holds the truck type list; read from the cache in initView and replaced by the downloaded
     * model when the cache has none.
     */
    public ShaiXuanModel filterData;
    /**
     * Returned by isCancelable; starts true and is not changed within this class.
     */
    public boolean cancelable = true;
    /**
     * Optional listener; both buttons null-check it, so the dialog still closes when none is set.
     */
    public CarTypeCallback callback;

    /**
     * Either method is called only after the dialog has already been cancelled.
     */
    public interface CarTypeCallback {
        void cancel();
        void confirm(String choose, String ids);
    }

    /**
     * Only stores the preselection string and the lazy holders; views are looked up later, in
     * initView.
     */
    public CarTypeDialog(Context ctx, String carType) {
        super(ctx);
        
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(carType, "carType");
        
        this.carType = carType;
        this.selectedIdsLazy = LazyKt.lazy(StringListFactory.INSTANCE);
        this.carTypeItemsLazy = LazyKt.lazy(CarTypeItemsFactory.INSTANCE);
        this.adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dilog_business_scope;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * The first call creates an empty list through StringListFactory, and later calls return that
     * same list, which initView fills with the preselected ids.
     */
    public final List<String> getSelectedIds() {
        return (List<String>) selectedIdsLazy.getValue();
    }

    /**
     * Created empty on first access; initView appends one JingYan per truck type, and confirm
     * scans it for set flags.
     */
    public final List<JingYan> getCarTypeItems() {
        return (List<JingYan>) carTypeItemsLazy.getValue();
    }

    public final BusinessScopeItemAdapter getAdapter() {
        return (BusinessScopeItemAdapter) adapterLazy.getValue();
    }

    /**
     * Lays out the single lazily built adapter in a grid three items wide.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(getAdapter());
        getAdapter().onAttachedToRecyclerView(recyclerView);
    }

    public final void setOnClickListener(CarTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("可审车型");
        
        // Cancel closes the dialog before telling the callback and reports nothing about the
        // selection.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            cancel();
            if (callback != null) {
                callback.cancel();
            }
        });
        
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            StringBuffer scopeBuilder = new StringBuffer();
            StringBuffer idBuilder = new StringBuffer();
            
            // Checked items are collected first, so the last index is known and the join below can
            // leave out a trailing comma.
            List<JingYan> selectedItems = new ArrayList<>();
            for (JingYan item : getCarTypeItems()) {
                if (item.isCarTypeBool()) {
                    selectedItems.add(item);
                }
            }
            
            int index = 0;
            for (JingYan item : selectedItems) {
                scopeBuilder.append(item.getCarType());
                // A comma follows every item but the last. With checked items A (id 3) and B (id
                // 7) this gives "A,B" and "3,7"; with none checked, both strings are empty.
                if (index < selectedItems.size() - 1) {
                    scopeBuilder.append(",");
                }
                
                idBuilder.append(item.getId());
                if (index < selectedItems.size() - 1) {
                    idBuilder.append(",");
                }
                
                index++;
            }
            
            // the callback receives the joined values once, after all selected items
            cancel();
            if (callback != null) {
                callback.confirm(scopeBuilder.toString(), idBuilder.toString());
            }
        });

        // Only a non-empty preselection is split. "3,7" becomes "3" and "7" with no trimming, so
        // "3, 7" would leave " 7", which matches no id.
        if (!TextUtils.isEmpty(carType)) {
            List<String> initialIds = StringsKt.split(carType, new String[]{","}, false, 0);
            getSelectedIds().addAll(initialIds);
        }
        
        initRecyclerView();
        
        this.filterData = ShaiXuanUtils.getShaiXuanModel(getContext());
        
        // Cached data counts as usable only when the model, its data block and its truck type list
        // are all present; anything less falls through to the download.
        boolean hasData = this.filterData != null &&
            (filterData.getData() != null &&
             filterData.getData().getTruckType() != null);
            
        if (hasData) {
            ShaiXuanModel data = this.filterData;
            if (data != null) {
                // With no preselection, every type starts unchecked and no id comparison is
                // needed.
                if (getSelectedIds().size() == 0) {
                    for (ShaiXuanModel.DataBean.TruckTypeBean truck : data.getData().getTruckType()) {
                        getCarTypeItems().add(new JingYan(
                            truck.getName(),
                            false,
                            String.valueOf(truck.get_id())
                        ));
                    }
                } else {
                    for (ShaiXuanModel.DataBean.TruckTypeBean truck : data.getData().getTruckType()) {
                        boolean found = false;
                        for (int i = 0, size = getSelectedIds().size(); i < size; i++) {
                            // A type is checked when any selected id equals its numeric id written
                            // as a string: id 7 matches "7" but not "07".
                            if (Intrinsics.areEqual(getSelectedIds().get(i), Intrinsics.stringPlus("", Integer.valueOf(truck.get_id())))) {
                                found = true;
                            }
                        }
                        
                        getCarTypeItems().add(new JingYan(
                            truck.getName(),
                            found,
                            String.valueOf(truck.get_id())
                        ));
                    }
                }
            }
        } else {
            // Downloaded types are appended to the same list passed to setNewInstance below, so
            // the adapter is told to redraw once they are added.
            ShaiXuanUtils.downShaiXuanModel(getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    filterData = shaiXuanModel1;
                    
                    if (filterData != null && filterData.getData() != null) {
                        for (ShaiXuanModel.DataBean.TruckTypeBean truck : filterData.getData().getTruckType()) {
                            boolean found = false;
                            for (String id : getSelectedIds()) {
                                // Same matching rule as the cached path: the ids are compared as
                                // strings.
                                if (Intrinsics.areEqual(id, String.valueOf(truck.get_id()))) {
                                    found = true;
                                }
                            }
                            
                            getCarTypeItems().add(new JingYan(
                                truck.getName(),
                                found,
                                String.valueOf(truck.get_id())
                            ));
                        }
                        getAdapter().notifyDataSetChanged();
                    }
                }

                @Override
                public void error(String msg) {
                    // A failed download leaves the item list empty.
                    Intrinsics.checkNotNullParameter(msg, "msg");
                }
            });
        }
        
        // On the cached path the list is already filled here; on the download path, items arrive
        // through the success callback.
        getAdapter().setNewInstance(getCarTypeItems());
        
        // Each tap flips the item's flag and redraws only that row; confirm later reads these
        // flags from the item list.
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            JingYan item = getAdapter().getData().get(position);
            JingYan updatedItem = item;
            boolean toggledValue = !item.isCarTypeBool();
            updatedItem.setCarTypeBool(toggledValue);
            getAdapter().notifyItemChanged(position);
        });
    }
}
