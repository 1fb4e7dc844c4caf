/*
 * Shows a paged, two-column grid of second-hand truck listings from the server, with area,
 * truck-type, price and car-age filters, a bottom action bar and membership prompts. Filter
 * choices are stored in pairs of id and display-name fields. updateFilterTags rebuilds the
 * removable tag row from those fields and reloads page 0, and buildRequest turns the same fields
 * into the parameters that loadData posts. loadData replaces or appends adapter data, records the
 * server's page index for load-more, and sends error codes to the retry view or a membership
 * dialog. Scroll deltas from the list move the bottom bar through bottomHandler, which steps its
 * bottom margin. The membership flows chain network calls whose progress is kept in fields such as
 * vipCheckCount, pageType and needRefresh.
 */
package nlwl.com.ui.synolin.activity;

import app.api.NetworkErrorCallback;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;


import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;

import app.shop.screen.ExposureTracker;

import app.truck.filter.CarFilterUtils;

import com.bumptech.glide.request.RequestOptions;

import listener.ConfirmDialogListener;
import callback.ShaiXuanCallback;

import app.log.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.SelectAddressGaodeActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscMsgNumber;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.synolin.adapter.SynoLinListAdapter;
import nlwl.com.ui.synolin.dialog.SynoLinVipDialog;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.JoinGroup;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NiuDialog;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import order.RefreshOrderEvent;

import org.greenrobot.eventbus.ThreadMode;


/**
 * 二手车列表
 */
public class SynoLinListActivity extends BaseRecruitActivity {
    /**
     * VIP badge; initContent shows it only when nscVip is true.
     */
    @BindView(R.id.tv_vip_state)
    public TextView tvVipState;
    /**
     * Unread-message icon; loadMessageCount swaps its image depending on whether the server
     * reports any unread count.
     */
    @BindView(R.id.iv_msg_note)
    public ImageView ivMsgNote;

    /**
     * Its scroll deltas, reported through setScrollDistance in initAdapter, start the bottom bar's
     * hide and show animations.
     */
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;    //列表

    @BindView(R.id.iv_price)
    public ImageView ivPrice;        //价格下拉图标
    @BindView(R.id.iv_car_age)
    public ImageView ivCarAge;
    @BindView(R.id.tv_address)
    public TextView tvAddress;       //区域
    @BindView(R.id.tv_price)
    public TextView tvPrice;        //价格
    @BindView(R.id.tv_car_age)
    public TextView tvCarAge;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;      //价格区域
    @BindView(R.id.ll_car_age)
    public LinearLayout llCarAge;

    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    /**
     * Holds one removable tag for each filter slot whose display name is non-empty; its contents
     * are rebuilt from scratch by updateFilterTags.
     */
    @BindView(R.id.tag_view)
    public TagContainerLayout tagView; //筛选的标签
    /**
     * Its measured height is the base from which every filter popup's height is computed, and the
     * newbie guide highlights it.
     */
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    /**
     * Pull-to-refresh reloads page 0 and load-more asks for pageIndex + 1; both load without the
     * full-screen loader, so the callbacks in loadData stop this spinner instead.
     */
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;

    @BindView(R.id.ll_address)
    public LinearLayout llAddress;    //区域
    @BindView(R.id.ll_car_type)
    public LinearLayout llCarType;     //车型

