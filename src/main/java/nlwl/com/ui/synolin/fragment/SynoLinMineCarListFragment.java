/*
 * Shows the signed-in user's own second-hand car listings in a paged, pull-to-refresh list and
 * handles the actions on each row: moving a listing on or off the shelf, opening it for editing or
 * details, and spending refresh coupons to refresh or publish it. Most server calls follow one
 * pattern: check connectivity, require a non-empty HTTP key (otherwise DataError.exitApp), post,
 * then treat code 0 as success, the message "无权限访问!" as a forced exit, and code 1 as a toast. The
 * coupon count is fetched by requestRefreshCount, cached in couponCount and mirrored in the header
 * by refreshCount(int). Refresh and publish both run count request, then the confirmRefreshCar
 * dialog, then payRefreshCoupon. The fields needRefresh, isPaidRefresh and currentCarId carry
 * state across a trip to a member-center purchase page, so onResume can request a share prompt
 * when the user comes back.
 */
package nlwl.com.ui.synolin.fragment;

import app.api.NetworkErrorCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscRefreshModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.SecondCarShareModel;
import nlwl.com.ui.model.SecondShareModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.synolin.activity.NewSynoLinAddStepThreeActivity;
import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.adapter.SynoLinMineCarAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.CarBuyEvent;
import event.CarDetailsEvent;


import listener.ConfirmDialogListener;

import app.truck.filter.CarFilterUtils;

public class SynoLinMineCarListFragment extends BaseRecruitFragment {

