/*
 * Shows a letter-grouped city picker and hands the chosen city back to the caller with result code
 * 101 under the "selectCity" extra. initData reads the incoming city, wires the scroll listener
 * and the side index bar, then getCityData posts to the city endpoint; on success populateCityList
 * rebuilds cityList, a new six-span GridLayoutManager and a SelectCityAdapter. The side bar and
 * the list stay in step through the shared cityList and layoutManager fields: resting the list
 * highlights the letter of its first visible row, and tapping a letter scrolls that letter's first
 * row to the top. Tapping the relocate row calls onRelocate, which shows a loading dialog and
 * requests location; onLocationSuccess reads the saved city and reloads the list with type "2".
 */
package nlwl.com.ui.activity.searchshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.searchshop.adapter.SelectCityAdapter;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.custom.SideIndexCityBar;
import nlwl.com.ui.model.ChoiceCityModel;
import nlwl.com.ui.model.SearchCityModel;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.LocationCallback;
import callback.CityPickerCallback;
import callback.DelayedCallback;

/**
 * Acts as the CityPickerCallback handed to the adapter and as the LocationCallback handed to
 * requestLocation.
 */
public class SelectCityActivity extends AddressBaseActivity implements CityPickerCallback, LocationCallback {

    @BindView(R.id.rv_letter_list)
    public RecyclerView rvLetterList;
    @BindView(R.id.sib)
    public SideIndexCityBar sib;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;


    /**
     * City to highlight in the list; starts equal to currentCity and is reset to it after each
     * successful location.
     */
    public String selectedCity;

    /**
     * Flat row list: type 0 rows are headers, type 1 rows are city cells, and type 2 rows are the
     * current-city and relocate options. Each row's letter is "☆" for the top block or the area's
     * type string otherwise.
     */
    public List<ChoiceCityModel> cityList = new ArrayList<>();

    /**
     * Null until the first successful load, so the letter listener ignores taps made before then.
     */
    public GridLayoutManager layoutManager;

