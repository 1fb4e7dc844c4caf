/*
 * Shows a paged list of repair shops near the user, filtered by repair vehicle type, repair scope,
 * city and a searched place. Location comes first: onLocationSuccess, and onResume once a location
 * time is stored, run initData to read the city, the "key" login value and image options, then
 * getData to fetch page one and attach the adapter. Later loads use onRefreshData for pull-down,
 * loadNextPage for paging and loadFirstPage after a filter change. All four post to the same
 * endpoint and write the shared resultList, pageIndex and pageCount that RepairListAdapter and the
 * pager read. The needRefresh flag, set when the filter, address, search and detail screens open,
 * makes the next onResume skip the reload.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ConfirmDialogListener;
import callback.DelayedCallback;
import callback.LocationCallback;
import callback.ShaiXuanCallback;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.RepairSelectActivity;
import nlwl.com.ui.activity.searchshop.SearchAddressActivity;
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.activity.secondcar.DialogRepairActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
/**
 * Gets its own clicks through onClick and its location results through the LocationCallback
 * methods; most views are bound by ButterKnife in onCreate, while layoutContent, layoutError and
 * btnLocate are looked up by hand.
 */
public class FindRepairThreeActivity extends AddressBaseActivity implements View.OnClickListener, LocationCallback {
    //底部刷新控件
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    /**
     * The adapter reads the resultList field on every call, so the callbacks can point that field
     * at a new list and a notifyDataSetChanged or setAdapter is enough for the rows to follow;
     * resultList holds VIP companies first, then regular results in server order.
     */
    public RepairListAdapter adapter = new RepairListAdapter();
    //详情数据
    public List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    //页数
    public int pageCount = 1;
    /**
     * pageIndex is the next page to request, set to the server's page index plus one after each
     * successful load, and pageCount is the server's total. Example: a response with pageIndex 3
     * and pageCount 3 leaves pageIndex at 4, so the next load-more only stops the spinner.
     */
    public int pageIndex = 1;

    //筛选选项

