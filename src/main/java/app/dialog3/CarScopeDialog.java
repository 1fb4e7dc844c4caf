/*
 * Lets the user pick business scopes from a three-column grid of checkable items and returns the
 * picks as comma-joined names and ids. The constructor takes the ids that start checked as one
 * comma-separated string. initView splits that string into selectedScopes, then builds one JingYan
 * item per business-scope bean. The beans come from the cached filter model, or from a download
 * when the cache lacks them. A click on an item flips its checked flag. Confirm joins the checked
 * items and calls the listener only if at least one is checked.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.BaseDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.BusinessScopeItemAdapter;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import callback.ShaiXuanCallback;

public final class CarScopeDialog extends BaseDialog {
    /**
     * Comma-separated ids of the scopes that start checked; TextUtils.isEmpty treats null and ""
     * alike, so either leaves every item unchecked.
     */
    public final String carScopeStr;
    /**
     * Each Lazy field calls its factory singleton on the first getValue, so each dialog gets its
     * own fresh list or adapter.
     */
    public final Lazy<List<String>> selectedScopes = LazyKt.lazy(StringListFactory.INSTANCE);
    public CarScopeListener listener;
    public final Lazy<List<JingYan>> scopeItems = LazyKt.lazy(ScopeItemListFactory.INSTANCE);
    public final Lazy<BusinessScopeItemAdapter> scopeAdapter = LazyKt.lazy(ScopeAdapterFactory.INSTANCE);
    /**
     * Returned by isCancelable; starts true.
     */
    public boolean dismissable = true;
    /**
     * Filter model whose business-scope beans become the grid items; the cache fills it first and
     * the download callback replaces it.
     */
    public ShaiXuanModel scopeModel;

    public CarScopeDialog(Context context, String carScope) {
        super(context);
        this.carScopeStr = carScope;
    }

    @Override
    public boolean isCancelable() {
        return this.dismissable;
    }

    public final List<String> getSelectedScopes() {
        return this.selectedScopes.getValue();
    }

    public final List<JingYan> getScopeItems() {
        return this.scopeItems.getValue();
    }

    public final BusinessScopeItemAdapter getScopeAdapter() {
        return this.scopeAdapter.getValue();
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(this.getScopeAdapter());
        this.getScopeAdapter().onAttachedToRecyclerView(recyclerView);
    }

    public final void setOnClickListener(CarScopeDialog.CarScopeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_car_scope;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) this.findViewById(R.id.tv_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarScopeDialog.this.cancel();
                // The dialog is cancelled before the listener hears of it.
                CarScopeDialog.CarScopeListener cancelListener = CarScopeDialog.this.listener;
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });
        textView = (TextView) this.findViewById(R.id.tv_confirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names and ids are gathered in the same order, so the nth name in one string
                // matches the nth id in the other.
                StringBuffer carScopeStr = new StringBuffer();
                StringBuffer carScope = new StringBuffer();
                List<JingYan> checkedItems = new ArrayList<>();

                for (JingYan item : CarScopeDialog.this.getScopeItems()) {
                    if (item.isCarTypeBool()) {
                        checkedItems.add(item);
                    }
                }

                // The listener is notified once, after all checked items are joined
                int index = 0;
                for (JingYan item : checkedItems) {
                    carScopeStr.append(item.getCarType());
                    // A comma goes after every entry but the last: with checked items A (id 3) and
                    // B (id 7), index 0 adds commas and index 1 does not, giving "A,B" and "3,7".
                    if (index < checkedItems.size() - 1) {
                        carScopeStr.append(",");
                    }

                    carScope.append(item.getId());
                    if (index < checkedItems.size() - 1) {
                        carScope.append(",");
                    }

                    index++;
                }

                // With nothing checked the click does nothing: the dialog stays open and no
                // callback fires.
                if (!checkedItems.isEmpty()) {
                    CarScopeDialog.this.cancel();
                    CarScopeDialog.CarScopeListener confirmListener = CarScopeDialog.this.listener;
                    if (confirmListener != null) {
                        confirmListener.confirm(carScopeStr.toString(), carScope.toString());
                    }
                }

            }
        });
        if (!TextUtils.isEmpty(carScopeStr)) {
            // For "2,5" this yields ["2","5"], which are later compared with each bean id turned
            // into text.
            this.getSelectedScopes().addAll(StringsKt.split(carScopeStr, new String[]{","}, false, 0));
        }
        this.initRecyclerView();
        ShaiXuanModel shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(getContext());
        this.scopeModel = shaiXuanModel;
        // Downloads when there is no cached model or it lacks data or a business-scope list;
        // otherwise the items are built at once from the cache.
        if (this.scopeModel == null || (this.scopeModel != null && this.scopeModel.getData() == null || (this.scopeModel != null && this.scopeModel.getData().getBusinessScope() == null))) {
            ShaiXuanUtils.downShaiXuanModel(getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // Stores the downloaded model, then adds one item per bean, checked if its id
                    // is among the preselected ones.
                    CarScopeDialog.this.scopeModel = shaiXuanModel;
                    ShaiXuanModel model = CarScopeDialog.this.scopeModel;
                    if (model != null) {
                        CarScopeDialog dialog = CarScopeDialog.this;
                        ShaiXuanModel.DataBean data = model.getData();
                        if (data != null) {
                            for (ShaiXuanModel.DataBean.BusinessScopeBean bean : data.getBusinessScope()) {
                                boolean isSelect;
                                // With no preselected ids every item starts unchecked; otherwise
                                // an item is checked when any selected id equals the bean id as
                                // text.
                                if (CarScopeDialog.this.getSelectedScopes().isEmpty()) {
                                    isSelect = false;
                                } else {
                                    isSelect = false;

                                    for (String selectedId : CarScopeDialog.this.getSelectedScopes()) {
                                        if (Objects.equals(selectedId, String.valueOf(bean.get_id()))) {
                                            isSelect = true;
                                        }
                                    }
                                }

                                dialog.getScopeItems().add(new JingYan(bean.getClassName(), isSelect, String.valueOf(bean.get_id())));
                            }
                            // Refreshes the grid once all the downloaded items are in the list.
                            dialog.getScopeAdapter().notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void error(String msg) {
                }
            });
        } else if (this.scopeModel != null) {
            for (ShaiXuanModel.DataBean.BusinessScopeBean bean : this.scopeModel.getData().getBusinessScope()) {
                // Same matching as the download path: with selected ids "2,5", a bean with id 5 is
                // added checked and a bean with id 4 unchecked.
                if (this.getSelectedScopes().size() == 0) {
                    this.getScopeItems().add(new JingYan(bean.getClassName(), false, String.valueOf(bean.get_id())));
                } else {
                    boolean isSelect = false;

                    for (String selectedId : this.getSelectedScopes()) {
                        if (Objects.equals(selectedId, "" + bean.get_id())) {
                            isSelect = true;
                        }
                    }

                    this.getScopeItems().add(new JingYan(bean.getClassName(), isSelect, String.valueOf(bean.get_id())));
                }
            }
        }

        // Gives the adapter the scopeItems list that both build paths add to.
        this.getScopeAdapter().setNewInstance(this.getScopeItems());

        this.getScopeAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                JingYan jingYan = CarScopeDialog.this.getScopeAdapter().getData().get(position);
                // Flips only the clicked item; notifyItemChanged redraws just that cell.
                jingYan.setCarTypeBool(!jingYan.isCarTypeBool());
                CarScopeDialog.this.getScopeAdapter().notifyItemChanged(position);
            }
        });
    }


    public interface CarScopeListener {
        /**
         * carScope holds the comma-joined names and carScopeId the ids, in the same order.
         */
        void confirm(String carScope, String carScopeId);

        void cancel();
    }

}
