/*
 * Shows one shop order that is waiting for receipt. It reads the order number from the launching
 * intent, posts it with the stored session key, then fills the text views, refills the item
 * adapter and starts a countdown from the response. orderDetail is the shared state that clicks,
 * the phone callback and the countdown all read, and most buttons do nothing until a fetch has set
 * it. Confirming receipt goes through a dialog and a second request that closes the page on
 * success. A "finish" string on EventBus also closes it, and click and view-time events are
 * reported for tracking.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.youth.banner.util.LogUtils;

import app.time.LoadType;
import app.time.TimeUtils2;

import app.dialog4.CallPhoneDialog;
import app.dialog4.ReceiptConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import callback.ConfirmCallback;
import listener.PhoneCallListener;

import nlwl.com.ui.R;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.LogisticsSearchActivity;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.OrderStatusResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderWaitPalyItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailWaitReceivedActivity
        extends NiuBaseActivity
        implements PhoneCallListener {
    public TextView amountView;
    public TextView skuCountView;
    public TextView priceView;
    public TextView storeNameView;
    public TextView remarkView;
    public TextView deliveryView;
    public TextView orderNoView;
    public TextView createTimeView;
    public TextView payTimeView;
    public TextView addressView;
    /**
     * Created once in initData and handed to the adapter, then refilled in place by setData, so
     * the adapter keeps working on this same list object.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items;
    public OrderWaitPalyItemAdapter adapter;
    public String orderNo;
    /**
     * Null until the first successful fetch; the click handlers check it before reading order
     * data.
     */
    public OrderDetailResponse orderDetail;
    public OrderDetailResponse.DataDTO.AddressDTO address;
    public TextView countDownView;
    /**
     * A new timer is built on each setData call; onDestroy cancels the last one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Reset on every onStart, so the view time reported in onDestroy covers only the span since
     * the latest start.
     */
    public long startTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_paying;
    }

    @Override
    public void intitView() {
        mRcHome = findViewById(R.id.mHomeRc);
        amountView = findViewById(R.id.tv_pay_total_price);
        skuCountView = findViewById(R.id.product_count_tv);
        priceView = findViewById(R.id.product_price_tv);
        storeNameView = findViewById(R.id.store_name_text);
        remarkView = findViewById(R.id.order_remark_tv);
        deliveryView = findViewById(R.id.delivery_type_tv);
        orderNoView = findViewById(R.id.order_no_tv);
        createTimeView = findViewById(R.id.create_time_tv);
        payTimeView = findViewById(R.id.pay_time_tv);
        addressView = findViewById(R.id.product_adress_tv);
        countDownView = findViewById(R.id.count_down_time_tv);
        // Each button reports to this activity, and onClick below tells them apart by view id.
        findViewById(R.id.tv_consult_service).setOnClickListener(this);
        findViewById(R.id.tv_apply_afterSale1).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm_receipt).setOnClickListener(this);
        findViewById(R.id.tv_check_logistics1).setOnClickListener(this);
        findViewById(R.id.to_store_tv).setOnClickListener(this);
    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        if (getIntent() != null) {
            // Without the extra, orderNo stays null and is sent that way in the detail request.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        initRecycler(mRcHome);
        // the item list is shown in full inside the page, so it never scrolls itself
        mRcHome.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The adapter must exist before loadOrderDetail, because setData calls adapter.updateItems
        // when the response arrives.
        addAdapters();
        loadOrderDetail();
    }

    /**
     * Wraps the shared items list in an item adapter in ORDER_DETAIL mode, adds it to the
     * delegate's adapter list and refreshes it, so the rows appear once items is filled.
     */
    public final void addAdapters() {
        adapter = new OrderWaitPalyItemAdapter(mActivity, new LinearLayoutHelper(), items, LoadType.ORDER_DETAIL);
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The after-sale button marks every item selected before opening the refund screen;
        // clearing the flags here means a return to this page does not leave them set.
        if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getItems() != null) {
            for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                orderDetail.getData().getItems().get(i).setSelect(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, so the check stops a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String event) {
        // Any String posted on EventBus reaches this method on the main thread; only "finish" has
        // an effect.
        if (event.equals("finish")) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the call, logistics and confirm cases set an id, so only those clicks are reported
        // below.
        String eventID = "";
        switch (v.getId()) {
            case R.id.tv_consult_service://拨打电话
                callDialog = new CallPhoneDialog(this);
                // A new dialog is created on each tap but shown only when a store number exists;
                // the number is stored encrypted and is decrypted before display.
                if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getStoreMobile() != null ) {
                    callDialog.showCallDialog(this, DESTwoUtils.decrypt(orderDetail.getData().getStoreMobile()));
                }
                eventID = "OrderDetails_Call_Click";
                break;
            case R.id.tv_copy://复制
                if (orderDetail == null) break;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number from the fetched order info, not the one taken from the
                // intent.
                ClipData mClipData = ClipData.newPlainText("simple text", orderDetail.getData().getOrderInfo().getOrderNo());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToastShort(mActivity, "复制成功");
                break;
            case R.id.tv_apply_afterSale1://退货退款
                if (orderDetail == null) break;
                for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                    orderDetail.getData().getItems().get(i).setSelect(true);
                }
                // Passes the whole order with type -1, with every item pre-selected, to the refund
                // selection screen.
                startActivity(new Intent(this, RefundSendedSelectActivity.class).putExtra("data", orderDetail).putExtra("type", -1));
                break;
            case R.id.tv_check_logistics1://查询物流
                if (orderDetail == null) break;
                eventID = "OrderDetails_Logistics_Click";
                startActivity(new Intent(this, LogisticsSearchActivity.class).putExtra("orderNo", orderDetail.getData().getOrderInfo().getOrderNo()));
                break;
            case R.id.tv_confirm_receipt://确认收货
                // The dialog needs the first item's thumbnail and the item count, so an order with
                // no items skips confirmation.
                if (orderDetail == null || orderDetail.getData().getItems() == null || orderDetail.getData().getItems().isEmpty()) break;
                eventID = "OrderDetails_ConfirmReceipt_Click";
                ReceiptConfirmDialog dialog = new ReceiptConfirmDialog(this);
                dialog.showConfirm(orderDetail.getData().getItems().get(0).getThumb(), orderDetail.getData().getItems().size(), new ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // The request runs only after the user confirms in the dialog.
                        confirmReceipt(orderDetail.getData().getOrderInfo().getOrderNo());
                    }
                });
                break;
            case R.id.iv_back:
                // The back button only shows a tip here; it does not close the page.
                ToastUtils.showToastShort(this, getString(R.string.out_tips));

                break;
            case R.id.to_store_tv:
                if (orderDetail == null) break;
                startActivity(new Intent(this, StoreActivity.class)
                        .putExtra("storeId", orderDetail.getData().getStoreId())
                        .putExtra("storeName", orderDetail.getData().getStoreName())
                        .putExtra("storeLogo", orderDetail.getData().getStoreLogo()));
                break;

        }

        // The tracking payload mixes the intent's order number with the status and total from the
        // response. Example: with an order loaded, a logistics tap sends OrderID, OrderState and
        // OrderTotalPrice under OrderDetails_Logistics_Click.
        if (orderDetail != null && orderDetail.getData() != null) {
            if (!TextUtils.isEmpty(eventID)) {
                List<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
                payloads.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
                payloads.add(new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus() + ""));
                payloads.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", orderDetail.getData().getPriceDetail().getAmount() + ""));
                BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", eventID, "click", payloads);
            }
        }
    }

    /**
     * With no saved key the app logs out instead of sending the request. A code of 0 with data
     * stores the response and fills the page. The no-permission message also logs out, and any
     * other message is toasted.
     */
    public final void loadOrderDetail() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        String url = IP.SHOP_ORDER_DETAIL;
        OkHttpResUtils.post().url(url)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderDetailResponse>() {
            @Override
            public void onResponse(OrderDetailResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        orderDetail = response;
                        setData();
                    }
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastShort(mActivity, response.getMsg());
                    }
                }
                // Runs after every parsed response, whatever its code, but not from onError.
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * Copies the fetched order into the views and the shared item list, then starts the countdown;
     * it is called only after orderDetail has been set.
     */
    public final void setData() {
        if (orderDetail != null) {
            address = orderDetail.getData().getAddress();
            storeNameView.setText(orderDetail.getData().getStoreName());
            skuCountView.setText("共" + orderDetail.getData().getPriceDetail().getSkus() + "件商品");
            priceView.setText(orderDetail.getData().getPriceDetail().getPrice());
            amountView.setText(orderDetail.getData().getPriceDetail().getAmount());
            orderNoView.setText(orderDetail.getData().getOrderInfo().getOrderNo());
            createTimeView.setText(orderDetail.getData().getOrderInfo().getCreateTime());
            payTimeView.setText(orderDetail.getData().getOrderInfo().getPayTime());
            remarkView.setText(orderDetail.getData().getRemark());
            // A new item list replaces the old one only when it is non-empty, so an empty list in
            // a reply keeps the rows already shown.
            if (!orderDetail.getData().getItems().isEmpty()) {
                if (!items.isEmpty()) {
                    items.clear();
                }
                items.addAll(orderDetail.getData().getItems());
            }
            if (orderDetail.getData().getAddress() != null && address != null) {
                address = orderDetail.getData().getAddress();
                StringBuffer buffer = new StringBuffer();
                // Consignee and mobile are separated by commas, and the region parts are joined
                // with no separator. Example: consignee A, mobile 1, province P, city C, county X,
                // street D gives "A, 1, PCXD".
                addressView.setText(buffer
                        .append(address.getConsignee())
                        .append(", ")
                        .append(address.getMobile())
                        .append(", ")
                        .append(address.getProvinceName())
                        .append(address.getCityName())
                        .append(address.getCountyName())
                        .append(address.getAddress())
                );

            }
            // A value of 1 shows the free-shipping label and 2 the cash-on-delivery label; any
            // other value shows the fixed-freight label.
            deliveryView.setText(orderDetail.getData().getDeliveryService() == 1 ? "包邮" : orderDetail.getData().getDeliveryService() == 2 ? "到付" : "固定运费");
            startCountDown();
        }

        // The adapter gets the whole order as well as the rows.
        adapter.updateItems(items, orderDetail);
    }


    /**
     * 确认收货
     */
    public final void confirmReceipt(String orderNo) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        String url = IP.SHOP_ORDERlIST_DELIVERY;
        showLoading();
        OkHttpResUtils.post().url(url)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new ResultResCallBack<OrderStatusResponse>() {
                    @Override
                    public void onResponse(OrderStatusResponse response, int id) {
                        closeLoading();
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                ToastUtils.showToastShort(mActivity, "操作成功");
                                finish();
                            }
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastShort(mActivity, response.getMsg());
                            }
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

    public CallPhoneDialog callDialog;

    @Override
    public void callPhone(String phoneNum) {
        call(phoneNum, orderDetail.getData().getStoreId());
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from writing to the countdown view after the page is
        // gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Reports the time in milliseconds since the latest onStart as the page view duration.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "OrderDetailsPage_View", "view", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    // counts down to the automatic receipt of the order
    public final void startCountDown() {
        // The order end time is used as the total duration in milliseconds, with a 1 ms tick
        // interval. Example: a value of 7,200,000 counts down from two hours.
        countDownTimer = new CountDownTimer(orderDetail.getData().getOrderEndTime(), 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This checks the original duration, not the time left. A total of 1000 ms or less
                // blanks the label on every tick, while a longer one keeps showing the remaining
                // time down to the end.
                if (orderDetail.getData().getOrderEndTime() > 1000) {
                    countDownView.setText(TimeUtils2.formatDurationNoSeconds(millisUntilFinished) + "自动收货");
                } else {
                    countDownView.setText("");
                }
            }

            // Does nothing, so the last text written by onTick stays on screen when the count
            // ends.
            @Override
            public void onFinish() {
            }
        }.start();
    }
}
