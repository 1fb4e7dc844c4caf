/*
 * Shows a three-column grid of repair scopes that the user toggles, then reports the chosen names
 * and ids as comma-joined strings. The constructor's carScope string of comma-separated ids
 * decides which rows start selected. initView builds the rows from cached filter data, or
 * downloads that data when the cache has no repair scope list, and gives the list to the adapter.
 * Taps flip a row's selected flag; confirm collects the flagged rows, closes the dialog and calls
 * the listener, while cancel closes it and calls the listener's cancel. The id list, row list and
 * adapter are each created lazily, once per dialog.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import callback.ShaiXuanCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.BusinessScopeItemAdapter;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

public final class RepairScopeDialog extends BaseDialog {
    /**
     * Comma-separated ids to preselect, such as "2,5"; null or empty leaves every row unselected.
     */
    private final String carScope;
    /**
     * Ids split from carScope, matched as exact strings against each scope id's text; surrounding
     * spaces prevent a match.
     */
    private final Lazy selectedScopes$delegate = LazyKt.lazy(ScopeStringListFactory.INSTANCE);
    /**
     * Rows for the grid; confirm reads their selected flags.
     */
    private final Lazy items$delegate = LazyKt.lazy(ScopeJingYanListFactory.INSTANCE);
    private final Lazy adapter$delegate = LazyKt.lazy(ScopeAdapterFactory.INSTANCE);
    private ShaiXuanModel filterModel;
    private ScopeSelectListener listener;
    /**
     * Set only in the constructor, so isDismissible always returns true.
     */
    private boolean dismissible;

    /**
     * confirm gets names and ids joined by commas in row order; cancel follows the cancel button
     * closing the dialog.
     */
    public static interface ScopeSelectListener {
        void confirm(String names, String ids);

        void cancel();
    }

    public RepairScopeDialog(Context context, String carScope) {
        super(context);
        this.carScope = carScope;
        this.dismissible = true;
    }

    @Override
    public boolean isDismissible() {
        return this.dismissible;
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as CarTypeDialog; only the title text set in initView differs.
        return R.layout.dialog_car_type;
    }

    private final List<String> getSelectedScopes() {
        return (List) this.selectedScopes$delegate.getValue();
    }

    private final List<JingYan> getItems() {
        return (List) this.items$delegate.getValue();
    }

    private final BusinessScopeItemAdapter getAdapter() {
        return (BusinessScopeItemAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Three rows per grid line, with the lazily created adapter; called before any rows exist.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(getAdapter());
        BaseQuickAdapter adapter = getAdapter();
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Without a listener the buttons act on the dialog but report nothing.
     */
    public final void setOnClickListener(ScopeSelectListener scopeSelectListener) {
        this.listener = scopeSelectListener;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("修理范围");
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClick(this, view));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(view -> onConfirmClick(this, view));
        if (!TextUtils.isEmpty(this.carScope)) {
            // "2,5" becomes ["2","5"].
            getSelectedScopes().addAll(StringsKt.split(this.carScope, new String[]{","}, false, 0));
        }
        setupRecyclerView();
        // repairScopes stays null when there is no cached model, data or scope list, and that null
        // selects the download path.
        ShaiXuanModel cachedModel = ShaiXuanUtils.getShaiXuanModel(getContext());
        this.filterModel = cachedModel;
        List<ShaiXuanModel.DataBean.RepairScopeBean> repairScopes = null;
        if (cachedModel != null) {
            ShaiXuanModel.DataBean data = cachedModel.getData();
            if (data != null) {
                repairScopes = data.getRepairScope();
            }
        }
        if (repairScopes == null) {
            // No usable cached filter data, so download it and fill the items on success
            ShaiXuanUtils.downShaiXuanModel(getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    filterModel = shaiXuanModel1;
                    ShaiXuanModel model = filterModel;
                    if (model != null) {
                        ShaiXuanModel.DataBean data = model.getData();
                        if (data != null) {
                            // One row per repair scope, selected when its id text equals any
                            // preselected entry.
                            for (ShaiXuanModel.DataBean.RepairScopeBean bean : data.getRepairScope()) {
                                boolean empty = getSelectedScopes().isEmpty();
                                boolean selected = false;
                                if (!empty) {
                                    for (String scope : getSelectedScopes()) {
                                        // Once a match sets selected, later entries cannot clear
                                        // it, so any single match is enough; the id 5 matches "5".
                                        selected = selected || Intrinsics.areEqual(scope, String.valueOf(bean.get_id()));
                                    }
                                }
                                getItems().add(new JingYan(bean.getName(), selected, String.valueOf(bean.get_id())));
                            }
                            // The rows went into the list handed to setNewInstance, so this shows
                            // the downloaded scopes.
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void error(String msg) {
                    // A failed download leaves the list empty
                }
            });
        } else {
            ShaiXuanModel shaiXuanModel = this.filterModel;
            if (shaiXuanModel != null) {
                // No preselection means every row starts unselected without comparing.
                if (getSelectedScopes().size() == 0) {
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairScopeBean : shaiXuanModel.getData().getRepairScope()) {
                        getItems().add(new JingYan(repairScopeBean.getName(), false, String.valueOf(repairScopeBean.get_id())));
                    }
                } else {
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairScopeBean2 : shaiXuanModel.getData().getRepairScope()) {
                        int lastIndex = getSelectedScopes().size() - 1;
                        boolean selected = false;
                        if (lastIndex >= 0) {
                            int i = 0;
                            while (true) {
                                // stringPlus("", id) yields the same text as String.valueOf(id),
                                // for example "5" for 5; the loop covers indices 0 to lastIndex
                                // and keeps selected true once set.
                                if (Intrinsics.areEqual(getSelectedScopes().get(i), Intrinsics.stringPlus("", Integer.valueOf(repairScopeBean2.get_id())))) {
                                    selected = true;
                                }
                                if (i + 1 > lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                        getItems().add(new JingYan(repairScopeBean2.getName(), selected, String.valueOf(repairScopeBean2.get_id())));
                    }
                }
            }
        }
        // Reached on both paths, after the cached rows were added or while a download may still be
        // pending.
        getAdapter().setNewInstance(getItems());
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    /**
     * Closes the dialog, then notifies the listener if present.
     */
    public static final void onCancelClick(RepairScopeDialog repairScopeDialog, View view) {
        repairScopeDialog.cancel();
        ScopeSelectListener scopeSelectListener = repairScopeDialog.listener;
        if (scopeSelectListener != null) {
            scopeSelectListener.cancel();
        }
    }

    /**
     * Flips the flag of the row at the tapped position in the adapter's data and redraws that one
     * cell; the choice is reported only on confirm.
     */
    public static final void onItemClick(RepairScopeDialog repairScopeDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        JingYan jingYan = repairScopeDialog.getAdapter().getData().get(position);
        jingYan.setCarTypeBool(!jingYan.isCarTypeBool());
        repairScopeDialog.getAdapter().notifyItemChanged(position);
    }

    public static final void onConfirmClick(RepairScopeDialog repairScopeDialog, View view) {
        // Built in parallel, so the nth name lines up with the nth id.
        StringBuffer names = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        Iterable items = repairScopeDialog.getItems();
        Collection selectedItems = new ArrayList();
        // Flagged rows are kept in row order, not in the order of the carScope ids.
        for (Object item : items) {
            if (((JingYan) item).isCarTypeBool()) {
                selectedItems.add(item);
            }
        }
        int i = 0;
        for (Object selected : (List) selectedItems) {
            // Throws if the index counter has wrapped past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            JingYan jingYan = (JingYan) selected;
            names.append(jingYan.getCarType());
            // No comma after the last item: rows X (id 2) and Y (id 5) give "X,Y" and "2,5", the
            // same form carScope is split from.
            if (i < selectedItems.size() - 1) {
                names.append(",");
            }
            ids.append(jingYan.getId());
            if (i < selectedItems.size() - 1) {
                ids.append(",");
            }
            i++;
        }
        // Report the joined selection once, after every selected item has been appended
        if (!selectedItems.isEmpty()) {
            // Skipped when nothing is selected, leaving the dialog open with no callback;
            // otherwise it closes before confirm is called.
            repairScopeDialog.cancel();
            ScopeSelectListener scopeSelectListener = repairScopeDialog.listener;
            if (scopeSelectListener != null) {
                scopeSelectListener.confirm(names.toString(), ids.toString());
            }
        }
    }
}
