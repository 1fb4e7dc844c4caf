/*
 * Shows one order's detail — store, prices, item list, order number and delivery mode — and offers
 * calling the store, copying the order number, opening the store and buying again. initData reads
 * the order number and a "type" extra, toggles the "close" layouts, sets up a non-scrolling item
 * list and starts loadOrderDetail. That load's callback stores the response in detail and calls
 * setData to fill the views. Every click action needs detail, so buttons do nothing until the load
 * succeeds. The time on screen, counted from the last onStart, is reported on destroy.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import com.youth.banner.util.LogUtils;

import app.time.LoadType;

import app.dialog4.CallPhoneDialog;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import listener.PhoneCallListener;

import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.CartAddModel;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderWaitPalyItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class OrderDetailCloseActivity extends NiuBaseActivity implements PhoneCallListener {
    /**
     * orderType starts as "" but is overwritten by the intent's "type" extra in initData.
     */
    public String orderNo, orderType = "";
    public TextView amountView, skuCountView, priceView, remarkView, orderNoView, createTimeView, deliveryView, storeNameView;
    public LinearLayout closeInfoLayout, normalActionLayout, closeActionLayout;
    /**
     * Only cancelled in onDestroy when non-null; it is never assigned in this class.
     */
    public CountDownTimer countDownTimer;

    public OrderWaitPalyItemAdapter itemAdapter;
    public CallPhoneDialog callDialog;

    /**
     * Shared by reference with itemAdapter, so refilling this list in setData changes what the
     * adapter shows.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items;
    /**
     * Null until the first successful load. The click handlers and setData check it before reading
     * order data.
     */
    public OrderDetailResponse detail;
    /**
     * Reset on every onStart; onDestroy subtracts it to get the time since the screen was last
     * started.
     */
    public long startTime = 0;

    @Override
    public void initData() {
        items = new ArrayList<>();

        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderType = getIntent().getStringExtra("type");
            // A "type" extra is required whenever an intent is present, because equals is called
            // on it directly. Only "close" shows the closed-order info and actions; any other
            // value shows the normal actions.
            if (orderType.equals("close")) {
                closeActionLayout.setVisibility(View.VISIBLE);
                closeInfoLayout.setVisibility(View.VISIBLE);
                normalActionLayout.setVisibility(View.GONE);
            } else {
                closeActionLayout.setVisibility(View.GONE);
                closeInfoLayout.setVisibility(View.GONE);
                normalActionLayout.setVisibility(View.VISIBLE);
            }
        }
        initRecycler(mRcHome);
        // Both scroll directions are turned off, so the item list never scrolls by itself.
        LinearLayoutManager ms = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcHome.setLayoutManager(ms);
        addAdapters();
        loadOrderDetail();
    }

    public final void addAdapters() {
        // Created with the same items list that setData later refills, then registered with the
        // base class's delegate adapter.
        itemAdapter = new OrderWaitPalyItemAdapter(mActivity, new LinearLayoutHelper(), items, LoadType.ORDER_DETAIL);
        adapters.add(itemAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void intitView() {
        mRcHome = findViewById(R.id.rc_home);
        amountView = findViewById(R.id.tv_amount);
        skuCountView = findViewById(R.id.tv_skucount);
        priceView = findViewById(R.id.tv_price);
        storeNameView = findViewById(R.id.tv_shopname);

        remarkView = findViewById(R.id.tv_remark);
        deliveryView = findViewById(R.id.tv_delivery);
        orderNoView = findViewById(R.id.tv_orderno);
        createTimeView = findViewById(R.id.tv_createtime);

        closeInfoLayout = findViewById(R.id.ll_close);

        normalActionLayout = findViewById(R.id.ll_normal);
        closeActionLayout = findViewById(R.id.ll_close_action);
        // Clicks on all five views go to this class's onClick; tv_copy has no case of its own
        // there.
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.v_copy).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);
        findViewById(R.id.tv_shop).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.niu_order_close_detail_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Doubles as the analytics event name. Only the call button sets a non-empty name, so only
        // that click is reported.
        String payType = "";
        switch (v.getId()) {
            case R.id.tv_again:
                payType = "";
                // Buy again sends every SKU in the order to the cart as one comma-joined string.
                if (detail != null) addToCart(joinSkuIds());
                break;
            case R.id.tv_shop:
                payType = "";
                if (detail == null) break;
                startActivity(new Intent(this, StoreActivity.class)
                        .putExtra("storeId", detail.getData().getStoreId())
                        .putExtra("storeName", detail.getData().getStoreName())
                        .putExtra("storeLogo", detail.getData().getStoreLogo()));
                break;
            case R.id.tv_call:
                payType = "OrderDetails_Call_Click";
                callDialog = new CallPhoneDialog(this);
                // A new dialog is made on every tap, but it only shows when the store mobile is
                // present. The stored mobile is decrypted before display, and the dialog reports
                // back through callPhone.
                if (detail != null && detail.getData() != null && detail.getData().getStoreMobile() != null)
                    callDialog.showCallDialog(this, DESTwoUtils.decrypt(detail.getData().getStoreMobile()));
                break;
            case R.id.v_copy:
                payType = "";
                if (detail == null) break;

                // Puts the order number on the clipboard as plain text and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text", detail.getData().getOrderInfo().getOrderNo());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToastShort(mActivity, "复制成功");
                break;

        }
        // Sends the order id, status and total amount as payload alongside the click event. This
        // needs both a loaded detail and an event name.
        if (detail != null && detail.getData() != null && !TextUtils.isEmpty(payType)) {
            ArrayList<BuriedPoint.PayloadsBean> payloads1 = new ArrayList<>();
            payloads1.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
            payloads1.add(new BuriedPoint.PayloadsBean("OrderState", detail.getData().getStatus() + ""));

            payloads1.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", detail.getData().getPriceDetail().getAmount() + ""));

            BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", payType, "click", payloads1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        // Reports milliseconds since the most recent onStart. For example, a start at 10,000 and
        // destroy at 25,000 sends 15,000.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "OrderDetailsPage_View", "view", System.currentTimeMillis() - startTime);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();


    }

    /**
     * Copies the loaded detail into the header views, replaces the shared item list, and always
     * finishes by pushing items and detail to the adapter.
     */
    public final void setData() {
        if (detail != null) {
            storeNameView.setText(detail.getData().getStoreName());
            skuCountView.setText("共" + detail.getData().getPriceDetail().getSkus() + "件商品");
            priceView.setText(detail.getData().getPriceDetail().getPrice());
            amountView.setText(detail.getData().getPriceDetail().getAmount());

            orderNoView.setText(detail.getData().getOrderInfo().getOrderNo());
            createTimeView.setText(detail.getData().getOrderInfo().getCreateTime());
            remarkView.setText(detail.getData().getRemark());
            // The item list is replaced only when the server returns items. An empty list from the
            // server leaves the previous rows showing.
            if (!detail.getData().getItems().isEmpty()) {
                if (!items.isEmpty()) items.clear();
                items.addAll(detail.getData().getItems());
            }
            // deliveryService 1 shows free shipping, 2 shows pay on delivery, and any other value
            // shows a fixed shipping fee.
            deliveryView.setText(detail.getData().getDeliveryService() == 1 ? "包邮" : detail.getData().getDeliveryService() == 2 ? "到付" : "固定运费");

        }
        // Runs even when detail is null, so the adapter is still updated with the current list.
        itemAdapter.updateItems(items, detail);
    }

    @Override
    public void callPhone(String phone) {
        // Callback from CallPhoneDialog. It passes the store id with the number, so it relies on
        // detail having loaded, which the call button already checks.
        call(phone, detail.getData().getStoreId());
    }

    /**
     * Adds the given SKU ids to the cart with quantity 1. It checks connectivity first, then needs
     * the stored login key.
     */
    public void addToCart(String skuIDs) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing login key hands off to DataError.exitApp instead of sending the request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        com.zhy.http.okhttp.request.RequestCall build = OkHttpResUtils.post().url(IP.SHOP_GWC_ADD)
                .addParams("key", key)
                .addParams("quantity", "1")
                .addParams("skuId", skuIDs).build();
        // Read, write and connect timeouts are each set to 2000 ms, so a slow cart call fails fast
        // into onError.
        build.readTimeOut(2000);
        build.writeTimeOut(2000);
        build.connTimeOut(2000);
        build.execute(new ResultResCallBack<CartAddModel>() {

            @Override
            public void onResponse(CartAddModel response, int id) {
                closeLoading();
                // On success the screen closes first and then shows the "added" toast. This needs
                // code 0 and non-null data.
                if (response.getCode() == 0 && response.getData() != null) {
                    finish();
                    ToastUtils.showToastShort(OrderDetailCloseActivity.this, "添加成功");

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);

                } else {
                    // Any other failure is shown only when the code is 1 and a message is present;
                    // other codes are silent.
                    if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Connection failures show a network-error toast and hide the loading indicator.
                e.printStackTrace();
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                closeLoading();
            }

        });
    }

    /**
     * Loads this order's detail by key and orderNo. Unlike addToCart, there is no connectivity
     * check before sending.
     */
    public final void loadOrderDetail() {

        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_ORDER_DETAIL)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new ResultResCallBack<OrderDetailResponse>() {

                    @Override
                    public void onResponse(OrderDetailResponse response, int id) {

                        // Code 0 without data leaves detail and the views untouched.
                        if (response.getCode() == 0) {

                            if (response.getData() != null) {
                                detail = response;
                                setData();

                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);

                        } else {
                            ToastUtils.showToastShort(mActivity, response.getMsg());
                        }
                        // Runs for every response that reaches this callback, whether it
                        // succeeded, lost access or failed.
                        finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network errors are only logged; the screen keeps whatever it showed
                        // before.
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());

                    }

                });
    }

    /**
     * Needs detail to be loaded, because it reads detail's items directly; the only caller checks
     * detail first.
     */
    public final String joinSkuIds() {
        String skuIds = "";
        for (int i = 0; i < detail.getData().getItems().size(); i++
        ) {
            // Each id is followed by a comma, so ids 11 and 12 give "11,12," with a trailing
            // comma, and an order with no items gives "".
            skuIds += detail.getData().getItems().get(i).getSkuId() + ",";
        }
        return skuIds;
    }

}
