/*
 * Lets the user pick a truck brand and then one of its models, and returns both as the activity
 * result. initAdapter builds a grouped brand adapter (one row per label, each holding a nested
 * list of brands) and a model adapter. initContent attaches them to the two RecyclerViews and
 * calls loadBrands, which fetches filter data through FilterRepository and passes the truck brands
 * to setBrands. A brand tap fills the model list and records selectedBrand, and a model tap then
 * packs both ids and names into the result and closes the screen. Touching the side letter bar
 * scrolls the brand list to the group whose label matches that letter.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.R;
import com.melbelor.LoadingLayout;

import app.core.FilterRepository;
import app.log.Logger;
import app.truck.filter.CarFilterUtils;
import app.filter.TruckFilterBrand;

import java.util.List;
import java.util.Map;

import nlwl.com.ui.custom.quicksidebar.QuickSideBarTipsView;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarView;
import nlwl.com.ui.custom.quicksidebar.listener.OnQuickSideBarTouchListener;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;

/**
 * The bound view fields are filled by the binding class and set back to null by its unbind, which
 * is why the loading helpers check llLoading before using it.
 */
public class SynoLinSelectCarBrandActivity extends BaseRecruitActivity implements OnQuickSideBarTouchListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.qsb)
    public QuickSideBarView qsb;
    @BindView(R.id.qsbtv)
    public QuickSideBarTipsView qsbtv;
    @BindView(R.id.rv_car_brand)
    public RecyclerView rvCarBrand;
    @BindView(R.id.rv_car_brand_child)
    public RecyclerView rvCarBrandChild;
    public CarBrandGroupAdapter brandAdapter;
    /**
     * Brands grouped by label letter. It is built on the first setBrands call and kept for later
     * calls, and onLetterChanged uses it to decide whether a touched letter has any group to
     * scroll to; while it is still null, no scrolling happens.
     */
    public Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> brandsByLetter;
    public CarModelAdapter modelAdapter;
    /**
     * Brand whose models currently fill rvCarBrandChild. The group adapter's child-click callback
     * sets it, and the model click handler reads it to build the result.
     */
    public ShaiXuanModel.DataBean.TruckBrandBean selectedBrand;

    /**
     * Lists the brands inside one letter group and highlights at most one of them: the row whose
     * layout position equals selectedPosition, where -1 means none.
     */
    public static class CarBrandItemAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.TruckBrandBean, BaseViewHolder> {
        public int selectedPosition = -1;

        public CarBrandItemAdapter(List<ShaiXuanModel.DataBean.TruckBrandBean> list) {
            super(R.layout.item_syno_lin_select_car_brand_2, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ShaiXuanModel.DataBean.TruckBrandBean truckBrandBean) {
            baseViewHolder.setText(R.id.view_b05, truckBrandBean.getName());
            boolean selected = baseViewHolder.getLayoutPosition() == this.selectedPosition;
            // Both the text colour and the background are set on every bind, selected or not, so a
            // recycled row never keeps the highlight of the row it showed before.
            baseViewHolder.setTextColor(R.id.view_b05, ContextCompat.getColor(getContext(), selected ? R.color.add_update_three_recruit_driver_01f2 : R.color.add_tag_01f8));
            baseViewHolder.setBackgroundColor(R.id.view_b05, ContextCompat.getColor(getContext(), selected ? R.color.syno_lin_select_car_brand_0031 : R.color.white));
        }

        /**
         * Rebinds every row, because both the newly highlighted row and the previously highlighted
         * one must be redrawn.
         */
        public void setSelectedPosition(int i) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }

        public void clearSelection() {
            setSelectedPosition(-1);
        }
    }

    /**
     * Renders one row per letter group, each showing the group label and a nested RecyclerView of
     * that group's brands. selectedPosition is the group that owns the current brand highlight, so
     * a brand tap in another group moves the highlight there.
     */
    public static class CarBrandGroupAdapter extends BaseQuickAdapter<TruckFilterBrand, BaseViewHolder> {
        public CarBrandChildClickListener childClickListener;
        public int selectedPosition = -1;
        // Child adapters cached per group position
        public SparseArray<CarBrandItemAdapter> childAdapters = new SparseArray<>();

        public CarBrandGroupAdapter() {
            super(R.layout.item_syno_lin_select_car_brand);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, TruckFilterBrand truckBrandGroup) {
            // The position is captured at bind time. It serves both as the cache key and, inside
            // the click listener, as the group to mark selected.
            final int layoutPosition = baseViewHolder.getLayoutPosition();
            baseViewHolder.setText(R.id.view_b05, truckBrandGroup.getLabel());
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.view_849);
            Logger.logError("BrandAdapter#bean:" + truckBrandGroup);
            // Reusing the cached adapter keeps a group's highlighted brand across rebinds; a new
            // adapter is made only the first time a position is bound.
            CarBrandItemAdapter carBrandItemAdapter = this.childAdapters.get(layoutPosition);
            if (this.childAdapters.get(layoutPosition) == null) {
                carBrandItemAdapter = new CarBrandItemAdapter(truckBrandGroup.getData());
                this.childAdapters.put(layoutPosition, carBrandItemAdapter);
            }
            // Only the group that was last clicked keeps its highlighted item
            if (selectedPosition != layoutPosition) {
                carBrandItemAdapter.clearSelection();
            }
            final CarBrandItemAdapter finalAdapter = carBrandItemAdapter;
            // The listener is set again on each bind, replacing the one installed by an earlier
            // bind of the same child adapter.
            carBrandItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ShaiXuanModel.DataBean.TruckBrandBean truckBrandBean = (ShaiXuanModel.DataBean.TruckBrandBean) baseQuickAdapter.getItem(i);
                    if (truckBrandBean != null && CarBrandGroupAdapter.this.childClickListener != null) {
                        // Example: tapping the third brand in group 2 sets the group selection to
                        // 2, which rebinds every group so the others clear their highlight. It
                        // then sets this child adapter's selection to 2 and reports the brand to
                        // the activity. Taps are ignored until a child listener is registered.
                        CarBrandGroupAdapter.this.setSelectedPosition(layoutPosition);
                        finalAdapter.setSelectedPosition(i);
                        CarBrandGroupAdapter.this.childClickListener.onChildClick(truckBrandBean);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(carBrandItemAdapter);
        }

        public void setOnChildClickListener(CarBrandChildClickListener carBrandChildClickListener) {
            this.childClickListener = carBrandChildClickListener;
        }

        /**
         * notifyDataSetChanged rebinds every group, so convert can clear the highlight in every
         * group other than the new selection.
         */
        public final void setSelectedPosition(int i) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter position of the first group whose label equals letter, ignoring
         * case. With no match it returns 0, the top of the list; letter must not be null because
         * it is lower-cased.
         */
        public int positionOfLetter(String letter) {
            for (TruckFilterBrand truckBrandGroup : getData()) {
                if (TextUtils.equals(letter.toLowerCase(), truckBrandGroup.getLabel().toLowerCase())) {
                    return getItemPosition(truckBrandGroup);
                }
            }
            return 0;
        }

        /**
         * Reports the brand tapped in any group's nested list.
         */
        public interface CarBrandChildClickListener {
            void onChildClick(ShaiXuanModel.DataBean.TruckBrandBean truckBrandBean);
        }
    }

    /**
     * Lists a brand's models by name only, with no selection highlight, using the same item layout
     * as the brand rows.
     */
    public static class CarModelAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.TruckBrandBean.ListBean, BaseViewHolder> {
        public CarModelAdapter() {
            super(R.layout.item_syno_lin_select_car_brand_2);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ShaiXuanModel.DataBean.TruckBrandBean.ListBean listBean) {
            baseViewHolder.setText(R.id.view_b05, listBean.getName());
        }
    }

    /**
     * Each of the three loading helpers checks llLoading for null, so a load callback that arrives
     * after unbind does not touch a cleared view.
     */
    public final void hideLoading() {
        LoadingLayout loadingLayout = this.llLoading;
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    /**
     * Shows the loading state and then fetches the filter model. A null model, missing data or a
     * missing truck-brand list is treated the same as a failure and shows the error state, from
     * which loadBrands can run again.
     */
    public final void loadBrands() {
        showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel model) {
                if (model == null || model.getData() == null || model.getData().getTruckBrand() == null) {
                    showError();
                    return;
                }

                // setBrands uses brandAdapter and qsb, so initAdapter and the view binding must
                // already have run.
                hideLoading();
                setBrands(model.getData().getTruckBrand());
            }

            @Override
            public void onFail(String message) {
                showError();
            }
        });
    }

    /**
     * Groups the list only on the first call; later calls, such as a reload after an error, reuse
     * the stored grouping and ignore the new list. The letter bar's letters are taken from the
     * same sorted groups as the list rows.
     */
    public final void setBrands(@NonNull List<ShaiXuanModel.DataBean.TruckBrandBean> list) {
        if (this.brandsByLetter == null) {
            this.brandsByLetter = CarFilterUtils.groupTruckBrandsByLabel(list);
        }
        List<TruckFilterBrand> sortTruckBrandEntries = CarFilterUtils.sortedTruckBrandEntries(this.brandsByLetter);
        this.brandAdapter.setNewInstance(sortTruckBrandEntries);
        this.qsb.setLetters(CarFilterUtils.namesFromTruckGroups(sortTruckBrandEntries));
    }

    /**
     * Must run before initContent, which attaches these two adapters to the RecyclerViews.
     */
    @Override
    public void initAdapter() {
        this.brandAdapter = new CarBrandGroupAdapter();
        this.brandAdapter.setOnChildClickListener(new CarBrandGroupAdapter.CarBrandChildClickListener() {
            @Override
            public void onChildClick(ShaiXuanModel.DataBean.TruckBrandBean brand) {
                selectedBrand = brand;
                // Replaces the model list with the tapped brand's models, so choosing another
                // brand swaps the list out.
                modelAdapter.setNewInstance(brand.getList());
            }
        });

        modelAdapter = new CarModelAdapter();
        // The result needs both a brand and a model, so a model click before any brand click does
        // nothing.
        modelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ShaiXuanModel.DataBean.TruckBrandBean.ListBean listBean = (ShaiXuanModel.DataBean.TruckBrandBean.ListBean) baseQuickAdapter.getItem(i);
                if (selectedBrand != null && listBean != null) {
                    // parentId and parentStr carry the brand's id and name, and sonId and sonStr
                    // carry the model's. RESULT_OK followed by finish hands them back to the
                    // caller.
                    Intent intent = new Intent();
                    intent.putExtra("parentId", selectedBrand.get_id());
                    intent.putExtra("parentStr", selectedBrand.getName());
                    intent.putExtra("sonId", listBean.get_id());
                    intent.putExtra("sonStr", listBean.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Wires the back button, the letter bar and both lists, then starts the first load. The
     * adapters attached here come from initAdapter.
     */
    @Override
    public void initContent() {
        this.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.qsb.setOnQuickSideBarTouchListener(this);
        this.rvCarBrand.setLayoutManager(new LinearLayoutManager(getThis()));
        this.rvCarBrand.setAdapter(this.brandAdapter);
        this.rvCarBrandChild.setLayoutManager(new LinearLayoutManager(getThis()));
        this.rvCarBrandChild.setAdapter(this.modelAdapter);
        loadBrands();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_select_car_brand;
    }

    /**
     * Moves the tip view to the touched letter. It scrolls only if that letter, as given or
     * upper-cased, is a key in brandsByLetter; for example, if the map holds "B", touching "b"
     * passes the check, and positionOfLetter finds the group by comparing labels ignoring case.
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        this.qsbtv.setText(letter, position, y);
        if (this.brandsByLetter != null && (this.brandsByLetter.containsKey(letter) || this.brandsByLetter.containsKey(letter.toUpperCase()))) {
            this.rvCarBrand.scrollToPosition(this.brandAdapter.positionOfLetter(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip is shown only while the finger is on the bar.
        this.qsbtv.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passes loadBrands to the layout's error state so a fetch can be started again from there.
     */
    public final void showError() {
        LoadingLayout loadingLayout = this.llLoading;
        if (loadingLayout != null) {
            loadingLayout.showError(this::loadBrands);
        }
    }

    public final void showLoading() {
        LoadingLayout loadingLayout = this.llLoading;
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
    }

}
