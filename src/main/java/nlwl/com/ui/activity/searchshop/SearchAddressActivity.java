/*
 * Lets the user type a place keyword, runs an AMap POI search for it and returns the chosen place
 * to the calling screen. Launch extras supply the starting keyword, an optional city prefix and a
 * merchant type. Past keywords are kept under the cache key searchShopRecords and shown as tags
 * that can re-run a search or delete it. search() saves the keyword and shows the loading state
 * through prepareSearch(), then starts an asynchronous query. Its callback, onPoiSearched(),
 * refills the shared poiList that AddressAdapter renders. Tapping a row sends the coordinates and
 * a formatted address back with result code 201 and closes the screen.
 */
package nlwl.com.ui.activity.searchshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.flyco.tablayout.CommonTabLayout;
import com.melbelor.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PoiModel;
import nlwl.com.ui.shoppingmall.model.SearchRecordModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import listener.ConfirmDialogListener;
import callback.DelayedCallback;

/**
 * Acts as its own click handler for the back, search and clear-record views, and as the listener
 * for asynchronous POI results.
 */
public class SearchAddressActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_search)
    public EditText edSearch;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.stl)
    public CommonTabLayout stl;
    @BindView(R.id.iv_clear_record)
    public ImageView ivClearRecord;
    @BindView(R.id.ll_search_record)
    public LinearLayout llSearchRecord;
    @BindView(R.id.tagView)
    public TagContainerLayout tagView;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.lv_address)
    public ListView lvAddress;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Holds the record list that loadSearchRecords() last read from the cache; the tag delete
     * handler edits this instance and writes it back under the same key.
     */
    public SearchRecordModel searchRecordModel;
    public String searchKeyword;
    /**
     * Optional city name from the launch extras, put in front of the keyword in search().
     */
    public String selectCity;
    public PoiSearch.Query query;
    public PoiSearch poiSearch;
    public AddressAdapter adapter;
    /**
     * Shared by onPoiSearched(), AddressAdapter and the row click listener; each successful search
     * clears and refills it in place, so the adapter reads the current results.
     */
    public List<PoiModel> poiList = new ArrayList<>();
    /**
     * Stays 0 when the merchant_type extra is absent; search-button tracking in onClick() runs
     * only for values above 0.
     */
    public int merchantType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        // Binding must follow setContentView so the annotated fields resolve, and initData()
        // relies on them being set.
        ButterKnife.bind(this);
        initData();
    }


    public final void initData() {
        searchKeyword = getIntent().getStringExtra("search");
        selectCity = getIntent().getStringExtra("selectCity");
        // A keyword passed in is only placed in the field; no search runs until the user submits.
        if (!TextUtils.isEmpty(searchKeyword)) {
            edSearch.setText(searchKeyword);
        }
        // Example: with the extra absent merchantType stays 0, an empty string sets 1, and "3"
        // sets 3.
        if (getIntent().getStringExtra("merchant_type") != null) {
            String type = getIntent().getStringExtra("merchant_type");
            if (!TextUtils.isEmpty(type)) {
                merchantType = Integer.valueOf(type);
            } else {
                merchantType = 1;
            }
        }
        loadSearchRecords();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires when the field becomes empty, including after the cancel button clears it,
                // and returns the screen to the record panel with the label reset to search.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    llLoading.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    loadSearchRecords();
                    tvSearch.setText("搜索");
                }
            }
        });
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {
                // Removes the record by position, re-renders the tags and stores the shorter list
                // under the same cache key; the panel is hidden once no records remain.
                searchRecordModel.getSearchRecords().remove(position);
                tagView.setTags(searchRecordModel.getSearchRecords());
                CacheUtils.get(mActivity).put("searchShopRecords", searchRecordModel);
                if (searchRecordModel == null || searchRecordModel.getSearchRecords() == null || searchRecordModel.getSearchRecords().size() == 0) {
                    llSearchRecord.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    edSearch.setText(text);
                    searchKeyword = text;
                    edSearch.setSelection(text.length());
                    search(searchKeyword);
                }
            }

            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }
        });
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Returning true consumes Enter on both key-down and key-up, but the search runs
                // only on key-down, so one press searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchKeyword = edSearch.getText().toString();
                        search(searchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        closeKeybord(edSearch, mActivity);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                searchKeyword = edSearch.getText().toString();
                // The button toggles: after a search its label is the cancel text, and pressing it
                // clears the field instead of searching again, which also fires the text watcher's
                // reset.
                if (tvSearch.getText().toString() != null && tvSearch.getText().toString().equals("取消")) {
                    edSearch.setText("");
                    tvSearch.setText("搜索");
                } else {
                    search(searchKeyword);
                    // Tracking is sent only when a merchant type above 0 was supplied.
                    if (merchantType > 0) {
                        UmengTrackUtils.MerchantSearchBtnClick(this, merchantType, searchKeyword);
                    }
                }
                break;
            case R.id.iv_clear_record:
                DialogHintUtils.showAlert(mActivity, "清空记录", "确定清空全部搜索记录吗？", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // Clearing writes a new empty SearchRecordModel over the cached one, then
                        // reloads the tag view from the cache.
                        CacheUtils.get(mActivity).put("searchShopRecords", new SearchRecordModel());
                        loadSearchRecords();
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and keyboard are requested 200 ms after resume, not at once; if the field already
        // holds text, the cursor moves to its end.
        DelayedUtils.delayed(200, new DelayedCallback() {
            @Override
            public void start() {
                edSearch.requestFocus();
                showKeybord(edSearch, mActivity);
                if (!TextUtils.isEmpty(edSearch.getText())) {
                    edSearch.setSelection(edSearch.getText().length());
                }
            }
        });

    }

    public final void search(String keyword) {
        // Blank keywords are ignored and leave the UI unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            tvSearch.setText("取消");
            //保存搜索记录并显示加载状态
            prepareSearch();
            closeKeybord(edSearch, mActivity);
            String query_str= keyword;
            // Example: selectCity "Hangzhou" and keyword "market" give the query "Hangzhoumarket";
            // with no city, the keyword alone is searched over the empty area argument.
            if(!TextUtils.isEmpty(selectCity)){
                query_str=selectCity+keyword;
            }
            query = new PoiSearch.Query(query_str, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setExtensions("all");
            // Only the first page, of up to 24 results, is requested.
            query.setPageSize(24);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查询页码
            query.getQueryString();
            try {
                // If the search object cannot be created, the empty message is shown and no
                // request is sent.
                poiSearch = new PoiSearch(mActivity, query);
            } catch (AMapException e) {
                e.printStackTrace();
                llLoading.showEmpty("暂无位置信息");
                return;
            }
            // The listener must be set before searchPOIAsyn(), since results arrive only through
            // onPoiSearched().
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Moves the keyword to the front, drops its earlier copy and trims the list to ten. Example:
     * [a, b, c] searched with b becomes [b, a, c]; a full list of ten plus a new keyword grows to
     * eleven, and the oldest entry at index 10 is removed.
     */
    public final void saveSearchRecord(String keyword) {
        // Reads the cache afresh into a local variable that shadows the field of the same name.
        SearchRecordModel searchRecordModel = (SearchRecordModel) CacheUtils.get(mActivity).getAsObject("searchShopRecords");
        if (searchRecordModel == null || searchRecordModel.getSearchRecords() == null) {
            searchRecordModel = new SearchRecordModel();
            List<String> list = new ArrayList<>();
            list.add(keyword);
            searchRecordModel.setSearchRecords(list);
        } else {
            if (searchRecordModel.getSearchRecords().contains(keyword)) {
                searchRecordModel.getSearchRecords().remove(keyword);
                searchRecordModel.getSearchRecords().add(0, keyword);
            } else {
                searchRecordModel.getSearchRecords().add(0, keyword);
            }
        }
        if (searchRecordModel.getSearchRecords().size() > 10) {
            searchRecordModel.getSearchRecords().remove(10);
        }
        CacheUtils.get(mActivity).put("searchShopRecords", searchRecordModel);
    }

    public final void loadSearchRecords() {
        searchRecordModel = (SearchRecordModel) CacheUtils.get(mActivity).getAsObject("searchShopRecords");
        // With no cache entry or a null list, the tags are emptied and the panel is made
        // INVISIBLE, which keeps its space, rather than GONE.
        if (searchRecordModel != null && searchRecordModel.getSearchRecords() != null) {
            tagView.setTags(searchRecordModel.getSearchRecords());
            llSearchRecord.setVisibility(View.VISIBLE);
        } else {
            tagView.setTags(new ArrayList<String>());
            llSearchRecord.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Only result code 1000 fills the list; any other code shows the empty message.
        if (resultCode == 1000) {
            // poiList is emptied in place, not replaced, because the adapter and the click
            // listener read this same list.
            poiList.removeAll(poiList);
            address = result.getQuery().getQueryString();
            for (int j = 0; j < result.getPois().size(); j++) {
                // Each POI becomes a PoiModel built from its string form, city and province names
                // and codes, snippet and coordinates; only the first gets true as its last
                // argument.
                if (j == 0) {
                    poiList.add(new PoiModel(result.getPois().get(j).toString(), result.getPois().get(j).getCityName(), result.getPois().get(j).getProvinceName(), result.getPois().get(j).getCityCode(), result.getPois().get(j).getProvinceCode(), result.getPois().get(j).getSnippet(), result.getPois().get(j).getLatLonPoint().getLongitude(), result.getPois().get(j).getLatLonPoint().getLatitude(), true));
                } else {
                    poiList.add(new PoiModel(result.getPois().get(j).toString(), result.getPois().get(j).getCityName(), result.getPois().get(j).getProvinceName(), result.getPois().get(j).getCityCode(), result.getPois().get(j).getProvinceCode(), result.getPois().get(j).getSnippet(), result.getPois().get(j).getLatLonPoint().getLongitude(), result.getPois().get(j).getLatLonPoint().getLatitude(), false));
                }
            }

            // The adapter is created once and reused across searches.
            if (adapter == null) {
                adapter = new AddressAdapter();
            }
            if (poiList == null || poiList.size() <= 0) {
                llLoading.showEmpty("暂无位置信息");
            } else {
                lvAddress.setAdapter(adapter);
                lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("locationX", poiList.get(position).getLocationX() + "");
                        intent.putExtra("locationY", poiList.get(position).getLocationY() + "");
                        // When the province and city names match, the province is left out.
                        // Example: province "A", city "A" and snippet "S" give "AS", while
                        // province "P" and city "C" give "PCS".
                        if (poiList.get(position).getProvince().equals(poiList.get(position).getCity())) {
                            intent.putExtra("searchAddress", poiList.get(position).getCity() + poiList.get(position).getSnippet());
                        } else {
                            intent.putExtra("searchAddress", poiList.get(position).getProvince() + poiList.get(position).getCity() + poiList.get(position).getSnippet());
                        }
                        // Result 201 carries locationX, locationY and searchAddress back to the
                        // caller; the tap is tracked with a type read from shared preferences
                        // before the screen finishes.
                        mActivity.setResult(201, intent);
                        int typeId = Integer.valueOf(SharedPreferencesUtils.getInstances(SearchAddressActivity.this).getString("type"));
                        UmengTrackUtils.MerchantSearchAreaClick(SearchAddressActivity.this, typeId);
                        mActivity.finish();
                    }

                });
                llLoading.showContent();
            }
        } else {
            llLoading.showEmpty("暂无位置信息");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    /**
     * Renders poiList directly, so its count follows whatever the last successful search left
     * there.
     */
    public class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return poiList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddressHolder holder;
            // Each row is inflated once, and its two text views are cached in an AddressHolder on
            // the view tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new AddressHolder();
                convertView = View.inflate(mActivity, R.layout.item_address, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.addressView = (TextView) convertView.findViewById(R.id.address);
                convertView.setTag(holder);
            } else {
                holder = (AddressHolder) convertView.getTag();

            }
            if (poiList.get(position).getProvince().equals(poiList.get(position).getCity())) {//如果省市相同,仅显示市
                holder.titleView.setText(poiList.get(position).getCity() + poiList.get(position).getSnippet());
            } else {
                holder.titleView.setText(poiList.get(position).getProvince() + poiList.get(position).getCity() + poiList.get(position).getSnippet());
            }
            holder.addressView.setText(poiList.get(position).getAddressName());

            return convertView;
        }
    }

    public class AddressHolder {
        public TextView titleView;
        public TextView addressView;
    }

    /**
     * Saves the searchKeyword field, not a parameter, so callers must set that field first, as
     * each caller of search() does.
     */
    public final void prepareSearch() {
        saveSearchRecord(searchKeyword);
        llSearch.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        llLoading.showLoading();
    }
}
