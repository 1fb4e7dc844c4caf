/*
 * Lets the user pick truck lengths or cargo types from a list fetched through ApiClient and hands
 * the picked items to a callback. selectType, selectedValues and singleSelect are read once in
 * initViews, so they must be set first. initViews turns each fetched record into a
 * CommonSelectBean with status 0, sets status 1 on preselected ones and gives the list to the
 * lazily created adapter. Item clicks change status, reset clears it, and confirm passes every
 * item with status 1 to the listener and dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ResultCallback;
import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.CommonSelectAdapter;
import nlwl.com.ui.model.CargoTypeInfoModel;
import nlwl.com.ui.model.CommonSelectBean;
import nlwl.com.ui.model.TruckTypeInfoModel;

public final class SelectDialog extends BaseDialog {

    /**
     * Picks both the title and which list is fetched; the constructor defaults it to CAR_LENGTH.
     */
    public SelectType selectType;
    /**
     * Slash-separated preselection such as "4.2/13.0" for lengths or "2/5" for cargo codes; null
     * or empty selects nothing.
     */
    public String selectedValues;
    public SelectCallback listener;
    public final Lazy adapterLazy;
    /**
     * When true, a click clears the other items and clicking the selected item does nothing;
     * otherwise each click toggles.
     */
    public boolean singleSelect;

    /**
     * The first call builds the adapter through SelectAdapterLazy; later calls return that
     * instance, which initViews and every handler share.
     */
    public final CommonSelectAdapter getAdapter() {
        return (CommonSelectAdapter) this.adapterLazy.getValue();
    }

    public SelectDialog(Context context) {
        super(context);
        this.selectType = SelectType.CAR_LENGTH;
        this.adapterLazy = LazyKt.lazy(SelectAdapterLazy.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_supply_car_length;
    }

    @Override
    public void initViews() {
        this.setCancelable(true);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.rv);
        TextView resetTextView = (RTextView) this.findViewById(nlwl.com.ui.R.id.rtv_reset);
        TextView confirmTextView = (RTextView) this.findViewById(nlwl.com.ui.R.id.rtv_ok);
        TextView textViewTitle = (TextView) this.findViewById(nlwl.com.ui.R.id.title);
        TextView textViewSingleSelect = (TextView) this.findViewById(nlwl.com.ui.R.id.tv_single_select);
        // Captured by the request callback, filled there and then given to the adapter, so rows
        // appear only after a response arrives.
        List<CommonSelectBean> selectItems = new ArrayList<>();
        recyclerView.setAdapter((RecyclerView.Adapter) this.getAdapter());
        this.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            SelectDialog.onItemClick(this, adapter, view, position);
        });
        resetTextView.setOnClickListener((v) -> {
            onResetClick(this, v);
        });
        confirmTextView.setOnClickListener((v) -> {
            onConfirmClick(this, v);
        });
        // The (单选) single-choice marker appears only if singleSelect was set before initViews and
        // the layout has that view.
        if (singleSelect&&textViewSingleSelect!=null) {
            textViewSingleSelect.setText("(单选)");
        }
        switch (selectType) {
            case CAR_LENGTH: {
                textViewTitle.setText("选择车长");
                ApiClient.getInstance().getTruckLengthList(null, new ResultCallback<TruckTypeInfoModel>() {

                    @Override
                    public void onError(String errorMessage) {
                    }

                    @Override
                    public void onNext(TruckTypeInfoModel model) {
                        // A null response or null data returns before setList, and onError above
                        // does nothing, so the adapter stays empty.
                        if (model == null) return;
                        if (model.data==null) return;
                        Iterable datas = model.data;
                        SelectDialog dialog = SelectDialog.this;
                        CommonSelectBean selectBean;
                        // The update clause adds each bean after the body has filled it, keeping
                        // server order.
                        for(Iterator iterator = datas.iterator(); iterator.hasNext(); selectItems.add(selectBean)) {
                            TruckTypeInfoModel.DataDTO data = (TruckTypeInfoModel.DataDTO) iterator.next();
                            selectBean = new CommonSelectBean();
                            selectBean.id = data.id;
                            selectBean.status = 0;
                            // Content is the length over 100, e.g. 420 becomes "4.2" and 1300
                            // becomes "13.0"; preselection matches against this text.
                            selectBean.content = dialog.formatLength(data.truckLength.doubleValue());
                        }
                        // 已选车长按"/"分隔，按显示内容匹配
                        if (SelectDialog.this.selectedValues != null && !SelectDialog.this.selectedValues.equals("")) {
                            String values = selectedValues;
                            Intrinsics.checkNotNull(values);
                            // Limit 0 means no limit, so "4.2/13.0" gives ["4.2", "13.0"]; a row
                            // is marked only when its content equals an entry exactly, so "13"
                            // would not mark "13.0".
                            List selectedList = StringsKt.split(values, new String[]{"/"}, false, 0);
                            Iterator iterator = selectItems.iterator();

                            while (iterator.hasNext()) {
                                CommonSelectBean item = (CommonSelectBean) iterator.next();
                                if (selectedList.contains(item.content)) {
                                    item.status = 1;
                                }
                            }
                        }

                        getAdapter().setList(selectItems);
                    }
                });
                break;
            }
            case CARGO_TYPE: {
                textViewTitle.setText("货物类型");
                ApiClient.getInstance().getCargoTypeList(null, new ResultCallback<CargoTypeInfoModel>() {

                    @Override
                    public void onError(String errorMessage) {
                    }

                    @Override
                    public void onNext(CargoTypeInfoModel model) {
                        // Unlike the length branch, a null response still reaches setList, which
                        // then gets an empty list.
                        if (model != null && model.data != null) {
                            Iterable datas = model.data;
                            Iterator iterator = datas.iterator();

                            while (iterator.hasNext()) {
                                CargoTypeInfoModel.DataDTO data = (CargoTypeInfoModel.DataDTO) iterator.next();

                                CommonSelectBean selectBean = new CommonSelectBean();
                                // The code becomes the id as text, and preselection below compares
                                // against ids, not the shown desc.
                                selectBean.id = String.valueOf(data.code);
                                selectBean.status = 0;
                                selectBean.content = data.desc;

                                selectItems.add(selectBean);
                            }
                        }

                        // 已选货物类型按"/"分隔，按编码匹配
                        if (selectedValues != null && !selectedValues.equals("")) {

                            // E.g. "2/5" marks the items whose codes are 2 and 5.
                            List<String> selectItemIds= StringsKt.split(selectedValues, new String[]{"/"}, false, 0);
                            CommonSelectBean data;
                            Iterator iterator = selectItems.iterator();

                            while (iterator.hasNext()) {
                                 data = (CommonSelectBean) iterator.next();
                                if (selectItemIds.contains(data.id)) {
                                    data.status = 1;
                                }
                            }
                        }

                        getAdapter().setList(selectItems);
                    }
                });
            }
        }
    }

    /**
     * Updates the clicked bean's status in place in the shared adapter's data and notifies the
     * adapter so the rows rebind.
     */
    public static final void onItemClick(SelectDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        CommonSelectBean item = dialog.getAdapter().getItem(position);
        if (dialog.singleSelect) {
            // Only an unselected item acts: every bean is reset to 0 and all rows refreshed, then
            // the clicked one is set to 1, leaving exactly one selected; clicking the selected
            // item keeps it.
            if (item.status == 0) {
                Iterable items = (Iterable) dialog.getAdapter().getData();
                Iterator iterator = items.iterator();

                while (iterator.hasNext()) {
                    CommonSelectBean bean = (CommonSelectBean) iterator.next();
                    bean.status = 0;
                }

                dialog.getAdapter().notifyItemRangeChanged(0, dialog.getAdapter().getItemCount());
                item.status = 1;
                dialog.getAdapter().notifyItemChanged(position);
            }
        } else {
            // Multi-select flips between 0 and 1 and redraws only this row.
            if (item.status == 0) {
                item.status = 1;
            } else {
                item.status = 0;
            }

            dialog.getAdapter().notifyItemChanged(position);
        }

    }

    /**
     * Sets every status to 0 and notifies each item's position, including ones already unselected;
     * the dialog stays open and the listener is not called.
     */
    public static final void onResetClick(SelectDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Iterator iterator = ((Iterable<CommonSelectBean>)dialog.getAdapter().getData()).iterator();

        while(iterator.hasNext()) {
            CommonSelectBean data = (CommonSelectBean)iterator.next();
            if (data.status == 1) {
                data.status = 0;
            }

            int pos = dialog.getAdapter().getItemPosition(data);
            dialog.getAdapter().notifyItemChanged(pos);
        }

    }

    /**
     * Collects status-1 items in list order, e.g. selected rows 0 and 2 give a two-element list;
     * with none selected an empty list is passed, and the dialog is dismissed even without a
     * listener.
     */
    public static final void onConfirmClick(SelectDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        List selectsTemp = new ArrayList();
        Iterator iterator = ((Iterable<CommonSelectBean>)dialog.getAdapter().getData()).iterator();

        while(iterator.hasNext()) {
            CommonSelectBean data = (CommonSelectBean)iterator.next();
            if (data.status == 1) {
                ((List<CommonSelectBean>)selectsTemp).add(data);
            }
        }

        SelectCallback callback = dialog.listener ;
        if (callback != null) {
            callback.onSelected(selectsTemp);
        }

        dialog.dismiss();
    }

    /**
     * Returns this for chaining; takes effect only if called before initViews. selectedValues may
     * be null.
     */
    public final SelectDialog setSelection( String selectedValues,  SelectType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.selectedValues = selectedValues;
        this.selectType = type;
        return this;
    }

    /**
     * Replaces any earlier listener; only the confirm handler calls it.
     */
    public final void setListener( SelectCallback click) {
        Intrinsics.checkNotNullParameter(click, "click");
        this.listener = click;
    }

    // 车长数值除以100后显示
    public final String formatLength(double length) {
        return String.valueOf(length / (double)100);
    }

    public interface SelectCallback {
        void onSelected(List<CommonSelectBean> selections);
    }

    public enum SelectType {
        CAR_LENGTH,
        CARGO_TYPE
    }

}
