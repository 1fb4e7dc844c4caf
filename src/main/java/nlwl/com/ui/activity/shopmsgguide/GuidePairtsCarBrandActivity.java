/*
 * Lets the user pick truck sub-brands from a letter-grouped list and passes the choice to the next
 * guide step. Brand groups come from a cached or downloaded filter model and are sorted. Child
 * flags are then preset from the comma-separated ids in companyData. The select flags on the
 * shared brands list are the selection state that the adapters, search, count and submit all read.
 * Group and child taps post CheckList events on "checkItem", and the observer keeps
 * selectedNameList, which backs the horizontal chip row, in step. Next joins the selected child
 * names and ids into companyData and opens GuidePairtsScopeActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.adapter.SearchHistoryAdapter;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.model.CheckItem;
import nlwl.com.ui.model.CheckList;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.view.SearchView;

import app.dialog3.StringListPopup;

import callback.ShaiXuanCallback;

/**
 * onClick dispatches on view id: btn_next records a tracking event and submits, ib_back finishes;
 * other ids do nothing.
 */
public class GuidePairtsCarBrandActivity extends GuideBaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_point_fa7)
    public RecyclerView RvPoint;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rv_option)
    public RecyclerView rvOption;
    @BindView(R.id.sib)
    public SideIndexBarTwo sib;
    /**
     * Shows selectedCount as text; it is only written by updateSelectedCount.
     */
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.rv_search)
    public RecyclerView rvSearch;

    /**
     * Filter data whose truck brand list becomes brands in setListData; it is replaced by the
     * downloaded model when the cache is unusable.
     */
    public ShaiXuanModel filterModel;
    /**
     * After setListData this is the same list object as filterModel's truck brands, sorted in
     * place, so flag changes here also change the model. It stays an empty list if the download
     * fails, which makes submitSelection return early.
     */
    public List<ShaiXuanModel.DataBean.TruckBrandBean> brands = new ArrayList<>();

    public GroupBrandAdapter groupAdapter;
    /**
     * Start as companyData's values and are overwritten with the joined selection in
     * submitSelection.
     */
    public String brandIds = "", brandName = "";
    public StringListPopup searchPopup;

    public SearchHistoryAdapter historyAdapter;
    /**
     * Set only when brandName is non-empty; otherwise it stays null and setListData skips the
     * preselection pass.
     */
    public String[] brandIdArray;

    public int selectedCount = 0; // 选中的子品牌数量
    /**
     * Created on the first submit and cleared with setLength(0) on later submits, so the same
     * builders are reused.
     */
    public StringBuilder selectedNames, selectedIds;
    /**
     * Handed to historyAdapter by setNewInstance, so edits here show in the chip row after
     * notifyDataSetChanged. Adds are guarded by contains, which keeps each name at most once.
     */
    public List<String> selectedNameList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this,RvPoint,7);

        brandIds = companyData.getBrandIds();
        brandName = companyData.getBrandName();

        // A missing model, a missing truck brand list or an empty label on the first brand all
        // trigger a download. setListData then runs inside success, after the rest of initData has
        // finished. On error only a toast appears and the list stays empty.
        filterModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        if (filterModel == null || filterModel.getData().getTruckBrand() == null || TextUtils.isEmpty(filterModel.getData().getTruckBrand().get(0).getLabel())) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void error(String msg) {
                    ToastUtils.showToastLong(mActivity, msg);
                }

                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    setListData();
                }
            });
        } else {
            setListData();
        }

        // Must run before any selectByName call, because that method ends with
        // historyAdapter.notifyDataSetChanged.
        setupHistoryAdapter();

        // Matching is a case-sensitive contains on group names and child names. A matching group
        // adds its own name before its matching children; a non-matching group adds only matching
        // children. Example: text "A1" against group "A1" with children "A1x" and "B" gives ["A1",
        // "A1x"]. Empty text leaves the popup untouched.
        mSearchView.addTextChanged(searchText -> {
            List<String> searchResults = new ArrayList<>();
            if (!TextUtils.isEmpty(searchText)) {
                for (ShaiXuanModel.DataBean.TruckBrandBean mb : brands) {
                    if (mb.getName().contains(searchText)) {
                        searchResults.add(mb.getName());

                        if (mb.getList() != null && !mb.getList().isEmpty()) {
                            // 搜索该车型下的子选项
                            for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean lb : mb.getList()) {
                                if (lb.getName().contains(searchText)) {
                                    searchResults.add(lb.getName());
                                }
                            }
                        }
                    } else {
                        // 车型名称不匹配，搜索其下的子选项
                        if (mb.getList() != null && !mb.getList().isEmpty()) {
                            for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean lb : mb.getList()) {
                                if (lb.getName().contains(searchText)) {
                                    searchResults.add(lb.getName());
                                }
                            }
                        }
                    }
                }
                // Shown on every non-empty change, even when nothing matched.
                showSearchResults(searchResults);
            }
        });

        // Merges posted check states into selectedNameList: checked names are added if absent,
        // unchecked names are removed. The chip row is then refreshed. Group taps post one item
        // per child, child taps post one item.
        LiveEventBus.get("checkItem", CheckList.class).observe(this, item -> {
            for (int i = 0; i < item.getCheckItem().size(); i++) {
                if (item.getCheckItem().get(i).isCheck()) {
                    if (!selectedNameList.contains(item.getCheckItem().get(i).getName()))
                        selectedNameList.add(item.getCheckItem().get(i).getName());
                } else {
                    selectedNameList.remove(item.getCheckItem().get(i).getName());
                }
            }
            historyAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Counts only selected children across all groups; group flags are ignored. Each group's child
     * list must be non-null here, since size() is called directly.
     */
    public final void updateSelectedCount() {
        // 重置计数并实时计算
        selectedCount = 0;
        for (int i = 0; i < brands.size(); i++) {
            for (int j = 0; j < brands.get(i).getList().size(); j++) {
                if (brands.get(i).getList().get(j).isSelect()) {
                    selectedCount++;
                }
            }
        }
        tvNumber.setText("" + selectedCount);
    }

    /**
     * The popup is built once and reused. Picking an entry always selects by name and never
     * deselects.
     */
    public final void showSearchResults(List<String> results) {
        if (searchPopup == null) {
            searchPopup = new StringListPopup(this);
            searchPopup.setOnCheckListener(s -> {
                selectByName(s, true);
            });
        }
        searchPopup.showWithItems(mSearchView, results);
    }

    public final void setupHistoryAdapter() {
        // 设置横向LinearLayoutManager
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvSearch.setLayoutManager(horizontalLayoutManager);

        // 初始化适配器
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.onAttachedToRecyclerView(rvSearch);
        rvSearch.setAdapter(historyAdapter);

        // Registering iv_close is what makes the child-click listener fire for that icon.
        historyAdapter.addChildClickViewIds(R.id.iv_close);
        historyAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The name is read before it is removed, because removal shifts the positions in the
            // shared list.
            String selectedItem = historyAdapter.getData().get(position);
            if (view1.getId() == R.id.iv_close) {
                selectedNameList.remove(selectedItem);
                historyAdapter.notifyDataSetChanged();
            }
            // Clears the flags for that name; the second remove inside selectByName is then a
            // no-op.
            selectByName(selectedItem, false);
        });
        historyAdapter.setNewInstance(selectedNameList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideOperateBrandClick");
            submitSelection();
        } else if (id == R.id.ib_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, because it reads the @BindView fields.
        setContentView(R.layout.guide_activity_brand);
        ButterKnife.bind(this);
        initData();

        // Any post on "isFinish" closes this screen, whatever Boolean it carries.
        LiveEventBus.get("isFinish", Boolean.class)
                .observe(this, aBoolean -> {
                    finish();
                });
    }

    public final void setListData() {
        // Sorts in place using the bean's own ordering. Header letters in the group adapter and
        // the letter index both depend on rows with the same label being adjacent.
        Collections.sort(brands = filterModel.getData().getTruckBrand());

        selectedCount = 0; // 先初始化计数
        // 初始化已选品牌
        if (!TextUtils.isEmpty(brandName)) {
            // The check is on brandName, but brandIds is what gets split. For example, "12,34"
            // gives ["12", "34"].
            brandIdArray = brandIds.split(",");
        }
        if (brandIdArray != null && brandIdArray.length > 0) {
            for (int i = 0; i < brandIdArray.length; i++) {
                for (int j = 0; j < brands.size(); j++) {
                    for (int k = 0; k < brands.get(j).getList().size(); k++) {
                        // Ids are compared as strings: "34" matches a child whose get_id() is 34.
                        // Each child list must be non-null for this loop.
                        if (brandIdArray[i].equals("" + brands.get(j).getList().get(k).get_id())) {
                            brands.get(j).getList().get(k).setSelect(true);
                        }
                    }
                }
            }

            // 检查和设置组选择状态
            for (int i = 0; i < brands.size(); i++) {
                // A group is flagged only when it has children and all of them are preset. With
                // three children and two matched ids the group stays unflagged; childless groups
                // are always cleared.
                if (brands.get(i).getList() != null && brands.get(i).getList().size() > 0) {
                    boolean isAllSelected = true;
                    for (int j = 0; j < brands.get(i).getList().size(); j++) {
                        if (!brands.get(i).getList().get(j).isSelect()) {
                            isAllSelected = false;
                            break;
                        }
                    }
                    brands.get(i).setSelect(isAllSelected);
                } else {
                    brands.get(i).setSelect(false);
                }
            }

            // Runs only after preselection; with no saved brands tvNumber keeps its layout text.
            updateSelectedCount();
        }

        // Overrides smoothScrollToPosition so the target group scrolls to the very top instead of
        // just into view.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Because calculateDtToFit returns boxStart - viewStart, the snap preference is
                // ignored and the item's top aligns with the list's top. The speed is 30 /
                // densityDpi ms per pixel: at 480 dpi that is 0.0625 ms, so 1600 px takes about
                // 100 ms.
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    //返回：滑过1px时经历的时间(ms)。
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        //值越大，速度越慢
                        return 30f / displayMetrics.densityDpi;
                    }

                    /**
                     * 当某个View在View的头部或尾部时,各自滚动多少像素距离以对齐
                     * @param viewStart  RecyclerView的头部边界。
                     * @param viewEnd RecyclerView的尾部边界。
                     * @param boxStart 需要对齐到的View的头部边界。
                     * @param boxEnd 需要对齐到的View的尾部边界。
                     * @param snapPreference 对齐的方式。
                     * @return 返回从viewStart到boxStart的距离dt
                     */
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        //最终item显示在RecyclerView的顶部
                        return boxStart - viewStart;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        rvOption.setLayoutManager(mLayoutManager);
        groupAdapter = new GroupBrandAdapter();
        rvOption.setAdapter(groupAdapter);
        // When scrolling stops, the label of the first visible group is uppercased and highlighted
        // in the side index.
        rvOption.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = lm.findFirstVisibleItemPosition();
                    int totalItemNum = lm.getItemCount();
                    String label = brands.get(position).getLabel().toUpperCase();
                    sib.setPitch(label);
                    int lastPosition = totalItemNum - 1;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });

        // A tapped letter scrolls to the first group whose uppercased label equals it and
        // highlights that letter. If no group matches, nothing happens.
        sib.setOnLetterChangedListener(new SideIndexBarTwo.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                for (int i = 0; i < brands.size(); i++) {
                    if (brands.get(i).getLabel().toUpperCase().equals(letter)) {
                        rvOption.smoothScrollToPosition(i);
                        String label = brands.get(i).getLabel().toUpperCase();
                        sib.setPitch(label);
                        break;
                    }
                }
            }
        });
    }

    /**
     * One row per brand group: an optional letter header, the group name and check icon, and a
     * nested three-column grid of its children.
     */
    public class GroupBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Overwritten on every bind, so it only ever holds the child adapter of the row bound
         * last.
         */
        public ChildBrandAdapter childAdapter;

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return brands.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guide_item_group_brand, parent, false);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The header shows on the first row and wherever the uppercased label differs from the
            // previous row's. Labels "a", "A", "B" give "A：" at 0, nothing at 1 and "B：" at 2.
            if (position > 0) {
                if (brands.get(position).getLabel().toUpperCase().equals(brands.get(position - 1).getLabel().toUpperCase())) {
                    ((GroupViewHolder) holder).letterView.setVisibility(View.GONE);
                } else {
                    ((GroupViewHolder) holder).letterView.setVisibility(View.VISIBLE);
                    ((GroupViewHolder) holder).letterView.setText(brands.get(position).getLabel().toUpperCase() + "：");
                }
            } else {
                ((GroupViewHolder) holder).letterView.setVisibility(View.VISIBLE);
                ((GroupViewHolder) holder).letterView.setText(brands.get(position).getLabel().toUpperCase() + "：");
            }
            GroupViewHolder vh = (GroupViewHolder) holder;
            vh.nameView.setText(brands.get(position).getName());
            
            // 设置父级选中状态
            if (brands.get(position).isSelect()) {
                vh.checkBackground.setBackgroundResource(R.drawable.checkbox_true);
                vh.nameView.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_emphasis));
            } else {
                vh.checkBackground.setBackgroundResource(R.mipmap.check_option_false);
                vh.nameView.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_primary));
            }

            // 设置子级适配器及数据
            childAdapter = new ChildBrandAdapter();
            // Each bind builds a new child adapter over the group's own child list, so child taps
            // change the flags in brands directly.
            childAdapter.setItems(brands.get(position).getList(), position, this);
            vh.childRecycler.setLayoutManager(new GridLayoutManager(GuidePairtsCarBrandActivity.this, 3));
            vh.childRecycler.setAdapter(childAdapter);
            
            // 设置父级点击事件
            vh.groupClickArea.setOnClickListener(new View.OnClickListener() {
                // Flips the group flag and copies it to every child. It then posts one CheckItem
                // per child, so the observer adds or drops all their names. Finally it rebinds
                // every row, which rebuilds the child grids, and recounts. The position used is
                // the one captured at bind time.
                @Override
                public void onClick(View v) {
                    // 切换父级选中状态
                    brands.get(position).setSelect(!brands.get(position).isSelect());
                    // 同步更新所有子级选中状态
                    List<CheckItem> childItems = new ArrayList<>();
                    for (int i = 0; i < brands.get(position).getList().size(); i++) {
                        brands.get(position).getList().get(i).setSelect(brands.get(position).isSelect());
                        childItems.add(new CheckItem(brands.get(position).isSelect(), brands.get(position).getList().get(i).getName()));
                    }
                    LiveEventBus.get("checkItem", CheckList.class).post(new CheckList(childItems));
                    notifyDataSetChanged();
                    updateSelectedCount();
                }
            });
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            public TextView letterView = null;
            public TextView nameView = null;
            public ImageView checkBackground = null;
            public RecyclerView childRecycler = null;
            public LinearLayout groupClickArea = null; // 父级点击区域

            public GroupViewHolder(View itemView) {
                super(itemView);
                letterView = (TextView) itemView.findViewById(R.id.tv_label);
                nameView = itemView.findViewById(R.id.tv_name);
                checkBackground = itemView.findViewById(R.id.iv_select);
                childRecycler = itemView.findViewById(R.id.rv_option);
                groupClickArea = itemView.findViewById(R.id.ll_group_kind);
            }
        }
    }

    /**
     * Grid of one group's children. setItems must be called before it is attached, because
     * getItemCount reads items.
     */
    public class ChildBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items;
        public int groupPosition;
        public GroupBrandAdapter parentAdapter;

        /**
         * Keeps the given list reference and the group's index; the index is used to update that
         * group's flag in brands.
         */
        public void setItems(List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items, int groupPosition, GroupBrandAdapter parentAdapter) {
            this.items = items;
            this.groupPosition = groupPosition;
            this.parentAdapter = parentAdapter;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guide_item_child_brand, parent, false);
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position) {
            ChildViewHolder vh = (ChildViewHolder) holder;
            vh.nameView.setText(items.get(position).getName());
            
            if (items.get(position).isSelect()) {
                vh.checkIcon.setBackgroundResource(R.mipmap.check_option_true);
            } else {
                vh.checkIcon.setBackgroundResource(R.mipmap.check_option_false);
            }
            
            // 设置子级点击事件
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                // Flips this child, then checks whether every sibling is now selected. If all are
                // selected and the group is already flagged, only this grid refreshes. Otherwise
                // the group flag is set to that result and all group rows rebind. Example: with
                // two children and one already selected, tapping the other sets the group flag.
                // Tapping any child in a fully selected group clears it.
                @Override
                public void onClick(View v) {
                    // 切换子级选中状态
                    items.get(position).setSelect(!items.get(position).isSelect());
                    
                    // 检查是否所有子级都选中
                    boolean allSelected = true;
                    for (int i = 0; i < items.size(); i++) {
                        if (!items.get(i).isSelect()) {
                            allSelected = false;
                            break;
                        }
                    }

                    List<CheckItem> childItems = new ArrayList<>();
                    // 更新父级选中状态
                    if (allSelected && brands.get(groupPosition).isSelect()) {
                        // 父级无需变更，只刷新子级
                        notifyDataSetChanged();
                    } else {
                        brands.get(groupPosition).setSelect(allSelected);
                        parentAdapter.notifyDataSetChanged();
                    }

                    // Only the toggled child is posted, so the observer changes a single chip.
                    childItems.add(new CheckItem(items.get(position).isSelect(),items.get(position).getName()));
                    LiveEventBus.get("checkItem", CheckList.class).post(new CheckList(childItems));
                    
                    updateSelectedCount();
                }
            });
        }

        public class ChildViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView = null;
            public ImageView checkIcon = null;

            public ChildViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                checkIcon = itemView.findViewById(R.id.iv_select);
            }
        }
    }

    /**
     * Walks groups in sorted order. A group-name match takes precedence: it sets the group and all
     * children, or the group itself if it has none, syncs selectedNameList, and stops the whole
     * search. A child match updates that child; its break only leaves the child loop, so a name
     * shared by children in several groups updates each of them. Selecting a child leaves the
     * group flag as it was, while deselecting one always clears it.
     */
    public final void selectByName(String name, boolean isSelect) {
        for (int i = 0; i < brands.size(); i++) {
            String s = "selectType: s=" + name + name.toUpperCase();
            List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items = brands.get(i).getList();

            // 首先检查是否匹配父级
            if (name.equals(brands.get(i).getName())) {
                // 设置父级状态
                brands.get(i).setSelect(isSelect);

                // 更新所有子项
                if (items != null && !items.isEmpty()) {
                    for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean item : items) {
                        // 更新已选名称列表
                        if (isSelect) {
                            if (!selectedNameList.contains(item.getName())) {
                                selectedNameList.add(item.getName());
                            }
                        } else {
                            selectedNameList.remove(item.getName());
                        }

                        // 更新树子元素
                        item.setSelect(isSelect);
                    }
                } else {
                    // 如果没有子项，更新父级名称
                    if (isSelect) {
                        if (!selectedNameList.contains(brands.get(i).getName())) {
                            selectedNameList.add(brands.get(i).getName());
                        }
                    } else {
                        selectedNameList.remove(brands.get(i).getName());
                    }

                    // 更新树形父元素
                    brands.get(i).setSelect(isSelect);
                }

                // 更新UI
                groupAdapter.notifyItemChanged(i);
                // Brings the changed group to the top of the list and highlights its letter in the
                // side index.
                rvOption.smoothScrollToPosition(i);
                String label = brands.get(i).getLabel().toUpperCase();
                sib.setPitch(label);

                updateSelectedCount();
                break;
            }

            // 然后检查是否匹配子项
            if (items != null && !items.isEmpty()) {
                for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean item : items) {
                    if (name.equals(item.getName())) {
                        // 更新选择列表
                        if (isSelect) {
                            if (!selectedNameList.contains(item.getName())) {
                                selectedNameList.add(item.getName());
                            }
                        } else {
                            selectedNameList.remove(item.getName());

                            // 取消子项选择后父级不再全选
                            brands.get(i).setSelect(false);
                        }

                        // 更新树子元素
                        item.setSelect(isSelect);

                        // 更新UI
                        groupAdapter.notifyItemChanged(i);
                        rvOption.smoothScrollToPosition(i);
                        String label = brands.get(i).getLabel().toUpperCase();
                        sib.setPitch(label);

                        updateSelectedCount();
                        break;
                    }
                }
            }
        }

        // 更新历史记录显示
        historyAdapter.notifyDataSetChanged();
    }

    // 辅助方法，检查是否所有子项都未被选中
    public final boolean isAllSelected(List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items) {
        // True only when no item is selected, matching the helper comment. An empty list also
        // gives true (0 == 0), while [selected, unselected] gives 1 != 2, so false. The list must
        // not be null.
        int no_count = 0;
        for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean item : items) {
            if (!item.isSelect()) {
                no_count++;
            }
        }
        return items.size() == no_count ? true : false;
    }

    /**
     * Returns silently when there are no brands. Only selected children are collected, in group
     * then child order, so a flagged childless group adds nothing. Example: children "X" (_id 5)
     * and "Y" (_id 9) selected give names "X,Y" and ids "5,9".
     */
    public final void submitSelection() {
        if (brands == null || brands.size() == 0) {
            return;
        }
        if (selectedNames == null || selectedIds == null) {
            selectedNames = new StringBuilder();
            selectedIds = new StringBuilder();
        } else {
            selectedNames.setLength(0);
            selectedIds.setLength(0);
        }

        for (int i = 0; i < brands.size(); i++) {
            for (int j = 0; j < brands.get(i).getList().size(); j++) {
                if (brands.get(i).getList().get(j).isSelect()) {
                    // The first hit is added without a leading comma; every later one is prefixed
                    // with ",".
                    if (selectedNames.length() == 0) {
                        selectedNames.append(brands.get(i).getList().get(j).getName());
                        selectedIds.append(brands.get(i).getList().get(j).get_id());
                    } else {
                        selectedNames.append("," + brands.get(i).getList().get(j).getName());
                        selectedIds.append("," + brands.get(i).getList().get(j).get_id());
                    }
                }
            }
        }

        // Both fields are overwritten before validation. An empty selection clears them here, but
        // companyData keeps its earlier values because the method returns before writing.
        brandIds = selectedIds.toString();
        brandName = selectedNames.toString();

        if (TextUtils.isEmpty(brandIds)) {
            ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            return;
        }

        // companyData is updated only when at least one id was collected, and is then sent with
        // selectedImages to the next screen.
        companyData.setBrandIds(brandIds);
        companyData.setBrandName(brandName);
        Intent intent = new Intent(mActivity, GuidePairtsScopeActivity.class);
        intent.putExtra("data", companyData);
        intent.putParcelableArrayListExtra("images", selectedImages);
        startActivity(intent);
    }
}