    @BindView(R.id.iv_car_type)
    public ImageView ivCarType;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.rl_msg_center)
    public RelativeLayout rlMsgCenter;
    @BindView(R.id.tv_mine_favorite)
    public TextView tvMineFavorite;
    @BindView(R.id.tv_mine_subscribe)
    public TextView tvMineSubscribe;
    @BindView(R.id.tv_mine_sell_car)
    public TextView tvMineSellCar;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    public SynoLinListAdapter adapter;

    /**
     * Every resource lookup first applies a freshly defaulted Configuration, so values such as the
     * system font scale are reset to defaults and layouts keep their designed text sizes whatever
     * the device settings are.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public final void onPopupDismissed() {

    }

    /**
     * 选择区域返回
     */
    public ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Receives the area picked in SelectAddressGaodeActivity, which onViewClicked launches
        // with the last saved positions.
        @Override
        public void onActivityResult(ActivityResult result) {
            // No result data means the picker closed without a choice, so every filter stays as it
            // was.
            if (result.getData() != null) {
                // Once the user picks an area, buildRequest stops sending the stored
                // currentCityId, so the explicit choice is not mixed with the device location.
                useCurrentCity = false;
                city = result.getData().getStringExtra("city");
                cityName = result.getData().getStringExtra("cityStr");
                provinceId = result.getData().getStringExtra("province");
                provinceName = result.getData().getStringExtra("provinceStr");
                // These positions go back into the picker on its next launch so it reopens at the
                // same province and city, with 0 used when the extra is missing.
                provincePosition = result.getData().getIntExtra("provincePosition", 0);
                cityPosition = result.getData().getIntExtra("cityPosition", 0);
                // Choosing 全国 clears city, provinceId and cityId, so buildRequest sends no area
                // parameter; provinceName keeps 全国 so the tag row still shows the choice.
                if (provinceName.equals("全国")) {
                    city = "";
                    provinceId = "";
                    cityId = "";
                }
                // A city of 不限 clears only city, so buildRequest falls back to sending the
                // province id.
                if (cityName.equals("不限")) {
                    city = "";
                }
                // Rebuilds the tag row and reloads page 0 with the new area.
                updateFilterTags();
            }
        }
    });

    /**
     * Selected rows in the price and car-age popups; 0 is the no-filter row, and removing the
     * matching tag resets it to 0.
     */
    public int priceIndex = 0;
    public int carAgeIndex = 0;
    /**
     * Reset to 0 when the area tag is removed.
     */
    public int addressIndex;
    public String provinceName = "";
    /**
     * Direction flag read by bottomHandler; when it flips, the running margin animation stops
     * re-posting and the chain for the other direction takes over.
     */
    public boolean bottomHidden = true;

    /**
     * Layout params of rlBottom that bottomHandler edits in place; onStart sets them, and setHide
     * or setDisplay fetch them if they are still null.
     */
    public ViewGroup.MarginLayoutParams bottomLayoutParams;
    /**
     * Height of the bottom bar in pixels (96dp, converted in initData); hiding stops when the
     * bottom margin reaches its negative.
     */
    public int bottomHeight;


    @Override
    public int getLayoutId() {
        return R.layout.activity_normemex_car_list;
    }

    @Override
    public void initContent() {
        // The badge follows the nscVip flag that initData reads from the launching intent.
        tvVipState.setVisibility(nscVip ? View.VISIBLE : View.GONE);
    }

    /**
     * Total page count from the last successful list response.
     */
    public int pageCount;
    /**
     * Page index reported by the server in the last successful response; load-more requests the
     * index after it, so a refresh that returns index 0 makes the next load-more ask for 1.
     */
    public int pageIndex = 0;
    /**
     * Starts as null; TextUtils.isEmpty treats null as empty, so buildRequest skips it until an
     * area is picked.
     */
    public String provinceId;
    public int provincePosition = 0;
    public int cityPosition = 0;

    /**
     * Snapshot of the viewed-car history taken when the adapter is built; onResume compares it
     * with a fresh read to detect changes.
     */
    public List<String> historyList;
    /**
     * Filter metadata from ShaiXuanUtils; initData uses its address tree to find cityId, and the
     * car-age popup reads its age list.
     */
    public ShaiXuanModel filterModel;

    //查找城市id
    public String cityId = "";
    /**
     * City name cached in preferences; setCityIdFromAddress matches it against address names by
     * substring.
     */
    public String locationCity = "";
    /**
     * Four slots in fixed order (area, truck type, price, car age) created in initData;
     * updateFilterTags indexes 0 to 3, so the slots must exist before any filter changes.
     */
    public List<SelectModel> selectModels = new ArrayList<>();
    /**
     * Pairs each visible tag position with the slot it came from, so a tag click knows which
     * filter to clear.
     */
    public List<SelectRecordModel> selectRecords = new ArrayList<>();
    /**
     * Display names of the non-empty slots, in slot order, passed to the tag row.
     */
    public List<String> selectNames = new ArrayList<>();

    /**
     * Filled asynchronously from FilterRepository; while they are still null, the truck-type and
     * price popups load them first.
     */
    public List<ShaiXuanModel.DataBean.TruckTypeBean> truckTypeList;
    public List<ShaiXuanModel.DataBean.PricesBean> priceList;
    public List<ShaiXuanModel.DataBean.CarAge> carAgeList;

    /**
     * Selected city id and display name; an empty id makes buildRequest fall back to the province,
     * then to cityId.
     */
    public String city = "";
    public String cityName = "";
    public String truckTypeId = "";
    public String truckTypeIdName = "";
    /**
     * Popup row for truck type, counting the leading 不限 row, so row n maps to truckTypeList index
     * n - 1.
     */
    public int truckTypeIndex2 = 0;
    public String priceId = "";
    public String priceIdName = "";
    public String carAgeId = "";
    public String carAgeIdName = "";

    @SuppressLint("HandlerLeak")
    public final android.os.Handler bottomHandler = new android.os.Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The bottomHidden check makes a hide chain stop as soon as setDisplay flips the flag,
            // so two chains never keep moving the bar against each other.
            if (msg.what == 0 && bottomHidden) {
                bottomLayoutParams.bottomMargin = bottomLayoutParams.bottomMargin - msg.arg1;
                // Clamps at exactly -bottomHeight so the final step cannot overshoot, and ends the
                // chain by not posting again.
                if (bottomLayoutParams.bottomMargin <= -bottomHeight) {
                    bottomLayoutParams.bottomMargin = -bottomHeight;
                    rlBottom.requestLayout();
                } else {
                    rlBottom.requestLayout();
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = msg.arg1 + 1;
                    // Schedules the next frame with a larger step; the chain continues only while
                    // the target has not been reached.
                    bottomHandler.sendMessageDelayed(message, 2);
                }
            }

            if (msg.what == 1 && !bottomHidden) {
                bottomLayoutParams.bottomMargin = bottomLayoutParams.bottomMargin + msg.arg1;
                // When the margin comes back to 0 or above, it is set to the 50dp resting margin
                // that onStart also applies, and the chain stops.
                if (bottomLayoutParams.bottomMargin >= 0) {
                    bottomLayoutParams.bottomMargin = DensityUtil.dip2px(activity, 50);
                    rlBottom.requestLayout();
                } else {
                    rlBottom.requestLayout();
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = msg.arg1 + 1;
                    bottomHandler.sendMessageDelayed(message, 2);
                }
            }
        }
    };

    /**
     * First listing of the page that triggered the guide; the guide overlay shows its price,
     * title, city, mileage and first photo.
     */
    public SecondCarModel.DataBean.ResultBean guideCar;

    @Override
    public void initData() {
        new JoinGroup(activity, "Inter_Truck", "TruckDeal_Group_Click");
        // Read from the intent set by the static start methods; false when the extra is absent.
        nscVip = getIntent().getBooleanExtra("nscVip", false);
        fromHome = getIntent().getBooleanExtra("home", false);
        // A launch from the home screen turns on the guide, which loadData then shows over the
        // first non-empty page.
        if (fromHome) {
            showGuide = true;
        }
        Logger.logError(tag + "initData");
        // Preloads the three filter lists; a failure leaves them null, and the truck-type and
        // price popups then load them on demand.
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                truckTypeList = data.getData().getTruckType();
                priceList = data.getData().getPrices();
                carAgeList = data.getData().getCarAges();
            }

            @Override
            public void onFail(String err) {
            }
        });

        // 四个筛选项：区域、车型、价格、车龄
        for (int i = 0; i < 4; i++) {
            // One slot per filter, with its slot id, value 0 and an empty name, so
            // updateFilterTags can use get(0) to get(3) safely.
            selectModels.add(new SelectModel(i, 0, ""));
        }
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes the page after the index last reported by the server.
                loadData(pageIndex + 1, false);

            }

            //刷新
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 0 and replaces the adapter data.
                loadData(0, false);
            }
        });


        locationCity = SharedPreferencesUtils.getInstances(activity).getString("city");
        filterModel = ShaiXuanUtils.getShaiXuanModel(activity);
        // cityId is derived only when both a cached location city and the address tree exist;
        // otherwise it stays empty and buildRequest skips it.
        if (!TextUtils.isEmpty(locationCity) && filterModel != null && filterModel.getData() != null) {
            if (filterModel.getData().getAddress() != null) {
                setCityIdFromAddress();
            }
        }

        // The first load uses the full-screen loader, so failures show the retry view instead of a
        // toast.
        loadData(0, true);
        // Converted from dp once here because bottomHandler clamps against it on every frame.
        bottomHeight = DensityUtil.dip2px(activity, 96);
        // Any advertisType extra, even an empty string, marks an advert launch for onBackPressed.
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvert = true;
        }
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            fromPush = true;
        }
    }

    @Override
    public void onBackPressed() {
        // For an advert launch, goHome runs first, and the method then goes on to the push and
        // home checks and finally to super.onBackPressed.
        if (fromAdvert) {
            goHome();
        }
        // For push or home launches, the stored user type picks which home activity to restart as
        // the root of a new task. The stored "type" string must be numeric, because
        // Integer.valueOf throws otherwise.
        if (fromPush || fromHome) {
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Only fromPush is cleared here; fromHome stays set for the rest of this activity's
            // life.
            fromPush = false;
            if (type == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task before the
                // home screen starts, so back from there does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // Unknown types only finish, then fall through to super.onBackPressed.
                finish();
            }
        }

        super.onBackPressed();
    }


    /**
     * Walks provinces and then their child cities, and takes the first child whose name appears
     * inside locationCity. Example: locationCity 广州市 contains the child name 广州, so that child's
     * id, turned into a string, becomes cityId and the search stops. If nothing matches, cityId
     * keeps its previous value.
     */
    public final void setCityIdFromAddress() {
        for (int i = 0; i < filterModel.getData().getAddress().size(); i++) {
            for (int j = 0; j < filterModel.getData().getAddress().get(i).getChildren().size(); j++) {
                if (locationCity.indexOf(filterModel.getData().getAddress().get(i).getChildren().get(j).getName()) != -1) {
                    cityId = "" + filterModel.getData().getAddress().get(i).getChildren().get(j).get_id();
                    return;
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initAdapter() {
        // Two columns per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The history key must match the one used in onResume, or changes would never be detected.
        historyList = HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_NORMEMEX_CAR_HISTORY_");
        adapter = new SynoLinListAdapter(historyList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SecondCarModel.DataBean.ResultBean item = (SecondCarModel.DataBean.ResultBean) adapter1.getItem(position);
            // getItem may return null for a position without data; the click is then ignored.
            if (item == null) return;

            // isAdvert 0 marks a normal listing and 1 an advert; any other value does nothing.
            if (item.getIsAdvert() == 0) {
                // Opening details requires a login key; visitors are sent to the login screen
                // instead.
                if (!TextUtils.isEmpty(getLoginKey())) {
                    // Marks the item read in the adapter before leaving, so the grid shows it as
                    // viewed on return.
                    adapter.changeReadState(item.get_id(), position);

                    String currId = item.get_id();
                    SynoLinDetailsEvent event = new SynoLinDetailsEvent(currId);
                    // The details screen receives every online id plus the clicked item's index
                    // among them. Example: ids [a, b, c] with b clicked gives position 1; if the
                    // id is not found, the position stays 0.
                    List<String> ids = adapter.getOnlineIds();
                    event.setIds(ids);
                    int itemIndex = 0;
                    for (int i = 0; i < ListUtils.size(ids); i++) {
                        if (TextUtils.equals(item.get_id(), ids.get(i))) {
                            itemIndex = i;
                            break;
                        }
                    }
                    event.setPosition(itemIndex);
                    SynoLinDetailsActivity.launch(getThis(), event, "二手车详情页分享");
                    BuriedPointUtils.clickBuriedPointSecondData(activity, "Inter_Truck", "TruckDeal_TruckDetail_Click", "click", item.getTruckTypeName(), item.getBrandName(), item.getMileage() + "", item.getPrice() + "", item.get_id());

                    // Tracking flags: isImport "1" gives 1, while any other value or null gives 0;
                    // reside 1 gives promotion 0, and any other value gives 1.
                    int isNational = item.isImport() == null ? 0 : item.isImport().equals("1") ? 1 : 0;
                    int isPromotion = item.getReside() == 1 ? 0 : 1;


                    UmengTrackUtils.TruckClick(getApplicationContext(), item.get_id(), item.getTruckTypeName(), item.getUserId(), item.getUserType(), isNational, item.getMileageRangeName(), TimeUtils.getDateToTextTwo(item.getRegisteDate() + ""), isPromotion, item.getBrandName(), item.getProvinceName(), item.getCityName(), item.getPrice(), "二手车列表页");
                } else {
                    startActivity(new Intent(getThis(), LoginVisitorActivity.class));
                }
            } else if (item.getIsAdvert() == 1) {
                handleBannerAction(item);
            }
        });
        rv.setAdapter(adapter);
        // A delta above 10 starts hiding the bar and one below -10 starts showing it; deltas
        // between -10 and 10 change nothing, which filters out small jitter.
        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
            @Override
            public void getDistance(int l, int t) {
                if (t > 10) {
                    setHide();
                }
                if (t < -10) {
                    setDisplay();
                }
            }

            @Override
            public void getDistance(int distance) {

            }
        });
        new ExposureTracker().track(rv, this, "二手车列表页");
    }

    /**
     * Dispatches a tapped advert by actionType: 2 does nothing, 3 and the fallback open the item's
     * url in a web screen, 15 checks VIP status, and the other listed values open fixed screens.
     * Each handled branch records a banner click with the item id, except type 2 and the fallback
     * when its url is empty.
     */
    public final void handleBannerAction(SecondCarModel.DataBean.ResultBean item) {
        int actionType = item.getActionType();
        if (item.getActionType() == 2) {
        } else if (item.getActionType() == 3) {
            // Type 3 opens the web screen only when a url exists, but records the click either
            // way.
            if (item.getUrl() != null) {
                Intent intent = new Intent(activity, WebPullNewActivity.class);
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            }
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 4) {
            Intent intent = new Intent(activity, ShopVipMainActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 5) {
            Intent intent = new Intent(activity, PartnerMainActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 6) {
            Intent intent = new Intent(activity, ShopOptimizationActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 9) {
            Intent intent = new Intent(activity, FindPairtsActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 10) {
            Intent intent = new Intent(activity, FindRepairThreeActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 11) {
            Intent intent = new Intent(activity, FindTyreRepairActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 12) {
            Intent intent = new Intent(activity, FindShenCheActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 13) {
            Intent intent = new Intent(activity, FindRefuelActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 14) {
            Intent intent = new Intent(activity, FindCraneActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 15) {
            // Type 15 checks membership on the server, and on success reopens this list through
            // start with the returned VIP flag.
            checkVipStatusWithToast();

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 16) {
            Intent intent = new Intent(activity, NewRecruitActivity.class).putExtra("umPointPage", "二手车浏览页瀑布流广告位");
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else if (item.getActionType() == 17) {
            SynoLinAddStepTwoActivity.launch(getThis(), "TruckDeal_Register_Click");
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
        } else {
            // Any unlisted action type falls back to the item's url; when the url is empty,
            // nothing happens and nothing is recorded.
            if (!TextUtils.isEmpty(item.getUrl())) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", item.getUrl());
                startActivity(intent);

                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records leaving the page, then posts the string "isNewCar" on the default EventBus for
        // any String subscriber.
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck", "TruckDeal_Back_Click", "click");
        EventBus.getDefault().post("isNewCar");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(RefreshOrderEvent order) {
        needRefresh = true;
    }

    /**
     * Cleared only by startMemberCenter; on the next onResume, false triggers loadShareActivity
     * once and sets the flag back to true, so returning from the member center without further
     * action brings up the share prompt.
     */
    public boolean needRefresh = true;

    @Override
    public void onResume() {
        Logger.logError(tag + "onResume");
        super.onResume();
        // If the stored history no longer equals the snapshot taken in initAdapter, the adapter is
        // told so viewed markers can update.
        if (adapter != null && historyList != null && !historyList.equals(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_NORMEMEX_CAR_HISTORY_"))) {
            //列表中的历史车辆被改变，则需要刷新
            adapter.notifyHistoryChanged();
        }
        if (!needRefresh) {
            loadShareActivity();
            needRefresh = true;
        }
    }

    public long startTime;

    @Override
    public void onStart() {
        super.onStart();
        // The unread count is requested only when logged in, because loadMessageCount exits the
        // app when no key is present.
        if (!TextUtils.isEmpty(getLoginKey())) {
            loadMessageCount();
        }
        // Each start resets the bottom bar to its 50dp resting margin, so it is visible again
        // after returning from another screen.
        bottomLayoutParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        bottomLayoutParams.bottomMargin = DensityUtil.dip2px(activity, 50);
        rlBottom.requestLayout();
        // Start of the visit; onStop reports the elapsed milliseconds as residence time.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        BuriedPointUtils.residenceTimeBuriedPoint(activity, "Inter_Truck", "TruckDealPage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * True only for home launches until setNewGuide runs once.
     */
    public boolean showGuide = false;
    /**
     * "1" marks the list-limit flow and "2" the purchase-request flow; loadShareActivity uses it
     * to pick the scene type and title.
     */
    public String pageType = "1";

    @OnClick({R.id.ib_back, R.id.ll_car_type, R.id.ll_address, R.id.ll_price, R.id.tv_mine_sell_car, R.id.tv_mine_subscribe, R.id.tv_mine_favorite, R.id.rl_msg_center, R.id.ll_car_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_age://车龄
                showCarAgePopup();
                break;
            case R.id.ll_car_type://车型
                showTruckTypePopup();
                break;
            //区域
            case R.id.ll_address:
                // The saved positions let the picker reopen at the previous choice; the result
                // arrives in addressLauncher.
                Intent intent = new Intent(getThis(), SelectAddressGaodeActivity.class);
                intent.putExtra("provincePosition", provincePosition);
                intent.putExtra("cityPosition", cityPosition);
                addressLauncher.launch(intent);
                break;
            case R.id.ll_price:
                showPricePopup();     //价格
                break;
            case R.id.ib_back:
                // Finishes directly, without the home-screen routing done in onBackPressed.
                finish();
                break;
            case R.id.rl_msg_center:
                // Passes the truckSeekCount from the last loadMessageCount response.
                SynoLinMsgActivity.startWithMsgNumber(getThis(), truckSeekCount, "二手车列表页");
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck", "TruckDeal_Massage_Click", "click");
                break;
            case R.id.tv_mine_sell_car:
                if (TextUtils.isEmpty(getLoginKey())) {
                    startActivity(new Intent(activity, LoginVisitorActivity.class));
                } else {
                    SynoLinAddStepTwoActivity.launch(getThis(), "TruckDeal_Register_Click");
                }
                UmengTrackUtils.TruckSellClick(getThis(), "二手车列表页");
                break;
            case R.id.tv_mine_subscribe:
                // Set before the VIP check so a later share prompt uses the purchase-request
                // scene.
                pageType = "2";
                checkVipAndBeg();
                UmengTrackUtils.TruckSeekClick(this);
                sourcePage = "二手车模块-求购";
                break;
            case R.id.tv_mine_favorite:
                // Repeated fast taps are ignored so the favourites screen is not opened twice.
                if (isFastClick()) return;
                SynoLinFavoriteListActivity.start(getThis());
                UmengTrackUtils.TruckMyCollectClick(this);
                break;
        }

    }

    /**
     * Requires a login key (missing exits the app) and a network connection, then asks the server
     * whether the user is a member. Members go to the purchase-request list, and non-members get
     * the VIP dialog. onAfter always dismisses the loading dialog.
     */
    public final void checkVipAndBeg() {
        onPopupDismissed();
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // One DialogLoading instance is created lazily and shared with loadVipPrices and
        // checkVipStatusWithToast.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        postHttpBuilder().url(IP.NSC_VIP_TRUE)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                SynoLinBegBuyListActivity.startFromActivity(getThis());
                            } else {
                                showVipDialog();
                                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck", "TruckDeal_Massage_Vip_Click", "click");
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    public String sourcePage = "";

    /**
     * 新版引导
     */
    public final void setNewGuide() {
        // Placeholder and error both use the logo, and corners are rounded with radius 20; the
        // result is kept in glideOptions for the guide image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        CenterCropRoundCornerTransform transform = new CenterCropRoundCornerTransform(20);
        RequestOptions myOptions = options.transform(transform);
        this.glideOptions = myOptions;

        Builder sequence = NewbieGuide.with(this);
        sequence.setLabel("guide1");
        GuidePage page = GuidePage.newInstance();
        page.addHighLight(llHeight);
        page.setLayoutRes(R.layout.fragment_truck_guide, R.id.btn_header);
        // The overlay can only be closed through its close button, not by tapping anywhere.
        page.setEverywhereCancelable(false);
        page.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the guide1 label in the guide library and then removes the
                        // overlay.
                        controller.resetLabel("guide1");
                        controller.remove();
                    }
                });

                TextView tvPrice = view.findViewById(R.id.tv_price);
                TextView tvTitle = view.findViewById(io.rong.imkit.R.id.tv_title);
                TextView tvCity = view.findViewById(R.id.tv_city);
                TextView tvMileage = view.findViewById(R.id.tv_mileage);
                ImageView ivCar = view.findViewById(R.id.iv_car);
                if (guideCar != null) {
                    // A price of 0 shows 面议 instead of a number; otherwise the value is followed
                    // by 万, so 12.5 is shown as 12.5万.
                    if ((double) guideCar.getPrice() == 0) {
                        tvPrice.setText("面议");
                    } else {
                        tvPrice.setText(guideCar.getPrice() + "万");
                    }
                    tvTitle.setText(guideCar.getBrandName() + guideCar.getTruckTypeName() + guideCar.getHorsepower() + "匹");
                    tvCity.setText(guideCar.getCityName());
                    // Mileage text is resolved asynchronously from the range id; if the lookup
                    // fails, it shows 无.
                    CarFilterUtils.findMileageById(
                            guideCar.getMileageRange(),
                            new CarFilterUtils.MileageCallback() {
                                @Override
                                public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                                    tvMileage.setText(bean.getMileage());
                                }

                                @Override
                                public void onFail(String err) {
                                    tvMileage.setText("无");
                                }
                            });
                    if (!TextUtils.isEmpty(guideCar.getPhoto())) {
                        // The photo field holds comma-separated paths and only the first one is
                        // shown, so "a.jpg,b.jpg" loads IP_IMAGE + "a.jpg".
                        String[] splits = guideCar.getPhoto().split(",");
                        ((com.bumptech.glide.RequestBuilder<?>) Glide.with(getApplicationContext())
                                .load(IP.IP_IMAGE + splits[0])
                                .apply(glideOptions)
                                .error(R.mipmap.ic_def_square))
                                .into(ivCar);
                    } else {
                        ((com.bumptech.glide.RequestBuilder<?>) Glide.with(getApplicationContext())
                                .load(Integer.valueOf(R.drawable.logo))
                                .apply(glideOptions)
                                .error(R.mipmap.ic_def_square))
                                .into(ivCar);
                    }
                }
            }
        });
        sequence.addGuidePage(page);
        // setNewGuide is only called when showGuide is true, so the guide is always forced to show
        // here.
        sequence.alwaysShow(showGuide);
        sequence.show();
        // Cleared so later pages do not show the guide again.
        showGuide = false;
    }

    /**
     * Number of successful responses in loadVipPrices; the member center opens when it reaches 2.
     */
    public int vipCheckCount = 0;

    public RequestOptions glideOptions;

    /**
     * 加载二手车列表，pageIndex 为 0 时刷新首页
     */
    public final void loadData(final int pageIndex, boolean showLoading) {
        // Page 0 replaces the adapter data, while any other index appends to it.
        final boolean isFirstPage = (pageIndex == 0);
        if (showLoading) {
            showLoading();
        }
        // Offline: an initial load shows the full-screen retry, and a refresh or load-more shows a
        // toast and stops the spinner.
        if (!NetUtils.isConnected(activity)) {
            //没有网络
            if (showLoading) {
                showLoadingRetry();
            } else {
                ToastUtilsHelper.showLongCenter("网络不可用");
                dwRefreshLayout.setRefresh(false);
            }
            return;
        }
        RequestParams params = buildRequest(pageIndex);
        postHttpBuilder().url(params.getUrl())
                .params(params.getParams())
                .build().execute(new NetworkErrorCallback<SecondCarModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {

                        // A failed request is handled the same way as being offline.
                        if (showLoading) showLoadingRetry();
                        else dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(SecondCarModel response, int id) {
                        // A null response or missing data changes nothing, apart from stopping the
                        // spinner below.
                        if (response != null && response.getData() != null) {
                            //code 0 获取数据 1 显示重试 2 弹窗
                            int code = response.getCode();
                            if (code == 0) {
                                pageCount = response.getData().getPageCount();
                                // The field is qualified because the parameter of the same name
                                // shadows it. Load-more later requests the index after the one the
                                // server reported here.
                                SynoLinListActivity.this.pageIndex = response.getData().getPageIndex();
                                List<SecondCarModel.DataBean.ResultBean> newList = response.getData().getResult();
                                // A first page with no items shows the empty view; any items
                                // switch back to the content view.
                                if (isFirstPage) {
                                    adapter.setNewInstance(newList);
                                    if (ListUtils.isNotEmpty(newList)) {
                                        hideLoading();
                                    } else showEmptyMessage();
                                } else {
                                    // An empty later page shows a toast; appending an empty list
                                    // leaves the grid unchanged.
                                    if (ListUtils.isEmpty(newList)) {
                                        ToastUtilsHelper.showShortCenter("没有更多数据了");
                                    }
                                    adapter.addData(response.getData().getResult());
                                }
                                // The guide uses the first item of whichever page arrives first
                                // with data while showGuide is set.
                                if (showGuide && ListUtils.isNotEmpty(newList)) {
                                    guideCar = newList.get(0);
                                    setNewGuide();
                                }
                            } else if (code == 1) {
                                showLoadingRetry();
                            } else if (code == 2) {
                                sourcePage = "二手车模块-二手车列表-超过浏览限制";
                                showVipGuideDialog();
                            } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            }
                        }
                        // Loads without the full-screen loader always stop the refresh spinner,
                        // whatever the response contained.
                        if (!showLoading) {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }
                });

    }

    public String shareTitle = "";
    public boolean fromHome = false;
    public boolean fromPush = false;
    public boolean fromAdvert = false;
    /**
     * Set by a tag's cross click so the following updateFilterTags skips the filter-click tracking
     * once; updateFilterTags clears it every time.
     */
    public boolean filterTracked = false;
    /**
     * True until the user picks an area in the picker; while true, buildRequest sends the stored
     * currentCityId.
     */
    public boolean useCurrentCity = true;

    /**
     * Builds the list request from the current filter fields; only non-empty values are added, so
     * an empty field means no filter.
     */
    public final RequestParams buildRequest(int pageIndex) {
        RequestParams params = new RequestParams(IP.SECOND_CAR_NEW);
        String currentCityId = "";

        // pageId is sent only for indexes above 1, so pageIndex 3 sends "3" and indexes 0 and 1
        // send no pageId.
        if (pageIndex > 1) {
            params.put("pageId", pageIndex + "");
        }
        App myApp = (App) activity.getApplication();
        String longitude = myApp.getLongitude();
        String latitude = myApp.getLatitude();
        // location carries the app's current city name and is sent only when a longitude is known.
        if (!TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(longitude + "," + latitude)) {
                params.put("location", myApp.getCity());
            }
        }
        params.put("appType", "1");
        if (!TextUtils.isEmpty(getLoginKey())) {
            params.put("key", getLoginKey());
        }
        // Area precedence: the picked city, else the picked province, else the location-derived
        // cityId. Example: city "", provinceId "p", cityId "c" sends province=p only.
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        } else if (!TextUtils.isEmpty(provinceId)) {
            params.put("province", provinceId);
        } else if (!TextUtils.isEmpty(cityId)) {
            params.put("city", cityId);
        }
        String curr = SharedPreferencesUtils.getInstances(activity).getString("cityCode");
        if (!TextUtils.isEmpty(curr)) {
            currentCityId = SharedPreferencesUtils.getInstances(activity).getString("cityCode");
        }
        // currentCityId comes from the cached cityCode and is sent only while useCurrentCity is
        // still true.
        if (!TextUtils.isEmpty(currentCityId) && useCurrentCity) {
            params.put("currentCityId", currentCityId);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            params.put("truckTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(priceId)) {
            params.put("price", priceId);
        }
        if (!TextUtils.isEmpty(carAgeId)) {
            params.put("carAge", carAgeId);
        }
        if (!TextUtils.isEmpty(carAgeId)) {
            params.put("carAge", carAgeId);
        }

        return params;
    }


    /**
     * Flips the direction flag first so any running hide chain stops, then starts a show chain
     * with a 1px step.
     */
    public final void setDisplay() {
        bottomHidden = false;
        if (bottomLayoutParams == null) {
            bottomLayoutParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        bottomHandler.sendMessage(message);
    }

    /**
     * Mirror of setDisplay: flips the flag to stop a show chain and starts a hide chain with a 1px
     * step.
     */
    public final void setHide() {
        bottomHidden = true;
        if (bottomLayoutParams == null) {
            bottomLayoutParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        bottomHandler.sendMessage(message);
    }


    /**
     * Fetches the unread counts; a positive total stores truckSeekCount and shows the unread icon,
     * and a zero total shows the plain icon and keeps the previous truckSeekCount.
     */
    public final void loadMessageCount() {
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        postHttpBuilder()
                .url(IP.NSC_MSG_NUMBER)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<NscMsgNumber>() {
                    @Override
                    public void onResponse(NscMsgNumber response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getCount() > 0) {
                                truckSeekCount = response.getData().getTruckSeekCount();
                                ivMsgNote.setImageResource(R.mipmap.icon_store_note_no2);
                            } else {
                                ivMsgNote.setImageResource(R.mipmap.icon_store_note_no);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            int code = response.getCode();
                        }
                    }
                });
    }

    /**
     * Updated only when the total unread count is positive; passed to the message screen from
     * onViewClicked.
     */
    public int truckSeekCount;
    public boolean nscVip;

    public final void showEmptyMessage() {
        // The null checks guard against calls made when the loading view is not bound.
        if (llLoading != null) {
            llLoading.showEmpty("暂无数据!");
        }
    }

    public final void showLoading() {
        if (llLoading != null) {
            llLoading.showLoading("加载中");
        }
    }

    public final void showShareDialog(ShareActivityReponse model, String title) {
        // Share results only produce toasts for cancel and error; a completed share does nothing.
        NewShareUtilsDialog dialog = new NewShareUtilsDialog(model.getData(), this, "", new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }
        }, title);
        dialog.show();
    }

    public final void hideLoading() {
        if (llLoading != null) {
            llLoading.showContent();
        }
    }

    /**
     * Runs from onResume after a member-center visit, and only when a key is cached. The scene
     * type comes from pageType: "2" uses 810 with the purchase-request title, and anything else
     * uses 806 with the browsing-limit title.
     */
    public final void loadShareActivity() {

        String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String sceneType;
        if (pageType.equals("2")) {
            shareTitle = "二手车求购发布失败后放弃购买二手车会员时";
            sceneType = "810";
        } else {
            shareTitle = "浏览二手车达上限放弃购买二手车会员时";
            sceneType = "806";
        }


        OkHttpResUtils.post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", sceneType)
                .addParams("id", "")
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only printed; the user sees nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // isActivity 0 means no campaign: the share dialog appears only in the
                            // browsing-limit flow. Otherwise an empty goPage gives a toast, and a
                            // non-empty one gives a confirm dialog.
                            if (response.getData().getIsActivity() == 0) {//无活动
                                if (pageType.equals("1")) {
                                    showShareDialog(response, shareTitle);
                                }
                            } else {
                                if (TextUtils.isEmpty(response.getData().getGoPage())) {
                                    ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                } else {
                                    DialogHintUtils.showAlertAction(SynoLinListActivity.this, response.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            needRefresh = true;
                                            startActivity(new Intent(getBaseContext(), ShareActionWebviewActivity.class).putExtra("page_name", shareTitle).putExtra("sharedata", response.getData()).putExtra("path", response.getData().getGoPage() + "?key=" + key + "&id=" + response.getData().get_id()));
                                        }

                                        @Override
                                        public void No() {
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    public final void showLoadingRetry() {
        if (llLoading != null) {
            // The retry button always reloads page 0 with the full-screen loader, whichever page
            // had failed.
            llLoading.showError(() -> loadData(0, true));
        }
    }


    public DialogLoading loadingDialog;
    public NscVipPriceModel vipPriceModel;

    /**
     * Sends the price request and the member-center request in parallel. vipCheckCount starts at 0
     * and each success adds one, so whichever response arrives second opens the member center. If
     * either fails, the count stays below 2 and nothing opens.
     */
    public final void loadVipPrices() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        vipCheckCount = 0;
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The login check runs after the loading dialog is shown; without a key the app exits
        // before any request is sent.
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        postHttpBuilder()
                .url(IP.NSC_VIP_PRICE2)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<NscVipPriceModel>() {
                    @Override
                    public void onResponse(NscVipPriceModel response, int id) {
                        if (response.getCode() == 0) {
                            vipPriceModel = response;
                            vipCheckCount++;
                            if (vipCheckCount >= 2) {
                                startMemberCenter();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
        postHttpBuilder()
                .url(IP.NSC_MEMBER_CENTER)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel response, int id) {
                        if (response.getCode() == 0) {
                            // Only entries of type 9 are used; each one found stores memberBean
                            // and adds to vipCheckCount.
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (response.getData().get(i).getType() == 9) {
                                    memberBean = response.getData().get(i);
                                    vipCheckCount++;
                                    if (vipCheckCount >= 2) {
                                        startMemberCenter();
                                    }
                                }
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    public MemberCenterModel.DataBean memberBean;

    public final void startMemberCenter() {
        // Cleared so that returning from the member center triggers loadShareActivity in onResume.
        needRefresh = false;
        // Drivers and shop users open different member centers, both asked for goods type and
        // category 9 and given the current sourcePage.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(getThis(), DriveMemberCenterActivity.class)
                    .putExtra("goodsType", 9).putExtra("category", 9).putExtra("source_page", sourcePage)
            );
        } else {
            startActivity(new Intent(getThis(), ShopMemberCenterActivity.class)
                    .putExtra("goodsType", 9).putExtra("category", 9).putExtra("source_page", sourcePage)
            );
        }
    }

    /**
     * Asks the server for membership using the key cached in preferences, then reopens this list
     * through start with the returned flag. Errors show a toast chosen by exception type, and both
     * paths dismiss the shared loading dialog.
     */
    public void checkVipStatusWithToast(){
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.NSC_VIP_TRUE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            start(activity, response.isData());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }

                    }
                });
    }

    /**
     * Fills truckTypeList and then opens the truck-type popup; a failure leaves the list null and
     * shows nothing.
     */
    public final void loadTruckTypesThenPopup() {
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                truckTypeList = data.getData().getTruckType();
                showTruckTypePopup();
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * Same as loadTruckTypesThenPopup, for the price list and popup.
     */
    public final void loadPricesThenPopup() {
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                priceList = data.getData().getPrices();
                showPricePopup();
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * Runs when any filter popup closes, returning all three headers to black text with the expand
     * icon.
     */
    public final void resetFilterIcons() {
        tvCarType.setTextColor(getCompatColor(R.color.black));
        ivCarType.setImageResource(R.mipmap.ic_expand);
        tvPrice.setTextColor(getCompatColor(R.color.black));
        ivPrice.setImageResource(R.mipmap.ic_expand);
        tvCarAge.setTextColor(getCompatColor(R.color.black));
        ivCarAge.setImageResource(R.mipmap.ic_expand);
    }

    /**
     * Rebuilds the tag row from the filter fields, records tracking and reloads page 0, so every
     * filter change ends with a fresh first page. Each non-empty slot gets the next tag position
     * k. Example: only truck type and car age set gives tags [type, age] and records (slot 1,
     * position 0) and (slot 3, position 1), so removing position 1 clears car age.
     */
    public final void updateFilterTags() {
        // Passing each list to its own removeAll empties it before the rebuild.
        selectRecords.removeAll(selectRecords);
        selectNames.removeAll(selectNames);
        // The area tag shows the city name when there is one, and otherwise the province name.
        if (!TextUtils.isEmpty(cityName)) {
            selectModels.get(0).setName(cityName);
        } else if (!TextUtils.isEmpty(provinceName)) {
            selectModels.get(0).setName(provinceName);
        } else {
            selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(truckTypeIdName)) {
            selectModels.get(1).setName(truckTypeIdName);
        } else {
            selectModels.get(1).setName("");
        }
        if (!TextUtils.isEmpty(priceIdName)) {
            selectModels.get(2).setName(priceIdName);
        } else {
            selectModels.get(2).setName("");
        }
        if (!TextUtils.isEmpty(carAgeIdName)) {
            selectModels.get(3).setName(carAgeIdName);
        } else {
            selectModels.get(3).setName("");
        }
        // Filter-click tracking is skipped right after a cross-click removal; note that this check
        // uses provinceName, not cityName, for the area.
        if (!filterTracked && (!TextUtils.isEmpty(provinceName) ||
                !TextUtils.isEmpty(truckTypeIdName) ||
                !TextUtils.isEmpty(priceIdName) ||
                !TextUtils.isEmpty(carAgeIdName))) {
            UmengTrackUtils.TruckFilterClick(this, provinceName, cityName, truckTypeIdName, priceIdName, carAgeIdName);
        }
        filterTracked = false;
        int k = 0;
        for (int j = 0; j < selectModels.size(); j++) {
            if (!TextUtils.isEmpty(selectModels.get(j).getName())) {
                selectNames.add(selectModels.get(j).getName());
                selectRecords.add(new SelectRecordModel(j, k));
                k++;
            }
        }
        if (selectNames.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(selectNames);
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagCrossClick(int position) {
                    // Removes the tag and clears the fields of the slot recorded at that position,
                    // then rebuilds, which also reloads the list.
                    tagView.removeTag(position);
                    filterTracked = true;
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                provinceId = "";
                                provinceName = "";
                                // Clearing the area leaves cityId and useCurrentCity as they are,
                                // so buildRequest may still send the location-derived cityId or
                                // currentCityId.
                                addressIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = "";
                                truckTypeIdName = "";
                                truckTypeIndex2 = 0;
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                priceId = "";
                                priceIdName = "";
                                priceIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                carAgeId = "";
                                carAgeIdName = "";
                                carAgeIndex = 0;
                            }
                        }
                    }
                    updateFilterTags();
                }

                @Override
                public void onTagClick(int position, String text) {
                    // Tapping the tag body clears the filter the same way as the cross, but
                    // without suppressing the filter-click tracking.
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                provinceId = "";
                                provinceName = "";
                                addressIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = "";
                                truckTypeIdName = "";
                                truckTypeIndex2 = 0;
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                priceId = "";
                                priceIdName = "";
                                priceIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                carAgeId = "";
                                carAgeIdName = "";
                                carAgeIndex = 0;
                            }
                        }
                    }
                    updateFilterTags();
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onSelectedTagDrag(int position, String text) {

                }

            });
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Reports the current filter names, using the city name if set and the province name
        // otherwise.
        BuriedPointUtils.clickBuriedPointSecondShaixuan(activity, "Inter_Truck", "TruckDeal_Screen_Click", "click",
                !TextUtils.isEmpty(cityName) ? cityName : provinceName, truckTypeIdName, priceIdName, carAgeIdName);
        loadData(0, false);
    }

    public final void showCarAgePopup() {
        // If the filter metadata or its truck-type list is missing, the model is downloaded first
        // and the popup opens in the success callback; a download error shows nothing.
        if (filterModel == null || filterModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel rootModel) {
                    filterModel = rootModel;
                    List<String> carAgeNames = new ArrayList<>();
                    for (ShaiXuanModel.DataBean.CarAge carAge : filterModel.getData().getCarAges()) {
                        carAgeNames.add(carAge.getName());
                    }
                    tvCarAge.setTextColor(Color.parseColor("#f08500"));
                    ivCarAge.setImageResource(R.drawable.icon_up3);
                    // Popup height is the measured llHeight minus llFilter minus 46dp; example at
                    // density 2: 1600 - 120 - 92 gives 1388px.
                    PopupWindowUtils.showPopSetHeight(llCarAge, llHeight.getMeasuredHeight() - llFilter.getMeasuredHeight() - DensityUtil.dip2px(activity, 46), carAgeIndex, carAgeNames, activity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetFilterIcons();
                        }

                        @Override
                        public void selectNumber(int num) {
                            carAgeIndex = num;
                            // No 不限 row is added to the car-age list, so row n reads
                            // getCarAges().get(n) directly and row 0, the server's first entry,
                            // means no filter.
                            if (num == 0) {
                                carAgeId = "";
                                carAgeIdName = "";
                                updateFilterTags();
                            } else {
                                carAgeId = "" + filterModel.getData().getCarAges().get(num).getId();
                                carAgeIdName = "" + filterModel.getData().getCarAges().get(num).getName();
                                updateFilterTags();
                            }
                        }
                    });
                }

                @Override
                public void error(String error) {

                }
            });
        } else {
            List<String> carAgeNames = new ArrayList<>();
            for (ShaiXuanModel.DataBean.CarAge carAge : filterModel.getData().getCarAges()) {
                carAgeNames.add(carAge.getName());
            }
            tvCarAge.setTextColor(Color.parseColor("#f08500"));
            ivCarAge.setImageResource(R.drawable.icon_up3);
            PopupWindowUtils.showPopSetHeight(llCarAge, llHeight.getMeasuredHeight() - llFilter.getMeasuredHeight() - DensityUtil.dip2px(activity, 46), carAgeIndex, carAgeNames, activity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }

                @Override
                public void selectNumber(int num) {
                    carAgeIndex = num;
                    if (num == 0) {
                        carAgeId = "";
                        carAgeIdName = "";
                        updateFilterTags();
                    } else {
                        carAgeId = "" + filterModel.getData().getCarAges().get(num).getId();
                        carAgeIdName = "" + filterModel.getData().getCarAges().get(num).getName();
                        updateFilterTags();
                    }
                }
            });
        }
    }

    /**
     * Opens the truck-type popup, loading the list first when it is still null.
     */
    public final void showTruckTypePopup() {
        if (truckTypeList == null) {
            loadTruckTypesThenPopup();
        } else {
            List<String> names = new ArrayList<>();
            // The leading 不限 row shifts the indexes, so row 3 maps to truckTypeList.get(2) and row
            // 0 clears the filter.
            names.add("不限");
            for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeNames : truckTypeList) {
                names.add(truckTypeNames.getName());
            }
            tvCarType.setTextColor(getCompatColor(R.color.orange));
            ivCarType.setImageResource(R.mipmap.icon_up3);
            // Anchored to llAddress and sized with the same height formula as the car-age popup.
            PopupWindowUtils.showPopSetHeight(llAddress, llHeight.getMeasuredHeight() - llFilter.getMeasuredHeight() - DensityUtil.dip2px(activity, 46), truckTypeIndex2, names, activity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }

                @Override
                public void selectNumber(int num) {
                    truckTypeIndex2 = num;
                    if (num == 0) {
                        truckTypeId = "";
                        truckTypeIdName = "";
                        updateFilterTags();
                    } else {
                        truckTypeId = "" + truckTypeList.get(num - 1).get_id();
                        truckTypeIdName = "" + truckTypeList.get(num - 1).getName();
                        updateFilterTags();
                    }
                }
            });
        }
    }

    public final void showVipDialog() {
        SynoLinVipDialog dialog = SynoLinVipDialog.newInstance("您还没有开通二手车会员，开通即可拥有以下特权。", "二手车模块-二手车列表-求购");
        // The buy button starts loadVipPrices, which opens the member center once both of its
        // requests succeed.
        dialog.setOnBuyClickListener(this::loadVipPrices);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    public final void showPricePopup() {
        if (priceList == null) {
            loadPricesThenPopup();
        } else {
            List<String> names = new ArrayList<>();
            names.add("不限");
            for (ShaiXuanModel.DataBean.PricesBean prices : priceList) {
                names.add(prices.getPrices());
            }
            tvPrice.setTextColor(getCompatColor(R.color.orange));
            ivPrice.setImageResource(R.mipmap.icon_up3);
            // Anchored to llAddress like the truck-type popup.
            PopupWindowUtils.showPopSetHeight(llAddress, llHeight.getMeasuredHeight() - llFilter.getMeasuredHeight() - DensityUtil.dip2px(activity, 46), priceIndex, names, activity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }

                @Override
                public void selectNumber(int num) {
                    priceIndex = num;
                    if (num == 0) {
                        priceId = "";
                        priceIdName = "";
                        updateFilterTags();
                    } else {
                        // The leading 不限 row means row n uses priceList.get(n - 1).
                        priceId = priceList.get(num - 1).get_id() + "";
                        priceIdName = priceList.get(num - 1).getPrices() + "";
                        updateFilterTags();
                    }

                }
            });
        }
    }

    /**
     * Shown when the list request returns code 2. Closing records the choice; accepting sets the
     * browsing-limit page type, so a later share prompt uses scene 806, and starts loadVipPrices.
     */
    public final void showVipGuideDialog() {
        NiuDialog dialog = new NiuDialog(this);
        dialog.setMessage("");
        dialog.setNoOnclickListener("", new NiuDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                UmengTrackUtils.TruckVipGuided(getApplicationContext(), sourcePage, "关闭");
            }
        });
        dialog.setYesOnclickListener("", new NiuDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                pageType = "1";
                loadVipPrices();
                UmengTrackUtils.TruckVipGuided(getApplicationContext(), sourcePage, "开通会员");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Plain launch that passes only the VIP flag, so no guide and no special back routing.
     */
    public static void start(Context context, boolean nscVip) {
        Intent intent = new Intent(context, SynoLinListActivity.class);
        intent.putExtra("nscVip", nscVip);
        context.startActivity(intent);
    }

    /**
     * home true turns on the guide and makes back restart the home activity for the stored user
     * type.
     */
    public static void start(Context context, boolean nscVip, boolean home) {
        Intent intent = new Intent(context, SynoLinListActivity.class);
        intent.putExtra("nscVip", nscVip);
        intent.putExtra("home", home);
        context.startActivity(intent);
    }

    /**
     * Any non-null advertisType makes back call goHome.
     */
    public static void start(Context context, boolean nscVip, String advertisType) {
        Intent intent = new Intent(context, SynoLinListActivity.class);
        intent.putExtra("nscVip", nscVip).putExtra("advertistype", advertisType);
        context.startActivity(intent);
    }

}