    @BindView(R.id.wrl_content)
    public WyhRefreshLayout wrlContent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.tv_to_refresh_shop)
    public TextView tvToRefreshShop;
    @BindView(R.id.tv_refresh_time)
    public TextView tvRefreshTime;
    @BindView(R.id.ll_add_car)
    public LinearLayout llAddCar;

    /**
     * Created in initAdapter and attached in initViews, so initAdapter has to run first or the
     * RecyclerView gets a null adapter.
     */
    public SynoLinMineCarAdapter carAdapter;
    /**
     * pageIndex is the next page that load-more will request; it is set from the server's page
     * index plus one after each successful load. couponCount holds the last count returned by the
     * count request, is 0 before the first fetch, and decides where the header button leads.
     */
    public int pageIndex = 1, couponCount = 0;
    /**
     * Passed to requestShareInfo from onResume and then on to the share dialog; only the non-paid
     * branch of onResume assigns it, so otherwise it keeps "" or an earlier value.
     */
    public String refreshTip = "";
    /**
     * Stays true except between tapping "去购买" in the no-coupon dialog and the next onResume,
     * CarBuyEvent or activity join; while false, onResume requests share info once.
     */
    public boolean needRefresh = true;
    public DialogLoading loadingDialog;
    /**
     * The car id last passed to confirmRefreshCar; requestShareInfo sends it as "id", so a share
     * request made before any refresh or publish sends "".
     */
    public String currentCarId = "";
    /**
     * Copy of isPaid from the last confirmRefreshCar call: true for publish, false for refresh.
     * onResume maps it to share scene "802" or "803".
     */
    public boolean isPaidRefresh;
    /**
     * Set to true when the user joins an activity page and to false when the plain share dialog is
     * shown instead.
     */
    public boolean shareEnabled;

    public static SynoLinMineCarListFragment newInstance() {
        return new SynoLinMineCarListFragment();
    }

    @Override
    public void initAdapter() {
        carAdapter = new SynoLinMineCarAdapter();
        // A tap on the whole row does something only for listings with status 1; it opens the edit
        // flow with type "yl", which loadCarDetailsForEdit routes to
        // NewSynoLinAddStepThreeActivity. Rows with any other status ignore the tap.
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            SellCarListModel.DataBean.ResultBean bean = (SellCarListModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean != null) {
                if (bean.getStatus() == 1) {
                    if (CommonUtils.isFastDoubleClick2()) {
                        return;
                    }
                    loadCarDetailsForEdit(bean, "yl");
                }
            }
        });
        // Only these view ids reach the child click listener below, so a new button must be added
        // here as well as to the switch.
        carAdapter.addChildClickViewIds(R.id.view_3e0
                , R.id.view_be4, R.id.view_add
                , R.id.tv_edit, R.id.view_9a1, R.id.view_c4f);
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SellCarListModel.DataBean.ResultBean bean = (SellCarListModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean != null) {
                switch (view.getId()) {
                    // Both status views go to handleCarStatusClick. For drafts this only
                    // re-fetches the coupon count; for other listings it toggles shelf status,
                    // asking for confirmation first when the listing is on the shelf.
                    case R.id.view_3e0:
                    case R.id.view_c4f:
                        if (CommonUtils.isFastDoubleClick2()) {
                            return;
                        }
                        handleCarStatusClick(position, bean);
                        break;
                    case R.id.view_9a1:
                        if (CommonUtils.isFastDoubleClick2()) {
                            return;
                        }
                        UmengTrackUtils.clickPageMobAgent(requireActivity(), "TruckEdit", "车辆管理");
                        // Type "bj" makes loadCarDetailsForEdit open SynoLinAddStepThreeActivity
                        // with its flag set, instead of the "yl" path used by row taps.
                        loadCarDetailsForEdit(bean, "bj");
                        break;
                    case R.id.tv_edit:
                        if (CommonUtils.isFastDoubleClick2()) {
                            return;
                        }
                        // Opens the details page with showEdit on and type 2 carried in the
                        // SynoLinDetailsEvent.
                        openCarDetailsPage(bean, 2);
                        break;
                    case R.id.view_be4:
                        // The tracking call comes before the double-click guard, so a quick second
                        // tap that is then ignored is still counted.
                        UmengTrackUtils.emptyMobClickAgent(requireActivity(),"TruckReRank");
                        if (CommonUtils.isFastDoubleClick2()) {
                            return;
                        }
                        refreshCarListing(position, bean);
                        break;
                    case R.id.view_add:
                        if (CommonUtils.isFastDoubleClick2()) {
                            return;
                        }
                        // Publishing also spends a coupon; publishCarListing fetches the current
                        // count first and then shows the confirmation dialog.
                        publishCarListing(position, bean);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initViews() {
        // With coupons left, the button opens the order list. With none it opens the member center
        // for drivers or for shops, both with goodsType 10 and category 16. couponCount is 0 until
        // the first count response arrives, so early taps go to the member center.
        tvToRefreshShop.setOnClickListener(v -> {
            if (couponCount > 0) {
                MyOrderActivity.start(getThis(), false, "二手车模块-我的二手车");
            } else {
                if (ShenceTrackUtils.isDriver()) {
                    startActivity(new Intent(getContext(), DriveMemberCenterActivity.class).putExtra("source_page", "二手车模块-我的二手车").putExtra("goodsType", 10).putExtra("category", 16));
                } else {
                    startActivity(new Intent(getContext(),
                            ShopMemberCenterActivity.class).putExtra("source_page", "二手车模块-我的二手车").putExtra("goodsType", 10).putExtra("category", 16));
                }

            }
        });
        llAddCar.setOnClickListener(v -> {
            UmengTrackUtils.TruckSellClick(getActivity(), "我的二手车");
            SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "Personal_MyTruck_Register_Click");
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(carAdapter);
        // Load-more requests pageIndex and appends. Pull-down re-fetches the coupon count and
        // replaces the list with page 1; neither shows the full-screen loading overlay.
        wrlContent.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadCarList(pageIndex, false);
            }

            @Override
            public void onRefresh() {
                refreshCount();//获取刷新券
                loadCarList(1, false);
            }
        });

        // The first load passes isFirstPage true, so it shows the loading overlay and falls back
        // to the retry view on failure rather than just stopping the pull indicator.
        loadCarList(1, true);
        refreshCount();//获取刷新券
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_syno_lin_mine_car_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so it may touch views directly. The event's success flag is
     * forwarded as payRefreshCoupon's silentRefresh argument: a true flag skips the "809" share
     * lookup after the spend, and false triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCarBuySuccess(CarBuyEvent carBuyEvent) {
        payRefreshCoupon(carBuyEvent.getCarId(), carBuyEvent.isSuccess(), carBuyEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(CarBuyEvent event) {
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is false only after the user left through "去购买" without a CarBuyEvent
        // arriving. A publish attempt (isPaidRefresh true) asks for scene "802"; a refresh attempt
        // asks for "803" with its own tip text.
        if (!needRefresh) {
            String sceneType;
            if (isPaidRefresh) {
                sceneType = "802";
            } else {
                refreshTip = "刷新二手车需要付费且放弃购买二手车刷新券时";
                sceneType = "803";
            }
            requestShareInfo(sceneType, "", refreshTip);
            // Reset right away so the prompt is requested once per trip to the purchase page, not
            // on every later resume.
            needRefresh = true;
        }
        // Every resume reloads page 1 and replaces the adapter data without the overlay, so
        // listings changed on other screens appear when the user returns.
        loadCarList(1, false);
    }

    /**
     * 刷新条数
     */
    public final void refreshCount(int couponCount) {
        // The parameter shadows the field. Callers pass either the freshly fetched count or
        // couponCount - 1 after a successful spend, and any value of 0 or less, negatives
        // included, shows the buy prompt. Each call also reports a buried point with Coupons/Tobuy
        // set to 1/0 or 0/1.
        if (couponCount > 0) {
            tvToRefreshShop.setText("查看详情");
            tvRefreshTime.setText(getString(R.string.synolin_refresh_coupon_count, couponCount));

            ArrayList<BuriedPoint.PayloadsBean> buriedPoint = new ArrayList<>();
            buriedPoint.add(new BuriedPoint.PayloadsBean("Coupons", "1"));
            buriedPoint.add(new BuriedPoint.PayloadsBean("Tobuy", "0"));
            BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Personal_Truck", "Personal_MyTruck_Refresh_Click", "click", buriedPoint);
        } else {
            tvToRefreshShop.setText("点击购买");
            tvRefreshTime.setText("您没有刷新券了，购买刷新券助您快速卖车");
            ArrayList<BuriedPoint.PayloadsBean> buriedPoint = new ArrayList<>();
            buriedPoint.add(new BuriedPoint.PayloadsBean("Coupons", "0"));
            buriedPoint.add(new BuriedPoint.PayloadsBean("Tobuy", "1"));
            BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Personal_Truck", "Personal_MyTruck_Refresh_Click", "click", buriedPoint);
        }
    }

    /**
     * Both callbacks are empty, so the only effects are those inside requestRefreshCount itself:
     * the loading dialog, updating couponCount and the header text, and error toasts.
     */
    public final void refreshCount() {
        requestRefreshCount(new RefreshCallback() {
            @Override
            public void onCountLoaded(int count) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    public final void showContent() {
        // The loading layout may be null when this is reached from a network callback, so each
        // show* method checks it before switching state.
        if (llLoading != null) {
            llLoading.showContent();
        }
    }

    public final void showEmpty() {
        if (llLoading != null) {
            llLoading.showEmpty("您还没有添加出售的车辆!");
        }
    }

    public final void showRetry() {
        if (llLoading != null) {
            // The retry action reloads page 1 with isFirstPage true, so the overlay shows again
            // while it loads.
            llLoading.showError(() -> loadCarList(1, true));
        }
    }

    public final void showLoading() {
        if (llLoading != null) {
            llLoading.showLoading();
        }
    }

    public final void refreshCarListing(int position, SellCarListModel.DataBean.ResultBean bean) {
        //点击刷新按钮时先去查找剩余次数
        requestRefreshCount(new RefreshCallback() {
            @Override
            public void onCountLoaded(int count) {
                buildCarShareModel(bean);
                // isPaid false marks this as a refresh: after a successful spend, payRefreshCoupon
                // requests share scene "809", and the buy page gets buy type 6.
                confirmRefreshCar(count, bean.get_id(), false, "刷新成功", bean);
            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    public final void handleCarStatusClick(int position, SellCarListModel.DataBean.ResultBean bean) {
        //草稿只查询刷新次数；已上架则弹窗确认是否下架，未上架直接上架
        if (bean.getDraft() == 1) {
            requestRefreshCount(new RefreshCallback() {
                @Override
                public void onCountLoaded(int count) {
                }

                @Override
                public void onFail(String message) {

                }
            });
        } else {
            // Status 1 is treated as on the shelf and needs confirmation before being taken down;
            // any other status goes on the shelf with no dialog.
            if (bean.getStatus() == 1) {
                DialogHintUtils.showAlert(
                        getActivity()
                        , "提示"
                        , "下架别人就看不到您的车辆了"
                        , "下架"
                        , "取消"
                        , new ConfirmDialogListener() {
                            @Override
                            public void No() {
                            }

                            @Override
                            public void Yes() {
                                UmengTrackUtils.TruckStatusSwitch(getActivity(),0);//车辆管理_车辆状态切换行为
                                updateCarShelfStatus(position, bean);
                                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Personal_Truck", "Personal_MyTruck_Remove_Click", "click");//点击了下架按钮
                            }
                        }
                );
            } else {
                UmengTrackUtils.TruckStatusSwitch(getActivity(),1);//车辆管理_车辆状态切换行为
                updateCarShelfStatus(position, bean);
            }
        }
    }

    public void loadCarDetailsForEdit(SellCarListModel.DataBean.ResultBean bean, String type) {
        // An empty id returns silently. Being offline shows the retry view, which replaces the
        // whole list until retry reloads page 1.
        if (TextUtils.isEmpty(bean.get_id())) {
            return;
        }
        if (!NetUtils.isConnected(getActivity())) {
            showRetry();
            return;
        }
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        RequestParams params = new RequestParams(IP.SECOND_CAR_DETAILS_V1);
        params.put("key", getHttpKey());
        params.put("id", bean.get_id());
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SecondCarDetailsModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        showRetry();
                    }

                    @Override
                    public void onResponse(SecondCarDetailsModel response, int id) {
                        // Both branches post the same CarDetailsEvent built by CarFilterUtils and
                        // post it before starting the activity; only the target activity differs,
                        // chosen by the type string.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (type.equals("bj")) {
                                EventBus.getDefault().post(new CarDetailsEvent(CarFilterUtils.draftFromSecondCarDetails(response.getData())));
                                SynoLinAddStepThreeActivity.startFromFragmentWithFlag(getThis(), true);
                            } else {
                                EventBus.getDefault().post(new CarDetailsEvent(CarFilterUtils.draftFromSecondCarDetails(response.getData())));
                                NewSynoLinAddStepThreeActivity.startFromFragment(getThis(), true, bean.get_id());
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            showRetry();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showShortCenter(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                    }
                });
    }

    public final void publishCarListing(int position, SellCarListModel.DataBean.ResultBean bean) {
        //点击发布按钮时先去查找剩余次数
        requestRefreshCount(new RefreshCallback() {
            @Override
            public void onCountLoaded(int count) {
                // isPaid true marks this as a publish: the spend runs silently with no "809" share
                // lookup, and the buy page gets buy type 8 when no coupons are left.
                confirmRefreshCar(count, bean.get_id(), true, "发布成功", bean);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    public final void requestShareInfo(String sceneType, String successMessage, String refreshTip) {
        // The key is read from SharedPreferences instead of getHttpKey, and an empty key ends the
        // call silently with no exit and no toast. sceneType is "802" or "803" from onResume and
        // "809" after a refresh spend.
        String key = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", sceneType)
                .addParams("id", currentCarId)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse response, int id) {
                        // A response can arrive after the fragment is detached; without an
                        // activity the dialogs and startActivity below cannot run.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            // With isActivity 0 the plain share dialog opens at once and any
                            // success message is shown as a toast.
                            if (response.getData().getIsActivity() == 0) {//没有活动就直接弹出分享窗口
                                showShareDialog(response, refreshTip);
                                shareEnabled = false;
                                if (!TextUtils.isEmpty(successMessage)) {
                                    ToastUtilsHelper.showLongCenter(successMessage);
                                }
                            } else {
                                //有活动链接则提示参与活动
                                if (!TextUtils.isEmpty(response.getData().getGoPage())) {
                                    DialogHintUtils.showAlertAction(
                                            getContext()
                                            , response.getData().getAppExplainContent()
                                            , "我要参与"
                                            , new ConfirmDialogListener() {
                                                @Override
                                                public void No() {

                                                }

                                                @Override
                                                public void Yes() {
                                                    // needRefresh is set to true so that coming back
                                                    // from the activity page does not trigger another
                                                    // share request in onResume.
                                                    needRefresh = true;
                                                    shareEnabled = true;
                                                    // The URL is goPage with the key and the share
                                                    // data's own _id appended; for example, goPage "p",
                                                    // key K and _id D give "p?key=K&id=D". The car id is
                                                    // not used here.
                                                    startActivity(new Intent(getActivity(), ShareActionWebviewActivity.class).putExtra("page_name", refreshTip).putExtra("sharedata", response.getData()).putExtra("path", response.getData().getGoPage() + "?key=" + key + "&id=" + response.getData().get_id()));
                                                }
                                            }
                                    );
                                } else {
                                    ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                }

                            }

                        } else {
                            // A failed share lookup still shows the success message, since from
                            // the "809" path the coupon spend has already succeeded. The
                            // "802"/"803" paths pass "", so nothing is shown for them.
                            if (!TextUtils.isEmpty(successMessage)) {
                                ToastUtilsHelper.showLongCenter(successMessage);
                            }
                        }

                    }
                });

    }

    public final void openCarDetailsPage(SellCarListModel.DataBean.ResultBean bean, int type) {
        // The details page gets the car id plus showEdit true and the given type; the only caller
        // passes 2.
        SynoLinDetailsEvent synoLinDetailsEvent = new SynoLinDetailsEvent(bean.get_id());
        synoLinDetailsEvent.setShowEdit(true);
        synoLinDetailsEvent.setType(type);
        SynoLinDetailsActivity.launch(getThis(), synoLinDetailsEvent);
    }

    public final void loadCarList(int pageId, boolean isFirstPage) {
        //第一页数据替换列表，其余页追加
        boolean isRefresh = pageId == 1;
        if (isFirstPage) {
            showLoading();
        }
        // Offline handling mirrors a failure: the retry view for an overlay load, otherwise just
        // stopping the pull indicator.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (isFirstPage) {
                showRetry();
            } else {
                wrlContent.setRefresh(false);
            }
            return;
        }
        RequestParams params = new RequestParams(IP.CAR_SELL_LIST);
        params.put("key", getHttpKey());
        params.put("pageId", "" + pageId);
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SellCarListModel>(

                ) {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {

                        if (isFirstPage) {
                            showRetry();
                        } else {
                            wrlContent.setRefresh(false);
                        }
                    }

                    @Override
                    public void onResponse(SellCarListModel response, int id) {
                        // A null data or result counts as a failure and falls to the message
                        // branches below.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            List<SellCarListModel.DataBean.ResultBean> data = response.getData().getResult();
                            // The next page is based on what the server says it returned; a
                            // response with pageIndex 2 sets the next request to 3.
                            pageIndex = response.getData().getPageIndex() + 1;
                            if (isFirstPage) {
                                // An empty first page shows the empty state instead of a blank
                                // list.
                                if (ListUtils.isEmpty(data)) {
                                    showEmpty();
                                } else {
                                    showContent();
                                }
                            } else {
                                if (wrlContent != null) {
                                    wrlContent.setRefresh(false);
                                }
                            }
                            // Page 1 replaces the adapter contents, so refresh and resume never
                            // duplicate rows. Later pages append, and an empty page only adds the
                            // "没有更多了..." toast.
                            if (isRefresh) {
                                carAdapter.setNewInstance(data);
                            } else {
                                if (ListUtils.isEmpty(data)) {
                                    ToastUtilsHelper.showLongCenter("没有更多了...");
                                }
                                carAdapter.addData(data);
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            if (isFirstPage) {
                                showRetry();
                            } else {
                                wrlContent.setRefresh(false);
                            }
                        }
                    }
                });
    }

    /**
     * 统一处理刷新券的次数请求
     *
     * @param callback 用于回调刷新次数
     */
    public final void requestRefreshCount(RefreshCallback callback) {
        // Offline returns before either callback is called, so callers that wait for the count
        // never show their dialog.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        // A new dialog is created per call and dismissed in onAfter.
        DialogLoading dialog = new DialogLoading(getActivity());
        dialog.show();

        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        RequestParams params = new RequestParams(IP.NSC_MSG_REFRESH);
        params.put("key", getHttpKey());
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<NscRefreshModel>() {
                    @Override
                    public void onResponse(NscRefreshModel response, int id) {
                        // couponCount is stored and the header is updated before the callback
                        // runs, so confirmRefreshCar and the header show the same number.
                        if (response.getCode() == 0) {
                            couponCount = response.getData();
                            refreshCount(couponCount);
                            callback.onCountLoaded(response.getData());
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            callback.onFail(response.getMsg());
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // A transport failure calls onFail with the exception message and shows no
                        // toast here.
                        callback.onFail(e.getMessage());
                    }
                });
    }

    /**
     * 构建分享模型
     *
     * @param bean 二手车信息
     */
    public final void buildCarShareModel(SellCarListModel.DataBean.ResultBean bean) {
        // Takes the first entry of the comma-separated photo list; for example, "a.jpg,b.jpg"
        // gives "a.jpg". An empty or null photo falls back to the bundled share image name.
        String image = !TextUtils.isEmpty(bean.getPhoto())
                ? bean.getPhoto().split(",")[0]
                : "applets_share_second_car.png";
        // Horsepower and price get unit suffixes; for example, 420 becomes "420匹" and 25 becomes
        // "25万".
        SecondCarShareModel model = new SecondCarShareModel(
                bean.getBrandName(),
                bean.get_id(),
                bean.getTruckTypeName(),
                bean.getHorsepower() + "匹",
                bean.getPrice() + "万",
                bean.getCityName(),
                image,
                TimeUtils.getRecruitmentDateToText()
        );
    }

    /**
     * 处理弹窗逻辑及刷新流程
     *
     * @param couponCount 剩余刷新次数
     * @param carId       车辆 ID
     * @param isPaid      发布时为true，刷新时为false
     * @param successMessage 成功提示
     */
    public final void confirmRefreshCar(
            int couponCount,
            String carId,
            boolean isPaid,
            String successMessage, SellCarListModel.DataBean.ResultBean bean) {
        // Stored before the dialog opens, so they change even if the user cancels; onResume and
        // requestShareInfo read them later.
        this.isPaidRefresh = isPaid;
        this.currentCarId = carId;

        // With coupons left, the user is asked to spend one; for example, a count of 3 shows
        // "您还有3次刷新,确定使用1次吗?".
        if (couponCount > 0) {
            DialogHintUtils.showAlert(
                    getActivity(),
                    "提示",
                    "您还有" + couponCount + "次刷新,确定使用1次吗?",
                    "确定",
                    "取消",
                    new ConfirmDialogListener() {
                        @Override
                        public void No() {
                        }

                        @Override
                        public void Yes() {
                            // The spend and the share data request start together; both use the
                            // shared loadingDialog field.
                            payRefreshCoupon(carId, isPaid, successMessage);
                            requestCarShareInfo(carId, successMessage, bean);
                        }
                    }
            );
        } else {
            DialogHintUtils.showAlert(
                    getActivity(),
                    "提示",
                    "您没有刷新卷了！",
                    "去购买",
                    "取消",
                    new ConfirmDialogListener() {
                        @Override
                        public void No() {
                            UmengTrackUtils.TruckVipGuided(requireActivity(),"我的-车辆管理-刷新排名", "关闭");
                        }

                        @Override
                        public void Yes() {
                            UmengTrackUtils.TruckVipGuided(requireActivity(),"我的-车辆管理-刷新排名", "开通会员");
                            // Marks the trip to the purchase page so the next onResume asks for
                            // share scene "802" or "803".
                            needRefresh = false;
                            // The member center is chosen by role like the header button, with the
                            // car id and a buy type added: 6 for a refresh (isPaid false) and 8
                            // for a publish.
                            if(ShenceTrackUtils.isDriver()){
                                //司机
                                startActivity(new Intent(getActivity(),DriveMemberCenterActivity.class)
                                                .putExtra("source_page", "二手车模块-我的二手车")
                                                .putExtra("goodsType", 10)
                                                .putExtra("category", 16)
                                                .putExtra("car","car")
                                                .putExtra("_KEY_TO_QUERY_CAR_ID_",carId)
                                                .putExtra("_KEY_TO_QUERY_BUY_TYPE_",!isPaid ? 6 :8)

                                );
                            }else{
                                //货主
                                startActivity(new Intent(getActivity(),
                                        ShopMemberCenterActivity.class)
                                        .putExtra("source_page", "二手车模块-我的二手车")
                                        .putExtra("goodsType", 10)
                                        .putExtra("category", 16)
                                        .putExtra("car","car")
                                        .putExtra("_KEY_TO_QUERY_CAR_ID_",carId)
                                        .putExtra("_KEY_TO_QUERY_BUY_TYPE_",!isPaid ? 6 :8)
                                );
                            }
                        }
                    }
            );
        }
    }

    public final void showShareDialog(ShareActivityReponse response, String sceneType) {
        // The last argument is named sceneType, but requestShareInfo passes its refreshTip text
        // here. Cancel and error show toasts; completion does nothing.
        NewShareUtilsDialog
                dialog = new NewShareUtilsDialog(response.getData(), getActivity()
                , "", new NewShareUtilsDialog.OnShareDialogResultListener() {

            @Override
            public void onCancel() {
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }

            @Override
            public void onComplete() {
            }
        }, sceneType);
        dialog.show();
    }

    public final void payRefreshCoupon(String param, boolean silentRefresh, String successTip) {
        // param is the car id, and silentRefresh true skips the "809" share lookup after a
        // successful spend.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // One loadingDialog field is created on first use and reused later; requestCarShareInfo
        // shows and dismisses the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getActivity());
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        // Province and city come from SharedPreferences, and the ternaries send "" when a value is
        // empty or missing.
        postHttpBuilder()
                .url(IP.NSC_REFRESH_ZHIFU)
                .addParams("key", getHttpKey())
                .addParams("param", param)//要刷新的车辆ID
                .addParams("province"// 省
                        , TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("province")) ? ""
                                : SharedPreferencesUtils.getInstances(getContext()).getString("province"))
                .addParams("city"// 市、区
                        , !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("city"))
                                ? SharedPreferencesUtils.getInstances(getContext()).getString("city")
                                : "")
                .addParams("appSource", "1")
                .addParams("userId", SharedPreferencesUtils.getInstances(getActivity()).getString("userId"))//userId: 用户id
                .addParams("mobile", SharedPreferencesUtils.getInstances(getActivity()).getString("phone"))// mobile: 用户手机号
                .build()
                .execute(new NetworkErrorCallback<MsgModel>(

                ) {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The refresh result is reported as 1 for code 0 and 0 for anything else,
                        // before the branches below.
                        UmengTrackUtils.TruckReRankResult(requireActivity(), response.getCode() == 0 ? 1 : 0);
                        if (response.getCode() == 0) {
                            // Only the displayed count drops; for example, couponCount 3 shows 2
                            // while the field stays 3 until the next count request overwrites it.
                            int refreshCount = couponCount - 1;
                            refreshCount(refreshCount);
                            // Page 1 is reloaded so the listing's new position and state appear.
                            loadCarList(1, false);
                            if (!silentRefresh) {
                                requestShareInfo("809", successTip, "刷新完成二手车");
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }
                });
    }

    public final void updateCarShelfStatus(int position, SellCarListModel.DataBean.ResultBean bean) {
        // Status 1 becomes 0 (off the shelf) and any other value becomes 1; for example, status 2
        // is sent as 1.
        int status = bean.getStatus() == 1 ? 0 : 1;//上下架标志 1是上架，0是下架
        String id = bean.get_id();//车辆id
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // A local dialog is used here, separate from the shared loadingDialog field.
        DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        postHttpBuilder()
                .url(IP.SELL_CAR_SHANGXIAJIA)
                .addParams("key", getHttpKey())
                .addParams("id", id) // 车辆id string
                .addParams("status", "" + status) // 上下架标志 1是上架，0是下架
                .addParams("platformType", "android")
                .addParams("province"// 省
                        , TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("province")) ? ""
                                : SharedPreferencesUtils.getInstances(getContext()).getString("province"))
                .addParams("city"// 市、区
                        , !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("city"))
                                ? SharedPreferencesUtils.getInstances(getContext()).getString("city")
                                : "")
                .build()
                .execute(new NetworkErrorCallback<MsgModel>(

                ) {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {
                            // On success the row is updated in place at the position captured at
                            // click time, with no list reload.
                            carAdapter.updateStatus(position, status);
                            if (status == 0) {
                                ToastUtilsHelper.showShortCenter("下架成功!");
                            } else {
                                ToastUtilsHelper.showShortCenter("上架成功!");
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }
                });
    }

    public final void requestCarShareInfo(String id, String successMessage, SellCarListModel.DataBean.ResultBean bean) {
        // Requests car share data with type "10" for the given car id, using the shared
        // loadingDialog.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getActivity());
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        postHttpBuilder()
                .url(IP.SECOND_CAR_SHARE)
                .addParams("key", getHttpKey())
                .addParams("param", id)//传车辆id
                .addParams("type", "10")
                .build()
                .execute(new NetworkErrorCallback<SecondShareModel>(

                ) {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(SecondShareModel response, int id) {
                        // The returned data is not used; only the auth-failure message leads to an
                        // action.
                        if (response.getCode() != 0 || response.getData() == null) {
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                response.getCode();
                            }
                        }
                    }
                });
    }

    /**
     * onCountLoaded fires only for code 0, and onFail only for code 1 or a transport failure.
     * Offline, forced exit and other codes call neither.
     */
    public interface RefreshCallback {
        void onCountLoaded(int count);

        void onFail(String message);
    }
}