    @BindView(R.id.tv_repair)
    public TextView tvRepair;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.lv_1)
    public ListView lv1;
    @BindView(R.id.ll_car_type)
    public LinearLayout llCarType;//车类型
    @BindView(R.id.ll_pairts_type)
    public LinearLayout llPairtsType;//配件类型
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;//车类型text
    @BindView(R.id.tv_pairts_type)
    public TextView tvPairtsType;//配件类型text
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;//地址
    @BindView(R.id.tv_address)
    public TextView tvAddress;//地址text
    @BindView(R.id.iv_car_type)
    public ImageView ivCarType;//车类型
    @BindView(R.id.iv_pairts_type)
    public ImageView ivPairtsType;//配件类型

    /**
     * Filter options read in initData; replaced by a fresh download when showCarTypePopup finds
     * the model or its truck type list missing.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Empty means no vehicle-type filter; the id is sent only when non-empty, and the name goes to
     * tracking.
     */
    public String repairTypeId = "", repairTypeName = "";//修理车类型
    /**
     * Row chosen in the vehicle-type popup, where 0 is the "不限" entry and n maps to
     * getRepairType().get(n - 1); passed back so the popup reopens on the same row.
     */
    public int selectedIndex = 0;
    /**
     * Set by the "RepairSelect" EventBus event from the repair-scope screen; empty means no scope
     * filter.
     */
    public String repairScopeId = "", repairScopeName = "";
    /**
     * City label shown in the address selector and passed as "selectCity" to the city and address
     * pickers.
     */
    public String city;

    /**
     * Routes clicks on back, the two filters, the address picker, the search bar and the repair
     * entry. Screens that hand back a choice set needRefresh first, so returning does not rerun
     * location and reload page one over the new choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_car_type:
                showCarTypePopup();
                break;
            case R.id.ll_pairts_type:
                // The chosen repair scope comes back through the EventBus handler, not as an
                // activity result, so a plain startActivity is used.
                needRefresh = true;
                startActivity(new Intent(mActivity, RepairSelectActivity.class));
                break;
            case R.id.ll_address: {
                // SelectCityActivity answers with result code 101 and a "selectCity" extra,
                // handled in resultLauncher.
                needRefresh = true;
                Intent intent = new Intent(mActivity, SelectCityActivity.class);
                intent.putExtra("selectCity", city);
                resultLauncher.launch(intent);
                break;
            }
            case R.id.ll_search: {
                // SearchAddressActivity answers with result code 201 plus coordinates and address;
                // merchant_type "3" is sent here, as userType "3" is in every list request.
                needRefresh = true;
                Intent intent = new Intent(mActivity, SearchAddressActivity.class);
                intent.putExtra("selectCity", city);
                intent.putExtra("search", searchAddress);
                intent.putExtra("merchant_type", "3");
                resultLauncher.launch(intent);
                UmengTrackUtils.MerchantSearchColumnClick(this, 3);
                break;
            }
            case R.id.tv_repair:
                // An empty login key marks a visitor, who is sent to LoginVisitorActivity instead.
                if (TextUtils.isEmpty(searchKey)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                }else {
                    startActivity(new Intent(mActivity, OneRepairActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which touching tvPairtsType requires; events
     * with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModelSelect event) {
        if (event != null) {
            if (event.getCode().equals("RepairSelect")) {
                // An empty name is shown as "不限"; the id is stored as given and sent only when
                // non-empty.
                repairScopeId = event.getId();
                repairScopeName = event.getName();
                //选择类型后刷新列表
                tvPairtsType.setText(TextUtils.isEmpty(event.getName()) ? "不限" : event.getName());
                // refreshList reloads from page one through loadFirstPage, which also reports the
                // active filters to tracking.
                refreshList();

                UmengTrackUtils.MerchantFilterClick(this, "", repairTypeName, repairScopeName, "", "");
            }
        }
    }

    /**
     * Read from preferences in initData; when empty the user counts as a visitor and no key,
     * oneselfType or friendRelationId is sent.
     */
    public String searchKey;

    /**
     * initData must run before getData because it sets searchKey, which decides the request
     * parameters, and glideOptions, which the row images use.
     */
    @Override
    public void onLocationSuccess() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        initData();
        getData();
    }

    @Override
    public void onLocationFailed(String type) {
        // Type "1" keeps the content visible and offers a retry dialog; type "2" swaps in the
        // error layout, whose btnLocate opens the app settings.
        if (type.equals("1")) {
            layoutContent.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            // errorCount grows by one per confirmed retry, so after four retries the next failure
            // calls finish. Example: counts 0 to 3 pass through; at 4 the check is true.
            if (errorCount > 3) {
                finish();
            }
            // Confirming requests location again and counts the attempt; declining does nothing.
            DialogHintUtils.showAlertTwo(mActivity, "提示", "地理定位失败(gps/位置信息可能未开启)，请重新获取", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    requestLocationPermission();
                    errorCount++;
                }

                @Override
                public void No() {

                }
            });
        } else if (type.equals("2")) {
            // After btnLocate opens the settings, needRefresh is false, so the next onResume
            // requests location again.
            layoutContent.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);


        }
    }

    /**
     * After the base class handles the prompt, llqx is shown when all permissions were granted and
     * hidden otherwise.
     */
    @Override
    public void onPermissionPrompt(boolean allGranted) {
        super.onPermissionPrompt(allGranted);
        if (allGranted) {
            llqx.setVisibility(View.VISIBLE);
        } else {
            llqx.setVisibility(View.GONE);
        }
    }

    /**
     * Row adapter over resultList; getItem returns null, so the item-click handler reads
     * resultList by position instead.
     */
    public class RepairListAdapter extends BaseAdapter {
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
            return position;
        }

        /**
         * Builds one shop card from resultList at position: name, contact, address, distance, VIP,
         * top and preferred badges, up to two labels, star level and the first image.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder viewHolder = null;
            // A new row inflates the layout and caches its views in a ViewHolder tag; a recycled
            // row reuses them. Every visibility below is set in both branches because a recycled
            // row still carries the previous item's state.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(parent.getContext(), R.layout.list_item_shop_one_repair, null);
                viewHolder.companyImage = view.findViewById(R.id.driver_find_iv);
                viewHolder.vipIcon = view.findViewById(R.id.iv_shop_list_vip_medal);
                viewHolder.topIcon = view.findViewById(R.id.iv_top);
                viewHolder.validBadgeText = view.findViewById(R.id.tv_shop_list_vip);
                viewHolder.cardBackground = view.findViewById(R.id.ll_bg_shop_card);
                viewHolder.addressText = view.findViewById(R.id.clf_place);
                viewHolder.distanceText = view.findViewById(R.id.tv_shop_list_distance);
                viewHolder.contactsText = view.findViewById(R.id.na_na_standard_number);
                viewHolder.preferredText = view.findViewById(R.id.tv_shop_list_vip_medal);
                viewHolder.companyNameText = view.findViewById(R.id.tv_shop_list_brand);
                viewHolder.label1Text = view.findViewById(R.id.tv_label1);
                viewHolder.label2Text = view.findViewById(R.id.tv_label2);
                viewHolder.starLevelLayout = view.findViewById(R.id.rl_star_level);
                viewHolder.starLevelText = view.findViewById(R.id.tv_star_level);
                TextView textView = view.findViewById(R.id.tv_details);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The top icon appears only on the first row and only when the last page-one response
            // set hasFriendsRelationship.
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = resultList.get(position);

            //置顶及会员图标
            if (hasFriendsRelationship && position == 0) {
                viewHolder.topIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topIcon.setVisibility(View.GONE);
            }
            if (resultBean.isVipCustomer()) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }
            //推荐与普通的背景样式
            if (resultBean.isPreferred()) {
                // INVISIBLE rather than GONE keeps the badge's space, so preferred and normal
                // cards line up; the background image switches with it.
                viewHolder.preferredText.setVisibility(View.VISIBLE);
                viewHolder.cardBackground.setBackgroundResource(R.mipmap.one_repair_bg_good);
            } else {
                viewHolder.preferredText.setVisibility(View.INVISIBLE);
                viewHolder.cardBackground.setBackgroundResource(R.mipmap.one_repair_bg_normal);
            }
            //根据数量判断显示哪些标签
            if (resultBean.getLabels() != null) {
                // Exactly one label fills the first slot; two or more show only the first two; an
                // empty or null list hides both slots while keeping their space.
                if (resultBean.getLabels().size() == 1) {
                    viewHolder.label1Text.setText(resultBean.getLabels().get(0).getName());
                    viewHolder.label1Text.setVisibility(View.VISIBLE);//显示
                    viewHolder.label2Text.setVisibility(View.INVISIBLE);//隐藏
                } else if (resultBean.getLabels().size() >= 2) {//如果标签为两个及以上，只展示前两个
                    viewHolder.label1Text.setText(resultBean.getLabels().get(0).getName());
                    viewHolder.label2Text.setText(resultBean.getLabels().get(1).getName());
                    viewHolder.label1Text.setVisibility(View.VISIBLE);//显示
                    viewHolder.label2Text.setVisibility(View.VISIBLE);//显示
                } else {
                    viewHolder.label1Text.setVisibility(View.INVISIBLE);
                    viewHolder.label2Text.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.label1Text.setVisibility(View.INVISIBLE);
                viewHolder.label2Text.setVisibility(View.INVISIBLE);
            }
            //标签图标
            if (resultBean.getValidStatus() == 3) {
                // The badge shows only for validStatus 3; any other value hides it with GONE.
                viewHolder.validBadgeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.validBadgeText.setVisibility(View.GONE);
            }

            //详情数据
            String[] split = {};
            viewHolder.companyNameText.setText(resultBean.getCompanyName());
            viewHolder.contactsText.setText(resultBean.getContacts());
            viewHolder.addressText.setText(resultBean.getAddress());

            if (resultBean.getDistance() == 0.0) {
                viewHolder.distanceText.setText(0.0 + "km");
            } else {
                // The distance is whole kilometres, shown with one decimal: 3 as "3.0km". Zero is
                // handled above so it prints as "0.0km".
                double distance = (resultBean.getDistance() * 10) / 10.0;
                viewHolder.distanceText.setText(distance + "km");
            }
            if (!TextUtils.isEmpty(resultBean.getImages())) {
                // Images are comma-separated and only the first is loaded. String.split drops
                // trailing empty strings, so "," gives a length-0 array and the default picture,
                // while "a.jpg,b.jpg" loads "a.jpg" after IP.IP_IMAGE.
                split = resultBean.getImages().split(",");
            }

            //设置星级测试显示
            if (!TextUtils.isEmpty(resultBean.getStarLevel())) {
                viewHolder.starLevelText.setText(resultBean.getStarLevel());
                viewHolder.starLevelLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the star area's space when no star level is given.
                viewHolder.starLevelLayout.setVisibility(View.INVISIBLE);
            }

            if (split != null && split.length > 0) {
                // glideOptions comes from initData, which has to have run before any row is drawn.
                Glide.with(mActivity).load(IP.IP_IMAGE + split[0])
                        .apply(glideOptions)
                        .into(viewHolder.companyImage);
            } else {
                Glide.with(mActivity).load(Integer.valueOf(R.mipmap.my_header))
                        .apply(glideOptions)
                        .into(viewHolder.companyImage);
            }

            return view;
        }

        /**
         * Holds a row's views so recycled rows skip findViewById; stored with setTag and read back
         * with getTag.
         */
        public class ViewHolder {
            public ImageView companyImage;//车商logo
            public ImageView vipIcon;//vip
            public ImageView topIcon;//置顶
            public TextView companyNameText;//车商名字
            public TextView validBadgeText;//vip
            public TextView contactsText;//联系人名字
            public TextView preferredText;//推荐，普通
            public TextView addressText;//详细地址
            public TextView distanceText;//距离
            public TextView label1Text, label2Text;//标签1,2
            public LinearLayout cardBackground;//卡片背景
            public TextView starLevelText;//星级评分
            public RelativeLayout starLevelLayout;//星级评分布局
        }
    }

    /**
     * Set when opening a screen whose outcome comes back by event, activity result or click; the
     * next onResume clears it instead of requesting location and reloading page one.
     */
    public boolean needRefresh;
    /**
     * Rounded-corner transform with radius 20 and the default header as placeholder and error
     * image, built in initData.
     */
    public RequestOptions glideOptions;

    /**
     * Sets up the window and views, registers for EventBus and starts the location request; the
     * list is loaded only after location succeeds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_repair_three);
        ButterKnife.bind(this);
        // Status bar colour and light-status-bar icons need API 23, so older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SetTranslanteBar
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect;
            // white with dark icons matches the light header.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        layoutContent = findViewById(R.id.layout_content);
        layoutError = findViewById(R.id.layout_error);
        btnLocate = findViewById(R.id.btn_locate);

        TextView tv = findViewById(R.id.tv_qx_hint);
        // Html.fromHtml turns the font tags into orange spans around the two settings names in the
        // permission hint.
        tv.setText(Html.fromHtml("本功能需要获取地理位置，从而为您推送周围商家提供服务。" +
                "请在" + "<font color='#F08500'>【权限管理】</font>" + "中的" + "<font color='#F08500'>【位置（定位）】</font>" +
                "中，为我们开启定位权限吧~~"));

        //注册EventBus
        EventBus.getDefault().register(this);
        // The EventBus registration just above is paired with the unregister in onDestroy, since
        // the bus keeps a reference to each registered subscriber. The location request reports
        // back through onLocationSuccess or onLocationFailed.
        requestLocationPermission();

        btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's system settings. needRefresh is cleared so the following
                // onResume requests location again.
                getAppDetailSettingIntent(mActivity);
                needRefresh = false;
            }
        });
        // The repair intro screen opens 200 ms after creation only while the "repairDialogBool"
        // preference is false or absent.
        if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("repairDialogBool")) {//没展示弹窗
            DelayedUtils.delayed(200, new DelayedCallback() {
                @Override
                public void start() {
                    startActivity(new Intent(mActivity, DialogRepairActivity.class));
                }
            });
        }

        // Any non-null "advertistype" extra marks an entry from an advert, which makes
        // onBackPressed go home first.
        if (getIntent().getStringExtra("advertistype") != null) {//判断是否是从广告页跳转过来
            fromAdvert = true;
        }

        UmengTrackUtils.MerchantFunction(this, "3");
    }

    /**
     * Count of confirmed location retries in onLocationFailed; above 3 the activity finishes.
     */
    public int errorCount;
    public boolean fromAdvert; //是否是从广告页跳转过来
    public Button btnLocate;  //定位重试按钮
    public LinearLayout layoutContent, layoutError;   //正常layout,  错误的layout
    /**
     * Set in onStart; onStop sends the visible time in milliseconds with the current list to
     * tracking. Example: start at 10000 and stop at 25000 reports 15000.
     */
    public long startTime;

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        long stoptime = System.currentTimeMillis();
        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Repair", "RepairPage_View", "view", stoptime - startTime, resultList);
    }

    private void requestLocationPermission() {
        // Passes this activity both as context and as the LocationCallback, so the outcome comes
        // back to this class.
        requestLocation(this, false, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, no further RepairSelect events reach this activity; the back event
        // is then logged.
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "Repair_Back_click", "click");
    }

    /**
     * 初始化数据
     * initData
     */

    public final void initData() {
        // Prepares state for list loading: city label, filter model, login key, image options,
        // refresh and click listeners, filter slots. The city is re-read only while needRefresh is
        // false; a non-null "city" preference takes precedence over app.getToken2, and an empty
        // result shows "未获取".
        if (!needRefresh) {
            city = app.getToken2();
            if (SharedPreferencesUtils.getInstances(mActivity).getString("city") != null) {
                city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
            }
            if (!TextUtils.isEmpty(city)) {
                tvAddress.setText(city);
            } else {
                tvAddress.setText("未获取");
            }
            needRefresh = false;
        }
        checkLocationAccuracy();

        // May come back null; showCarTypePopup downloads the model in that case.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);

        // Re-read on every call, so a login or logout elsewhere changes the parameters of the next
        // load.
        searchKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        glideOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(20)).placeholder(R.mipmap.my_header).error(R.mipmap.my_header);
        DrawableCrossFadeFactory.Builder refreshConfig = new DrawableCrossFadeFactory.Builder(300);
        refreshConfig.setCrossFadeEnabled(true);
        refreshConfig.build();

        if (!TextUtils.isEmpty(searchKey)) {
            // For logged-in users of type "2" the tv_repair entry is hidden.
            if (SharedPreferencesUtils.getInstances(mActivity).getString("type").equals("2")) {
                tvRepair.setVisibility(View.GONE);
            }
        }

        //设置底部刷新监听
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            // Pull-down goes to onRefreshData and pull-up to loadNextPage; each path calls
            // setRefresh(false) on its exits to stop the spinner.
            @Override
            public void onRefresh() {
                //刷新操作
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        //点击列表跳转至商家详情
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visitors go to login; others open the detail screen with the shop id, its
                // distance and a 1-based rank, then the click is logged.
                if (TextUtils.isEmpty(searchKey)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsRepairActivity.class);
                    intent.putExtra("id", resultList.get(position).get_id() + "");
                    intent.putExtra("shence", 1);
                    intent.putExtra("distance", resultList.get(position).getDistance() + "");
                    intent.putExtra("merchant_rank", position + 1);
                    startActivity(intent);
                    ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
                    payloads.add(new BuriedPoint.PayloadsBean("BID", resultList.get(position).get_id()));
                    payloads.add(new BuriedPoint.PayloadsBean("RepairRange", resultList.get(position).getRepairScopeName()));
                    payloads.add(new BuriedPoint.PayloadsBean("Model", resultList.get(position).getRepairTypeName()));
                    if (conversionBuilder == null) {
                        conversionBuilder = new StringBuilder();
                    }
                    // The builder is reused across clicks, so it is emptied first.
                    conversionBuilder.setLength(0);
                    // Conversion code: "2," for a VIP, "3," for a preferred shop, "2,3," for both
                    // and "0" when neither applies.
                    if (resultList.get(position).isVipCustomer()) {
                        conversionBuilder.append("2,");
                    }
                    if (resultList.get(position).isPreferred()) {
                        conversionBuilder.append("3,");
                    }
                    if (TextUtils.isEmpty(conversionBuilder.toString())) {
                        conversionBuilder.append("0");
                    }
                    payloads.add(new BuriedPoint.PayloadsBean("Conversion", conversionBuilder.toString()));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Company_Detail",
                            "RepairStore_Click", "click", payloads);
                    // The next onResume only clears this flag, so the current list stays as it was
                    // when the user comes back.
                    needRefresh = true;
                }
            }
        });

        //修配管理筛选 （修理
        for (int i = 0; i < 2; i++) {
            // Appends two SelectModel entries, indices 0 and 1, on each call of initData.
            selectModels.add(new SelectModel(i, 0, ""));
        }
    }

    /**
     * Reused by the item-click handler to build the Conversion value.
     */
    public StringBuilder conversionBuilder;

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is STARTED. Code 101 only updates the city label; code 201 stores the searched
     * coordinates and address and reloads page one through getData.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 101) {
                    Intent data = result.getData();
                    city = data.getStringExtra("selectCity");
                    tvAddress.setText(city);
                }
                if (result.getResultCode() == 201) {
                    // These coordinates stay set and are added to every later list request, after
                    // the device coordinates, under the same keys.
                    locationX = result.getData().getStringExtra("locationX");
                    locationY = result.getData().getStringExtra("locationY");
                    searchAddress = result.getData().getStringExtra("searchAddress");
                    this.tvKw.setText(this.searchAddress);
                    getData();
                }
            });

    public List<SelectModel> selectModels = new ArrayList<>();

    /**
     * onRefresh
     * 下拉刷新数据
     */

    public final void onRefreshData() {

        // Pull-down refresh: fetches page one with the position held by App, replaces resultList
        // and hides the end marker. Unlike getData it leaves the loading layout alone and reports
        // only through toasts and the spinner.
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Both coordinates must be present; if either is missing no request is sent.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // pageId is fixed at 1 because a refresh restarts from the first page.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", longitude)
                .addParams_2("locationY", latitude)
                .addParams_2("pageId", "" + 1)
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(locationX)) {
            postResFormBuilder.addParams_2("locationX", locationX);
        }
        if (!TextUtils.isEmpty(locationY)) {
            postResFormBuilder.addParams_2("locationY", locationY);
        }
        // Only logged-in users send their type, key and friendRelationId, the last defaulting to
        // "0" through getFriendRelationId.
        if (!TextUtils.isEmpty(searchKey)) {
            postResFormBuilder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            postResFormBuilder.addParams_2("key", searchKey);
            postResFormBuilder.addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }

        if (!TextUtils.isEmpty(repairTypeId)) {
            postResFormBuilder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            postResFormBuilder.addParams_2("repairScopeId", repairScopeId);
        }


        postResFormBuilder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; other errors show their
                // message, which becomes the text "null" when there is none.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                // Success needs code 0 plus non-null data and result; a "无权限访问!" message exits
                // through DataError, code 1 shows the server message, and any other reply changes
                // nothing but the spinner.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    // Empties the old list object before the field is pointed at the response's
                    // list.
                    resultList.removeAll(resultList);
                    // The response's VIP list becomes resultList and the regular results are
                    // appended to it, keeping VIP shops on top.
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                    } else {
                        resultList = response.getData().getResult();
                    }

                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                    tv_end.setVisibility(View.GONE);
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //如果被踢下线就退出
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
                // Runs for every response so the spinner stops.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    @BindView(R.id.tv_end)
    public TextView tv_end;
    @BindView(R.id.ll_loading_layout)
    public LoadingLayout llLoading;

    @Override
    public void onResume() {
        super.onResume();
        // Unless a child screen set needRefresh, location is requested again and, once a non-zero
        // "locatime" is stored, the list is rebuilt from page one. With needRefresh set, the flag
        // is only cleared, so the following resume reloads again.
        if (!needRefresh) {
            requestLocationPermission();

            // 针对可能第一次没有定位到，后续重新定位到后加载数据显示
            if (0 != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        } else {
            needRefresh = false;
        }
    }

    public String searchAddress;

    @Override
    public void onBackPressed() {
        // From an advert, goHome runs before the normal back handling finishes this screen.
        if (fromAdvert) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * 刷新车列表
     */
    public final void refreshList() {
        // Filter changes reload through the page-one path that also sends filter tracking.
        loadFirstPage();
    }


    /**
     * Opens the vehicle-type list under llCarType with "不限" first, downloading filter data when it
     * is missing. A chosen row sets repairTypeId and repairTypeName and reloads page one.
     */
    public final void showCarTypePopup() {
        // Downloads when no model is held or its truck type list is null; the download callback
        // then builds the same popup.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    List<String> list2 = new ArrayList<>();
                    list2.add("不限");
                    for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                        list2.add(repairTypeBean.getName());
                    }
                    // Orange text and the checked icon mark the selector as open;
                    // resetCarTypeColor undoes this on dismiss.
                    tvCarType.setTextColor(Color.parseColor("#F08500"));
                    ivCarType.setBackgroundResource(R.mipmap.img_car_type_picker_checked);
                    // Popup height is llHeight's measured height minus llHeightSub's minus
                    // DensityUtil.dip2px(196). Example: with 1600 and 200 measured, it is 1400
                    // minus that value; measured heights stay 0 until layout has run.
                    PopupWindowUtils.showPopSetHeight(llCarType, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight() - DensityUtil.dip2px(mActivity, 196), selectedIndex, list2, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetCarTypeColor();
                        }

                        @Override
                        public void selectNumber(int number) {

                            selectedIndex = number;

                            // Row 0 clears the filter and restores the "修理车型" label; row n takes
                            // repair type n - 1. Example: row 2 picks the second repair type.
                            if (number == 0) {
                                repairTypeName = "";
                                repairTypeId = "";
                                refreshList();
                                tvCarType.setText("修理车型");
                            } else {
                                repairTypeId = shaiXuanModel.getData().getRepairType().get(number - 1).get_id() + "";
                                repairTypeName = shaiXuanModel.getData().getRepairType().get(number - 1).getName() + "";
                                tvCarType.setText(repairTypeName);
                                refreshList();
                            }
                        }
                    });
                }

                @Override
                public void error(String msge) {

                }
            });
        } else {

            List<String> list2 = new ArrayList<>();
            list2.add("不限");
            for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                list2.add(repairTypeBean.getName());
            }
            tvCarType.setTextColor(Color.parseColor("#F08500"));
            ivCarType.setBackgroundResource(R.mipmap.img_car_type_picker_checked);
            PopupWindowUtils.showPopSetHeight(llCarType, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight() - DensityUtil.dip2px(mActivity, 196), selectedIndex, list2, mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void onDismiss() {
                    resetCarTypeColor();
                }

                @Override
                public void selectNumber(int number) {

                    selectedIndex = number;

                    if (number == 0) {
                        repairTypeName = "";
                        repairTypeId = "";
                        refreshList();
                        tvCarType.setText("修理车型");
                    } else {
                        repairTypeId = shaiXuanModel.getData().getRepairType().get(number - 1).get_id() + "";
                        repairTypeName = shaiXuanModel.getData().getRepairType().get(number - 1).getName() + "";
                        tvCarType.setText(repairTypeName);

                        // This path sends filter tracking on a selection; the download path above
                        // does not.
                        UmengTrackUtils.MerchantFilterClick(FindRepairThreeActivity.this, "", repairTypeName, repairScopeName, "", "");

                        refreshList();
                    }
                }
            });
        }
    }


    /**
     * Restores the grey text and unchecked icon that showCarTypePopup changed.
     */
    public final void resetCarTypeColor() {
        tvCarType.setTextColor(Color.parseColor("#444444"));
        ivCarType.setBackgroundResource(R.mipmap.img_car_type_picker);
    }

    /**
     * Runs only when the app reports a latitude; Float.valueOf throws NumberFormatException if
     * that text is not numeric.
     */
    public final void checkLocationAccuracy() {
        if (!TextUtils.isEmpty(app.getLatitude())) {
            float latitude = Float.valueOf(app.getLatitude());
            if (latitude > 35) {

            } else if (latitude == 35) {

            } else {

            }
        }
    }

    /**
     * Coordinates of a place chosen in SearchAddressActivity; null until one is chosen.
     */
    public String locationX;
    public String locationY;

    /**
     * 获取首页数据
     */
    public final void getData() {
        // Loads page one for the first display, with coordinates from the "Longitude" and
        // "Latitude" preferences instead of App. It drives the LoadingLayout: loading, then
        // content, or an error view whose reload calls getData again. On success it sets the
        // adapter on lv, which is how the list first gets one.
        llLoading.showLoading();
        pageIndex = 1;
        // Without a stored longitude it requests location and returns, leaving the loading view
        // up; onLocationSuccess calls getData again.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") == null) {
            requestLocationPermission();
            return;
        }
        //定位成功
        String longitude = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");
        String latitude = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        // pageId uses pageIndex, which was just reset to 1.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", longitude)
                .addParams_2("locationY", latitude)
                .addParams_2("pageId", "" + pageIndex)
                .addParams_2("userType", "3");

        if (!TextUtils.isEmpty(locationX)) {
            postResFormBuilder.addParams_2("locationX", locationX);
        }
        if (!TextUtils.isEmpty(locationY)) {
            postResFormBuilder.addParams_2("locationY", locationY);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            postResFormBuilder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            postResFormBuilder.addParams_2("key", searchKey);
            postResFormBuilder.addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }

        if (!TextUtils.isEmpty(repairTypeId)) {
            postResFormBuilder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            postResFormBuilder.addParams_2("repairScopeId", repairScopeId);
        }


        postResFormBuilder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {

                // Unlike loadFirstPage, this path does not empty the old list object and shows
                // content even when the result list is empty.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                        pageCount = response.getData().getPageCount();
                        pageIndex = response.getData().getPageIndex() + 1;
                    } else {
                        resultList = response.getData().getResult();
                        pageCount = response.getData().getPageCount();
                        pageIndex = response.getData().getPageIndex() + 1;
                    }
                    llLoading.showContent();
                    // Setting the adapter also redraws the rows from the new resultList.
                    lv.setAdapter(adapter);

                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //如果被踢下线就退出
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    if (llLoading != null) {//防止有时候会显示在没网络接收数据布局上
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * loadFirstPage
     * 加载第一页数据
     */

    public final void loadFirstPage() {
        // Reloads page one after a filter change with App coordinates. It omits pageId, sends the
        // active filters and their names to tracking, and shows the empty view when neither VIP
        // nor regular results come back.
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();
        llLoading.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFirstPage();
                }
            });
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFirstPage();
                }
            });
            return;
        }

        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", longitude)
                .addParams_2("locationY", latitude)
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(locationX)) {
            postResFormBuilder.addParams_2("locationX", locationX);
        }
        if (!TextUtils.isEmpty(locationY)) {
            postResFormBuilder.addParams_2("locationY", locationY);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            postResFormBuilder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            postResFormBuilder.addParams_2("key", searchKey);
            postResFormBuilder.addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }

        //埋点数据
        ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
        if (!TextUtils.isEmpty(repairTypeId)) {
            postResFormBuilder.addParams_2("repairTypeId", repairTypeId);
            payloads.add(new BuriedPoint.PayloadsBean("Model", repairTypeName));
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            postResFormBuilder.addParams_2("repairScopeId", repairScopeId);
            payloads.add(new BuriedPoint.PayloadsBean("RepairRange", repairScopeName));
        }
        // Tracking is sent before the request and only when at least one filter is set, so it
        // fires whether or not the request succeeds.
        if(payloads.size()>0){
            BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Repair","Repair_Screen_Click","click",payloads);
        }

        postResFormBuilder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadFirstPage();
                    }
                });
            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                // Content is shown before the reply is checked, so replies outside the handled
                // cases leave the previous rows visible.
                llLoading.showContent();//加载成功
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    resultList.removeAll(resultList);
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                        pageCount = response.getData().getPageCount();
                        pageIndex = response.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                    } else if (!response.getData().getResult().isEmpty()) {
                        resultList = response.getData().getResult();
                        pageCount = response.getData().getPageCount();
                        pageIndex = response.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                    } else {
                        // resultList was emptied above, so this notify clears the rows before the
                        // empty message appears.
                        pageCount = response.getData().getPageCount();
                        pageIndex = response.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                        llLoading.showEmpty("暂无相关数据");
                    }
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //如果被踢下线就退出
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadFirstPage();
                        }
                    });
                }
            }
        });
    }

    /**
     * loadNextPage
     * 加载下一页数据
     */

    public final void loadNextPage() {
        // Appends the next page to resultList on pull-up; the spinner is stopped on every exit.
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Once pageIndex passes pageCount nothing is requested and the end marker is left as it
        // is.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // pageId is pageIndex, the page after the last one loaded.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", longitude)
                .addParams_2("locationY", latitude)
                .addParams_2("pageId", "" + pageIndex)
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(locationX)) {
            postResFormBuilder.addParams_2("locationX", locationX);
        }
        if (!TextUtils.isEmpty(locationY)) {
            postResFormBuilder.addParams_2("locationY", locationY);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            postResFormBuilder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            postResFormBuilder.addParams_2("key", searchKey);
            postResFormBuilder.addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }

        if (!TextUtils.isEmpty(repairTypeId)) {
            postResFormBuilder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            postResFormBuilder.addParams_2("repairScopeId", repairScopeId);
        }


        postResFormBuilder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appends in place, so VIP entries stay on top; entries are not checked for
                    // duplicates.
                    resultList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                    tv_end.setVisibility(View.GONE);
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //如果被踢下线就退出
                    DataError.exitApp(mActivity);
                } else {
                    // Any other reply, including code 1, shows the end-of-list marker.
                    tv_end.setVisibility(View.VISIBLE);
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * 各布局控件绑定
     * viewBinding
     */

    @BindView(R.id.iv_back_ld)
    public ImageButton ibBack;
    @BindView(R.id.tv_kw)
    public TextView tvKw;
    /**
     * Set from each page-one response; when true the first row shows the top icon.
     */
    public boolean hasFriendsRelationship;//是否有优先数据显示
    /**
     * Shown by onPermissionPrompt when all permissions are granted.
     */
    @BindView(R.id.iv_shop_classify_quxiao)
    public LinearLayout llqx;
    @BindView(R.id.tv_shop_join)
    public LinearLayout clJoin;

    /**
     * Its measured height is the base for the vehicle-type popup height.
     */
    @BindView(R.id.ll_height)
    public RelativeLayout llHeight;//布局高度
    @BindView(R.id.ll_height_sub)
    public LinearLayout llHeightSub;//布局高度减去
    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;//点击放大镜搜索

    /**
     * Null becomes "0"; any other value, including an empty string, is passed through unchanged.
     */
    public final String getFriendRelationId(String friendRelationId) {
        return friendRelationId == null ? "0" : friendRelationId;
    }
}
