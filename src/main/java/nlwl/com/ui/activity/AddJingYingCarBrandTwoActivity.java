/*
 * Lets the user pick truck brands and their sub-brands from a two-level list, then returns the
 * chosen sub-brand ids and names to the caller. initData reads the preselected ids and takes the
 * brand model from ShaiXuanUtils, downloading it if needed. setListData then marks the
 * preselection, builds the grouped list, wires the side letter index and counts selections. Group
 * rows, item grid cells, the search popup and the horizontal chip list all change the same
 * selection flags on the brand beans, while selectedNameList holds the chip names and is kept in
 * step through selectType and the "checkItem" LiveEventBus channel. saveJingyan collects the
 * selected sub-brand ids and names, sets result code 2 and finishes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.SearchHistoryAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.model.CheckItem;
import nlwl.com.ui.model.CheckList;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.view.SearchView;

import app.dialog3.StringListPopup;

import callback.ShaiXuanCallback;

// 选择经营品牌 车品牌

public class AddJingYingCarBrandTwoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views injected by ButterKnife.bind in onCreate: tvNumber shows the selected sub-brand count,
     * rvOption the grouped brand list, sib the letter index and rvSearch the chips of selected
     * names.
     */
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.ibN)
    public TextView ibN;
    @BindView(R.id.ibY)
    public TextView ibY;
    @BindView(R.id.rv_option)
    public RecyclerView rvOption;
    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.sib)
    public SideIndexBarTwo sib;
    @BindView(R.id.rv_search)
    public RecyclerView rvSearch;

    /**
     * ib_n and cl_add_title close the screen without setting a result; ib_y collects the selection
     * and returns it through saveJingyan.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_n:
            case R.id.cl_add_title:
                finish();
                break;
            case R.id.ib_y:
                saveJingyan();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingying_car_brand_one);
        // Binding has to happen before initData, because initData and setListData use the injected
        // views.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Brand data, taken either from getShaiXuanModel or from the download started in initData.
     */
    public ShaiXuanModel shaiXuanModel;

    /**
     * Ids parsed from the comma-separated "carbrand" extra; stays null when the extra is empty, in
     * which case setListData applies no preselection.
     */
    public String[] selectedBrandIds;

    /**
     * Brand groups shown by rvOption; setListData replaces this with the list returned by the
     * model's getTruckBrand, and all selection flags are read from and written to these beans.
     */
    public List<ShaiXuanModel.DataBean.TruckBrandBean> brands = new ArrayList<>();

    public String selectedNameStr = "";
    public int selectedCount = 0;
    /**
     * Names shown as chips in rvSearch; every add is guarded by a contains check, so a name
     * appears at most once.
     */
    public List<String> selectedNameList = new ArrayList<>();

    public String selectedIds = "";
    /**
     * Reused on each save and cleared with setLength(0) rather than reallocated.
     */
    public StringBuilder nameBuilder , idBuilder;

    public final void initData() {
        // Example: an extra of "12,40" gives selectedBrandIds {"12","40"}, which are later
        // compared with sub-brand ids turned into strings.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("carbrand"))) {
            selectedBrandIds = getIntent().getStringExtra("carbrand").split(",");
        }
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Downloads the model when nothing is cached, when the brand list is missing, or when the
        // first brand has an empty label; otherwise the list is built at once. On download failure
        // only a toast appears and setListData is never run.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckBrand() == null ||
                TextUtils.isEmpty(shaiXuanModel.getData().getTruckBrand().get(0).getLabel())) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void error(String msg) {
                    ToastUtils.showToastLong(mActivity, msg);
                }

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    setListData();
                }
            });
        } else {
            setListData();
        }

        // The chip list is set up whether or not the brand list is ready, since selectType and the
        // event observer both refresh historyAdapter.
        setupHistoryAdapter();

        // Case-sensitive substring search over brand and sub-brand names. A matching brand adds
        // its own name plus only those children that also match, while a non-matching brand adds
        // just its matching children. Example: typing "A" against brand "AB" with children "AC"
        // and "XY" yields ["AB","AC"]. Empty text leaves the popup as it is.
        mSearchView.addTextChanged(s -> {
            List<String> dataList = new ArrayList<>();
            if (!TextUtils.isEmpty(s)) {
                for (ShaiXuanModel.DataBean.TruckBrandBean b : brands) {
                    if (b.getName().contains(s)) {
                        dataList.add(b.getName());
                        if (b.getList() != null && !b.getList().isEmpty()) {
                            for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean l : b.getList()) {
                                if (l.getName().contains(s)) {
                                    dataList.add(l.getName());
                                }
                            }
                        }
                    } else if (b.getList() != null && !b.getList().isEmpty()) {
                        for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean l : b.getList()) {
                            if (l.getName().contains(s)) {
                                dataList.add(l.getName());
                            }
                        }
                    }
                }
                showPopup(dataList);
            }
        });

        // Keeps selectedNameList in step with taps in the group and item adapters, which post one
        // CheckItem per changed sub-brand. Checked names are added once and unchecked ones
        // removed; the observer is tied to this activity's lifecycle.
        LiveEventBus.get("checkItem", CheckList.class)
                .observe(this, s -> {
                    for (CheckItem c : s.getCheckItem()) {
                        if (c.isCheck()) {
                            if (!selectedNameList.contains(c.getName())) {
                                selectedNameList.add(c.getName());
                            }
                        } else {
                            selectedNameList.remove(c.getName());
                        }
                    }
                    historyAdapter.notifyDataSetChanged();
                });

    }

    public StringListPopup popup;

    /**
     * Creates the popup on first use and reuses it afterwards. Choosing an entry selects that
     * brand or sub-brand by name through selectType, which also scrolls the list to it.
     */
    public final void showPopup(List<String> list) {
        if (popup == null) {
            popup = new StringListPopup(this);
            popup.setOnCheckListener(data -> {
                selectType(data, true);
            });
        }
        popup.showWithItems(mSearchView, list);
    }


    // 遍历得到选中的品牌ID
    public final void saveJingyan() {
        // With no brand data loaded there is nothing to collect, so the tap is ignored without a
        // message.
        if (brands == null || brands.size() == 0) {
            return;
        }
        if (nameBuilder == null || idBuilder == null) {
            nameBuilder = new StringBuilder();
            idBuilder = new StringBuilder();
        } else {
            nameBuilder.setLength(0);
            idBuilder.setLength(0);
        }
        // Only sub-brand flags are collected; a group flag adds nothing by itself. Example:
        // selected children with ids 5 and 9 named A and B give "5,9" and "A,B".
        for (int i = 0; i < brands.size(); i++) {
            for (int j = 0; j < brands.get(i).getList().size(); j++) {
                if (brands.get(i).getList().get(j).isSelect()) {
                    if (nameBuilder.length() == 0) {
                        nameBuilder.append(brands.get(i).getList().get(j).getName());
                        idBuilder.append(brands.get(i).getList().get(j).get_id());
                    } else {
                        nameBuilder.append("," + brands.get(i).getList().get(j).getName());
                        idBuilder.append("," + brands.get(i).getList().get(j).get_id());
                    }
                }
            }
        }
        selectedIds = idBuilder.toString();
        selectedNameStr = nameBuilder.toString();

        // With nothing selected the screen stays open and shows a toast, instead of returning an
        // empty result.
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carBrand", selectedIds);
        intent.putExtra("carBrandStr", selectedNameStr);

        // The caller receives result code 2, with the ids in "carBrand" and the names in
        // "carBrandStr".
        setResult(2, intent);
        finish();
    }

    /**
     * Requires shaiXuanModel to be set; runs either directly from initData or from the download
     * callback.
     */
    public final void setListData() {
        brands = shaiXuanModel.getData().getTruckBrand();
        // Sorted with the brand type's own ordering. The letter headers in onBindViewHolder expect
        // brands with the same label to sit next to each other.
        Collections.sort(brands);
        // Preselection pass. Every sub-brand whose id, as a string, equals one of the passed ids
        // is flagged. Each group is then flagged only if all of its children are, and groups
        // without children are cleared. The whole pass is skipped when no ids were passed.
        if (selectedBrandIds != null && selectedBrandIds.length > 0) {
            for(int i = 0 ; i < selectedBrandIds.length ; i ++) {
                for(int j = 0 ; j < brands.size() ; j ++) {
                    for(int k = 0 ; k < brands.get(j).getList().size() ; k ++) {
                        if(selectedBrandIds[i].equals("" + brands.get(j).getList().get(k).get_id() + "")) {
                            brands.get(j).getList().get(k).setSelect(true);
                        }
                    }
                }
            }
            for(int i = 0 ; i < brands.size() ; i ++) {
                if(brands.get(i).getList() != null && brands.get(i).getList().size() > 0) {
                    boolean isSelected = true;
                    for(int j = 0 ; j < brands.get(i).getList().size() ; j ++) {
                        if(brands.get(i).getList().get(j).isSelect() == false) {
                            isSelected = false;
                            break;
                        }
                    }
                    brands.get(i).setSelect(isSelected);
                } else {
                    brands.get(i).setSelect(false);
                }
            }
        }
        // Custom smooth scroll. Speed is 30f / densityDpi ms per pixel, i.e. 30 ms per inch of
        // travel (0.0625 ms per pixel at 480 dpi). calculateDtToFit ignores the snap preference,
        // so the target row's top lines up with the top of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                return 30f / displayMetrics.densityDpi;
                            }

                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                return (boxStart - viewStart);
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        rvOption.setLayoutManager(layoutManager);
        groupAdapter = new BrandGroupAdapter();
        rvOption.setAdapter(groupAdapter);


        // When scrolling stops, the letter of the first visible row is highlighted in sib, so the
        // index follows manual scrolling.
        rvOption.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean scrolled = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int itemCount = linearLayoutManager.getItemCount();
                    // The label is upper-cased to match the form used by the letter listener and
                    // the row headers.
                    String value = brands.get(firstItemPosition).getLabel().toUpperCase();
                    sib.setPitch(value);
                    int lastItemPosition = itemCount - 1;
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

        // Jumps to the first brand whose upper-cased label equals the tapped letter; a letter with
        // no brand does nothing.
        sib.setOnLetterChangedListener((s, index) -> {
            for (int i = 0; i < brands.size(); i++) {
                if (brands.get(i).getLabel().toUpperCase().equals(s)) {
                    rvOption.smoothScrollToPosition(i);
                    String value = brands.get(i).getLabel().toUpperCase();
                    sib.setPitch(value);
                    break;
                }
            }
        });

        // Counts any preselected sub-brands so tvNumber is correct on first display.
        updateSelectedCount();
    }

    public SearchHistoryAdapter historyAdapter;

    public final void setupHistoryAdapter() {
        // Horizontal chip list backed by selectedNameList.
        rvSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.onAttachedToRecyclerView(rvSearch);
        rvSearch.setAdapter(historyAdapter);
        // Only iv_close is registered as a child click id, so this handler runs on close taps. The
        // name is read before removal because removal shifts positions; it is then dropped from
        // the chips, and selectType(item, false) clears the matching flags in the brand list.
        historyAdapter.addChildClickViewIds(R.id.iv_close);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String item = historyAdapter.getData().get(position);
            if (view.getId() == R.id.iv_close) {
                selectedNameList.remove(item);
                historyAdapter.notifyDataSetChanged();
            }
            selectType(item, false);
        });
        historyAdapter.setNewInstance(selectedNameList);
    }

    // 返回 true 表示列表中没有任何一项被选中
    public final boolean allSelected(List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> list) {
        // Counts the unselected entries and compares that count with the size. Example: three
        // entries, all unselected, give 3 == 3 and return true; an empty list also returns true.
        int count = 0;
        for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean l : list) {
            if (!l.isSelect()) {
                count++;
            }
        }
        if (list.size() == count) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the first group or sub-brand named s and sets it to isSelect. A group match applies
     * the state to the group and every child, and updates chip names for the children, or for the
     * group itself when it has none. A child match changes only that child: deselecting also
     * clears its group flag, while selecting leaves the group flag as it was. In either case the
     * row is refreshed and scrolled to, its letter is highlighted, the count is updated, and the
     * search stops.
     */
    public final void selectType(String s, boolean isSelect) {
        for (int i = 0; i < brands.size(); i++) {
            String message = "selectType: s=" + s + s.toUpperCase();
            List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> list = brands.get(i).getList();
            if (!s.equals(brands.get(i).getName())) {
                if (list != null && !list.isEmpty()) {
                    for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean l : list) {
                        if (s.equals(l.getName())) {
                            if (isSelect) {
                                if (!selectedNameList.contains(l.getName())) {
                                    selectedNameList.add(l.getName());
                                }
                            } else {
                                selectedNameList.remove(l.getName());
                                brands.get(i).setSelect(false);
                            }
                            l.setSelect(isSelect);
                            groupAdapter.notifyItemChanged(i);
                            rvOption.smoothScrollToPosition(i);
                            String value = brands.get(i).getLabel().toUpperCase();
                            sib.setPitch(value);
                            updateSelectedCount();
                            break;
                        }
                    }
                }
            } else {
                brands.get(i).setSelect(isSelect);
                if (list != null && !list.isEmpty()) {
                    for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean l : list) {
                        if (isSelect) {
                            if (!selectedNameList.contains(l.getName())) {
                                selectedNameList.add(l.getName());
                            }
                        } else {
                            selectedNameList.remove(l.getName());
                        }
                        l.setSelect(isSelect);
                    }
                } else {
                    if (isSelect) {
                        if (!selectedNameList.contains(brands.get(i).getName())) {
                            selectedNameList.add(brands.get(i).getName());
                        }
                    } else {
                        selectedNameList.remove(brands.get(i).getName());
                    }
                    brands.get(i).setSelect(isSelect);
                }
                groupAdapter.notifyItemChanged(i);
                rvOption.smoothScrollToPosition(i);
                String value = brands.get(i).getLabel().toUpperCase();
                sib.setPitch(value);
                updateSelectedCount();
                break;
            }
        }
        // Runs even when no name matched, so the chips always reflect selectedNameList.
        historyAdapter.notifyDataSetChanged();
    }

    public BrandGroupAdapter groupAdapter;

    /**
     * Counts selected sub-brands across all groups. Group flags are not counted, so a group
     * without children never adds to the number.
     */
    public final void updateSelectedCount() {
        selectedCount = 0;
        for (int i = 0; i < brands.size(); i++) {
            for (int j = 0; j < brands.get(i).getList().size(); j++) {
                if (brands.get(i).getList().get(j).isSelect()) {
                    selectedCount++;
                }
            }
        }

        tvNumber.setText(selectedCount + "");
    }

    /**
     * One row per brand group: a letter header, the group name with its check mark, and a
     * three-column grid of its sub-brands.
     */
    public class BrandGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class BrandGroupHolder extends RecyclerView.ViewHolder {
            public TextView letterView = null;

            public TextView nameView = null;

            public ImageView checkView = null;

            public RecyclerView itemRecycler = null;

            public LinearLayout rowLayout = null;

            public BrandGroupHolder(View view) {
                super(view);
                letterView = (TextView) view.findViewById(R.id.tv_add_lable);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                checkView = (ImageView) view.findViewById(R.id.iv_add_check);
                itemRecycler = (RecyclerView) view.findViewById(R.id.rv_optionother);
                rowLayout = (LinearLayout) view.findViewById(R.id.cl_has_parent);
            }
        }    @Override

        public int getItemCount() {
            return brands.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }    @NonNull

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_add_choose_has_parent, parent, false);
            return new BrandGroupHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A header shows only when the upper-cased label differs from the previous row's, so
            // each letter is labelled once; the first row always shows its header.
            if (position > 0) {
                if (brands.get(position).getLabel().toUpperCase().equals(brands.get(position - 1).getLabel().toUpperCase())) {
                    ((BrandGroupHolder) holder).letterView.setVisibility(View.GONE);
                } else {
                    ((BrandGroupHolder) holder).letterView.setVisibility(View.VISIBLE);
                    ((BrandGroupHolder) holder).letterView.setText(brands.get(position).getLabel().toUpperCase() + "：");
                }
            } else {
                ((BrandGroupHolder) holder).letterView.setVisibility(View.VISIBLE);
                ((BrandGroupHolder) holder).letterView.setText(brands.get(position).getLabel().toUpperCase() + "：");
            }

            ((BrandGroupHolder) holder).nameView.setText(brands.get(position).getName());
            if (brands.get(position).isSelect()) {
                ((BrandGroupHolder) holder).checkView.setBackgroundResource(R.drawable.select_gou_choose);
            } else {
                ((BrandGroupHolder) holder).checkView.setBackgroundResource(R.drawable.select_circle_gray_empty);
            }


            // A fresh item adapter is built on every bind, so notifyDataSetChanged on this adapter
            // also redraws every sub-brand grid.
            BrandItemAdapter itemAdapter = new BrandItemAdapter();
            itemAdapter.setData(brands.get(position).getList(), position, this);
            GridLayoutManager gm = new GridLayoutManager(AddJingYingCarBrandTwoActivity.this, 3);
            ((BrandGroupHolder) holder).itemRecycler.setLayoutManager(gm);
            ((BrandGroupHolder) holder).itemRecycler.setAdapter(itemAdapter);

            ((BrandGroupHolder) holder).rowLayout.setOnClickListener(new View.OnClickListener() {
                // Tapping the group row toggles the group and copies the new state to every child.
                // It posts one CheckItem per child so the observer in initData updates the chips.
                // The position used is the one captured at bind time.
                @Override
                public void onClick(View v) {
                    brands.get(position).setSelect(!brands.get(position).isSelect());
                    List<CheckItem> listCheckItem = new ArrayList<>();
                    for (int i = 0; i < brands.get(position).getList().size(); i++) {
                        brands.get(position).getList().get(i).setSelect(brands.get(position).isSelect());
                        listCheckItem.add(new CheckItem(brands.get(position).isSelect(), brands.get(position).getList().get(i).getName()));
                    }
                    LiveEventBus.get("checkItem", CheckList.class).post(new CheckList(listCheckItem));
                    BrandGroupAdapter.this.notifyDataSetChanged();
                    updateSelectedCount();
                }
            });
        }
    }

    /**
     * Grid of the sub-brands of one group. setData must supply the items, the group's index in
     * brands and the group adapter before the grid is laid out, since getItemCount reads items.
     */
    public class BrandItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class BrandItemHolder extends RecyclerView.ViewHolder {
            public TextView nameView = null;

            public ImageView checkView = null;

            public BrandItemHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                checkView = (ImageView) view.findViewById(R.id.iv_add_check);
            }
        }

        public BrandGroupAdapter groupAdapter;


        public List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items = null;

        public int groupPosition;

        public void setData(List<ShaiXuanModel.DataBean.TruckBrandBean.ListBean> items, int groupPosition, BrandGroupAdapter groupAdapter) {
            this.items = items;
            this.groupPosition = groupPosition;
            this.groupAdapter = groupAdapter;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }    @NonNull

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_add_choose_has_parent, parent, false);
            return new BrandItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BrandItemHolder) holder).nameView.setText(items.get(position).getName());
            if (items.get(position).isSelect()) {
                ((BrandItemHolder) holder).checkView.setBackgroundResource(R.drawable.select_gou_choose);
            } else {
                ((BrandItemHolder) holder).checkView.setBackgroundResource(R.drawable.select_circle_gray_empty);

            }

            ((BrandItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                // Toggles the tapped sub-brand, then checks whether every child of the group is
                // now selected.
                @Override
                public void onClick(View v) {
                    ShaiXuanModel.DataBean.TruckBrandBean.ListBean shaiXuanModelSon = items.get(position);
                    boolean isSelect = items.get(position).isSelect();
                    shaiXuanModelSon.setSelect(!isSelect);

                    boolean selectAll = true;

                    for (int i = 0; i < items.size(); i++) {
                        if (!items.get(i).isSelect()) {
                            selectAll = false;
                            break;
                        }
                    }


                    List<CheckItem> listCheckItem = new ArrayList<>();

                    // If the group was already flagged and all children still are, only this grid
                    // redraws. Otherwise the group flag is set to selectAll and the whole group
                    // list redraws. Example: with two children and one selected, selecting the
                    // other makes selectAll true and flags the group; deselecting either child
                    // clears it.
                    if (selectAll && brands.get(groupPosition).isSelect()) {
                        BrandItemAdapter.this.notifyDataSetChanged();
                    } else {
                        brands.get(groupPosition).setSelect(selectAll);
                        groupAdapter.notifyDataSetChanged();
                    }


                    // A single CheckItem for the tapped child lets the observer add or remove its
                    // chip.
                    listCheckItem.add(new CheckItem(items.get(position).isSelect(), items.get(position).getName()));
                    LiveEventBus.get("checkItem", CheckList.class).post(new CheckList(listCheckItem));

                    updateSelectedCount();

                }
            });
        }

    }
}
