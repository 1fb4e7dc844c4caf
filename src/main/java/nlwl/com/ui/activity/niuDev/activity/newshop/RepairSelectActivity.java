/*
 * Repair-scope picker with two synced lists and a keyword search, all fed by getData, which posts
 * the current keyword to IP.REPAIRSCOPELIST. Mode "0" fills the left category list and the right
 * section list from the same objects and marks the first category selected. Mode "1" flattens
 * every category's items into one search list, or shows the empty view. Tapping a left entry
 * reaches selectPostion through PositionSelectListener and scrolls the right list; when the right
 * list stops scrolling, its first visible row sets the left highlight. The response handler writes
 * to lists and adapters that initData creates, so those must exist by the time a response arrives.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.SearchItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.SearchItemAdapter_left;
import nlwl.com.ui.shoppingmall.niudev.adapter.SearchItemAdapter_right;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import tc.PositionSelectListener;

public class RepairSelectActivity extends BaseActivity implements PositionSelectListener {
    public RecyclerView recyViewSearchLeft;
    public SearchItemAdapter_left adapter_left;
    public SearchItemAdapter_right adapter_right;
    public RecyclerView recyViewSearchRight;
    public List<RepairResponse.DataDTO> listDataLeft;
    public List<RepairResponse.DataDTO> listDataRight;
    public EditText tv_kw;
    public String selectName = "";
    public LinearLayout ll_enpty, ll_serach_data, ll_data;
    public RecyclerView recyViewSearch;

    public SearchItemAdapter searchItemAdapter;
    /**
     * Sent as the "name" parameter on every request; it stays empty until the user types, so the
     * first load asks with an empty name.
     */
    public String keyword = "";

    private void initData() {
        listDataLeft = new ArrayList<>();
        listDataRight = new ArrayList<>();
        recyViewSearch = findViewById(R.id.rc_search);
        recyViewSearchLeft = findViewById(R.id.rc_search_left);
        recyViewSearchRight = findViewById(R.id.rc_search_right);
        tv_kw = findViewById(R.id.tv_kw);
        ll_enpty = findViewById(R.id.ll_enpty);
        ll_serach_data = findViewById(R.id.ll_serach_data);
        ll_data = findViewById(R.id.ll_data);

        adapter_right = new SearchItemAdapter_right(this);

        adapter_left = new SearchItemAdapter_left(this, this);
        recyViewSearchLeft.setLayoutManager(new LinearLayoutManager(this));
        recyViewSearchLeft.setAdapter(adapter_left);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyViewSearchRight.setLayoutManager(linearLayoutManager);
        recyViewSearchRight.setAdapter(adapter_right);

        // Hides the hint while the field has focus: on gaining focus the hint is saved in the
        // view's tag and cleared, and on losing focus it is read back from that tag, which relies
        // on an earlier focus gain having set it.
        tv_kw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editTextT = (EditText) v;
                if (hasFocus == false) {
                    String hint = editTextT.getTag().toString();
                    editTextT.setHint(hint);
                } else {
                    String hint = editTextT.getHint().toString();
                    editTextT.setTag(hint);
                    editTextT.setHint(null);
                }
            }
        });

        recyViewSearchRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE is 0, so the switch only ever sees that one case, and syncing
                // waits until scrolling has stopped.
                if (newState == 0) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // The left highlight follows the right list's first visible row. For
                            // example, if row 2 is at the top, category 2 is selected.
                            // The bound check skips an empty list.
                            int itemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            if(itemPosition >= 0 && itemPosition<listDataLeft.size()) {
                                    String name = listDataLeft.get(itemPosition).getName();
                                    // Entries are matched by name rather than index, so every left
                                    // entry sharing that name is highlighted and all others are
                                    // cleared; the adapter is then reset and redrawn.
                                    for (int i = 0; i < listDataLeft.size(); i++) {
                                        if (name.equals(listDataLeft.get(i).getName())) {
                                            listDataLeft.get(i).setSelectfl(true);
                                        } else {
                                            listDataLeft.get(i).setSelectfl(false);
                                        }
                                    }
                                    adapter_left.setItems(listDataLeft);
                                    adapter_left.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        tv_kw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends a request: non-empty text searches in mode "1", and
                // clearing the field reloads the category view in mode "0".
                keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    getData("1");
                } else {
                    getData("0");
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_select);
        getData("0");
        initData();
    }

    @Override
    public void selectPostion(String select) {
        // Row i on the right comes from the same list as entry i on the left, so the left index is
        // the right scroll target; with duplicate names, the last match's scroll is the one that
        // takes effect.
        for (int i = 0; i < listDataLeft.size(); i++) {
            if (select.equals(listDataLeft.get(i).getName())) {
                recyViewSearchRight.scrollToPosition(i);
            }
        }
    }

    public void getData(String type) {
        // When offline, nothing is sent and the user sees no message.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        OkHttpResUtils.post().url(IP.REPAIRSCOPELIST)
                .addParams_2("name", keyword)
                .build().execute(new ResultResCallBack<RepairResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures are only logged, and the views keep their current state.
                e.printStackTrace();
            }

            @Override
            public void onResponse(RepairResponse response, int id) {
                // Success needs code 0 and non-null data; in mode "0", an empty data list still
                // switches the views but leaves both lists unchanged.
                if (response.getCode() == 0 && response.getData() != null) {
                    // The type is captured from the call, so each response is shown in the mode it
                    // was requested with, even if the text has changed since.
                    if (type.equals("0")) {
                        ll_serach_data.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                        //需要更新数据
                        if (!response.getData().isEmpty()) {
                            // The new list holds the same DTO objects as the response, so the
                            // selection flags set below are also seen through listDataRight.
                            List<RepairResponse.DataDTO> list = new ArrayList<>();
                            list.addAll(response.getData());
                            // The first category and its items are marked selected and all others
                            // cleared; for example, three categories leave only index 0
                            // highlighted. The flags are written inside the item loop, so a
                            // category with no items keeps its flags unchanged.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).getItems().size(); j++) {
                                    if (i == 0) {
                                        list.get(i).setSelectfl(true);
                                        list.get(i).getItems().get(j).setSelect(true);
                                    } else {
                                        list.get(i).setSelectfl(false);
                                        list.get(i).getItems().get(j).setSelect(false);
                                    }
                                }
                            }
                            listDataLeft.clear();
                            listDataLeft.addAll(list);
                            listDataRight.clear();
                            listDataRight.addAll(response.getData());
                            adapter_left.setItems(list);
                            // A new right adapter is attached on each load, so rows held by an
                            // earlier adapter are dropped before the category list is added.
                            adapter_right = new SearchItemAdapter_right(RepairSelectActivity.this);
                            recyViewSearchRight.setAdapter(adapter_right);
                            adapter_right.addItems(list);
                        }
                    } else {
                        //1
                        ll_serach_data.setVisibility(View.VISIBLE);
                        ll_data.setVisibility(View.GONE);
                        if (!response.getData().isEmpty()) {
                            // Flattens items across categories in order; for example, categories
                            // with 2 and 3 items give one list of 5 rows.
                            List<RepairResponse.DataDTO.ItemsDTO> list = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                list.addAll(response.getData().get(i).getItems());
                            }
                            // The adapter and layout manager are rebuilt for each search result.
                            searchItemAdapter = new SearchItemAdapter(RepairSelectActivity.this);
                            recyViewSearch.setLayoutManager(new LinearLayoutManager(RepairSelectActivity.this));
                            searchItemAdapter.setItems(list);
                            recyViewSearch.setAdapter(searchItemAdapter);
                            ll_enpty.setVisibility(View.GONE);
                            recyViewSearch.setVisibility(View.VISIBLE);
                            } else {
                            // An empty search result hides the list and shows the empty view.
                            recyViewSearch.setVisibility(View.GONE);
                            ll_enpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (response != null && response.getMsg() != null &&
                        (response.getMsg().equals("无权限访问!"))) {
                    // The exact permission message goes to DataError.exitApp; code 1 with a
                    // message shows it as a toast, and anything else is ignored.
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }
        });
    }
}
