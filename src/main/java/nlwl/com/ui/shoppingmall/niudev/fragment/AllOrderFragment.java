/*
 * Shows one status tab of the shop order list. The status comes from the fragment arguments, and
 * pages of 10 orders are requested and fed into a single AllOrderItemAdapter, replacing its data
 * on refresh and appending on load-more. Item actions arrive through OrderActionListener and
 * become POST requests to cancel, delete or confirm an order, pay for it, or change its address.
 * Each request first reads the stored "key" and calls DataError.exitApp when it is missing. Page 1
 * reloads on the first resume, when the static needReload is set, on the "fleshorder" EventBus
 * string and after a successful order operation. Time between onStart and onDestroyView is
 * reported as page residence time.
 */
package nlwl.com.ui.shoppingmall.niudev.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import listener.OrderActionListener;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.shoppingmall.LogisticsSearchActivity;
import nlwl.com.ui.shoppingmall.model.OrderStatusResponse;
import nlwl.com.ui.shoppingmall.model.reponse.AllOrderResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderBaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderPalyResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.AllOrderItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.avtivity.PalySucessActivity;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.WechatPayDialog;

public class AllOrderFragment extends NiuBaseFragment implements OrderActionListener {
    /**
     * Read from the arguments in initData and sent unchanged as the list filter.
     */
    public String status;
    public AllOrderItemAdapter adapter2;
    public LoadingLayout loadingLayout;
    /**
     * pageNo is the last page requested; load-more raises it before the request and onError rolls
     * it back.
     */
    public int pageSize = 10;
    public int pageNo = 1;
    public PullNewAddressModel.DataBean address;
    /**
     * address2 is the order's current address captured in onAddressChosen, and address is the one
     * picked from the address list; updateAddress compares the two field by field.
     */
    public AllOrderResponse.Addess address2;
    /**
     * Holds the order's current address id until a change succeeds, then holds the new id.
     */
    public String addressId = "";

    public boolean viewCreated = false;
    /**
     * needRefresh starts true, so the first resume after initView loads page 1. It is cleared at
     * that point and set again only when a page comes back empty.
     */
    public boolean needRefresh = true;
    /**
     * Static, so it is shared by every instance: newInstance and a successful operateOrder set it,
     * and whichever instance resumes next reloads and clears it.
     */
    public static boolean needReload = false;

    public static AllOrderFragment newInstance(String status, boolean isReall) {
        // Overwrites the shared flag for all instances, not only the new one.
        needReload = isReall;
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // initRecycler must run before setupAdapter, which adds to the adapters list that
        // initRecycler creates.
        initRecycler(recyclerView);
        // Keeps up to 50 off-screen item views bound, instead of rebinding them during scrolling.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setNestedScrollingEnabled(false);
        // Registers the refresh callbacks with load-more disabled.
        initRefresh(false, false);
        setupAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plateform_fragmnet_allorder;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.wrRefreshLayout);
        recyclerView = view.findViewById(R.id.allorder_recy);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        viewCreated = true;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request; if the request fails, onError restores the previous
        // value. For example, 2 becomes 3 and goes back to 2.
        pageNo = pageNo + 1;
        loadOrders(LoadType.LOAD_MORE, pageNo);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        reloadFirstPage();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(AllOrderFragment.this);
        // Elapsed milliseconds since the latest onStart; a start at 1000 and teardown at 6000
        // reports 5000.
        long endTime = System.currentTimeMillis() - startTime;
        BuriedPointUtils.residenceTimeBuriedPoint(activity, "Inter_Shop", "MyStoreOrderPage_View", "view", endTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, and unregistering happens
        // only in onDestroyView, so later resumes skip registering.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(AllOrderFragment.this);
        // Loads when the view exists and a refresh is pending, or when the shared needReload is
        // set; both flags are cleared afterwards.
        if ((viewCreated && needRefresh) || needReload) {
            reloadFirstPage();
            needReload = false;
            needRefresh = false;
        }
    }

    public final void setupAdapter() {
        new ArrayList<>();
        // The only sub-adapter; this fragment is passed as its OrderActionListener, so item
        // buttons call back into the methods below.
        adapter2 = new AllOrderItemAdapter(activity, new LinearLayoutHelper(), this);
        adapters.add(adapter2);
        this.adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only "fleshorder" triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String flesh) {
        if (flesh.equals("fleshorder")) {
            reloadFirstPage();
        }
    }

    /**
     * 刷新重载
     */
    public final void reloadFirstPage() {
        pageNo = 1;
        loadOrders(LoadType.REFRESH, 1);
    }

    public void showLoadFailed() {
        ToastUtils.showToastShort(getContext(), getString(R.string.the_network_is_not_good_try_again_later));
    }

