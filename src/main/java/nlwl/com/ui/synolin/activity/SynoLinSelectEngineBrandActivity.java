/*
 * Lets the user pick an engine brand from lists grouped by letter, and returns it as the activity
 * result on the first tap. initAdapter builds the grouped adapter, and initContent attaches it and
 * the letter bar and then calls loadBrands, which fetches filter data through FilterRepository and
 * passes the engine brands to setBrands. Each group row holds a nested list of brands, and a tap
 * there reaches the activity through the group adapter's child listener, which writes the brand
 * into the result intent and finishes. Touching the side letter bar scrolls to the group with that
 * label.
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
import app.filter.FilterBrand;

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
public class SynoLinSelectEngineBrandActivity extends BaseRecruitActivity implements OnQuickSideBarTouchListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.qsb)
    public QuickSideBarView qsb;
    @BindView(R.id.qsbtv)
    public QuickSideBarTipsView qsbtv;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    public EngineBrandGroupAdapter brandAdapter;
    /**
     * Engine brands grouped by label letter. It is built on the first setBrands call and kept
     * afterwards, and onLetterChanged consults it before scrolling; while it is still null, letter
     * touches only move the tip.
     */
    public Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> brandsByLetter;

    /**
     * Lists the engine brands of one letter group and highlights the row whose layout position
     * equals selectedPosition; -1 means no row is highlighted.
     */
    public static class EngineBrandItemAdapter extends BaseQuickAdapter<ShaiXuanModel.DataBean.EngineBrandBean, BaseViewHolder> {
        public int selectedPosition = -1;

        public EngineBrandItemAdapter(List<ShaiXuanModel.DataBean.EngineBrandBean> list) {
            super(R.layout.item_syno_lin_select_car_brand_2, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ShaiXuanModel.DataBean.EngineBrandBean engineBrandBean) {
            baseViewHolder.setText(R.id.view_b05, engineBrandBean.getName());
            boolean selected = baseViewHolder.getLayoutPosition() == this.selectedPosition;
            // Colours are reset on every bind, selected or not, so a recycled row does not keep
            // another row's highlight.
            baseViewHolder.setTextColor(R.id.view_b05, ContextCompat.getColor(getContext(), selected ? R.color.add_update_three_recruit_driver_01f2 : R.color.add_tag_01f8));
            baseViewHolder.setBackgroundColor(R.id.view_b05, ContextCompat.getColor(getContext(), selected ? R.color.syno_lin_select_car_brand_0031 : R.color.white));
        }

        /**
         * Rebinds every row, so the previously highlighted row is redrawn as well as the new one.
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
     * Renders one row per letter group, each showing the label and a nested RecyclerView of that
     * group's engine brands. selectedPosition records which group owns the highlighted brand.
     */
    public static class EngineBrandGroupAdapter extends BaseQuickAdapter<FilterBrand, BaseViewHolder> {
        public EngineBrandChildClickListener childClickListener;
        public int selectedPosition = -1;
        // Child adapters cached per group position
        public SparseArray<EngineBrandItemAdapter> childAdapters = new SparseArray<>();

        public EngineBrandGroupAdapter() {
            super(R.layout.item_syno_lin_select_car_brand);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, FilterBrand engineBrandGroup) {
            // The position captured here is both the cache key and the group that the click
            // listener marks as selected.
            final int layoutPosition = baseViewHolder.getLayoutPosition();
            baseViewHolder.setText(R.id.view_b05, engineBrandGroup.getLabel());
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.view_849);
            Logger.logError("BrandAdapter#bean:" + engineBrandGroup);
            // A cached child adapter keeps its highlight across rebinds; a new one is created only
            // the first time a position is bound.
            EngineBrandItemAdapter engineBrandItemAdapter = this.childAdapters.get(layoutPosition);
            if (this.childAdapters.get(layoutPosition) == null) {
                engineBrandItemAdapter = new EngineBrandItemAdapter(engineBrandGroup.getData());
                this.childAdapters.put(layoutPosition, engineBrandItemAdapter);
            }
            // Only the group that was last clicked keeps its highlighted item
            if (selectedPosition != layoutPosition) {
                engineBrandItemAdapter.clearSelection();
            }
            final EngineBrandItemAdapter finalAdapter = engineBrandItemAdapter;
            // Each bind installs a new listener, replacing any earlier one on the same child
            // adapter.
            engineBrandItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ShaiXuanModel.DataBean.EngineBrandBean engineBrandBean = (ShaiXuanModel.DataBean.EngineBrandBean) baseQuickAdapter.getItem(i);
                    if (engineBrandBean != null && EngineBrandGroupAdapter.this.childClickListener != null) {
                        // Example: tapping the first brand in group 4 sets the group selection to
                        // 4, so the other groups clear their highlight when they are rebound, and
                        // child selection 0 highlights the tapped row. The activity's listener
                        // finishes the screen on this tap, so the highlight shows only until the
                        // screen closes.
                        EngineBrandGroupAdapter.this.setSelectedPosition(layoutPosition);
                        finalAdapter.setSelectedPosition(i);
                        EngineBrandGroupAdapter.this.childClickListener.onChildClick(engineBrandBean);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(engineBrandItemAdapter);
        }

        public void setOnChildClickListener(EngineBrandChildClickListener engineBrandChildClickListener) {
            this.childClickListener = engineBrandChildClickListener;
        }

        /**
         * A full rebind lets convert clear the child highlight in every group that is not the new
         * selection.
         */
        public final void setSelectedPosition(int i) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter position of the first group whose label matches letter, ignoring
         * case, or 0 (the top of the list) when none matches. A null letter would throw when it is
         * lower-cased.
         */
        public int positionOfLetter(String letter) {
            for (FilterBrand engineBrandGroup : getData()) {
                if (TextUtils.equals(letter.toLowerCase(), engineBrandGroup.getLabel().toLowerCase())) {
                    return getItemPosition(engineBrandGroup);
                }
            }
            return 0;
        }

        public interface EngineBrandChildClickListener {
            void onChildClick(ShaiXuanModel.DataBean.EngineBrandBean engineBrandBean);
        }
    }

    /**
     * Each of the three loading helpers checks llLoading for null, so a callback that arrives
     * after unbind does nothing to the views.
     */
    public final void hideLoading() {
        LoadingLayout loadingLayout = this.llLoading;
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    /**
     * Shows the loading state and then fetches the filter model. A null model, missing data or a
     * missing engine-brand list counts as a failure, just like onFail, and shows the error state.
     */
    public final void loadBrands() {
        showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel model) {
                if (model == null || model.getData() == null || model.getData().getEngineBrand() == null) {
                    showError();
                    return;
                }

                hideLoading();
                setBrands(model.getData().getEngineBrand());
            }

            @Override
            public void onFail(String message) {
                showError();
            }
        });
    }

    /**
     * Groups the list only on the first call, so a later call reuses the stored grouping. The
     * adapter rows and the letter bar letters are both taken from the same sorted groups.
     */
    public final void setBrands(List<ShaiXuanModel.DataBean.EngineBrandBean> list) {
        if (this.brandsByLetter == null) {
            this.brandsByLetter = CarFilterUtils.groupEngineBrandsByLabel(list);
        }
        List<FilterBrand> sortEngineBrandEntries = CarFilterUtils.sortedEngineBrandEntries(this.brandsByLetter);
        this.brandAdapter.setNewInstance(sortEngineBrandEntries);
        this.qsb.setLetters(CarFilterUtils.namesFromEngineGroups(sortEngineBrandEntries));
    }

    /**
     * Must run before initContent attaches brandAdapter. Unlike the truck brand screen, there is
     * no second list here.
     */
    @Override
    public void initAdapter() {
        this.brandAdapter = new EngineBrandGroupAdapter();
        this.brandAdapter.setOnChildClickListener(new EngineBrandGroupAdapter.EngineBrandChildClickListener() {
            @Override
            public void onChildClick(ShaiXuanModel.DataBean.EngineBrandBean engineBrandBean) {
                Intent intent = new Intent();
                // Concatenating the id with an empty string stores it as a String extra, so the
                // caller reads fdjId as text; fdjIdStr carries the brand name.
                intent.putExtra("fdjId", "" + engineBrandBean.get_id());
                intent.putExtra("fdjIdStr", engineBrandBean.getName());
                // The screen closes on the first brand tap.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Wires the back button, the letter bar and the brand list, then starts the first load.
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
        this.rvContent.setLayoutManager(new LinearLayoutManager(getThis()));
        this.rvContent.setAdapter(this.brandAdapter);
        loadBrands();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_select_engine_brand;
    }

    /**
     * Moves the tip view to the touched letter, then scrolls only if the letter, as given or
     * upper-cased, is a key of brandsByLetter. For example, a map holding "C" lets a touch on "c"
     * scroll to the group labelled "C" or "c".
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        this.qsbtv.setText(letter, position, y);
        if (this.brandsByLetter != null && (this.brandsByLetter.containsKey(letter) || this.brandsByLetter.containsKey(letter.toUpperCase()))) {
            this.rvContent.scrollToPosition(this.brandAdapter.positionOfLetter(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip stays visible only while the bar is being touched.
        this.qsbtv.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passes loadBrands to the error state so the fetch can be started again from there.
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
