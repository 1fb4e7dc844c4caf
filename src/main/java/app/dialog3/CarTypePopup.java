/*
 * Lets the user tick several truck types in a three-column grid and returns the ticked names and
 * ids as two comma-joined strings. The constructor takes a comma-separated string of ids that were
 * already selected. initViews splits it into typeNames, then builds JingYan items either from the
 * cached filter model in ShaiXuanUtils or, when that model has no truck types, from a download
 * whose success callback adds the items and refreshes the adapter. Taps flip each item's checked
 * flag, and confirm collects the checked items from jingYanList. The three Lazy fields build an
 * empty list or a new adapter the first time they are read, through the factory classes at the
 * end.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import callback.ShaiXuanCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.BusinessScopeItemAdapter;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarTypePopup extends BaseDialog {
    /**
     * Comma-separated truck type ids, compared with get_id values further down; null or empty
     * means nothing is preselected.
     */
    public final String carType;
    /**
     * Holds the ids split from carType, which are strings like "3" rather than display names.
     */
    public final Lazy typeNames;
    public final Lazy jingYanList;
    /**
     * The constructor sets this to true.
     */
    public boolean touchable;
    public CarTypeListener listener;
    public ShaiXuanModel shaiXuanModel;
    public final Lazy scopeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.popup_car_type;
    }

    public final List<String> getTypeNames() {
        return (List) this.typeNames.getValue();
    }

    public final List<JingYan> getJingYanList() {
        return (List<JingYan>) this.jingYanList.getValue();
    }

    public final BusinessScopeItemAdapter getScopeAdapter() {
        return (BusinessScopeItemAdapter) this.scopeAdapter.getValue();
    }

    public final void setupList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Three columns of selectable truck types.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(getScopeAdapter());
        getScopeAdapter().onAttachedToRecyclerView(recyclerView);
    }

    public final void setOnClickListener(CarTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews() {

        ((TextView) findViewById(R.id.tv_title)).setText("可审车型");

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> {
            CarTypePopup.this.cancel();
            if (listener != null) {
                listener.cancel();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(v -> {
            StringBuffer carTypeBuffer = new StringBuffer();
            // Both buffers are filled in the same loop, so the nth name lines up with the nth id.
            StringBuffer idBuffer = new StringBuffer();
            List<JingYan> checkedList = new ArrayList<>();
            for (JingYan item : getJingYanList()) {
                if (item.isCarTypeBool()) {
                    checkedList.add(item);
                }
            }
            // Counts checked items so that no comma follows the last one. With three checked
            // items, commas go after items 0 and 1 only, giving "A,B,C"; with none checked, both
            // strings are empty.
            int i = 0;
            for (JingYan carTypeListItem : checkedList) {
                carTypeBuffer.append(carTypeListItem.getCarType());
                if (i < checkedList.size() - 1) {
                    carTypeBuffer.append(",");
                }
                idBuffer.append(carTypeListItem.getId());
                if (i < checkedList.size() - 1) {
                    idBuffer.append(",");
                }

                i++;
            }
            // The dialog closes before the listener runs, and the listener only runs if one was
            // set.
            CarTypePopup.this.cancel();
            if (CarTypePopup.this.listener != null) {

                CarTypeListener onCarTypeListener = CarTypePopup.this.listener;
                String carTypeStr = carTypeBuffer.toString();
                String carScope = idBuffer.toString();
                // The first argument is the joined names and the second is the joined ids,
                // whatever the interface parameter names suggest.
                onCarTypeListener.confirm(carTypeStr, carScope);
            }
        });
        // Skips the split when carType is null or empty, so no blank id enters typeNames. For
        // example, "3,7" becomes ["3", "7"]; limit 0 means no limit on pieces.
        if (!TextUtils.isEmpty(carType)) {
            getTypeNames().addAll(StringsKt.split(carType, new String[]{","}, false, 0));
        }


        // The grid and its adapter are in place before any items are built below.
        this.setupList();

        this.shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(this.getContext());
        List<ShaiXuanModel.DataBean.TruckTypeBean> truckTypes = null;
        if (this.shaiXuanModel != null) {
            ShaiXuanModel.DataBean data = this.shaiXuanModel.getData();
            if (data != null) {
                truckTypes = data.getTruckType();
            }
        }
        if (truckTypes != null) {
            // 已有缓存：按传入的车型 id 标记选中状态
            if (getTypeNames().size() == 0) {
                for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : this.shaiXuanModel.getData().getTruckType()) {
                    getJingYanList().add(new JingYan(truckTypeBean.getName(), false, String.valueOf(truckTypeBean.get_id())));
                }
            } else {
                for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : this.shaiXuanModel.getData().getTruckType()) {
                    boolean checked = false;
                    for (String typeName : getTypeNames()) {
                        // Compares the id as text, so "3" matches the id 3. A repeated id in
                        // typeNames still marks the item only once.
                        if (TextUtils.equals(typeName, "" + truckTypeBean.get_id())) {
                            checked = true;
                        }
                    }
                    getJingYanList().add(new JingYan(truckTypeBean.getName(), checked, String.valueOf(truckTypeBean.get_id())));
                }
            }
        } else {
            // The cache gave no truck types, so the list is built only when success is called;
            // error does nothing and leaves the grid empty.
            ShaiXuanUtils.downShaiXuanModel(getContext(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    CarTypePopup.this.shaiXuanModel = shaiXuanModel;
                    ShaiXuanModel model = CarTypePopup.this.shaiXuanModel;
                    if (model != null) {
                        ShaiXuanModel.DataBean data = model.getData();
                        if (data != null) {
                            for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : data.getTruckType()) {
                                boolean checked = false;
                                // With no preselected ids the inner loop is skipped and every item
                                // stays unchecked.
                                if (!getTypeNames().isEmpty()) {
                                    for (String typeName : getTypeNames()) {
                                        if (TextUtils.equals(typeName, String.valueOf(truckTypeBean.get_id()))) {
                                            checked = true;
                                        }
                                    }
                                }
                                getJingYanList().add(new JingYan(truckTypeBean.getName(), checked, String.valueOf(truckTypeBean.get_id())));
                            }
                            // Needed because these items are added after the adapter was given the
                            // list.
                            getScopeAdapter().notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void error(String msg) {
                }
            });
        }

        // At this point the cached branch has already filled the list; in the download branch it
        // may still be empty.
        this.getScopeAdapter().setNewInstance(this.getJingYanList());
        this.getScopeAdapter().setOnItemClickListener((adapter, view, position) -> {
            JingYan item = getScopeAdapter().getData().get(position);
            // Toggles only the tapped item and redraws that single row.
            item.setCarTypeBool(!item.isCarTypeBool());
            getScopeAdapter().notifyItemChanged(position);
        });

    }

    @Override
    public boolean isTouchable() {
        return this.touchable;
    }

    public CarTypePopup(Context context, String carType) {
        super(context);
        this.carType = carType;
        // Each Lazy builds its value on first access through the matching factory, so the getters
        // always return the same list or adapter.
        this.typeNames = LazyKt.lazy(TypeNamesFactory.INSTANCE);
        this.jingYanList = LazyKt.lazy(JingYanFactory.INSTANCE);
        this.scopeAdapter = LazyKt.lazy(ScopeAdapterFactory.INSTANCE);
        this.touchable = true;
    }

    public interface CarTypeListener {
        void confirm(String carName, String carType);

        void cancel();
    }

    /**
     * Each factory has one shared instance, and the lazy fields call it once per dialog.
     */
    public static final class JingYanFactory extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {
        public static final JingYanFactory INSTANCE = new JingYanFactory();

        public JingYanFactory() {
            super(0);
        }

        @Override
        public final List<JingYan> invoke() {
            return new ArrayList();
        }
    }

    public static final class ScopeAdapterFactory extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {
        public static final ScopeAdapterFactory INSTANCE = new ScopeAdapterFactory();

        public ScopeAdapterFactory() {
            super(0);
        }

        @Override
        public final BusinessScopeItemAdapter invoke() {
            return new BusinessScopeItemAdapter();
        }
    }

    public static final class TypeNamesFactory extends Lambda<List<String>> implements Function0<List<String>> {
        public static final TypeNamesFactory INSTANCE = new TypeNamesFactory();

        public TypeNamesFactory() {
            super(0);
        }

        @Override
        public final List<String> invoke() {
            return new ArrayList();
        }
    }
}
