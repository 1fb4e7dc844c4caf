/*
 * Shows the signed-in user's own cars for sale, loaded from the server with the "key" stored in
 * shared preferences, and lets each row be taken off sale, put on sale, edited, or refreshed with
 * refresh credits. getData does the first load into cars and attaches the adapter, while
 * onRefreshData and loadNextPage, driven by the pull layout, replace or append pages and keep
 * pageCount and nextPage in step. Row buttons call changeCarStatus directly, or go through
 * confirmShelfCar or confirmRefreshCar, which read the remaining credit count and fill carShare,
 * and then on to refreshPaidCar or loadMemberInfo. selectedIndex, set by the row button, tells
 * refreshPaidCar whether a success means shelving that row or a plain refresh, and carShare feeds
 * the share popup shown afterwards. fromType, read from the launching intent, picks which home
 * screen back navigation opens.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import event.CarEventMessage;
import event.PreownedCarAddEvent;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscRefreshModel;
import nlwl.com.ui.model.NscSetMealPriceModel;
import nlwl.com.ui.model.SecondCarShareModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowSecondCarUtils;
import nlwl.com.ui.utils.ShareLogUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * List screen for the user's cars; it shares loadingDialog, carShare, selectedIndex and
 * loadedCount across its network calls, so only one dialog flow at a time keeps these values
 * meaningful.
 */
@Deprecated
public class SynoLinMineListActivity extends BaseRecruitActivity {

    @BindView(R.id.iv_back)
    public ImageButton ibBack;
    @BindView(R.id.btn_add_sell_car)
    public Button btnAddSellCar;