    /**
     * 修改收货地址
     */
    public final void updateAddress(String orderNo, String addressId) {

        // Returns only when both values are empty; a single empty value still goes through.
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(addressId)) {
            return;
        }
        // Skips the request when the picked address has the same id as the order's current one and
        // matches it on consignee, mobile, province, city id, county and street text, as when the
        // same entry is chosen again.
        if (this.addressId != null && this.addressId.equals(addressId)
                && address2.getConsignee().equals(address.getConsignee()) &&
                address2.getMobile().equals(address.getMobile()) &&
                address2.getProvinceName().equals(address.getProvinceName()) &&
                address2.getCityId().equals(address.getCityId()) &&
                address2.getCountyName().equals(address.getCountyName()) && address2.getAddress().equals(address.getAddress()))
            return;

        String url = IP.SHOP_UPDATE_ADDRESS;
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        showLoading();
        OkHttpResUtils.post().url(url)
                .addParams("key", key)
                .addParams("addressId", addressId)
                .addParams("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderStatusResponse>() {
            @Override
            public void onResponse(OrderStatusResponse orderPalyResponse, int id) {
                closeLoading();
                // On code 0 the new id is kept only when data is true, so picking that address
                // again is then skipped; a message equal to the no-access text logs the user out.
                if (orderPalyResponse.getCode() == 0) {
                    if (orderPalyResponse.isData()) {
                        AllOrderFragment.this.addressId = addressId;
                        ToastUtils.showToastShort(activity, "修改成功");
                    }
                } else if (orderPalyResponse != null && orderPalyResponse.getMsg() != null && orderPalyResponse.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    ToastUtils.showToastShort(activity, orderPalyResponse.getMsg());
                }
                // Runs for every parsed response and also switches load-more off.
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                closeLoading();
            }
        });
    }

    /*
     * 加载订单列表
     */
    public void loadOrders(String loadType, int pageNo) {

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Shows the shared dialog, which closeLoading in both callbacks dismisses and clears.
        showLoading();
        OkHttpResUtils.post().url(IP.ORDER_LIST)
                .addParams("key", key)
                .addParams("pageNo", pageNo + "")
                .addParams("pageSize", pageSize + "")
                .addParams("status", status)
                .build().execute(new ResultResCallBack<OrderBaseResponse>() {
            @Override
            public void onResponse(OrderBaseResponse orderBaseResponse, int id) {
                closeLoading();
                // Code 0 with a non-empty result appends for LOAD_MORE and replaces for REFRESH;
                // setData also receives the whole data object.
                if (orderBaseResponse.getCode() == 0) {
                    if (orderBaseResponse.getData() != null) {
                        if (!orderBaseResponse.getData().getResult().isEmpty()) {
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                adapter2.addData(orderBaseResponse.getData().getResult());
                            } else if (loadType.equals(LoadType.REFRESH)) {
                                adapter2.setData(orderBaseResponse.getData().getResult(), orderBaseResponse.getData());
                            }
                        } else {
                            // An empty page sets needRefresh, so the next resume reloads.
                            // Load-more only shows a toast, while refresh shows the empty-order
                            // view with a reload action that does nothing.
                            needRefresh = true;
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                ToastUtils.showToastShort(getContext(), "没有更多数据了！");
                            } else if (loadType.equals(LoadType.REFRESH)) {
                                loadingLayout.showEmpty("你还没有相关订单\n可以去看看那些想买的", R.mipmap.icon_dingdan, new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Any non-zero code shows the server-error view; the no-access message also
                    // logs the user out.
                    loadingLayout.showEmpty("服务器异常！稍后重试", R.mipmap.icon_bad_server);
                    if (orderBaseResponse != null && orderBaseResponse.getMsg() != null && orderBaseResponse.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    }
                    LogUtils.e(orderBaseResponse.getMsg());
                }
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                if (loadType.equals(LoadType.LOAD_MORE)) {
                    // Uses the parameter, so a failed request for page 4 sets the field back to 3;
                    // a failed refresh leaves pageNo at 1.
                    AllOrderFragment.this.pageNo = pageNo - 1;
                }
                closeLoading();
                finishRefresh();
            }
        });
    }

    /**
     * 商品订单操作
     *
     * @param orderNo
     * @param orderP  1：取消订单 2：删除订单 3：确认收货
     */
    public final void operateOrder(String orderNo, String orderP) {

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        String url = "";
        // orderP selects the endpoint: "1" cancels, "2" deletes and "3" confirms receipt, matching
        // the listener callbacks below.
        if (orderP.equals("1")) {
            url = IP.SHOP_ORDER_CANCEL;
        } else if (orderP.equals("2")) {
            url = IP.SHOP_ORDER_DELETE;
        } else if (orderP.equals("3")) {
            url = IP.SHOP_ORDERlIST_DELIVERY;
        }
        showLoading();
        OkHttpResUtils.post().url(url)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderStatusResponse>() {
            @Override
            public void onResponse(OrderStatusResponse orderPalyResponse, int id) {
                closeLoading();
                if (orderPalyResponse.getCode() == 0) {
                    if (orderPalyResponse.isData()) {
                        ToastUtils.showToastShort(activity, "操作成功");
                        orderP.equals("3");
                        // Besides reloading now, the shared flag makes the next instance to resume
                        // reload page 1 as well.
                        needReload = true;
                        reloadFirstPage();
                    }
                } else if (orderPalyResponse != null && orderPalyResponse.getMsg() != null && orderPalyResponse.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    ToastUtils.showToastShort(activity, orderPalyResponse.getMsg());
                }
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                closeLoading();
            }
        });
    }

    /*
     * 订单支付
     * @param channel 支付通道
     * @param payN 支付订单号
     * */
    public final void payOrder(String channel, String payN, String payM) {
        // Only the order number is posted; channel and payM are used after the response arrives.
        String url = IP.SHOP_ORDERlIST_PAY;
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        showLoading();
        OkHttpResUtils.post().url(url)
                .addParams("key", key)
                .addParams("orderNo", payN)
                .build().execute(new ResultResCallBack<OrderPalyResponse>() {
            @Override
            public void onResponse(OrderPalyResponse orderPalyResponse, int id) {
                closeLoading();
                if (orderPalyResponse.getCode() == 0) {
                    if (orderPalyResponse.getData() != null) {
                        // Stores the order number, payM and channel only when payment data came
                        // back, while the dialog below opens for every code 0 response, even when
                        // that data is null.
                        SharedPreferencesUtils.getInstances(getContext()).saveOrderMsg(payN, payM, channel);
                    }
                    new WechatPayDialog(activity).showPayDialog(channel, orderPalyResponse.getData());
                } else if (orderPalyResponse != null && orderPalyResponse.getMsg() != null && orderPalyResponse.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    ToastUtils.showToastShort(activity, orderPalyResponse.getMsg());
                }
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                closeLoading();
            }
        });
    }

    @Override
    public void confirmReceipt(String orderNo) {
        operateOrder(orderNo, "3");
    }

    @Override
    public void cancelOrder(String orderNo) {
        operateOrder(orderNo, "1");
    }

    @Override
    public void deleteOrder(String orderNo) {
        operateOrder(orderNo, "2");
    }

    @Override
    public void onPayRequested(String channel, String payN, String payM) {
        payOrder(channel, payN, payM);
    }

    public long startTime = 0L;

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so the reported residence time covers only the latest visible
        // stretch.
        startTime = System.currentTimeMillis();
    }

    public String orderNo;

    @Override
    public void onAddressChosen(String orderNo, AllOrderResponse.Addess address) {
        this.orderNo = orderNo;
        // Remembers the order and its current address before the picker opens, because the result
        // callback brings back only the chosen address.
        this.addressId = address.get_id();
        this.address2 = address;
        Intent addressIntent = new Intent(getActivity(), PullNewAddressListActivity.class);
        addressLauncher.launch(addressIntent);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    public ActivityResultLauncher<Intent> addressLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only result code 101 carrying a serializable "data" extra is handled; any other
                // result leaves the order untouched.
                if (result.getResultCode() == 101) {
                    Intent data = result.getData();
                    if (data != null && data.getSerializableExtra("data") != null) {
                        PullNewAddressModel.DataBean dataBean =
                                (PullNewAddressModel.DataBean) data.getSerializableExtra("data");
                        address = dataBean;
                        // A picked address without an id sends no request.
                        if (address.get_id() != null) {
                            AllOrderFragment.this.updateAddress(orderNo, address.get_id());
                        }
                    }
                }
            });


    @Override
    public void onStatusDetailClick() {
        // A finished order (status 4) has no detail page, as its goods row opens none either.
    }

    @Override
    public void openLogistics(String orderId) {
        // The order id is sent under the "orderNo" extra.
        Intent intent = new Intent(getActivity(), LogisticsSearchActivity.class).putExtra("orderNo", orderId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel str) {
        // A "paySuccess" EventModel, delivered on the main thread, opens the payment success
        // screen; other strings are ignored.
        if (str.getStr().equals("paySuccess")) {
            Intent intent1 = new Intent(getActivity(), PalySucessActivity.class);
            startActivity(intent1);
        }
    }
}
