/*
 * Shows tyre brands in a vertical list grouped under upper-cased label letters, with each group
 * laid out as a four-column grid of tickable options, and returns the user's picks as comma-joined
 * ids and names. initData reads the preselected ids from the intent, gets the brand data from the
 * cache or by download, and then calls setListData, which fills groupList and selectedList and
 * links the side letter bar to the list. Grid taps go through setPitch, while search-popup picks
 * and history-chip closes go through setPitchByName; both keep the option flags, selectedList and
 * the count label in step. Each grid tap also posts a "checkItem" event, which is observed here to
 * add or drop the name in the horizontal history row. saveJingyan sends the joined result with
 * code 12 and closes the screen.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.StringListPopup;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.SearchHistoryAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.model.OptionListModel;
import nlwl.com.ui.model.OptionModel;
import nlwl.com.ui.model.PitchModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.view.SearchView;

import callback.ShaiXuanCallback;

/*
 *
 * 经验轮胎垂直索引(多选)
 */

public class AddJingyingLunTaiBrandTwoActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView = null;
    public SideIndexBarTwo sideIndexBar = null;
    /**
     * Preselected ids split from the "tyrebrand" extra, for example "3,17" becomes {"3","17"};
     * stays null when that extra is empty, and setListData then takes the branch that pre-ticks
     * nothing.
     */
    public String[] brandIds;
    public ShaiXuanModel shaiXuanModel;
    public GroupAdapter groupAdapter;
    /**
     * Its size is what tvNumber shows, and its order is the order saveJingyan joins the ids and
     * names in.
     */
    public List<PitchModel> selectedList = new ArrayList<>(); // 存储已选中的项
    /**
     * One entry per label letter, in the order letters first appear in the brand data; an index
     * here is also the row position in recyclerView, which the side bar, the scroll listener and
     * setPitchByName all rely on.
     */
    public List<OptionListModel> groupList = new ArrayList<OptionListModel>();
    /**
     * Raw comma-separated id string from the intent; can be null when the extra is absent, which
     * TextUtils.isEmpty treats as empty.
     */
    public String brandIdsExtra = "";
    public String brandNamesExtra = "";
    @BindView(R.id.ibN)
    public TextView ibN; //回退
    @BindView(R.id.ibY)
    public TextView ibY; //确定
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.mSearchView)
    public SearchView mSearchView; // 自定义的SearchView
    @BindView(R.id.rvSearch)
    public RecyclerView rvSearch; // 用于显示搜索历史记录的RecyclerView
    public StringListPopup searchPopup;     // 搜索结果弹窗
    public SearchHistoryAdapter searchHistoryAdapter; // 搜索历史记录适配器
    public List<String> historyList = new ArrayList<>(); // 搜索历史记录数据源

    /**
     * Must run after ButterKnife.bind, because it uses mSearchView, rvSearch and tvNumber. When
     * cached data is present the list is built synchronously here; otherwise it is built later in
     * the download callback.
     */
    public final void initData() {
        brandIdsExtra = getIntent().getStringExtra("tyrebrand");
        brandNamesExtra = getIntent().getStringExtra("tyreBrandStr");
        if (!TextUtils.isEmpty(brandIdsExtra)) {
            brandIds = brandIdsExtra.split(",");
        }

        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // A download is needed when nothing is cached or the cached model has no tyreBrand list.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTyreBrand() == null) {
            // 使用ShaiXuanUtils工具类进行数据下载
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel s) {
                    shaiXuanModel = s; // 更新shaiXuanModel
                    setListData(); // 重新加载数据
                }

                @Override
                public void error(String mag) {
                    // On failure only a long toast is shown, and groupList stays empty.
                    ToastUtils.showToastLong(mActivity, mag);
                }
            });
        } else {
            // 如果shaiXuanModel不为空且tyreBrand数据不为空，则直接使用它
            setListData();
        }

        updateSelectedCount();
        initSearchHistory();


        // 添加文字变化监听
        mSearchView.addTextChanged(text -> {
            // 根据输入的文本显示搜索结果的弹窗
            List<String> searchResults = new ArrayList<>();
            if (!TextUtils.isEmpty(text)) {
                for (OptionListModel group : groupList) {
                    for (OptionModel option : group.getLebs()) {
                        if (option.getName().contains(text)) {
                            searchResults.add(option.getName());
                        }
                    }
                }
                showSearchResults(searchResults); // 显示搜索结果弹窗
            }
        });


        //接受选择条目
        LiveEventBus.get("checkItem", OptionModel.class).observe(this, optionModel -> {
            // 处理 OptionModel 的逻辑
            if (optionModel.isPitch()) {
                historyList.add(optionModel.getName());
            } else {
                // Removes only the first equal name, so one untick drops one chip.
                historyList.remove(optionModel.getName());
            }
            searchHistoryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        // ibN and ibBack close without setting a result; only ibY returns data.
        switch (v.getId()) {
            case R.id.ibN:
            case R.id.ibBack:
                //回退
                finish();
                break;
            case R.id.ibY:
                //确定
                saveJingyan();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingying_lun_tai_brand_two);

        // 绑定控件
        ButterKnife.bind(this);

        // These two views are not bound by ButterKnife and are looked up directly, before initData
        // uses them.
        recyclerView = findViewById(R.id.list_item);
        sideIndexBar = findViewById(R.id.sideIndexBar);
        initData();
    }


    //保存数据回退
    public final void saveJingyan() {
        // With nothing ticked the confirm tap does nothing: no result is set and the screen stays
        // open.
        if (selectedList.size() == 0) {
            return;
        }
        String strBrand = "";
        String strBrandName = "";
        // The name string being empty marks the first entry; for picks (3,"A") then (17,"B") the
        // result is "3,17" and "A,B".
        for (PitchModel pitchModel : selectedList) {
            if (TextUtils.isEmpty(strBrandName)) {
                strBrandName = pitchModel.getName();
                strBrand = pitchModel.getId();
            } else {
                strBrandName = strBrandName + "," + pitchModel.getName();
                strBrand = strBrand + "," + pitchModel.getId();

            }
        }
        // Both branches set result code 12 and finish; the empty-string branch is taken only when
        // every joined id is empty.
        if (TextUtils.isEmpty(strBrand)) {
            Intent intent = new Intent();
            intent.putExtra("tyreBrand", "");
            intent.putExtra("tyreBrandStr", "");
            setResult(12, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("tyreBrand", strBrand);
            intent.putExtra("tyreBrandStr", strBrandName);
            setResult(12, intent);
            finish();
        }
    }


    /**
     * Walks tyreBrand in its given order and opens a new group whenever the upper-cased label
     * differs from the current one, so brands sharing a letter must be adjacent to land in one
     * group; labels a, a, b give groups A with two options and B with one. A group is added to
     * groupList when the next label differs or when the last brand is reached. The code then sets
     * up the list, scroll syncing and the side bar.
     */
    public final void setListData() {
        String group = "";
        List<OptionModel> lebs = null;
        if (brandIds != null && brandIds.length > 0) {
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {
                // Each brand's flag is cleared first, so only ids listed in brandIds end up
                // ticked.
                shaiXuanModel.getData().getTyreBrand().get(i).setPitch(false);
                for (int j = 0; j < brandIds.length; j++) {
                    // Ids are compared as strings, so the numeric id 3 matches the entry "3".
                    if (brandIds[j].equals(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "")) {
                        shaiXuanModel.getData().getTyreBrand().get(i).setPitch(true);
                        selectedList.add(new PitchModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", shaiXuanModel.getData().getTyreBrand().get(i).getBrand() + ""));
                    }
                }
                // Same letter as the current group: the option joins the open lebs list.
                if (group.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())) {
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", group, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));

                    // The final brand closes its group here, since there is no next label to
                    // trigger it.
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                } else {
                    // At index 0 the current group is still "" with a null lebs list, so nothing
                    // is added yet.
                    if (i != 0) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                    group = shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();

                    lebs = new ArrayList<>();
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", group, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                }
            }
        } else {
            // Without preselected ids the flags already on the model are kept as they are and
            // selectedList is not filled.
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {
                if (group.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())) {
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", group, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                } else {
                    if (i != 0) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                    group = shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();
                    lebs = new ArrayList<>();
                    lebs.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id() + "", group, shaiXuanModel.getData().getTyreBrand().get(i).getBrand(), shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if (i == shaiXuanModel.getData().getTyreBrand().size() - 1) {
                        groupList.add(new OptionListModel(group, lebs));
                    }
                }
            }
        }


        //界面
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回：滑过1px时经历的时间(ms)。
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds spent per pixel; at 480 dpi that is 30 / 480 = 0.0625 ms,
                        // about 62 ms for 1000 px.
                        return 30f / displayMetrics.densityDpi;
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores the snap preference and always moves the row's start to the box
                        // start.
                        return (boxStart - viewStart); //解决Item置顶的关键点
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        groupAdapter = new GroupAdapter();
        recyclerView.setAdapter(groupAdapter);


        // 滚动停止时同步侧边索引
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only when scrolling stops is the first visible row's letter highlighted; that
                // row position indexes groupList directly.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    String letter = groupList.get(firstVisibleItemPosition).getLeb().toUpperCase();
                    sideIndexBar.setPitch(letter);
                    int lastPosition = itemCount - 1;
                }
            }

            public boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断屏幕滚动方向
                if (dx > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }

        });


        // A letter tap scrolls to the first group whose letter equals s exactly and highlights it;
        // a letter with no group does nothing.
        sideIndexBar.setOnLetterChangedListener(new SideIndexBarTwo.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int index) {
                for (int i = 0; i < groupList.size(); i++) {
                    // 如果竖直的条目中有对应的字母就listview滚到对应的位置去
                    if (groupList.get(i).getLeb().equals(s)) {
                        recyclerView.smoothScrollToPosition(i);
                        String letter = groupList.get(i).getLeb().toUpperCase();
                        sideIndexBar.setPitch(letter);
                        break;
                    }
                }
            }
        });
    }


    /**
     * One row per letter group: a title with the letter and a full-width colon, above a nested
     * grid of that group's options.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);
            return new GroupViewHolder(view);
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView = null;
            public RecyclerView itemList = null;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                itemList = itemView.findViewById(R.id.item_list);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.titleView.setText(groupList.get(position).getLeb() + "：");
            // A new OptionAdapter is made on each bind and given the group's own lebs list and row
            // index, so a tap can be traced back to groupList in setPitch.
            OptionAdapter optionAdapter = new OptionAdapter();
            optionAdapter.setLebs(groupList.get(position).getLebs(), position);
            // Four options per grid row.
            groupViewHolder.itemList.setLayoutManager(new GridLayoutManager(AddJingyingLunTaiBrandTwoActivity.this, 4));
            groupViewHolder.itemList.setAdapter(optionAdapter);
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

    }


    /**
     * Binds the options of one group; the position field holds the group index, unlike the item
     * position that onBindViewHolder receives.
     */
    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<OptionModel> lebs;

        public void setLebs(List<OptionModel> lebs, int position) {
            this.lebs = lebs;
            this.position = position;
        }

        public int position;

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false);
            return new OptionViewHolder(view);
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView = null;
            public ImageView iconView = null;

            public OptionViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                iconView = itemView.findViewById(R.id.icon);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            // Text is always gray; only the icon shows whether an option is ticked.
            optionViewHolder.nameView.setTextColor(mActivity.getResources().getColor(R.color.gray_999));
            optionViewHolder.nameView.setText(lebs.get(position).getName());
            if (lebs.get(position).isPitch()) {
                optionViewHolder.iconView.setBackgroundResource(R.mipmap.select_on);
            } else {
                optionViewHolder.iconView.setBackgroundResource(R.mipmap.select_off);
            }

            optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the shared OptionModel, redraws this grid, syncs
                    // selectedList and the count through setPitch, and then posts the option so
                    // the history observer adds or drops its name.
                    lebs.get(position).setPitch(!lebs.get(position).isPitch());
                    notifyDataSetChanged();
                    AddJingyingLunTaiBrandTwoActivity.this.setPitch(OptionAdapter.this.position, position, lebs.get(position).isPitch());

                    //发消息
                    LiveEventBus.get("checkItem", OptionModel.class).post(lebs.get(position));
                }
            });


        }

        @Override
        public int getItemCount() {
            return lebs.size();
        }

    }


    /**
     * Takes the group index and the option index within that group. Ticking appends an entry;
     * unticking removes entries whose name matches, then the count label is refreshed.
     */
    public final void setPitch(int position, int childPosition, boolean isPitch) {
        groupList.get(position).getLebs().get(childPosition).setPitch(isPitch);
        if (isPitch) {
            selectedList.add(new PitchModel(groupList.get(position).getLebs().get(childPosition).get_id(), groupList.get(position).getLebs().get(childPosition).getName()));
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                if (groupList.get(position).getLebs().get(childPosition).getName().equals(selectedList.get(i).getName())) {
                    PitchModel remove = selectedList.remove(i);
                }
            }
        }

        updateSelectedCount();
    }

    /**
     * Builds the horizontal history row on historyList; tapping a chip's close icon is handled
     * below.
     */
    public final void initSearchHistory() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchHistoryAdapter.onAttachedToRecyclerView(rvSearch);
        rvSearch.setAdapter(searchHistoryAdapter);

        String message = "initRvSearch: " + historyList;

        searchHistoryAdapter.setNewInstance(historyList);
        searchHistoryAdapter.addChildClickViewIds(R.id.iv_close);


        // Only iv_close is registered as a child click. Such a click removes the name from history
        // and also unticks it.
        searchHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String name = searchHistoryAdapter.getData().get(position);
            if (view.getId() == R.id.iv_close) {
                historyList.remove(name);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            // This runs after any child click and unticks the option by name, even though the name
            // was removed from history only for iv_close.
            setPitchByName(name, false);
        });
    }


    // 更新已选数量的方法
    public final void updateSelectedCount() {
        // The "" + size concatenation turns the int into text for setText.
        tvNumber.setText("" + selectedList.size());
    }

    /**
     * The popup is created once and then reused; each call refills it with the new results and
     * shows it anchored to the search view.
     */
    public final void showSearchResults(List<String> searchResults) {
        if (searchPopup == null) {
            searchPopup = new StringListPopup(this);
            // A picked name is added to history only if it is not already there, and is then
            // ticked by name.
            searchPopup.setOnCheckListener(item -> {
                if (!historyList.contains(item)) {
                    searchHistoryAdapter.addData(item);
                }
                setPitchByName(item, true);
            });
        }

        searchPopup.showWithItems(mSearchView, searchResults);
    }

    /**
     * Matches by exact name. Within a group, only the first matching option is changed, but every
     * group is checked. Unselecting removes by id, and selecting appends only when the option
     * was not already ticked.
     */
    public final void setPitchByName(String name, boolean isSelect) {
        for (int i = 0; i < groupList.size(); i++) {
            for (OptionModel option : groupList.get(i).getLebs()) {
                if (option.getName().equals(name)) {
                    PitchModel pitchModel = new PitchModel(option.get_id(), option.getName());
                    boolean wasPitch = option.isPitch();
                    option.setPitch(isSelect);
                    if (!isSelect) {
                        // The break right after remove is needed, because continuing the for-each
                        // over selectedList after removing from it would throw
                        // ConcurrentModificationException.
                        for (PitchModel selected : selectedList) {
                            if (selected.getId().equals(option.get_id())) {
                                selectedList.remove(selected);
                                break;
                            }
                        }
                    } else if (!wasPitch) {
                        selectedList.add(pitchModel);
                    }
                    // Only this group's row is redrawn; a select also scrolls that row to the top
                    // and highlights its letter, while an unselect leaves the scroll position as
                    // it is.
                    groupAdapter.notifyItemChanged(i);
                    if (isSelect) {
                        recyclerView.smoothScrollToPosition(i);
                        String letter = groupList.get(i).getLeb().toUpperCase();
                        sideIndexBar.setPitch(letter);
                    }
                    updateSelectedCount();
                    break;
                }
            }
        }
    }
}
