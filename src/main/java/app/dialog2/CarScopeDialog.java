/*
 * Shows a three-column grid of business-scope options in a dialog, lets the user toggle them, and
 * reports the checked names and ids back through ScopeCallback. initView wires the two buttons and
 * parses the comma-separated preselected ids. It then fills the item list from the cached
 * ShaiXuanModel, or, when the cache lacks business-scope data, from a download whose success
 * handler appends items and refreshes the adapter. Item clicks flip the checked flag on the same
 * JingYan objects that the confirm handler later reads. The list from getItems() is therefore the
 * one piece of state shared by loading, toggling and confirming.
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
import kotlin.Metadata;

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
 * 经营范围选择
 */
@Metadata
public final class CarScopeDialog extends BaseDialog {
    /**
     * 状态回调
     */
    public interface ScopeCallback {

        /**
         * 取消
         */
        void cancel();

        /**
         * 确认
         *
         * @param carTypeText 选中项名称，以逗号分隔
         * @param carTypeID   选中项id，以逗号分隔
         */
        void confirm(String carTypeText, String carTypeID);
    }


    /**
     * Created lazily by the factory singletons given in the constructor. Each getter returns the
     * same instance for the life of the dialog, so loading, clicks and confirm all work on one
     * list and one adapter.
     */
    public final Lazy selectedIds$delegate;
    public final Lazy scopeItems$delegate;
    public final Lazy adapter$delegate;
    /**
     * Comma-separated ids to preselect, as passed to the constructor. When it is null or empty,
     * nothing starts checked.
     */
    public final String selectedScope;
    /**
     * Optional. Both button handlers check it for null, so a dialog without a callback simply
     * closes.
     */
    public ScopeCallback callback;
    /**
     * Filter data holding the business-scope list. It is replaced by the downloaded model when the
     * cache has none.
     */
    public ShaiXuanModel model;
    public boolean cancelable;


    public final List<String> getSelectedIds() {
        return (List) selectedIds$delegate.getValue();
    }

    public final List<JingYan> getItems() {
        return (List) scopeItems$delegate.getValue();
    }

    public final BusinessScopeItemAdapter getAdapter() {
        return (BusinessScopeItemAdapter) adapter$delegate.getValue();
    }

