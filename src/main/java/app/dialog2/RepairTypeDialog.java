/*
 * Lets the user pick repair vehicle types from a three-column grid and returns the checked names
 * and ids, comma-joined, through RepairCallback. It reuses the business-scope layout and replaces
 * its title in initView. Preselected ids from the constructor mark matching items as checked.
 * Items come from the cached ShaiXuanModel's repair-type list, or from a download when that list
 * is missing. The JingYan list from getItems() is shared by loading, by item clicks that toggle
 * flags, and by the confirm handler that reads them.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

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

import base.BaseDialog;

import callback.ShaiXuanCallback;

import kotlin.text.StringsKt;

/**
 * 修理车型选择
 */
public final class RepairTypeDialog extends BaseDialog {
    /**
     * 状态回调
     */
    public interface RepairCallback {

        /**
         * 取消
         */
        void cancel();

        /**
         * 确认
         *
         * @param carTypeText 车型中文，以逗号分隔
         * @param carTypeID   车型id，以逗号分隔
         */
        void confirm(String carTypeText, String carTypeID);
    }


    /**
     * Created lazily through the Repair factory singletons. Each getter returns one instance per
     * dialog, so every handler sees the same list and adapter.
     */
    public final Lazy selectedIds$delegate;
    public final Lazy typeItems$delegate;
    public final Lazy adapter$delegate;
    /**
     * Comma-separated ids to preselect; null or empty means nothing starts checked.
     */
    public final String selectedType;
    /**
     * Optional. Both button handlers check it for null before use.
     */
    public RepairCallback callback;
    /**
     * Filter data holding the repair-type list; replaced by the downloaded model when the cache
     * lacks it.
     */
    public ShaiXuanModel model;
    public boolean cancelable;


    public final List<String> getSelectedIds() {
        return (List) selectedIds$delegate.getValue();
    }

    public final List<JingYan> getItems() {
        return (List) typeItems$delegate.getValue();
    }

    public final BusinessScopeItemAdapter getAdapter() {
        return (BusinessScopeItemAdapter) adapter$delegate.getValue();
    }

