/*
 * Shows a dialog where the user toggles repair-scope entries in a three-column grid and gets back
 * the chosen names and ids through BusinessScopeListener. The constructor stores a comma-separated
 * id string. initViews splits that string into repairScopeNames, then builds one JingYan per
 * repair-scope entry of the filter model, marking those whose id is in that list. If the cached
 * model has no repair-scope data, the model is downloaded and the callback fills the list. Item
 * clicks flip an entry's selected flag, and the confirm button joins the selected entries into a
 * name string and an id string.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import callback.ShaiXuanCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

public final class BusinessScopeDialog extends BaseDialog {
    /**
     * Comma-separated ids of the entries to show as selected; an empty string preselects nothing.
     */
    public final String carScope;
    /**
     * Holds the ids split from carScope, kept as strings and compared against each entry's id
     * converted to a string.
     */
    public final Lazy repairScopeNames = LazyKt.lazy(StringListInitializer.INSTANCE);
    /**
     * Grid items in filter-model order, filled by initViews or by the download callback and read
     * by onConfirmClick.
     */
    public final Lazy carScopeItems = LazyKt.lazy(JingYanListInitializer.INSTANCE);
    public final Lazy adapter = LazyKt.lazy(AdapterInitializer.INSTANCE);
    /**
     * Null until initViews reads the cached model or the download callback replaces it.
     */
    public ShaiXuanModel filterModel;

    public final List<String> getRepairScopeNames() {
        return (List<String>) repairScopeNames.getValue();
    }

    public final List<JingYan> getCarScopeItems() {
        return (List<JingYan>) carScopeItems.getValue();
    }

    /**
     * Starts true and no code in this class changes it, so isCancelable reports true unless a
     * caller sets the field.
     */
    public boolean cancelable = true;

    public BusinessScopeDialog(Context context, String carScope) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(carScope, "carScopec");
        this.carScope = carScope;
    }

    public final BusinessScopeItemAdapter getAdapter() {
        return (BusinessScopeItemAdapter) adapter.getValue();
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
     * Must run after the layout is inflated because it looks up mRecyclerView; initViews calls it
     * before any items are added.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(getAdapter());
        getAdapter().onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Receives confirm or cancel; if it is null, the buttons only close the dialog.
     */
    public BusinessScopeListener listener;

    public final void setOnClickListener(BusinessScopeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("修理范围");
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClick(this, view));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(view -> onConfirmClick(this, view));
        // Example: "3,7" splits into "3" and "7". An empty carScope leaves the list empty, so no
        // entry starts selected.
        if (!TextUtils.isEmpty(carScope)) {
            getRepairScopeNames().addAll(StringsKt.split(carScope, new String[]{","}, false, 0));
        }
        initRecyclerView();
        filterModel = ShaiXuanUtils.getShaiXuanModel(getContext());
        // Uses the cached model only when it carries repair-scope data; otherwise the else branch
        // downloads it.
        if (!(filterModel == null || filterModel.getData() == null || filterModel.getData().getRepairScope() == null)) {
            ShaiXuanModel shaiXuanModel = filterModel;

            if (shaiXuanModel != null) {
                // With no preselected ids, every entry starts unselected and no matching is done.
                if (getRepairScopeNames().size() == 0) {
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope()) {
                        getCarScopeItems().add(new JingYan(repairScope.getName(), false, String.valueOf(repairScope.get_id())));
                    }
                } else {
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope()) {
                        boolean isSelected = false;
                        // An entry is selected if any preselected id equals its id as a string;
                        // for example, id 7 matches "7".
                        for (int i = 0, size = getRepairScopeNames().size(); i < size; i++) {
                            String carScopeBean = getRepairScopeNames().get(i);
                            if (Intrinsics.areEqual(carScopeBean, Intrinsics.stringPlus("", repairScope.get_id()))) {
                                isSelected = true;
                            }
                        }
                        getCarScopeItems().add(new JingYan(repairScope.getName(), isSelected, String.valueOf(repairScope.get_id())));
                    }
                }
            }
        } else {
            // The callback adds the entries itself and calls notifyDataSetChanged, so the grid
            // shows them once the download returns.
            ShaiXuanUtils.downShaiXuanModel(getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    Intrinsics.checkNotNullParameter(shaiXuanModel1, "shaiXuanModel1");
                    // Stores the downloaded model in the field so later reads see it instead of
                    // the empty cache.
                    filterModel = shaiXuanModel1;
                    if (filterModel == null) {
                        return;
                    }
                    ShaiXuanModel.DataBean data = filterModel.getData();
                    if (data == null) {
                        return;
                    }
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : data.getRepairScope()) {
                        boolean isSelected = false;
                        // Uses the same id-string match as the cached branch; with no preselected
                        // ids, every entry stays unselected.
                        if (!getRepairScopeNames().isEmpty()) {
                            for (String carScopeBean : getRepairScopeNames()) {
                                if (Intrinsics.areEqual(carScopeBean, String.valueOf(repairScope.get_id()))) {
                                    isSelected = true;
                                }
                            }
                        }
                        getCarScopeItems().add(new JingYan(repairScope.getName(), isSelected, String.valueOf(repairScope.get_id())));
                    }
                    getAdapter().notifyDataSetChanged();
                }

                @Override
                public void error(String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                }
            });
        }
        // Both branches end here; in the download branch the list may still be empty when it is
        // handed to the adapter.
        getAdapter().setNewInstance(getCarScopeItems());
        getAdapter().setOnItemClickListener((adapter1, view, position) -> onItemClick(BusinessScopeDialog.this, adapter1, view, position));
    }

    /**
     * Closes the dialog first and then tells the listener, if one is set.
     */
    public static final void onCancelClick(BusinessScopeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
        if (this$0.listener != null) {
            BusinessScopeListener businessScopeListener = this$0.listener;
            if (businessScopeListener == null) {
                return;
            }
            businessScopeListener.cancel();
        }
    }

    /**
     * Takes the entries whose flag is set, keeping list order, and joins their names and their
     * ids. If nothing is selected, both strings are empty.
     */
    public static final void onConfirmClick(BusinessScopeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StringBuffer carType = new StringBuffer();
        StringBuffer carScope = new StringBuffer();
        List<JingYan> selectedItems = new ArrayList<>();
        for (JingYan item : this$0.getCarScopeItems()) {
            if (item.isCarTypeBool()) {
                selectedItems.add(item);
            }
        }
        // Join the selected types and ids, comma separated
        for (int index = 0; index < selectedItems.size(); index++) {
            JingYan carScopeBean = selectedItems.get(index);
            carType.append(carScopeBean.getCarType());
            // A comma goes only between items. For example, selected "A" (id 3) and "B" (id 7)
            // give "A,B" and "3,7"; index 0 gets a comma and index 1 does not.
            if (index < selectedItems.size() - 1) {
                carType.append(",");
            }
            carScope.append(carScopeBean.getId());
            if (index < selectedItems.size() - 1) {
                carScope.append(",");
            }
        }
        // Closes before reporting; without a listener the joined strings are discarded.
        this$0.cancel();
        if (this$0.listener != null) {
            BusinessScopeListener businessScopeListener = this$0.listener;
            if (businessScopeListener == null) {
                return;
            }
            String names = carType.toString();
            Intrinsics.checkNotNullExpressionValue(names, "carScopeStr.toString()");
            String ids = carScope.toString();
            Intrinsics.checkNotNullExpressionValue(ids, "carScope.toString()");
            businessScopeListener.confirm(names, ids);
        }
    }

    /**
     * Flips the selected flag of the tapped entry in the adapter's data, which is the flag
     * onConfirmClick later reads. It then redraws only that row.
     */
    public static final void onItemClick(BusinessScopeDialog this$0, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        JingYan carScopeBean = this$0.getAdapter().getData().get(position);
        carScopeBean.setCarTypeBool(!carScopeBean.isCarTypeBool());
        this$0.getAdapter().notifyItemChanged(position);
    }

    /**
     * confirm receives the comma-joined names and ids of the selected entries; cancel is called
     * from the cancel button.
     */
    public interface BusinessScopeListener {
        void confirm(String names, String ids);

        void cancel();
    }
}