    /**
     * Needs the layout containing mRecyclerView to be inflated already; a null view would fail on
     * getContext. Lays items out three per row and binds the lazily created adapter.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().onAttachedToRecyclerView(recyclerView);
    }

    public final void setOnClickListener(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void initView() {
        ((TextView) this.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes the dialog before notifying, so the callback runs with the dialog already
                // cancelled.
                CarScopeDialog.this.cancel();

                if (CarScopeDialog.this.callback != null) {
                    ScopeCallback callback = CarScopeDialog.this.callback;
                    if (callback != null) {
                        callback.cancel();
                    }
                }

            }
        });
        ((TextView) this.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // carScopeStr collects names and carScope collects ids, both in list order, so the
                // two strings line up entry by entry.
                StringBuffer carScopeStr = new StringBuffer();
                StringBuffer carScope = new StringBuffer();

                // 只拼接已勾选的项
                List<JingYan> checkedItems = new ArrayList<>();
                for (JingYan item : CarScopeDialog.this.getItems()) {
                    if (item.isCarTypeBool()) {
                        checkedItems.add(item);
                    }
                }

                int index = 0;
                // A comma follows every entry except the last. For example, checked items A (id 1)
                // and C (id 3) give "A,C" and "1,3", with no trailing comma.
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

                // When nothing is checked, the click does nothing: the dialog stays open and
                // confirm is not called, so confirm never receives empty strings.
                if (!checkedItems.isEmpty()) {
                    CarScopeDialog.this.cancel();
                    if (CarScopeDialog.this.callback != null) {
                        ScopeCallback callback = CarScopeDialog.this.callback;
                        if (callback != null) {
                            String text = carScopeStr.toString();
                            String ids = carScope.toString();
                            callback.confirm(text, ids);
                        }
                    }
                }

            }
        });
        // Splits on commas without trimming. "2,5" becomes ["2","5"], but "2, 5" would yield " 5",
        // which matches no id.
        if (!TextUtils.isEmpty(this.selectedScope)) {
            this.getSelectedIds().addAll(StringsKt.split(this.selectedScope, new String[]{","}, false, 0));
        }

        // The adapter is bound before the list is filled; setNewInstance below hands it the filled
        // list afterwards.
        this.initRecyclerView();
        model = ShaiXuanUtils.getShaiXuanModel(this.getContext());
        // Uses the cached model only when it has business-scope data. A missing model, data object
        // or list sends control to the download branch.
        if (model != null && (model != null && model.getData() != null) && model.getData().getBusinessScope() != null) {
            if (model != null) {
                // Without preselected ids, every item starts unchecked.
                if (getSelectedIds().size() == 0) {
                    for (ShaiXuanModel.DataBean.BusinessScopeBean i : model.getData().getBusinessScope()) {
                        this.getItems().add(new JingYan(i.getClassName(), false, String.valueOf(i.get_id())));
                    }
                } else {
                    for (ShaiXuanModel.DataBean.BusinessScopeBean businessScopeBean : model.getData().getBusinessScope()) {
                        int idx = 0;
                        boolean selected = false;
                        // An item is checked when any preselected id equals its id as a string.
                        // The loop does not stop at the first match, so duplicate ids change
                        // nothing.
                        for (int size = getSelectedIds().size(); idx < size; ++idx) {
                            if (Intrinsics.areEqual(getSelectedIds().get(idx), Intrinsics.stringPlus("", businessScopeBean.get_id()))) {
                                selected = true;
                            }
                        }
                        JingYan jingYan = new JingYan(businessScopeBean.getClassName(), selected, String.valueOf(businessScopeBean.get_id()));
                        this.getItems().add(jingYan);
                    }

                }
            }
        } else {
            // Asynchronous. Items are appended later to the same list passed to setNewInstance
            // below, and notifyDataSetChanged then redraws the grid.
            ShaiXuanUtils.downShaiXuanModel(this.getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    CarScopeDialog.this.model = shaiXuanModel;
                    if (CarScopeDialog.this.model != null) {
                        ShaiXuanModel.DataBean data = CarScopeDialog.this.model.getData();
                        if (data != null) {
                            // Uses the same matching rule as the cached path: preselected "5"
                            // checks the bean whose id is 5.
                            for (ShaiXuanModel.DataBean.BusinessScopeBean bean : data.getBusinessScope()) {
                                boolean selected = false;
                                if (!CarScopeDialog.this.getSelectedIds().isEmpty()) {
                                    for (String selectedId : CarScopeDialog.this.getSelectedIds()) {
                                        if (Intrinsics.areEqual(selectedId, String.valueOf(bean.get_id()))) {
                                            selected = true;
                                        }
                                    }
                                }
                                CarScopeDialog.this.getItems().add(new JingYan(bean.getClassName(), selected, String.valueOf(bean.get_id())));
                            }
                            ((RecyclerView.Adapter) CarScopeDialog.this.getAdapter()).notifyDataSetChanged();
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
                // Reads the item from the adapter's data by position, flips its checked flag in
                // place, and redraws only that row. The confirm handler reads these flags.
                JingYan item = (JingYan) ((BaseQuickAdapter) CarScopeDialog.this.getAdapter()).getData().get(position);
                item.setCarTypeBool(!item.isCarTypeBool());
                ((RecyclerView.Adapter) CarScopeDialog.this.getAdapter()).notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // This layout is shared with RepairTypeDialog, which overrides its title.
        return R.layout.dilog_business_scope;
    }

    /**
     * carScopec is the comma-separated string of preselected ids. The lists and the adapter are
     * created only on first access.
     */
    public CarScopeDialog(Context context, String carScopec) {
        super(context);
        this.selectedScope = carScopec;
        this.selectedIds$delegate = LazyKt.lazy(ScopeStringListFactory.INSTANCE);
        this.scopeItems$delegate = LazyKt.lazy(ScopeJingYanListFactory.INSTANCE);
        this.adapter$delegate = LazyKt.lazy(ScopeAdapterFactory.INSTANCE);
        // isCancelable reports this flag, which starts as true.
        this.cancelable = true;
    }
}
