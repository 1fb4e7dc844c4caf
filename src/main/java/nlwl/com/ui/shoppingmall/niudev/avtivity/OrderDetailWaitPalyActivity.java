/*
 * Shows one unpaid shop order, loaded from the server by the order number passed in the intent,
 * and lets the user change its address, pay, call the store, copy the order number or open the
 * store. loadOrderDetail stores the response in orderDetail and calls setData, which fills the
 * views, refreshes the shared items list for the single adapter and restarts the countdown. An
 * address change runs from the address list result through updateAddress and back into
 * loadOrderDetail. Payment goes through payOrder and a WeChat pay dialog, and a "paySuccess"
 * EventBus event moves to the success page. Tracked clicks and the page's residence time are
 * reported through BuriedPointUtils.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.time.LoadType;
import app.time.TimeUtils2;

import app.dialog4.CallPhoneDialog;
import app.dialog.WechatPayDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.OrderStatusResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderPalyResponse;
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

import listener.PhoneCallListener;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Also serves as the PhoneCallListener for the call dialog, which calls back into callPhone with
 * the chosen number.
 */
public class OrderDetailWaitPalyActivity extends NiuBaseActivity implements PhoneCallListener {

    /**
     * Read once from the "orderNo" intent extra in initData and sent with the detail and address
     * update requests.
     */
    private String orderNo;

    /**
     * Holds the latest successful detail response; stays null until the first load, which is why
     * onClick checks it before each use.
     */
    private OrderDetailResponse orderDetail;
    /**
     * Cached by setData from the current response; updateAddress compares the newly chosen address
     * against it.
     */
    private OrderDetailResponse.DataDTO.AddressDTO address;
    private TextView consigneeText;
    private TextView mobileText;
    private TextView addressText;
    private TextView priceText;
    private TextView amountText;
    private TextView skuCountText;
    private TextView storeNameText;
    private TextView orderNoText;
    private TextView createTimeText;
    private TextView remarkText;
    private TextView deliveryServiceText;

    private TextView countdownText;

