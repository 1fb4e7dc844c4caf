/*
 * Lets the user pick the tyre brands a shop deals in and passes the choice on to
 * GuideShopAddressActivity. Brands come from a cached or freshly downloaded filter model;
 * setListData groups them by upper-cased label into letter groups, each shown as a titled row
 * holding a three-column grid, and a side index bar and a search popup jump to groups. Selection
 * state is kept in three places that must move together: the isPitch flag on each OptionModel,
 * pitchModels (which drives the counter) and pitchNames (which drives the chip row).
 * goToAddShopMsg joins the checked ids and names into companyData before opening the next screen.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;
import callback.ShaiXuanCallback;
import app.guide.GuidePointHelper;
import io.rong.imkit.R;
import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.adapter.SearchHistoryAdapter;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.model.OptionListModel;
import nlwl.com.ui.model.OptionModel;
import nlwl.com.ui.model.PitchModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.view.SearchView;
import app.dialog3.StringListPopup;

public class GuideTyreBrandActivity extends GuideBaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.rvOption)
    public RecyclerView rvOption;
    @BindView(R.id.sib)
    public SideIndexBarTwo sib;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rv_point)
    public RecyclerView RvPoint;
    @BindView(R.id.mSearchView)
    public SearchView mSearchView;
    @BindView(R.id.rvSearch)
    public RecyclerView rvSearch;

    /**
     * Outer adapter with one row per letter group; it is created in setListData, so it stays null
     * until the brand data is ready.
     */
    public GuideGroupAdapter optionAdapter;

    /**
     * Checked brands as id and name pairs; its size is the number shown in tvNumber.
     */
    public List<PitchModel> pitchModels = new ArrayList<>();
    /**
     * Letter groups built by setListData; the grid adapters hold these same OptionModel objects,
     * so a toggle in the grid changes them directly.
     */
    public List<OptionListModel> optionLists = new ArrayList<>();
    public ShaiXuanModel shaiXuanModel;
    /**
     * Comma-separated ids and names restored from companyData and used to pre-check brands.
     */
    public String tyreBrandId = "";
    public String tyreBrandName = "";
    /**
     * Reused on each press of the next button; idsBuilder collects names and namesBuilder collects
     * ids.
     */
    public StringBuilder idsBuilder;
    public StringBuilder namesBuilder;
    /**
     * Saved ids split on commas; it stays null when no saved name exists, and then setListData
     * skips pre-checking.
     */
    public String[] brandIds;
    /**
     * Names of checked brands, handed to searchHistoryAdapter as the data for the chip row.
     */
    public List<String> pitchNames = new ArrayList<>();
    public SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Created on the first search and reused afterwards.
     */
    public StringListPopup searchPopup;
    public String selectedIds = "";
    public String selectedNames = "";

    /**
     * Joins every checked brand across all groups into comma-separated strings. For example,
     * checked brands with ids 3 and 7 give selectedIds "3,7" and the matching names in the same
     * order.
     */
    public final void goToAddShopMsg() {
        List<OptionListModel> optionLists = this.optionLists;
        // Nothing happens while optionLists is empty, which is the case until the brand data has
        // loaded.
        if (optionLists != null && optionLists.size() > 0) {
            if (idsBuilder != null && namesBuilder != null) {
                idsBuilder.setLength(0);
                namesBuilder.setLength(0);
            } else {
                idsBuilder = new StringBuilder();
                namesBuilder = new StringBuilder();
            }

            for (int i = 0; i < optionLists.size(); i++) {
                for (int j = 0; j < optionLists.get(i).getLebs().size(); j++) {
                    if (optionLists.get(i).getLebs().get(j).isPitch()) {
                        // The first match goes in without a leading comma, so the result has no
                        // empty entry.
                        if (idsBuilder.length() == 0) {
                            idsBuilder.append(optionLists.get(i).getLebs().get(j).getName());
                            namesBuilder.append(optionLists.get(i).getLebs().get(j).get_id());
                        } else {
                            idsBuilder.append(("," + optionLists.get(i).getLebs().get(j).getName()));
                            namesBuilder.append(("," + optionLists.get(i).getLebs().get(j).get_id()));
                        }
                    }
                }
            }

            // The builders hold the opposite content to their names, so they are read crosswise
            // here: ids go to selectedIds and names to selectedNames.
            selectedIds = namesBuilder.toString();
            selectedNames = idsBuilder.toString();
            // With groups loaded but nothing checked, a toast is shown and the screen stays open.
            if (TextUtils.isEmpty(selectedIds)) {
                ToastUtils.showToastLong(mActivity, "请选择经营品牌");
            } else {
                // The intent carries the updated companyData together with selectedImages.
                companyData.setTyreBrandId(selectedIds);
                companyData.setTyreBrandName(selectedNames);
                Intent intent = new Intent(mActivity, GuideShopAddressActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            }
        }
    }


    /**
     * Runs from onCreate after ButterKnife binding, because every step below touches bound views.
     */
    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this, RvPoint, 6);
        tyreBrandId = companyData.getTyreBrandId();
        tyreBrandName = companyData.getTyreBrandName();
        // The saved ids are split only when a saved name is present.
        if (!TextUtils.isEmpty(tyreBrandName)) {
            brandIds = tyreBrandId.split(",");
        }
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Uses the cached filter model when it already has a tyre brand list. Otherwise it
        // downloads the model and builds the groups in the success callback, or shows the error
        // message and leaves the list empty.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTyreBrand() != null) {
            setListData();
        } else {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void error(String message) {
                    ToastUtils.showToastLong(mActivity, message);
                }

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    setListData();
                }
            });
        }
        // Counts pitchModels as they stand right now; on the cached path this already includes the
        // pre-checked brands.
        updatePitchCount();
        // The chip adapter must exist before the checkItem observer below can fire, since that
        // observer refreshes it.
        initSearchList();
        // Each text change collects every brand name that contains the text, across all groups;
        // empty text opens no popup.
        mSearchView.addTextChanged(text -> {
            List<String> strs = new ArrayList<>();
            if (!TextUtils.isEmpty(text)) {
                for (OptionListModel item : optionLists) {
                    for (OptionModel model : item.getLebs()) {
                        if (model.getName().contains(text)) {
                            strs.add(model.getName());
                        }
                    }
                }
                showSearchPopup(strs);
            }
        });

        // Grid clicks post the toggled model here, and adding or removing its name keeps the chip
        // row in step with the grid.
        LiveEventBus.get("checkItem", OptionModel.class).observe(this, item -> {
            if (item.isPitch()) {
                pitchNames.add(item.getName());
            } else {
                pitchNames.remove(item.getName());
            }
            searchHistoryAdapter.notifyDataSetChanged();
        });
    }

    public final void updatePitchCount() {
        // Shows the number of entries in pitchModels as plain text.
        String content = pitchModels.size() + "";
        tvNumber.setText(content);
    }

    /**
     * Wired to the back and next buttons by the generated view binding; the buttons are told apart
     * by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_next) {
            UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideTyreRepairBrandClick");
            goToAddShopMsg();
        }
    }

    /**
     * The layout must be set and bound before initData runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tyre_brand);
        ButterKnife.bind(this);
        initData();
        // Any value posted under isFinish closes this screen, because the value itself is ignored.
        LiveEventBus.get("isFinish", Boolean.class).observe(this, isFinish -> finish());

    }

    // Groups the tyre brands by the upper-cased label, marking the brands already chosen
    public final void setListData() {
        // Groups are built from runs of consecutive brands that share an upper-cased label, so the
        // source list must already be ordered by label. For example, labels a, A, b give a group A
        // with two brands and a group B with one. An empty brand list leaves optionLists empty.
        List<OptionModel> lebs = null;
        String leb = "";
        // With saved ids, each brand's flag is first cleared and then set if its id matches.
        // Matches are also added to pitchNames and pitchModels so the chips and the counter start
        // filled.
        if (brandIds != null && brandIds.length > 0) {
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {
                shaiXuanModel.getData().getTyreBrand().get(i).setPitch(false);
                for (int j = 0; j < brandIds.length; j++) {
                    if (brandIds[j].equals(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "")) {
                        shaiXuanModel.getData().getTyreBrand().get(i).setPitch(true);
                        pitchNames.add(shaiXuanModel.getData().getTyreBrand().get(i).getBrand());
                        pitchModels.add(new PitchModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", shaiXuanModel.getData().getTyreBrand().get(i).getBrand() + ""));
                    }
                }
                // The label matches the open group, so the brand is appended to it.
                if (leb.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())) {
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", leb, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    // The last brand has no later label change, so its group has to be stored
                    // here.
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                } else {
                    // A new label closes the previous group (there is none at index 0) and opens a
                    // new one.
                    if (i != 0) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                    leb = shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();
                    lebs = new ArrayList<>();
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", leb, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                }
            }
        } else {
            // Without saved ids the same grouping runs, keeping whatever flags the brand models
            // already carry.
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {

                if (leb.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())) {
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", leb, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                } else {
                    if (i != 0) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                    leb = shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();
                    lebs = new ArrayList<>();
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", leb, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        optionLists.add(new OptionListModel(leb, lebs));
                    }
                }
            }
        }

        // Custom layout manager so that smoothScrollToPosition lands the target group at the top
        // of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at 480 dpi this is 0.0625 ms, so a 1600 px jump
                        // takes about 100 ms.
                        return 30f / displayMetrics.densityDpi;
                    }

                    // Scrolls the target item to the top of the list
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores snapPreference. For example, an item starting at 500 in a box
                        // starting at 0 returns -500, which scrolls the content 500 px so the item
                        // reaches the top.
                        return boxStart - viewStart;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        rvOption.setLayoutManager(layoutManager);
        optionAdapter = new GuideGroupAdapter();
        rvOption.setAdapter(optionAdapter);
        // When scrolling stops, the index bar highlights the letter of the first visible group.
        rvOption.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean scrolled = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    String firstVisibleStr = optionLists.get(firstVisibleItemPosition).getLeb().toUpperCase();
                    sib.setPitch(firstVisibleStr);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
            }
        });
        // Touching a letter scrolls to the first group with exactly that label and highlights it;
        // a letter with no group does nothing.
        sib.setOnLetterChangedListener(new SideIndexBarTwo.OnLetterChangedListener() {
            @Override
            public void onChanged(String key, int position) {
                for (int i = 0; i < optionLists.size(); i++) {
                    if (optionLists.get(i).getLeb().equals(key)) {
                        rvOption.smoothScrollToPosition(i);
                        String targetStr = optionLists.get(i).getLeb().toUpperCase();
                        sib.setPitch(targetStr);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Called from a grid click after the adapter has already flipped the flag, so the flag set
     * here matches it. A check adds a PitchModel; an uncheck drops the entries whose name matches.
     * The counter is then refreshed.
     */
    public final void setPitch(int groupPosition, int childPosition, boolean isPitch) {
        optionLists.get(groupPosition).getLebs().get(childPosition).setPitch(isPitch);
        if (isPitch) {
            pitchModels.add(new PitchModel(optionLists.get(groupPosition).getLebs().get(childPosition).get_id(), optionLists.get(groupPosition).getLebs().get(childPosition).getName()));
        } else {
            for (int i = 0; i < pitchModels.size(); i++) {
                if (optionLists.get(groupPosition).getLebs().get(childPosition).getName().equals(pitchModels.get(i).getName())) {
                    pitchModels.remove(i);
                }
            }
        }
        updatePitchCount();
    }


    /**
     * Outer list: one row per letter group, with its title and a grid of that group's brands.
     */
    public class GuideGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_tyre_brand_2, parent, false);
            return new GroupViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            // The title is the group label followed by a full-width colon.
            viewHolder.titleView.setText(optionLists.get(position).getLeb() + "：");
            // A new inner adapter is made on each bind and given the group's own model list and
            // index, so clicks can find the group again in setPitch.
            GuideBrandOptionAdapter adapter = new GuideBrandOptionAdapter();
            adapter.setLebs(optionLists.get(position).getLebs(), position);
            viewHolder.optionsRecycler.setLayoutManager(new GridLayoutManager(GuideTyreBrandActivity.this, 3));
            viewHolder.optionsRecycler.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return optionLists.size();
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView = null;
            public RecyclerView optionsRecycler = null;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_view);
                optionsRecycler = itemView.findViewById(R.id.rv_letter_list);
            }
        }

    }

    /**
     * Inner grid for one group. setLebs must be called before the adapter is attached, because
     * options is null until then.
     */
    public class GuideBrandOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<OptionModel> options;
        public int groupIndex;

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_tyre_brand, parent, false);
            return new BrandViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BrandViewHolder viewHolder = (BrandViewHolder) holder;
            viewHolder.nameView.setText(options.get(position).getName());

            // Checked brands show the checked box and the highlight colour; the others show the
            // default icon and colour.
            if (options.get(position).isPitch()) {
                viewHolder.iconView.setBackgroundResource(R.drawable.checkbox_true);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mActivity, R.color.add_update_three_recruit_driver_0066));
            } else {
                viewHolder.iconView.setBackgroundResource(R.drawable.icon_tirebrand_n);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mActivity, R.color.appraise_list_004f));
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the shared model and redraws this grid. It then records the change in
                    // pitchModels and posts the model, so the checkItem observer updates
                    // pitchNames and the chips.
                    options.get(position).setPitch(!options.get(position).isPitch());
                    notifyDataSetChanged();
                    setPitch(GuideBrandOptionAdapter.this.groupIndex, position, options.get(position).isPitch());
                    LiveEventBus.get("checkItem", OptionModel.class).post(options.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        /**
         * Stores the group's model list itself, so the flags this grid flips are the ones in
         * optionLists.
         */
        public void setLebs(List<OptionModel> options, int groupIndex) {
            this.options = options;
            this.groupIndex = groupIndex;
        }

        public class BrandViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView = null;
            public ImageView iconView = null;

            public BrandViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                iconView = itemView.findViewById(R.id.icon_view_3c6);
            }
        }
    }

    /**
     * Chip row of checked names, backed by pitchNames. Tapping a chip's close icon removes its
     * name and unchecks the brand through selectBrand. selectBrand does not post checkItem, so the
     * name is not removed a second time.
     */
    public final void initSearchList() {
        //初始化已搜索recyclerView
        rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchHistoryAdapter.onAttachedToRecyclerView(rvSearch);
        rvSearch.setAdapter(searchHistoryAdapter);
        String logStr = "initRvSearch: " + pitchNames;
        searchHistoryAdapter.setNewInstance(pitchNames);
        searchHistoryAdapter.addChildClickViewIds(R.id.iv_close);
        searchHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String data = searchHistoryAdapter.getData().get(position);
            if (view.getId() == R.id.iv_close) {
                pitchNames.remove(data);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            selectBrand(data, false);
        });
    }

    /**
     * The popup is built once and keeps its listener. Picking a name that is not yet checked adds
     * a chip and checks the brand in the grid; a name that is already checked is ignored.
     */
    public final void showSearchPopup(List<String> strs) {
        if (searchPopup == null) {
            searchPopup = new StringListPopup(this);
            searchPopup.setOnCheckListener(brandName -> {
                if (!pitchNames.contains(brandName)) {
                    searchHistoryAdapter.addData(brandName);
                    selectBrand(brandName, true);
                }
            });
        }
        searchPopup.showWithItems(mSearchView, strs);
    }

    /**
     * Finds the model whose name equals brandName exactly and sets its flag. Unchecking removes
     * the PitchModel with the same id. The changed group row is rebound, and on a check the list
     * scrolls to that group and its letter is highlighted.
     */
    public final void selectBrand(String brandName, boolean isPitch) {
        for (int i = 0; i < optionLists.size(); i++) {
            for (OptionModel model : optionLists.get(i).getLebs()) {
                if (model.getName().equals(brandName)) {
                    PitchModel model1 = new PitchModel(
                            model.get_id(),
                            model.getName()
                    );
                    // Checking adds a PitchModel only if the model was unchecked before, so
                    // picking the same name again does not raise the count.
                    boolean wasPitch = model.isPitch();
                    model.setPitch(isPitch);
                    if (!isPitch) {
                        for (PitchModel element : pitchModels) {
                            if (element.getId().equals(model.get_id())) {
                                pitchModels.remove(element);
                                // Stops right after the removal, since continuing the for-each
                                // over a changed list would throw ConcurrentModificationException.
                                break;
                            }
                        }
                    } else if (!wasPitch) {
                        pitchModels.add(model1);

                    }

                    String selectType = "selectType: " + pitchModels;
                    optionAdapter.notifyItemChanged(i);
                    if (isPitch) {
                        rvOption.smoothScrollToPosition(i);
                        String targetStr = optionLists.get(i).getLeb().toUpperCase();
                        sib.setPitch(targetStr);
                    }
                    updatePitchCount();
                    // Leaves only this group's inner loop; later groups are still searched.
                    break;
                }
            }
        }
    }
}