    /**
     * Switches between loading, content, empty and error states; every error state it shows here
     * carries a reload action that runs getData again.
     */
    @BindView(R.id.ll_car_loading)
    public LoadingLayout llLoading;//加载整体控件
    /**
     * Pull down runs onRefreshData and pull up runs loadNextPage; those paths end with
     * setRefresh(false) so the indicator stops once the request settles or is skipped.
     */
    @BindView(R.id.refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;//下拉刷新控件
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * The adapter reads the cars field directly, so changing cars and then calling
     * notifyDataSetChanged is how the rows update.
     */
    public CarListAdapter adapter = new CarListAdapter();
    /**
     * Total pages from the last response; loadNextPage stops asking once nextPage is past it.
     * Example: pageIndex 1 with pageCount 3 gives nextPage 2; after page 3 arrives nextPage is 4,
     * which is past 3, so the next pull shows the no-more toast.
     */
    public int pageCount = 1;
    public int nextPage = 1;
    /**
     * Set when a car is added elsewhere; onRestart clears it and reloads once, so the list
     * reflects the new car when the user comes back.
     */
    public boolean needReloadOnRestart = false;

    /**
     * Backing rows for the list; positions here are the positions used by the row click handlers,
     * selectedIndex and onEditResult.
     */
    public List<SellCarListModel.DataBean.ResultBean> cars = new ArrayList<>();

    /**
     * One of these two texts is chosen at random for each share.
     */
    public String shareTextFirst = "不缺钱用，谁卖这个价";
    public String shareTextSecond = "给钱就卖啊！";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CarEventMessage event) {
        event.getAction();
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynoLinAdd(PreownedCarAddEvent event) {
        // Marks the list stale first, so the reload happens on return even when no share popup is
        // shown.
        needReloadOnRestart = true;
        // carShare is only set by confirmShelfCar or confirmRefreshCar, so the popup appears only
        // after one of those dialogs has run in this screen.
        SecondCarShareModel share = this.carShare;
        if (share != null) {
            PopupWindowSecondCarUtils.showSecondCar(activity, share, new PopupWindowSecondCarUtils.OnPopInter() {
                @Override
                public void selectShare() {
                    Random random = new Random();
                    //true，第一个，false，第二个。
                    boolean number = random.nextInt(2) == 0;
                    // nextInt(2) yields 0 or 1, so each share text is chosen about half the time.
                    String shareString = number ? shareTextFirst : shareTextSecond;
                    // Logs the share with the session key before the share sheet opens; the fixed
                    // codes are passed through as they stand.
                    ShareLogUtils.shareRequest(null, "1", "2", "9", "6",
                            SharedPreferencesUtils.getInstances(activity).getString("key"));
                    // Shares to WeChat friends with the saved car image and a link built from the
                    // share host plus "trucksellinfo/share?id=" and the car id.
                    ShareUtils.showSecondCarShare(activity, Wechat.NAME, shareString, null, carShare.getImageUrl(),
                            IP.ip_server_share + "trucksellinfo/share?id=" + carShare.getId(), "8", "6", carShare.getId(),
                            SharedPreferencesUtils.getInstances(activity).getString("type"), new ShareUtils.ShowResult() {
                                @Override
                                public void onCancel() {
                                    ToastUtilsHelper.showLongCenter("取消分享");
                                }

                                @Override
                                public void onComplete() {
                                    ToastUtilsHelper.showLongCenter("分享成功");
                                }

                                @Override
                                public void onError() {
                                    ToastUtilsHelper.showLongCenter("分享失败");
                                }
                            });
                }
            });
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }


    /**
     * Image options for row photos; built in initContent before getData can attach the adapter, so
     * rows bound later always have them.
     */
    public RequestOptions glideOptions;

    @Override
    public void parseIntent(Intent intent) {
        // Reads "type" from getIntent(), not from the intent argument; when the extra is missing
        // fromType stays null and back navigation opens no home screen.
        fromType = getIntent().getStringExtra("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nsc_car_list;
    }

    @Override
    public void onBackPressed() {
        //按来源页类型返回对应首页
        if (!TextUtils.isEmpty(fromType)) {
            if (fromType.equals("1")) {
                startActivity(new Intent(activity, HomeDriverActivity.class));
            }
            if (fromType.equals("2")) {
                startActivity(new Intent(activity, HomePairtsActivity.class));
            }
            if (fromType.equals("3")) {
                startActivity(new Intent(activity, HomeRepairActivity.class));
            }
            if (fromType.equals("4")) {
                startActivity(new Intent(activity, HomeTyreRepairActivity.class));
            }
            if (fromType.equals("5")) {
                startActivity(new Intent(activity, HomeShenCheActivity.class));
            }
            if (fromType.equals("6")) {
                startActivity(new Intent(activity, HomeRefuelActivity.class));
            }
            if (fromType.equals("7")) {
                startActivity(new Intent(activity, HomeCraneActivity.class));
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.btn_add_sell_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same fromType mapping as onBackPressed, but the screen is closed with finish()
            // instead of the default back handling.
            case R.id.iv_back:
                //按来源页类型返回对应首页
                if (!TextUtils.isEmpty(fromType)) {
                    if (fromType.equals("1")) {
                        startActivity(new Intent(activity, HomeDriverActivity.class));
                    }
                    if (fromType.equals("2")) {
                        startActivity(new Intent(activity, HomePairtsActivity.class));
                    }
                    if (fromType.equals("3")) {
                        startActivity(new Intent(activity, HomeRepairActivity.class));
                    }
                    if (fromType.equals("4")) {
                        startActivity(new Intent(activity, HomeTyreRepairActivity.class));
                    }
                    if (fromType.equals("5")) {
                        startActivity(new Intent(activity, HomeShenCheActivity.class));
                    }
                    if (fromType.equals("6")) {
                        startActivity(new Intent(activity, HomeRefuelActivity.class));
                    }
                    if (fromType.equals("7")) {
                        startActivity(new Intent(activity, HomeCraneActivity.class));
                    }
                }
                SynoLinMineListActivity.this.finish();
                break;
            case R.id.btn_add_sell_car:
                // Opens the add flow with a tracking tag string that is passed along unchanged.
                SynoLinAddStepTwoActivity.launch(getThis(), "TruckDeal_Register_Click");
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before getData so a later restart does not reload again unless a new
        // add event arrives.
        if (needReloadOnRestart) {
            needReloadOnRestart = false;
            getData();
        }
    }

    /**
     * 下拉刷新加载数据
     */
    public final void onRefreshData() {
        // With no network the pull indicator is stopped here, otherwise it would keep spinning
        // since no callback will run.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // An empty session key sends the user out through DataError.exitApp and no request is
        // made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Always asks for page 1, so a pull down discards any pages loaded by loadNextPage.
        OkHttpResUtils.post().url(IP.CAR_SELL_LIST).addParams("key", key).addParams("pageId", "1").build().execute(new NetworkErrorCallback<SellCarListModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onResponse(SellCarListModel response, int id) {
                // Only a code of 0 with both data and result present counts as success; any other
                // response leaves the current rows untouched.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    cars.removeAll(cars);
                    // The field is pointed at the response list itself; the adapter reads the
                    // field on each call, so it sees the new list after notifyDataSetChanged.
                    cars = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    // The next page to ask for is the server's page index plus one, not a local
                    // counter.
                    nextPage = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
                // Runs after every branch of the response so the indicator stops even when the
                // server reports an error.
                dwRefreshLayout.setRefresh(false);
            }
        });

    }

    /**
     * 上拉加载更多
     */
    public final void loadNextPage() {
        // Same offline guard as onRefreshData, stopping the indicator before returning.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Compares the next wanted page with the total; equal still loads, so with pageCount 2 and
        // nextPage 2 the second page is requested.
        if (nextPage > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtilsHelper.showLongCenter("没有更多了...");
        } else {
            String key = SharedPreferencesUtils.getInstances(activity).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(activity);
                return;
            }
            // Requests nextPage as a string parameter; the same URL serves both the first and
            // later pages.
            OkHttpResUtils.post().url(IP.CAR_SELL_LIST).addParams("key", key).addParams("pageId", nextPage + "").build().execute(new NetworkErrorCallback<SellCarListModel>() {
                @Override
                public void onFailed(Call call, Exception e, int id) {
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(SellCarListModel response, int id) {
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                        // Appends rather than replaces, so rows from earlier pages stay in order
                        // above the new ones.
                        cars.addAll(response.getData().getResult());
                        pageCount = response.getData().getPageCount();
                        nextPage = response.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (response.getCode() == 1) {
                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });
        }

    }

    @Override
    public void initContent() {
        // Failed or missing photos show ic_fail, and every image is centre-cropped with corner
        // radius 5.
        glideOptions = new RequestOptions().placeholder(R.drawable.ic_fail).error(R.drawable.ic_fail).transform(new CenterCropRoundCornerTransform(5));
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // Tapping a row opens its details using the id of the car at that position in cars.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            getThis();
            SynoLinDetailsActivity.launch(this, new SynoLinDetailsEvent(cars.get(position).get_id()));
        });
        // First load happens only after the refresh listener and click listener are in place.
        getData();
    }

    public final void getData() {
        // The loading state is shown before any check, so each branch below replaces it with
        // error, empty or content.
        llLoading.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            // The offline error carries a retry that runs getData again, which repeats this
            // network check.
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // No pageId is sent here; the server's pageIndex in the response sets nextPage for later
        // pages.
        OkHttpResUtils.post().url(IP.CAR_SELL_LIST).addParams("key", key).build().execute(new NetworkErrorCallback<SellCarListModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }

            @Override
            public void onResponse(SellCarListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Clears and refills the same list object, so anything holding the old
                    // reference still sees the current rows.
                    cars.removeAll(cars);
                    cars.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    // The adapter is attached on each successful load; before the first success
                    // the list has no adapter.
                    lv.setAdapter(adapter);
                    // An empty result shows the no-cars message instead of an empty list.
                    if (cars.size() > 0) {
                        llLoading.showContent();
                    } else {
                        llLoading.showEmpty("您还没有添加出售的车辆!");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }
        });
    }


    /**
     * 车辆列表adapter
     */
    public class CarListAdapter extends BaseAdapter {

        /**
         * Row count follows cars, so the list grows or shrinks with refresh and paging.
         */
        @Override
        public int getCount() {
            return cars.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            CarItemHolder holder;
            // The holder pattern: a new row view is inflated and its views cached in the tag once;
            // recycled views reuse the cached holder.
            if (convertView == null) {
                holder = new CarItemHolder();
                convertView = View.inflate(parent.getContext(), R.layout.nsc_item_goods_sell_car_new, null);
                holder.carImage = (ImageView) convertView.findViewById(R.id.car_image);
                holder.newCarTag = (ImageView) convertView.findViewById(R.id.iv_nsc_sell_car_new);
                holder.urgentTag = (ImageView) convertView.findViewById(R.id.iv_nsc_sell_car_tag);
                holder.truckTypeText = (TextView) convertView.findViewById(R.id.goods_sell_car_type_textview);
                holder.brandText = (TextView) convertView.findViewById(R.id.goods_sell_car_infor_cc_textview);
                holder.priceText = (TextView) convertView.findViewById(R.id.goods_sell_car_price_textview);
                holder.statusText = (TextView) convertView.findViewById(R.id.goods_sell_car_status_textview);
                holder.refreshInfoText = (TextView) convertView.findViewById(R.id.tv_nsc_car_tips);
                holder.btnShelf = (Button) convertView.findViewById(R.id.btn_nsc_car_shelf);
                holder.btnEdit = (Button) convertView.findViewById(R.id.btn_nsc_car_edit);
                holder.btnEditOther = (Button) convertView.findViewById(R.id.btn_nsc_car_edit_other);
                holder.btnRefresh = (Button) convertView.findViewById(R.id.btn_nsc_car_refresh);
                holder.btnUrgent = (Button) convertView.findViewById(R.id.btn_nsc_car_urgent);
                holder.layoutPublished = convertView.findViewById(R.id.layout_nsc_car_published);
                holder.layoutDraft = convertView.findViewById(R.id.layout_nsc_car_draft);
                convertView.setTag(holder);
            } else {
                holder = (CarItemHolder) convertView.getTag();
            }
            SellCarListModel.DataBean.ResultBean car = cars.get(position);
            if (!TextUtils.isEmpty(car.getPhoto())) {
                // Photos are a comma-separated list and only the first is shown; "a.jpg,b.jpg"
                // loads IP.IP_IMAGE followed by "a.jpg".
                String[] url = car.getPhoto().split(",");
                Glide.with(activity).load(IP.IP_IMAGE + url[0]).apply(glideOptions).into(holder.carImage);
            } else {
                // Loads the placeholder explicitly so a recycled row does not keep the previous
                // car's image.
                Glide.with(activity).load(R.drawable.ic_fail).apply(glideOptions).into(holder.carImage);
            }
            //草稿，显示草稿栏
            if (car.getDraft() == 1) {
                holder.statusText.setText("未发布");
                holder.statusText.setBackgroundResource(R.drawable.shape_nsc_car_draft);
                holder.layoutPublished.setVisibility(View.GONE);
                holder.layoutDraft.setVisibility(View.VISIBLE);
            } else {
                //非草稿，显示已发布栏
                if (car.getStatus() == 1) {
                    holder.layoutPublished.setVisibility(View.VISIBLE);
                    holder.layoutDraft.setVisibility(View.GONE);
                    holder.statusText.setText("出售中");
                    holder.statusText.setBackgroundResource(R.drawable.shape_nsc_car_on_sale);
                    holder.btnShelf.setText("下架");
                    holder.btnShelf.setBackgroundResource(R.drawable.selector_button_red_nsc_car);
                } else {
                    holder.layoutPublished.setVisibility(View.VISIBLE);
                    holder.layoutDraft.setVisibility(View.GONE);
                    holder.statusText.setBackgroundResource(R.drawable.shape_nsc_car_off_sale);
                    holder.statusText.setText("待出售");
                    holder.btnShelf.setText("上架");
                    holder.btnShelf.setBackgroundResource(R.drawable.selector_button_green_nsc_car);
                }
            }
            // Urgent cars show the remaining highlight days; other cars show how many more credits
            // or days of refresh use are needed for five days of highlight.
            if (car.getUrgentSell() == 1) {
                holder.urgentTag.setVisibility(View.VISIBLE);
                holder.refreshInfoText.setText("红名特显剩余天数：" + car.getSurplusUrgentSellEndTime() + "天。");
            } else {
                holder.urgentTag.setVisibility(View.GONE);
                holder.refreshInfoText.setText("您再使用" + car.getSurplusRefreshCount() + "张或再保持" + car.getSurplusContinueRefreshDay() + "日使用刷新卷，即可获得5天红名特显。");
            }
            if (car.getNewTruck() == 1) {
                holder.newCarTag.setVisibility(View.VISIBLE);
            } else {
                holder.newCarTag.setVisibility(View.GONE);
            }
            // The urgent button is shown only for cars currently on sale.
            if (car.getStatus() == 1) {
                holder.btnUrgent.setVisibility(View.VISIBLE);
            } else {
                holder.btnUrgent.setVisibility(View.GONE);
            }
            // Empty names are set to "" so text from a recycled row is cleared.
            if (!TextUtils.isEmpty(car.getTruckTypeName())) {
                holder.truckTypeText.setText(car.getTruckTypeName());
            } else {
                holder.truckTypeText.setText("");
            }
            if (!TextUtils.isEmpty(car.getBrandName())) {
                holder.brandText.setText(car.getBrandName());
            } else {
                holder.brandText.setText("");
            }
            if (!TextUtils.isEmpty("" + car.getPrice())) {
                // Zero shows "0.0万"; other prices are shown as a double, so a price of 12 shows as
                // "12.0万".
                if (car.getPrice() != 0) {
                    double d = (car.getPrice() * 100) / 100.00;
                    holder.priceText.setText(d + "万");
                } else {
                    holder.priceText.setText("0.0万");
                }
            } else {
                holder.priceText.setText("0.0万");
            }
            // Listeners are set on every bind so they capture this row's position and car rather
            // than the recycled view's earlier row.
            holder.btnShelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taking a car off sale asks for confirmation and then sends status 0; putting
                    // it on sale sends status 1 with no dialog.
                    if (car.getStatus() == 1) { //下架
                        DialogHintUtils.showAlert(activity, "提示", "下架别人就看不到您的车辆了", "下架", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                changeCarStatus("" + car.get_id(), position, 0);
                            }

                            @Override
                            public void No() {

                            }
                        });
                    } else {
                        changeCarStatus("" + car.get_id(), position, 1);
                    }
                }
            });
            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SynoLinUpdateStepOneActivity.class);
                    // Passes the whole row as the "data1" extra; this cast needs the row type to
                    // be Parcelable.
                    intent.putExtra("data1", (Parcelable) cars.get(position));
                    startActivity(intent);
                }
            });
            holder.btnEditOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SynoLinUpdateStepOneActivity.class);
                    intent.putExtra("data1", (Parcelable) cars.get(position));
                    startActivity(intent);
                }
            });
            holder.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of 0 or more tells refreshPaidCar that success means this row was
                    // put on sale.
                    selectedIndex = position;
                    confirmShelfCar(car);
                }
            });
            holder.btnUrgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 tells refreshPaidCar that success is a plain refresh, which then reloads
                    // the whole list.
                    selectedIndex = -1;
                    confirmRefreshCar(car);
                }
            });

            return convertView;
        }

        /**
         * Cached child views for one row, kept in the row view's tag.
         */
        public class CarItemHolder {
            public ImageView carImage;//车图片
            public ImageView newCarTag;//新车图标
            public ImageView urgentTag;//紧急出售车
            public TextView truckTypeText;//车型
            public TextView brandText;//品牌
            public TextView priceText;//价格
            public TextView statusText;//车辆状态  未发布||待出售||出售中
            public TextView refreshInfoText;//刷新信息 又多少次刷新卷

            public Button btnShelf;//上下架
            public Button btnEdit;//编辑
            public Button btnEditOther;//编辑

            public Button btnRefresh;//使用刷新卷上架
            public Button btnUrgent;//使用刷新卷刷新

            public LinearLayout layoutPublished;//已发布的车
            public LinearLayout layoutDraft;//草稿
        }
    }

    //来源页类型
    public String fromType;
    //分享用参数
    public SecondCarShareModel carShare = null;

    /**
     * 刷新付费
     */
    public final void refreshPaidCar(String carId) {
        // Offline returns before the loading dialog is shown, so nothing needs to be dismissed.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // One dialog is created lazily and reused by every request on this screen.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Sends the car id as "param" with the stored province and city (empty when unset), user
        // id, phone as "mobile" and appSource "1".
        OkHttpResUtils.post().url(IP.NSC_REFRESH_ZHIFU).addParams("key", key).
                addParams("param", carId).
                addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province")).
                addParams("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "").
                addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId")).
                addParams("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone")).
                addParams("appSource", "1").
                build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onAfter(int id) {
                // onAfter runs when the request settles, so the dialog closes on success and
                // failure alike.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {
                    // selectedIndex was set by the row button just before the confirm dialog; 0 or
                    // more marks that row as no longer a draft without reloading.
                    if (selectedIndex >= 0) {
                        ToastUtilsHelper.showLongCenter("上架成功!");
                        cars.get(selectedIndex).setDraft(0);
                        adapter.notifyDataSetChanged();
                        // carShare was filled by the confirm step, so the share popup can describe
                        // the car that was just shelved.
                        if (carShare != null) {
                            PopupWindowSecondCarUtils.showSecondCar(activity, carShare, new PopupWindowSecondCarUtils.OnPopInter() {
                                @Override
                                public void selectShare() {
                                    Random random = new Random();
                                    //true，第一个，false，第二个。
                                    boolean number = random.nextInt(2) == 0;
                                    String shareString = number ? shareTextFirst : shareTextSecond;
                                    ShareLogUtils.shareRequest(null, "1", "2", "9", "6",
                                            SharedPreferencesUtils.getInstances(activity).getString("key"));
                                    ShareUtils.showSecondCarShare(activity, Wechat.NAME, shareString, null, carShare.getImageUrl(),
                                            IP.ip_server_share + "trucksellinfo/share?id=" + carShare.getId(), "8", "6", carShare.getId(),
                                            SharedPreferencesUtils.getInstances(activity).getString("type"), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onCancel() {
                                                    ToastUtilsHelper.showLongCenter("取消分享");
                                                }

                                                @Override
                                                public void onComplete() {
                                                    ToastUtilsHelper.showLongCenter("分享成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    ToastUtilsHelper.showLongCenter("分享失败");
                                                }
                                            });
                                }
                            });
                        }
                    } else {
                        // The refresh branch toasts, offers sharing, then reloads the whole list
                        // with getData.
                        ToastUtilsHelper.showLongCenter("刷新成功，去二手车看看吧！");
                        if (carShare != null) {
                            PopupWindowSecondCarUtils.showSecondCar(activity, carShare, new PopupWindowSecondCarUtils.OnPopInter() {
                                @Override
                                public void selectShare() {
                                    Random random = new Random();
                                    //true，第一个，false，第二个。
                                    boolean number = random.nextInt(2) == 0;
                                    String shareString = number ? shareTextFirst : shareTextSecond;
                                    // This branch logs and shares with a different last code than
                                    // the shelving branch.
                                    ShareLogUtils.shareRequest(null, "1", "2", "9", "7",
                                            SharedPreferencesUtils.getInstances(activity).getString("key"));
                                    ShareUtils.showSecondCarShare(activity, Wechat.NAME, shareString, null, carShare.getImageUrl(),
                                            IP.ip_server_share + "trucksellinfo/share?id=" + carShare.getId(), "8", "7", carShare.getId(),
                                            SharedPreferencesUtils.getInstances(activity).getString("type"), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onCancel() {
                                                    ToastUtilsHelper.showLongCenter("取消分享");
                                                }

                                                @Override
                                                public void onComplete() {
                                                    ToastUtilsHelper.showLongCenter("分享成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    ToastUtilsHelper.showLongCenter("分享失败");
                                                }
                                            });
                                }
                            });
                        }
                        getData();
                    }

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }
        });
    }

    /**
     * 车辆状态修改，上架||下架
     */
    public final void changeCarStatus(String carId, int postion, int status) {
        // Offline returns before the dialog is shown, so there is nothing to dismiss.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.SELL_CAR_SHANGXIAJIA).addParams("key", key).addParams("id", carId).
                addParams("platformType", "android").
                addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province")).
                addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city")).
                addParams("status", status + "").
                build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {
                    // Updates the local row instead of reloading; status 0 is off sale and 1 is on
                    // sale, matching what getView checks.
                    cars.get(postion).setStatus(status);
                    if (status == 0) {//下架
                        ToastUtilsHelper.showShortCenter("下架成功!");
                    } else {
                        ToastUtilsHelper.showShortCenter("上架成功!");
                    }
                    adapter.notifyDataSetChanged();
                    // Re-applies the empty or content state after the change.
                    if (cars.size() > 0) {
                        llLoading.showContent();
                    } else {
                        llLoading.showEmpty("您还没有添加出售的车辆!");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }
        });

    }

    /**
     * Row used by refreshPaidCar after a shelving success; -1 means the call was a plain refresh.
     * It keeps its value until the next row button sets it.
     */
    public int selectedIndex = 0;//上架车辆的位置，-1表示刷新

    /**
     * 使用刷新卷上架提示框
     */
    public final void confirmShelfCar(SellCarListModel.DataBean.ResultBean bean) {
        // Offline exits before the dialog; otherwise the dialog is shown until the credit count
        // arrives.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Asks the server for the number of refresh credits the user has left, returned as data.
        OkHttpResUtils.post().url(IP.NSC_MSG_REFRESH).addParams("key", key).build().execute(new NetworkErrorCallback<NscRefreshModel>() {
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(NscRefreshModel response, int id) {
                if (response.getCode() == 0) {
                    //保存实体用于提交分享
                    String img = "applets_share_second_car.png";
                    if (!TextUtils.isEmpty(bean.getPhoto())) {
                        img = bean.getPhoto().split(",")[0];
                    }
                    // carShare is saved before asking the user, so the share popup after a later
                    // success, or after a car-added event, uses this car.
                    carShare = new SecondCarShareModel(bean.getBrandName(), bean.get_id(), bean.getTruckTypeName(),
                            bean.getHorsepower() + "匹", bean.getPrice() + "万", bean.getCityName(), img, TimeUtils.getRecruitmentDateToText());
                    // With at least one credit the user can spend one on shelving; with zero the
                    // buy option loads member data and opens the member centre.
                    if (response.getData() > 0) {
                        DialogHintUtils.showAlert(activity, "提示", "您还有" + response.getData() + "次刷新,确定使用1次进行上架吗?", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                //确定刷新
                                refreshPaidCar(bean.get_id());
                            }

                            @Override
                            public void No() {

                            }
                        });
                    } else {
                        DialogHintUtils.showAlert(activity, "提示", "您没有刷新卷了,使用刷新卷才能上架车辆!", "去购买", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                //加载会员信息后跳转会员中心
                                loadMemberInfo(bean.get_id());
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }
        });
    }

    /**
     * 确定刷新提示框
     */
    public final void confirmRefreshCar(SellCarListModel.DataBean.ResultBean bean) {
        // Same steps as confirmShelfCar with refresh wording; which outcome refreshPaidCar shows
        // is decided by the selectedIndex the caller set.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.NSC_MSG_REFRESH).addParams("key", key).build().execute(new NetworkErrorCallback<NscRefreshModel>() {
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(NscRefreshModel response, int id) {
                if (response.getCode() == 0) {
                    //保存实体用于提交分享
                    String img = "applets_share_second_car.png";
                    if (!TextUtils.isEmpty(bean.getPhoto())) {
                        img = bean.getPhoto().split(",")[0];
                    }
                    carShare = new SecondCarShareModel(bean.getBrandName(), bean.get_id(), bean.getTruckTypeName(),
                            bean.getHorsepower() + "匹", bean.getPrice() + "万", bean.getCityName(), img, TimeUtils.getRecruitmentDateToText());
                    // At least one credit leads to refreshPaidCar; zero offers the purchase path
                    // through loadMemberInfo.
                    if (response.getData() > 0) {
                        DialogHintUtils.showAlert(activity, "提示", "您还有" + response.getData() + "次刷新,确定使用1次吗?", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                //确定刷新
                                refreshPaidCar(bean.get_id());
                            }

                            @Override
                            public void No() {

                            }
                        });
                    } else {
                        DialogHintUtils.showAlert(activity, "提示", "您没有刷新卷了！", "去购买", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                //加载会员信息后跳转会员中心
                                loadMemberInfo(bean.get_id());
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }
        });
    }

    /**
     * Counts successful responses from the two requests in loadMemberInfo; whichever succeeds
     * second opens the member centre. Example: member data arrives and the count becomes 1, the
     * price arrives and it becomes 2, which passes the check. If one fails the count stays below 2
     * and nothing opens.
     */
    public int loadedCount = 0;//会员信息与套餐价格中已加载的项数

    //会员中心中类型为10的项
    public MemberCenterModel.DataBean memberItem;
    //套餐价格
    public NscSetMealPriceModel setMealPrice;

    /**
     * 加载会员信息与套餐价格，两项都加载成功后跳转会员中心
     */
    public final void loadMemberInfo(String param) {
        // Reset before each attempt so a count left from an earlier attempt cannot open the page
        // early.
        loadedCount = 0;
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // This request and the price request below run at the same time; their order of completion
        // does not matter for the count.
        OkHttpResUtils.post().url(IP.NSC_MEMBER_CENTER).addParams("key", key).build().execute(new NetworkErrorCallback<MemberCenterModel>() {
            @Override
            public void onResponse(MemberCenterModel response, int id) {
                if (response.getCode() == 0) {
                    // Keeps the last entry with type 10; if none exists memberItem keeps its
                    // previous value.
                    for (int index = 0; index < response.getData().size(); index++) {
                        if (response.getData().get(index).getType() == 10) {
                            memberItem = response.getData().get(index);
                        }
                    }
                    loadedCount = loadedCount + 1;
                    if (loadedCount >= 2) {
                        openMemberCenter(param);
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                }
            }

            @Override
            public void onAfter(int id) {
                // Both requests dismiss the shared dialog in onAfter, so it closes when the first
                // of them settles.
                loadingDialog.dismiss();
            }
        });
        // Saves the whole price response; unlike the member request, other failures show the
        // server message when there is one.
        OkHttpResUtils.post().url(IP.NSC_SET_MEAL_PRICE2).addParams("key", key).build().execute(new NetworkErrorCallback<NscSetMealPriceModel>() {
            @Override
            public void onResponse(NscSetMealPriceModel response, int id) {
                if (response.getCode() == 0) {
                    setMealPrice = response;
                    loadedCount = loadedCount + 1;
                    if (loadedCount >= 2) {
                        openMemberCenter(param);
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

    /**
     * 跳转会员中心
     */
    public final void openMemberCenter(String giveBackType) {
        // Driver users open the driver member centre and everyone else the shop one; both get
        // goodsType 10 and category 16.
        if (ShenceTrackUtils.isDriver()) {//司机版
            Intent intent = new Intent(SynoLinMineListActivity.this, DriveMemberCenterActivity.class);
            intent.putExtra("goodsType", 10);
            intent.putExtra("category", 16);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SynoLinMineListActivity.this, ShopMemberCenterActivity.class);
            intent.putExtra("goodsType", 10);
            intent.putExtra("category", 16);
            startActivity(intent);
        }
    }

    /**
     * Shared by every request that shows progress; it is created on first use and reused
     * afterwards.
     */
    public DialogLoading loadingDialog;//进度框

    {
        // Runs during construction, which is early enough for the activity result API, since
        // registration has to happen before the activity is started.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    //编辑返回后更新草稿状态
    public final void onEditResult(ActivityResult result) {
        // Only result code 22 with a "type" extra of 1 changes anything; the row index comes from
        // the "postion" extra, defaulting to 0 when absent.
        if (result.getResultCode() == 22) {
            Intent data = result.getData();
            if (data != null && data.getIntExtra("type", 0) == 1) {
                int index = data.getIntExtra("postion", 0);
                cars.get(index).setDraft(0);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