    /**
     * Empty until the first address edit click or the first successful update; updateAddress
     * compares it with the chosen id to spot an unchanged choice.
     */
    private String selectedAddressId = "";
    /**
     * The same list instance is handed to the adapter, so setData clears and refills it instead of
     * replacing it.
     */
    private List<OrderDetailResponse.DataDTO.ItemsDTO> items;
    private OrderWaitPalyItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_paly;
    }

    @Override
    public void intitView() {
        mRcHome = findViewById(R.id.rv);
        countdownText = findViewById(R.id.countdown_text);
        addressText = findViewById(R.id.address_text);
        mobileText = findViewById(R.id.mobile_text);
        consigneeText = findViewById(R.id.consignee_text);
        amountText = findViewById(R.id.amount_text);
        skuCountText = findViewById(R.id.sku_count_text);
        priceText = findViewById(R.id.price_text);
        storeNameText = findViewById(R.id.store_name_text);
        remarkText = findViewById(R.id.remark_text);
        deliveryServiceText = findViewById(R.id.delivery_service_text);
        orderNoText = findViewById(R.id.order_no_textview);
        createTimeText = findViewById(R.id.create_time_text);

        // Each action has two tappable ids (address_edit and address_layout_edit, pay_layout and
        // pay_btn) that share one switch case in onClick.
        findViewById(R.id.call_phone_layout).setOnClickListener(this);
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.address_edit).setOnClickListener(this);
        findViewById(R.id.address_layout_edit).setOnClickListener(this);
        findViewById(R.id.pay_layout).setOnClickListener(this);
        findViewById(R.id.pay_btn).setOnClickListener(this);
        findViewById(R.id.copy_layout).setOnClickListener(this);
        findViewById(R.id.store_layout).setOnClickListener(this);

        // The guard stops a second registration if the view setup runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Stays empty for the store, copy and back cases, so only call, address and pay clicks are
        // reported after the switch.
        String eventID = "";
        switch (v.getId()) {
            case R.id.call_phone_layout:
                eventID = "OrderDetails_Call_Click";
                // A new dialog is built on each tap, but it is shown only when the store mobile is
                // present; the stored number is decrypted with DESTwoUtils first.
                callDialog = new CallPhoneDialog(this);
                if (orderDetail != null && orderDetail.getData() != null
                        && orderDetail.getData().getStoreMobile() != null) {
                    callDialog.showCallDialog(this, DESTwoUtils.decrypt(orderDetail.getData().getStoreMobile()));
                }
                break;

            case R.id.address_edit:
            case R.id.address_layout_edit:
                eventID = "OrderDetails_ModifyAddress_Click";
                // Seeds the id with the order's current address so that picking that same address
                // unchanged is later skipped by updateAddress.
                if (TextUtils.isEmpty(selectedAddressId) && address != null) {
                    selectedAddressId = address.get_id();
                }
                addressLauncher.launch(new Intent(OrderDetailWaitPalyActivity.this, PullNewAddressListActivity.class));
                break;

            case R.id.store_layout:
                if (orderDetail == null || orderDetail.getData() == null) {
                    break;
                }
                startActivity(new Intent(OrderDetailWaitPalyActivity.this, StoreActivity.class)
                        .putExtra("storeId", orderDetail.getData().getStoreId())
                        .putExtra("storeName", orderDetail.getData().getStoreName())
                        .putExtra("storeLogo", orderDetail.getData().getStoreLogo()));
                break;

            case R.id.copy_layout:
                if (orderDetail == null || orderDetail.getData() == null) {
                    break;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as plain text under the label "simple text", then shows
                // a success toast.
                ClipData clip = ClipData.newPlainText("simple text", orderDetail.getData().getOrderInfo().getOrderNo());
                clipboardManager.setPrimaryClip(clip);
                ToastUtils.showToastShort(mActivity, "复制成功");
                break;

            case R.id.pay_layout:
            case R.id.pay_btn:
                eventID = "OrderDetails_Pay_Click";
                if (orderDetail != null && orderDetail.getData() != null
                        && orderDetail.getData().getPriceDetail() != null
                        && orderDetail.getData().getOrderInfo() != null) {
                    // Only the order number is sent to the server; the amount is kept for the
                    // saved order message and the pay dialog.
                    payOrder(orderDetail.getData().getPriceDetail().getAmount(), orderDetail.getData().getOrderInfo().getOrderNo());
                }
                break;
        }
        // Reported only once the order is loaded, with the order id, its status and the total
        // amount as payload, under the "Inter_Shop" group.
        if (orderDetail != null && orderDetail.getData() != null
                && !TextUtils.isEmpty(eventID)) {
            List<BuriedPoint.PayloadsBean> buriedPointModelList = new ArrayList<>();
            buriedPointModelList.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
            buriedPointModelList.add(new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus() + ""));
            buriedPointModelList.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", orderDetail.getData().getPriceDetail().getAmount() + ""));
            BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", eventID, "click",
                    buriedPointModelList);
        }
    }

    @Override
    public void initData() {
        // Created before addAdapters so the adapter is built around this list.
        items = new ArrayList<>();
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        initRecycler(mRcHome);

        // Scrolling is turned off in both directions so the item list lays out all its rows inside
        // the page rather than scrolling on its own.
        mRcHome.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止App内部RecycleView纵向滚动
            }

            @Override
            public boolean canScrollHorizontally() {
                return false; // 禁止App内部RecycleView横向滚动
            }
        });
        addAdapters();
        loadOrderDetail();
    }

    /**
     * Registers the single item adapter with the base class's delegate adapter; adapters and
     * delegateAdapter come from NiuBaseActivity via initRecycler.
     */
    private void addAdapters() {
        adapter = new OrderWaitPalyItemAdapter(mActivity, new LinearLayoutHelper(), items, LoadType.ORDER_DETAIL);
        adapters.add(adapter);

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * A missing login key exits the app before any request is sent. On code 0 with data the
     * response replaces orderDetail and setData redraws the page; a server message equal to the
     * no-permission text also exits, and any other message is toasted. finishRefresh runs after
     * each parsed response but not in onError, where the failure is only logged.
     */
    private void loadOrderDetail() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOP_ORDER_DETAIL)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new ResultResCallBack<OrderDetailResponse>() {
                    @Override
                    public void onResponse(OrderDetailResponse response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                orderDetail = response;
                                setData();
                            }

                        } else {
                            if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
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
                    }
                });
    }

    private void setData() {
        if (orderDetail != null) {
            address = orderDetail.getData().getAddress();
            if (address != null) {
                consigneeText.setText(address.getConsignee());
                mobileText.setText(address.getMobile());
                // The address parts are joined with no separator, in the order province, city,
                // county, then street.
                addressText.setText(new StringBuffer().append(address.getProvinceName())
                        .append(address.getCityName()).append(address.getCountyName())
                        .append(address.getAddress()));
            }
            storeNameText.setText(orderDetail.getData().getStoreName());
            skuCountText.setText("共" + orderDetail.getData().getPriceDetail().getSkus() + "件商品");
            priceText.setText(orderDetail.getData().getPriceDetail().getPrice());
            amountText.setText(orderDetail.getData().getPriceDetail().getAmount());
            orderNoText.setText(orderDetail.getData().getOrderInfo().getOrderNo());
            createTimeText.setText(orderDetail.getData().getOrderInfo().getCreateTime());
            remarkText.setText(orderDetail.getData().getRemark());
            // When the server returns no items, the previous list is left in place; otherwise it
            // is replaced as a whole.
            if (!orderDetail.getData().getItems().isEmpty()) {
                if (!items.isEmpty()) {
                    items.clear();
                }
                items.addAll(orderDetail.getData().getItems());
            }
            // Runs on every successful load, so an address change that triggers a reload also
            // restarts the countdown from the new response.
            startCountDown();
        }
        // The adapter gets both the refreshed list and the whole response.
        adapter.updateItems(items, orderDetail);

        // Delivery service 1 shows free shipping, 2 shows pay on delivery, and any other value
        // shows a fixed shipping fee.
        if (orderDetail.getData().getDeliveryService() == 1) {
            deliveryServiceText.setText("包邮");
        } else if (orderDetail.getData().getDeliveryService() == 2) {
            deliveryServiceText.setText("到付");
        } else {
            deliveryServiceText.setText("固定运费");
        }
    }

    CountDownTimer countDownTimer;

    /**
     * Cancels any running timer first so two timers never write to the same text view. The order
     * end time value is passed straight in as the countdown length in milliseconds, with a 1 ms
     * tick. Each tick formats the remaining time with TimeUtils2 without seconds and appends the
     * auto-close suffix. onFinish is empty, so the text keeps the last tick's value.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(orderDetail.getData().getOrderEndTime(), 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(TimeUtils2.formatDurationNoSeconds(millisUntilFinished) + "自动关闭");
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Set by the address launcher callback and read by updateAddress for the unchanged-address
     * check.
     */
    PullNewAddressModel.DataBean newAddress;

    // the address list returns result code 101 with the chosen address
    ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, such as a plain back press, leaves the order unchanged.
                if (result.getResultCode() == 101) {
                    if (result.getData() != null && result.getData().getSerializableExtra("data") != null) {
                        newAddress = (PullNewAddressModel.DataBean) result.getData().getSerializableExtra("data");
                        // The update request is made only when the chosen address carries an id.
                        if (newAddress.get_id() != null) {
                            updateAddress(orderNo, newAddress.get_id());
                        }
                    }
                }
            }
    );

    private void updateAddress(String orderNo, String addressId) {
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(addressId)) {
            return;
        }
        // nothing to update when the same address was chosen unchanged
        if (selectedAddressId != null && selectedAddressId.equals(addressId)
                && address.getConsignee().equals(newAddress.getConsignee())
                && address.getMobile().equals(newAddress.getMobile())
                && address.getProvinceName().equals(newAddress.getProvinceName())
                && address.getCityId().equals(newAddress.getCityId())
                && address.getCountyName().equals(newAddress.getCountyName())
                && address.getAddress().equals(newAddress.getAddress())) {
            return;
        }
        // Past this point the address is treated as changed: a missing key exits the app,
        // otherwise a loading view is shown until the response or error arrives.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils
                .post()
                .url(IP.SHOP_UPDATE_ADDRESS)
                .addParams("key", key)
                .addParams("addressId", addressId)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new ResultResCallBack<OrderStatusResponse>() {
                    @Override
                    public void onResponse(OrderStatusResponse response, int id) {
                        closeLoading();
                        // Only code 0 with a true data flag counts as success. That records the
                        // new address id as selected, toasts and reloads the detail so the page
                        // and countdown reflect the server's state. A false flag only closes the
                        // loading view.
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                selectedAddressId = addressId;
                                ToastUtils.showToastShort(mActivity, "修改成功");
                                loadOrderDetail();//刷新数据
                            }
                        } else {
                            if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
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

    /**
     * Asks the server for the payment data of the order; a missing key exits the app before the
     * request.
     */
    private void payOrder(String amount, String orderNo) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils
                .post()
                .url(IP.SHOP_ORDERlIST_PAY)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new ResultResCallBack<OrderPalyResponse>() {
                    @Override
                    public void onResponse(OrderPalyResponse response, int id) {
                        closeLoading();
                        if (response.getCode() == 0) {

                            if (response.getData() != null) {
                                // With payment data present, stores the order number, the first
                                // item's title and the amount through SharedPreferencesUtils
                                // before the pay dialog opens.
                                SharedPreferencesUtils.getInstances(getBaseActivity()).saveOrderMsg(orderNo, orderDetail.getData().getItems().get(0).getTitle(),amount);
                            }
                            // The dialog opens for every code 0 response and receives the response
                            // data as it is.
                            new WechatPayDialog(mActivity).showPayDialog(amount, response.getData());
                        } else {
                            if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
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


    /**
     * Delivered on the main thread; a "paySuccess" message opens the success page and closes this
     * one so the unpaid view is not returned to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            startActivity(new Intent(OrderDetailWaitPalyActivity.this, PalySucessActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick from updating views after the page is gone;
        // unregistering pairs with the registration in intitView.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(OrderDetailWaitPalyActivity.this);

        // Residence time is the time since the most recent onStart, reported as the order details
        // page view.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity,
                "Inter_Shop",
                "OrderDetailsPage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * Reset in each onStart, so the time reported in onDestroy covers only the last visible
     * stretch.
     */
    long startTime = 0L;

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    CallPhoneDialog callDialog;

    /**
     * Forwards the number chosen in the call dialog to the base class's call together with the
     * store id.
     */
    @Override
    public void callPhone(String phone) {
        call(phone, orderDetail.getData().getStoreId());
    }

}