    /**
     * Comes from the "selectCity" intent extra, which is null when the caller gave none, and later
     * from the shared preference "city". The back button returns it as the result.
     */
    public String currentCity;
    /**
     * Created only in onRelocate; the request callbacks dismiss it only when it exists.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_view);
        // Binding has to come before initData, which uses rvLetterList and sib right away.
        ButterKnife.bind(this);
        initData();
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // Back returns the unchanged current city under the same key and code that the
                // adapter's cell clicks use.
                returnIntent.putExtra("selectCity", currentCity);
                mActivity.setResult(101, returnIntent);
                mActivity.finish();
            }
        });
    }

    /**
     * Smooth scroller that lines the target row up with the top of the list instead of the nearest
     * edge; used by the layout manager's smoothScrollToPosition override.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    public final void initData() {
        currentCity = getIntent().getStringExtra("selectCity");
        selectedCity = currentCity;
        rvLetterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops, the first visible row's letter is pushed to the side
                // bar; for example, resting on a hot-city row highlights "☆". The cast holds
                // because GridLayoutManager extends LinearLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取第一个可见位置
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    String indexString = cityList.get(firstVisibleItemPosition).getLetter().toUpperCase();
                    sib.setPitch(indexString);
                }
            }
        });

        sib.setOnLetterChangedListener(new SideIndexCityBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                if (layoutManager == null) {
                    return;
                }
                // "☆" marks the current-city and hot-city block, which always starts at row 0.
                if (letter.equals("☆")) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    // Waits 100 ms so the jump is laid out before reading the first visible row;
                    // the highlight then follows what is really at the top, which can differ from
                    // the tapped letter near the end of the list.
                    DelayedUtils.delayed(100, new DelayedCallback() {
                        @Override
                        public void start() {
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            String indexString = cityList.get(firstVisibleItemPosition).getLetter().toUpperCase();
                            sib.setPitch(indexString);
                        }
                    });
                } else {
                    // 获取选中的字母对应的数据项的位置
                    for (int i = 0; i < cityList.size(); i++) {
                        // The first matching row is the section header, because each header is
                        // added before its cities; if no row matches, nothing scrolls.
                        if (cityList.get(i).getLetter().toUpperCase().equals(letter)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            DelayedUtils.delayed(100, new DelayedCallback() {
                                @Override
                                public void start() {
                                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                    String indexString = cityList.get(firstVisibleItemPosition).getLetter().toUpperCase();
                                    sib.setPitch(indexString);
                                }
                            });
                            // Stops after the first match, so one scroll and one delayed highlight
                            // happen per tap.
                            break;
                        }
                    }
                }
            }
        });
        // 获取城市数据
        getCityData("1");
    }


    // 获取城市数据方法
    public final void getCityData(final String type) {
        // The request carries no parameters; type is only passed through to populateCityList,
        // where "1" is the first load and "2" is the reload after locating.
        OkHttpResUtils.post().url(IP.GET_CITY_ALL).build().execute(new ResultResCallBack<SearchCityModel>() {
            @Override
            public void onResponse(SearchCityModel response, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The list is rebuilt only for code 0 with a non-empty area list; in any other
                // case the rows already shown stay as they are.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getArea() != null && response.getData().getArea().size() > 0) {
                    // 生成城市列表
                    populateCityList(response.getData(), type);
                } else {
                    if (response.getCode() == 0 && (response.getData() == null || response.getData().getArea() == null || response.getData().getArea().size() == 0)) {

                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog is still closed and the list is left unchanged.
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    // 生成城市列表方法
    public final void populateCityList(SearchCityModel.DataBean data, String type) {
        // Cleared in place rather than replaced, so the scroll and letter listeners that read this
        // field see the new rows.
        cityList.clear();
        // 生成当前城市和热门城市列表
        cityList.add(new ChoiceCityModel(0, "☆", "当前城市", false));
        // Index 1 always holds the current city, or "未获取" when there is none. It is marked
        // selected only when the current and selected cities match, and the type "2" branch below
        // relies on this index.
        cityList.add(new ChoiceCityModel(2, "☆", TextUtils.isEmpty(currentCity) ? "未获取" : currentCity,
                !TextUtils.isEmpty(currentCity) && !TextUtils.isEmpty(selectedCity) && currentCity.equals(selectedCity)));
        // The adapter recognises the relocate row by this exact name.
        cityList.add(new ChoiceCityModel(2, "☆", "重新定位", false));
        // The hot-city header and its cells are added only when the hot list is non-empty.
        if (data.getHotArea() != null && data.getHotArea().size() > 0) {
            cityList.add(new ChoiceCityModel(0, "☆", "热门城市", false));
            for (int i = 0; i < data.getHotArea().size(); i++) {
                cityList.add(new ChoiceCityModel(1, "☆", data.getHotArea().get(i).getName(), !TextUtils.isEmpty(selectedCity) && data.getHotArea().get(i).getName().equals(selectedCity)));
            }
        }
        // 生成城市列表
        for (int i = 0; i < data.getArea().size(); i++) {
            // Each area adds a header whose letter and name are both the area's type string,
            // followed by one cell per city; an area with 3 cities adds 4 rows.
            cityList.add(new ChoiceCityModel(0, data.getArea().get(i).getType(), data.getArea().get(i).getType(), false));
            for (int j = 0; j < data.getArea().get(i).getCity().size(); j++) {
                cityList.add(new ChoiceCityModel(1, data.getArea().get(i).getType(), data.getArea().get(i).getCity().get(j).getName(), !TextUtils.isEmpty(selectedCity) && data.getArea().get(i).getCity().get(j).getName().equals(selectedCity)));
            }
        }
        TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(mActivity);
        // Six spans per row; the override runs the normal smooth scroll and then restarts it with
        // the snap-to-top scroller.
        layoutManager = new GridLayoutManager(mActivity, 6, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        // 标题占满一行，城市项占三分之一
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 6 spans, and every other row takes 2, so cells sit three to a
                // row; 4 hot cities therefore fill 2 rows (3 + 1).
                if (cityList.get(position).getType() == 0) {
                    return 6;
                } else {
                    return 2;
                }
            }
        });
        // After locating, row 1 is forced to the new current city and selected, and every other
        // row ends up selected exactly when its name equals currentCity.
        if (type.equals("2")) {
            cityList.get(1).setName(currentCity);
            cityList.get(1).setSelect(true);
            //遍历查找选择地址
            for (int i = 0; i < cityList.size(); i++) {
                // Row 1 was already set above, so it is skipped.
                if (i == 1) {

                } else {
                    //如果存在已选，且为选择不一致，取消选择
                    if (cityList.get(i).isSelect() && !currentCity.equals(cityList.get(i).getName())) {
                        cityList.get(i).setSelect(false);
                    }
                    //如果某项符合
                    if (cityList.get(i).getName().equals(currentCity)) {
                        cityList.get(i).setSelect(true);
                    }
                }
            }
        }
        rvLetterList.setLayoutManager(layoutManager);
        rvLetterList.setHasFixedSize(true);
        // The adapter gets the same cityList instance and this activity as its callback.
        rvLetterList.setAdapter(new SelectCityAdapter(cityList, mActivity, SelectCityActivity.this));
    }


    @Override
    public void onLocationSuccess() {
        //选择当前城市
        currentCity = SharedPreferencesUtils.getInstances(mActivity).getString("city");
        // Keeps the highlighted city in step with the located one before the list is reloaded.
        selectedCity = currentCity;
        getCityData("2");
    }

    @Override
    public void onLocationFailed(String data) {
        // Closes the dialog opened by onRelocate; the list keeps its current rows.
        loadingDialog.dismiss();
    }


    @Override
    public void onRelocate() {
        //重新获取选择城市
        loadingDialog = new DialogLoading(this, "获取中");
        loadingDialog.show();
        // The result comes back through onLocationSuccess or onLocationFailed on this activity.
        requestLocation(SelectCityActivity.this, false, this);
    }

}