    /**
     * Must run after the layout with mRecyclerView is inflated. Shows three items per row.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().onAttachedToRecyclerView(recyclerView);
    }

    public final void setOnClickListener(RepairCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * The title is set first because the shared layout carries a different default title.
     */
    @Override
    public void initView() {
        ((TextView) this.findViewById(R.id.tv_title)).setText("修理车型");
        ((TextView) this.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Cancels the dialog first, then tells the callback.
                RepairTypeDialog.this.cancel();

                if (RepairTypeDialog.this.callback != null) {
                    RepairCallback callback = RepairTypeDialog.this.callback;
                    if (callback != null) {
                        callback.cancel();
                    }
                }

            }
        });
        ((TextView) this.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Names and ids are collected in the same order, so position n in one string
                // matches position n in the other.
                StringBuffer carScopeStr = new StringBuffer();
                StringBuffer carScope = new StringBuffer();

                // 只拼接已勾选的项
                List<JingYan> checkedItems = new ArrayList<>();
                for (JingYan item : RepairTypeDialog.this.getItems()) {
                    if (item.isCarTypeBool()) {
                        checkedItems.add(item);
                    }
                }

                int index = 0;
                // Commas go only between entries: checked "X" (id 4) and "Y" (id 9) give "X,Y" and
                // "4,9".
                for (JingYan item : checkedItems) {
                    carScopeStr.append(item.getCarType());
                    if (index < checkedItems.size() - 1) {
                        carScopeStr.append(",");
                    }

                    carScope.append(item.getId());
                    if (index < checkedItems.size() - 1) {
                        carScope.append(",");
                    }
                    index++;
                }

                // With nothing checked, the dialog stays open and confirm is skipped.
                if (!checkedItems.isEmpty()) {
                    RepairTypeDialog.this.cancel();
                    if (RepairTypeDialog.this.callback != null) {
                        RepairCallback callback = RepairTypeDialog.this.callback;
                        if (callback != null) {
                            String text = carScopeStr.toString();
                            String ids = carScope.toString();
                            callback.confirm(text, ids);
                        }
                    }
                }

            }
        });
        // Untrimmed comma split: "4,9" gives ["4","9"], and any surrounding spaces would stop an
        // id from matching.
        if (!TextUtils.isEmpty(this.selectedType)) {
            this.getSelectedIds().addAll(StringsKt.split(this.selectedType, new String[]{","}, false, 0));
        }

        // The adapter is attached now; it receives the filled list from setNewInstance further
        // down.
        this.initRecyclerView();
        model = ShaiXuanUtils.getShaiXuanModel(this.getContext());
        // Falls back to the download if the model, its data or its repair-type list is null.
        if (model != null && (model != null && model.getData() != null) && model.getData().getRepairType() != null) {
            if (model != null) {
                // With no preselection, every repair type starts unchecked.
                if (getSelectedIds().size() == 0) {
                    for (ShaiXuanModel.DataBean.RepairTypeBean i : model.getData().getRepairType()) {
                        this.getItems().add(new JingYan(i.getName(), false, String.valueOf(i.get_id())));
                    }
                } else {
                    for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : model.getData().getRepairType()) {
                        int idx = 0;
                        boolean selected = false;
                        // Marks the item when any preselected id equals its id as text. Scanning
                        // the whole list means duplicates do no harm.
                        for (int size = getSelectedIds().size(); idx < size; ++idx) {
                            if (Intrinsics.areEqual(getSelectedIds().get(idx), Intrinsics.stringPlus("", repairTypeBean.get_id()))) {
                                selected = true;
                            }
                        }
                        JingYan jingYan = new JingYan(repairTypeBean.getName(), selected, String.valueOf(repairTypeBean.get_id()));
                        this.getItems().add(jingYan);
                    }

                }
            }
        } else {
            // Runs later. New items go into the same list given to setNewInstance below, and
            // notifyDataSetChanged shows them.
            ShaiXuanUtils.downShaiXuanModel(this.getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    RepairTypeDialog.this.model = shaiXuanModel;
                    if (RepairTypeDialog.this.model != null) {
                        ShaiXuanModel.DataBean data = RepairTypeDialog.this.model.getData();
                        if (data != null) {
                            for (ShaiXuanModel.DataBean.RepairTypeBean bean : data.getRepairType()) {
                                boolean selected = false;
                                if (!RepairTypeDialog.this.getSelectedIds().isEmpty()) {
                                    for (String id : RepairTypeDialog.this.getSelectedIds()) {
                                        // The OR keeps selected true once any id has matched; for
                                        // example, ids ["4","9"] check both the bean with id 4 and
                                        // the bean with id 9.
                                        selected = selected || Intrinsics.areEqual(id, String.valueOf(bean.get_id()));
                                    }
                                }
                                RepairTypeDialog.this.getItems().add(new JingYan(bean.getName(), selected, String.valueOf(bean.get_id())));
                            }
                            ((RecyclerView.Adapter) RepairTypeDialog.this.getAdapter()).notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void error(String msg) {
                }
            });
        }

        ((BaseQuickAdapter) this.getAdapter()).setNewInstance(this.getItems());
        ((BaseQuickAdapter) this.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the clicked item's flag in place and refreshes that row alone; confirm
                // later reads the flag.
                JingYan item = (JingYan) ((BaseQuickAdapter) RepairTypeDialog.this.getAdapter()).getData().get(position);
                item.setCarTypeBool(!item.isCarTypeBool());
                ((RecyclerView.Adapter) RepairTypeDialog.this.getAdapter()).notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Same layout as CarScopeDialog; only the title text differs.
        return R.layout.dilog_business_scope;
    }

    /**
     * carType holds the comma-separated preselected ids. The lists and the adapter are built on
     * first use.
     */
    public RepairTypeDialog(Context context, String carType) {
        super(context);
        this.selectedType = carType;
        this.selectedIds$delegate = LazyKt.lazy(RepairStringListFactory.INSTANCE);
        this.typeItems$delegate = LazyKt.lazy(RepairJingYanListFactory.INSTANCE);
        this.adapter$delegate = LazyKt.lazy(RepairAdapterFactory.INSTANCE);
        this.cancelable = true;
    }
}
