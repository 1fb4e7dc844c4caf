/*
 * Lists driver recruitment posts from a paged server endpoint and lets the user narrow them by
 * area, truck type, driving experience and licence class. Each filter is held as a server id, a
 * display name and a popup index. refreshFilterTags rebuilds the removable tag strip from the
 * names and then calls loadRecruitData, so every filter change reloads page one. Pull-to-refresh
 * calls refreshData and scrolling to the end calls loadMoreData; both send the same filter
 * parameters and update the shared paging fields. The area filter comes back through
 * onActivityResult from a separate screen, the other three from popups built from a ShaiXuanModel,
 * and an EventBus string clears all filters.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import callback.ShaiXuanCallback;
import nlwl.com.ui.model.RecruitModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * The activity is itself the click listener for the filter bars, so onClick dispatches on the
 * clicked view id.
 */
public class RecruitActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_diyu)
    TextView tvDiyu;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_jialing)
    TextView tvJialing;
    @BindView(R.id.tv_jiazhao)
    TextView tvJiazhao;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_diyu)
    LinearLayout llDiyu;
    @BindView(R.id.ll_jialing)
    LinearLayout llJialing;
    @BindView(R.id.ll_jiazhao)
    LinearLayout llJiazhao;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * The adapter reads the resultList field on every getCount and getView call, so whatever list
     * object the field holds is what the ListView shows.
     */
    private RecruitAdapter adapter = new RecruitAdapter();
    /**
     * Total pages the server reported for the current filters; loadMoreData stops requesting once
     * nextPageIndex goes past it.
     */
    private int pageCount = 1;
    /**
     * Page to request next, always the server's returned pageIndex plus one. Example: after page 1
     * of 3 it is 2; after page 3 it becomes 4, and 4 > 3 makes loadMoreData show "没有更多了..."
     * instead of sending a request.
     */
    private int nextPageIndex = 1;
    /**
     * Picker positions returned by the area screen and sent back to it on the next open so it can
     * start at the previous choice; both default to 0.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    /**
     * Rows shown in the list; both the item click handler and the adapter index into it by list
     * position.
     */
    private List<RecruitModel.DataBean.ResultBean> resultList = new ArrayList<>();
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.dw_refresh_layout)
    WyhRefreshLayout dwRefreshLayout;
    /**
     * Holds exactly four slots, added in onCreate: 0 area, 1 truck type, 2 experience, 3 licence.
     * refreshFilterTags reads and writes them by these fixed indexes.
     */
    private List<SelectModel> selectModels = new ArrayList<>();
    /**
     * One record per visible tag, rebuilt together with tagNames, pairing a tag's place in the
     * strip with the filter slot it came from.
     */
    private List<SelectRecordModel> selectRecords = new ArrayList<>();
    /**
     * Texts for the tag strip in slot order, holding only the non-empty filter names.
     */
    private List<String> tagNames = new ArrayList<>();
    @BindView(R.id.tag_view)
    TagContainerLayout tagView;
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * Area filter: province and city are the values sent as request parameters, the name fields
     * are the labels used for tags; all are set from onActivityResult.
     */
    private String province;
    private String provinceName;
    private String city = "";
    private String cityName = "";
    /**
     * Only ever reset to 0, whenever the area filter is cleared.
     */
    private int selectedCityIndex = 0;
    /**
     * Truck type filter: the id is sent as driveTypeId, the name becomes a tag, and the index is
     * the popup row to preselect, where row 0 is "不限".
     */
    private String truckTypeId = "";
    private String truckTypeName = "";
    private int truckTypeIndex = 0;
    /**
     * Experience filter: driveOld is the year count "1" to "5" sent to the server, the name is the
     * option label, the index the popup row.
     */
    private String driveOld = "";
    private String driveOldName = "";
    private int driveOldIndex = 0;
    /**
     * Licence filter: the id is sent as driveCardTypeId, the name becomes a tag, the index is the
     * popup row.
     */
    private String driveCardId = "";
    private String driveCardName = "";
    private int driveCardIndex = 0;
    /**
     * Option data for the popups, read in initView; each popup downloads it first when it, or its
     * truck type list, is null.
     */
    private ShaiXuanModel shaiXuanModel;
    /**
     * Labels for popup rows 1 to 5; row 0 is added separately as "不限", so experienceOptions[k]
     * appears at row k+1, and row 5 is "5年以上".
     */
    private String[] experienceOptions = {"1年", "2年", "3年", "4年", "5年以上"};
    /**
     * Binds views before initView uses them, then starts the first, unfiltered load. The four
     * empty SelectModel slots must exist before refreshFilterTags runs, since it calls get(0) to
     * get(3). popupWidth is 86dp converted to pixels and is used by every filter popup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        ButterKnife.bind(this);
        initView();
        loadRecruitData();
        popupWidth = DensityUtil.dip2px(context, 86.0F);
        for (int i = 0; i < 4; i++) {
            selectModels.add(new SelectModel(i, 0, ""));
        }
    }

    /**
     * Reacts only to the string "RecruitForJob": it clears every filter id, name and popup index
     * and restores the four header labels. refreshFilterTags then finds all names empty, hides the
     * strip and reloads page one. Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String message) {
        if (message.equals("RecruitForJob")) {
            city = "";
            truckTypeId = "";
            driveOld = "";
            driveCardId = "";
            cityName = "";
            truckTypeName = "";
            driveCardName = "";
            province = "";
            provinceName = "";
            driveOldName = "";
            selectedCityIndex = 0;
            truckTypeIndex = 0;
            driveOldIndex = 0;
            driveCardIndex = 0;
            tvDiyu.setText("地区");
            tvJiazhao.setText("驾照");
            tvJialing.setText("驾龄");
            tvCarType.setText("车型");
            refreshFilterTags();
        }
    }
    /**
     * Registration lives between onStart and onStop, so receiveMsg gets events only while the
     * activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the refresh layout, list and filter bar listeners. Reading the stored ShaiXuanModel
     * here lets popups open without a download when the data is already present.
     */
    private void initView() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, RecruitDetailsActivity.class);
                // The id is passed as a string extra; position indexes resultList directly because
                // the adapter's getItem returns null.
                intent.putExtra("id", "" + resultList.get(position).get_id());
                startActivity(intent);
            }
        });
        llDiyu.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        llJialing.setOnClickListener(this);
        llJiazhao.setOnClickListener(this);
    }

    /**
     * Undoes the blue highlight a popup puts on its label when it opens; every popup's onDismiss
     * calls it. The area label is left alone because the area filter uses a separate screen, not a
     * popup.
     */
    private void resetTextColors() {
        tvCarType.setTextColor(Color.parseColor("#444444"));
        tvJialing.setTextColor(Color.parseColor("#444444"));
        tvJiazhao.setTextColor(Color.parseColor("#444444"));
    }

    @Override
    public void onClick(View v) {
        // initView registers this listener only on the four filter bars; the back and publish
        // cases are handled here as well.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_diyu:
                // 跳转到地区选择页
                Intent intent = new Intent(context, SelectAddressTwoActivity.class);
                // 传递当前省份位置
                intent.putExtra("provincePosition", provincePosition);
                // 传递当前城市位置
                intent.putExtra("cityPosition", cityPosition);
                // Request code 23 is matched in onActivityResult together with result code 21.
                startActivityForResult(intent, 23);
                break;
            case R.id.ll_car_type:
                showTruckTypePopup();
                break;
            case R.id.ll_jialing:
                showExperiencePopup();
                break;
            case R.id.ll_jiazhao:
                showDriveCardPopup();
                break;
            case R.id.tv_fabu:
                // Opens the screen for creating a new recruitment post.
                Intent intent1 = new Intent(context, AddRecruitOneActivity.class);
                context.startActivity(intent1);
                break;
        }
    }


    /**
     * Opens the truck type popup. With no option data held, it downloads the model first and
     * builds the same popup in the success callback; the early return keeps the code below from
     * reading the missing model. A download error does nothing, so the tap then has no visible
     * effect.
     */
    private void showTruckTypePopup() {
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(context, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    List<String> strings = new ArrayList<>();
                    // Row 0 is "不限" (any), which shifts every server entry down by one row in the
                    // popup.
                    strings.add("不限");
                    for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : shaiXuanModel.getData().getTruckType()) {
                        strings.add(truckTypeBean.getName());
                    }
                    tvCarType.setTextColor(Color.parseColor("#0ca5f5"));
                    // Anchored at the area bar, like every filter popup here; truckTypeIndex makes
                    // the last choice preselected.
                    PopupWindowUtils.showPopOne(llDiyu, popupWidth, truckTypeIndex, strings, context, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int pos) {
                            truckTypeIndex = pos;
                            // Row 0 clears the filter, so refreshFilterTags drops the tag and the
                            // reload omits driveTypeId.
                            if (pos == 0) {
                                truckTypeId = "";
                                truckTypeName = "";
                                refreshFilterTags();
                            } else {
                                // Row pos maps to server entry pos-1. Example: with types A and B
                                // the popup is [不限, A, B]; tapping row 2 reads get(1) and stores
                                // B's id and name.
                                truckTypeId = "" + shaiXuanModel.getData().getTruckType().get(pos - 1).get_id();
                                truckTypeName = "" + shaiXuanModel.getData().getTruckType().get(pos - 1).getName();
                                refreshFilterTags();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            resetTextColors();
                        }
                    });
                }

                @Override
                public void error(String error) {

                }
            });
            return;
        }
        // Same list and popup as the download branch, built from the model already held.
        List<String> strings = new ArrayList<>();
        strings.add("不限");
        for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : shaiXuanModel.getData().getTruckType()) {
            strings.add(truckTypeBean.getName());
        }
        tvCarType.setTextColor(Color.parseColor("#0ca5f5"));
        PopupWindowUtils.showPopOne(llDiyu, popupWidth, truckTypeIndex, strings, context, new PopupWindowUtils.OnPopInter() {
            @Override
            public void selectNumber(int pos) {
                truckTypeIndex = pos;
                if (pos == 0) {
                    truckTypeId = "";
                    truckTypeName = "";
                    refreshFilterTags();
                } else {
                    truckTypeId = "" + shaiXuanModel.getData().getTruckType().get(pos - 1).get_id();
                    truckTypeName = "" + shaiXuanModel.getData().getTruckType().get(pos - 1).getName();
                    refreshFilterTags();
                }
            }

            @Override
            public void onDismiss() {
                resetTextColors();
            }
        });
    }



    /**
     * Shows the experience popup. Its rows come from experienceOptions, not from the model, but
     * when the truck type data is missing it still waits for the model download before building
     * the popup.
     */
    private void showExperiencePopup() {
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(context, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    List<String> strings = new ArrayList<>();
                    strings.add("不限");
                    for (String option : experienceOptions) {
                        strings.add(option);
                    }
                    tvJialing.setTextColor(Color.parseColor("#0ca5f5"));
                    PopupWindowUtils.showPopOne(llDiyu, popupWidth, driveOldIndex, strings, context, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int pos) {
                            driveOldIndex = pos;
                            if (pos == 0) {
                                driveOld = "";
                                driveOldName = "";
                                refreshFilterTags();
                            } else {
                                // Each row maps to the year count sent as driveOld. Example: row 3
                                // gives driveOld "3" and tag "3年"; row 5 gives "5" with the label
                                // "5年以上".
                                switch (pos) {
                                    case 1:
                                        driveOld = "1";
                                        driveOldName = "1年";
                                        driveOldIndex = 1;
                                        break;
                                    case 2:
                                        driveOld = "2";
                                        driveOldName = "2年";
                                        driveOldIndex = 2;
                                        break;
                                    case 3:
                                        driveOld = "3";
                                        driveOldName = "3年";
                                        driveOldIndex = 3;
                                        break;
                                    case 4:
                                        driveOld = "4";
                                        driveOldName = "4年";
                                        driveOldIndex = 4;
                                        break;
                                    case 5:
                                        driveOld = "5";
                                        driveOldName = "5年以上";
                                        driveOldIndex = 5;
                                        break;
                                }
                                refreshFilterTags();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            resetTextColors();
                        }
                    });
                }

                @Override
                public void error(String error) {

                }
            });
            return;
        }
        // Same rows and popup as the download branch above.
        List<String> strings = new ArrayList<>();
        strings.add("不限");
        for (String option : experienceOptions) {
            strings.add(option);
        }
        tvJialing.setTextColor(Color.parseColor("#0ca5f5"));
        PopupWindowUtils.showPopOne(llDiyu, popupWidth, driveOldIndex, strings, context, new PopupWindowUtils.OnPopInter() {
            @Override
            public void selectNumber(int pos) {
                driveOldIndex = pos;
                if (pos == 0) {
                    driveOld = "";
                    driveOldName = "";
                    refreshFilterTags();
                } else {
                    // Same row-to-year mapping as in the download branch.
                    switch (pos) {
                        case 1:
                            driveOld = "1";
                            driveOldName = "1年";
                            driveOldIndex = 1;
                            break;
                        case 2:
                            driveOld = "2";
                            driveOldName = "2年";
                            driveOldIndex = 2;
                            break;
                        case 3:
                            driveOld = "3";
                            driveOldName = "3年";
                            driveOldIndex = 3;
                            break;
                        case 4:
                            driveOld = "4";
                            driveOldName = "4年";
                            driveOldIndex = 4;
                            break;
                        case 5:
                            driveOld = "5";
                            driveOldName = "5年以上";
                            driveOldIndex = 5;
                            break;
                    }
                    refreshFilterTags();
                }
            }

            @Override
            public void onDismiss() {
                resetTextColors();
            }
        });
    }

    /**
     * Shows the licence popup, whose rows come from getDriveCardLevel. The download branch is
     * chosen by the same truck type check as the other popups.
     */
    private void showDriveCardPopup() {
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(context, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    List<String> strings = new ArrayList<>();
                    strings.add("不限");
                    // Licence names keep the server's order, after the "不限" row.
                    for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
                        strings.add(driveCardLevelBean.getName());
                    }
                    tvJiazhao.setTextColor(Color.parseColor("#0ca5f5"));
                    PopupWindowUtils.showPopOne(llDiyu, popupWidth, driveCardIndex, strings, context, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int pos) {
                            driveCardIndex = pos;
                            if (pos == 0) {
                                driveCardId = "";
                                driveCardName = "";
                                refreshFilterTags();
                            } else {
                                // Row pos reads getDriveCardLevel().get(pos-1); the id is turned
                                // into a string, while the name is stored as returned.
                                driveCardId = "" + shaiXuanModel.getData().getDriveCardLevel().get(pos - 1).get_id();
                                driveCardName = shaiXuanModel.getData().getDriveCardLevel().get(pos - 1).getName();
                                refreshFilterTags();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            resetTextColors();
                        }
                    });
                }

                @Override
                public void error(String error) {

                }
            });
            return;
        }
        // Same list and popup as the download branch, built from the model already held.
        List<String> strings = new ArrayList<>();
        strings.add("不限");
        for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            strings.add(driveCardLevelBean.getName());
        }
        tvJiazhao.setTextColor(Color.parseColor("#0ca5f5"));
        PopupWindowUtils.showPopOne(llDiyu, popupWidth, driveCardIndex, strings, context, new PopupWindowUtils.OnPopInter() {
            @Override
            public void selectNumber(int pos) {
                driveCardIndex = pos;
                if (pos == 0) {
                    driveCardId = "";
                    driveCardName = "";
                    refreshFilterTags();
                } else {
                    driveCardId = "" + shaiXuanModel.getData().getDriveCardLevel().get(pos - 1).get_id();
                    driveCardName = shaiXuanModel.getData().getDriveCardLevel().get(pos - 1).getName();
                    refreshFilterTags();
                }
            }

            @Override
            public void onDismiss() {
                resetTextColors();
            }
        });
    }

    /**
     * Pixel width shared by all filter popups, set in onCreate.
     */
    private int popupWidth;

    /**
     * Loads page 1 with the current filters and replaces the whole list. Each filter parameter is
     * added only when non-empty, so a cleared filter is simply absent from the request. The
     * offline check, a failed request and an unsuccessful response each show an error view whose
     * retry calls this method again.
     */
    private void loadRecruitData() {
        llLoading.showContent();
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadRecruitData();
                }
            });
            return;
        }
        // key is the string stored under "key" in shared preferences; pageId is fixed at 1 because
        // this load always starts over.
        PostFormBuilder builder = OkHttpUtils.post().url(IP.RECRUIT_DATA)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("pageId", "1");
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("driveTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardId)) {
            builder.addParams("driveCardTypeId", driveCardId);
        }
        builder.build().execute(new ResultCallBack<RecruitModel>() {
            @Override
            public void onResponse(RecruitModel response, int id) {
                handleResult(response, id);
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get their own messages; any other exception
                // shows its message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadRecruitData();
                    }
                });
            }

            // Success needs code 0 plus non-null data and result. The list is then emptied and
            // refilled in place, so the adapter keeps reading the same object, and the paging
            // fields come from the response.
            public void handleResult(RecruitModel heavyModel, int id) {
                if (heavyModel.getCode() == 0 && heavyModel.getData() != null && heavyModel.getData().getResult() != null) {
                    resultList.removeAll(resultList);
                    resultList.addAll(heavyModel.getData().getResult());
                    pageCount = heavyModel.getData().getPageCount();
                    nextPageIndex = heavyModel.getData().getPageIndex() + 1;
                    // This is the only place the adapter is attached to the list, so the first
                    // successful load is what makes rows appear.
                    lv.setAdapter(adapter);
                    // A non-empty result calls showLoading on the loading layout; an empty one
                    // shows the empty view with "暂无数据!".
                    if (resultList.size() > 0) {
                        llLoading.showLoading();
                    } else {
                        llLoading.showEmpty("暂无数据!");
                    }
                } else {
                    // The message "无权限访问!" leads to DataError.exitApp instead of an error view;
                    // any other message is shown as a toast with a retry view.
                    if (heavyModel != null && heavyModel.getMsg() != null && heavyModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        ToastUtils.showToastLong(context, heavyModel.getMsg() + "");
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadRecruitData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Appends the next page. It sends the same filter parameters as loadRecruitData so the added
     * rows match the shown results. Every exit path calls setRefresh(false) so the load-more
     * indicator stops.
     */
    private void loadMoreData() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: pageCount 2 and nextPageIndex 3 means both pages are already loaded, so no
        // request is sent.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(context, "没有更多了...");
            return;
        }
        // pageId is nextPageIndex sent as a string.
        PostFormBuilder builder = OkHttpUtils.post().url(IP.RECRUIT_DATA)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("pageId", "" + nextPageIndex);
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("driveTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardId)) {
            builder.addParams("driveCardTypeId", driveCardId);
        }
        builder.build().execute(new ResultCallBack<RecruitModel>() {
            @Override
            public void onResponse(RecruitModel response, int id) {
                handleResult(response, id);
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            // Appends the rows instead of replacing them and notifies the adapter. Code 1 shows
            // the server message; any other failing response only stops the indicator.
            public void handleResult(RecruitModel responseBody, int id) {
                if (responseBody.getCode() == 0 && responseBody.getData() != null && responseBody.getData().getResult() != null) {
                    resultList.addAll(responseBody.getData().getResult());
                    pageCount = responseBody.getData().getPageCount();
                    nextPageIndex = responseBody.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (responseBody != null && responseBody.getMsg() != null && responseBody.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if (responseBody.getCode() == 1) {
                    ToastUtils.showToastLong(context, responseBody.getMsg() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Pull-to-refresh version of the page-one load: it sends the same request as loadRecruitData,
     * but on failure it only shows a toast and stops the refresh indicator instead of switching to
     * an error view.
     */
    private void refreshData() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(IP.RECRUIT_DATA)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("pageId", "1");
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("driveTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardId)) {
            builder.addParams("driveCardTypeId", driveCardId);
        }
        builder.build().execute(new ResultCallBack<RecruitModel>() {
            @Override
            public void onResponse(RecruitModel response, int id) {
                handleResult(response, id);
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            public void handleResult(RecruitModel responseBody, int id) {
                if (responseBody.getCode() == 0 && responseBody.getData() != null && responseBody.getData().getResult() != null) {
                    resultList.removeAll(resultList);
                    // The field now points at the response's list object. The adapter still shows
                    // it because it reads the field on every call, and later loadMoreData appends
                    // go into this new object.
                    resultList = responseBody.getData().getResult();
                    pageCount = responseBody.getData().getPageCount();
                    nextPageIndex = responseBody.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (responseBody != null && responseBody.getMsg() != null && responseBody.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if (responseBody.getCode() == 1) {
                    ToastUtils.showToastLong(context, responseBody.getMsg() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Only request 23 with result code 21 and non-null data carries an area choice; any other
     * result leaves the filters unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理地区选择结果
        if (requestCode == 23 && resultCode == 21 && data != null) {
            // 解析返回的数据
            city = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr"); // 城市名称
            province = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr"); // 省份名称
            // Missing positions fall back to 0; they are sent to the area screen the next time it
            // opens.
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            // 刷新标签筛选条件
            refreshFilterTags();
        }
    }
    /**
     * Rebuilds the tag strip from the current filter names, then reloads page one. Slot 0 shows
     * the city name, or the province name when the city name is empty. Only non-empty slots become
     * tags, so tags sit next to each other: with area and experience empty and truck type and
     * licence set, the strip is [truck type, licence] at places 0 and 1, and each record is built
     * from slot index i and a running counter.
     */
    private void refreshFilterTags() {
        // Both lists are cleared first because the strip is rebuilt in full every time.
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        if (!TextUtils.isEmpty(cityName)) {
            selectModels.get(0).setName(cityName);
        } else if (!TextUtils.isEmpty(provinceName)) {
            selectModels.get(0).setName(provinceName);
        } else {
            selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(truckTypeName)) {
            selectModels.get(1).setName(truckTypeName);
        } else {
            selectModels.get(1).setName("");
        }
        if (!TextUtils.isEmpty(driveOldName)) {
            selectModels.get(2).setName(driveOldName);
        } else {
            selectModels.get(2).setName("");
        }
        if (!TextUtils.isEmpty(driveCardName)) {
            selectModels.get(3).setName(driveCardName);
        } else {
            selectModels.get(3).setName("");
        }
        int id = 0;
        for (int i = 0; i < selectModels.size(); i++) {
            if (!TextUtils.isEmpty(selectModels.get(i).getName())) {
                tagNames.add(selectModels.get(i).getName());
                selectRecords.add(new SelectRecordModel(i, id));
                id++;
            }
        }
        // The click listener is set again on every rebuild and reads selectRecords when tapped, so
        // it matches the tags on screen.
        if (tagNames.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(tagNames);
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // The refreshFilterTags call below rebuilds the whole strip and reloads the
                    // list after this removal.
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        // The record whose getPosition equals the tapped position names the filter
                        // slot through getId: 0 area, 1 truck type, 2 experience, 3 licence.
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                selectedCityIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = "";
                                truckTypeName = "";
                                truckTypeIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                driveOld = "";
                                driveOldName = "";
                                driveOldIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                driveCardId = "";
                                driveCardName = "";
                                driveCardIndex = 0;
                            }
                        }
                    }
                    refreshFilterTags();
                }

                @Override
                public void onTagCrossClick(int position) {
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                province = "";
                                provinceName = "";
                                selectedCityIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = "";
                                truckTypeName = "";
                                truckTypeIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                driveOld = "";
                                driveOldName = "";
                                driveOldIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                driveCardId = "";
                                driveCardName = "";
                                driveCardIndex = 0;
                            }
                        }
                    }
                    refreshFilterTags();
                }

                @Override
                public void onTagLongClick(int position, String text) {
                }
            });
        } else {
            // With no active filter the strip is hidden.
            tagView.setVisibility(View.GONE);
        }
        // Every rebuild ends with a fresh page-one load, so each filter change refetches the list
        // at once.
        loadRecruitData();
    }
    /**
     * Binds resultList rows into item_recruit views using a view holder. getItem and getItemId
     * return fixed values; this screen's item click reads resultList directly instead.
     */
    class RecruitAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are inflated and looked up only for a new row; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_recruit, null);
                viewHolder.experience = (TextView) convertView.findViewById(R.id.tv_jingyan);
                viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.area = (TextView) convertView.findViewById(R.id.tv_diyu);
                viewHolder.district = (TextView) convertView.findViewById(R.id.tv_diqu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RecruitModel.DataBean.ResultBean resultBean = resultList.get(position);
            // Each text field has a branch that sets empty text, so a recycled row never keeps
            // values from an earlier post.
            if (!TextUtils.isEmpty(resultBean.getDriveTypeName())) {
                // Title format: "【招聘】 " followed by the truck type name and "司机".
                viewHolder.title.setText("【招聘】 " + resultBean.getDriveTypeName() + "司机");
            } else {
                viewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(resultBean.getCityName())) {
                viewHolder.district.setText(resultBean.getCityName());
            } else {
                viewHolder.district.setText("");
            }
            if (!TextUtils.isEmpty(resultBean.getSalary())) {
                if (resultBean.getSalary().equals("15000以上")) {
                    viewHolder.price.setText("" + resultBean.getSalary());
                } else {
                    viewHolder.price.setText("" + resultBean.getSalary());
                }
            } else {
                viewHolder.price.setText("");
            }
            if (!TextUtils.isEmpty(resultBean.getCreateTime())) {
                // Creation time is shown as the relative time returned by
                // TimeUtils.getTimeDistance.
                viewHolder.time.setText(TimeUtils.getTimeDistance(resultBean.getCreateTime()));
            } else {
                viewHolder.time.setText("");
            }
            // Experience and head count are written every time, with "年" and "人" appended to the
            // raw values.
            viewHolder.experience.setText(resultBean.getDriveOld()+ "年");
            viewHolder.area.setText(resultBean.getNumber()+ "人");
            return convertView;
        }

        /**
         * Holds the six text views of one row so getView skips findViewById for recycled rows.
         */
        class ViewHolder {
            TextView title;
            TextView price;
            TextView area;
            TextView district;
            TextView time;
            TextView experience;
        }
    }
}
