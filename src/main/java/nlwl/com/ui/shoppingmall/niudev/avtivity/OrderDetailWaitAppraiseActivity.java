/*
 * Shows the detail page of a shop order awaiting appraisal: it reads an order number from the
 * launching Intent, posts it with the stored login key to the order-detail endpoint, and fills
 * text views plus a recycler adapter from the response. The calls run in order: intitView binds
 * the views, then initData builds the adapter before loadOrderDetail fires, so setData can always
 * push items into it. Click handlers act on the cached orderDetail and send analytics events for
 * some buttons. Lifecycle hooks time how long the page stays open, and an EventBus message can
 * close it.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.LogisticsSearchActivity;
import nlwl.com.ui.shoppingmall.StoreActivity;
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

import app.dialog4.CallPhoneDialog;

import listener.PhoneCallListener;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Implements PhoneCallListener so the call dialog can hand the chosen number back through
 * callPhone.
 */
public class OrderDetailWaitAppraiseActivity extends NiuBaseActivity implements PhoneCallListener {

    /**
     * Stays null until the first successful response; the click handlers check it before reading
     * order data.
     */
    public OrderDetailResponse orderDetail;
    public CallPhoneDialog callDialog;

    public TextView storeNameView, skusView, priceView, amountView, remarkView, deliveryServiceView;

    public TextView orderNoView, createTimeView, payTimeView, shippingTimeView, finishedTimeView, addressView;
    /**
     * The same list instance is given to the adapter, so setData refills it in place rather than
     * replacing it.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items;
    public OrderDetailResponse.DataDTO.AddressDTO address;

    public OrderWaitPalyItemAdapter adapter;


    /**
     * Set in onStart and subtracted in onDestroy to measure how long the page was shown.
     */
    public long startTime = 0;
    /**
     * Comes from the "orderNo" Intent extra; it is sent in the request and in analytics payloads,
     * and stays null if the extra is missing.
     */
    public String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_for_appraise;
    }

    @Override
    public void intitView() {

        // mRcHome is a field of the base class, and initData hands it to initRecycler.
        mRcHome = findViewById(R.id.rc_content);

        remarkView = findViewById(R.id.tv_remark_message);
        deliveryServiceView = findViewById(R.id.tv_delivery_service);
        storeNameView = findViewById(R.id.tv_store_title);
        skusView = findViewById(R.id.count);
        priceView = findViewById(R.id.tv_skus_amount);
        amountView = findViewById(R.id.tv_amount);


        orderNoView = findViewById(R.id.tv_order_number);

        createTimeView = findViewById(R.id.create_time);
        payTimeView = findViewById(R.id.pay_time);
        addressView = findViewById(R.id.address);
        shippingTimeView = findViewById(R.id.shipping_time);
        finishedTimeView = findViewById(R.id.finished_time);


        // Every bound button routes to onClick, which dispatches on the view id.
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.phone).setOnClickListener(this);
        findViewById(R.id.see_again).setOnClickListener(this);
        findViewById(R.id.copy).setOnClickListener(this);
        findViewById(R.id.logistics).setOnClickListener(this);
        findViewById(R.id.store_detail).setOnClickListener(this);


    }


    @Override
    public void initData() {


        // Created before addAdapters so the adapter gets a non-null list to render.
        items = new ArrayList<>();
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        initRecycler(mRcHome);
        // The item list is laid out in full and does not scroll on its own
        mRcHome.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter must exist before the request is sent, because setData calls
        // adapter.updateItems when the response arrives.
        addAdapters();
        loadOrderDetail();
    }

    public final void addAdapters() {

        // LoadType.WAIT_APPRAISE selects how the shared item adapter renders rows for this order
        // state.
        adapter = new OrderWaitPalyItemAdapter(mActivity, new LinearLayoutHelper(), items, LoadType.WAIT_APPRAISE);
        adapters.add(adapter);

        // The delegate adapter gets the whole adapters list, so anything the base class already
        // added stays in it.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Stays empty for buttons that are not tracked; an empty value skips the analytics block
        // at the end.
        String eventType = "";
        switch (v.getId()) {
            case R.id.phone:

                eventType = "OrderDetails_Call_Click";

                // The dialog reports the chosen number through callPhone on this activity.
                callDialog = new CallPhoneDialog(this);
                if (orderDetail != null) {
                    if (orderDetail.getData() != null) {
                        // The store mobile arrives encrypted and is decrypted only for display in
                        // the dialog.
                        if (orderDetail.getData().getStoreMobile() != null)
                            callDialog.showCallDialog(this, DESTwoUtils.decrypt(orderDetail.getData().getStoreMobile()));
                    }
                }

                break;
            case R.id.see_again:
                ToastUtils.showToastShort(this, getString(R.string.app_under_vigorous_development));
                break;
            case R.id.copy:


                // Nothing is copied until the order has loaded.
                if (orderDetail == null) break;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("simple text", orderDetail.getData().getOrderInfo().getOrderNo());
                cm.setPrimaryClip(clipData);
                ToastUtils.showToastShort(mActivity, "复制成功");
                break;

            case R.id.logistics:

                eventType = "OrderDetails_Logistics_Click";
                if (orderDetail == null) break;
                // The logistics screen gets the order number from the response, not the Intent
                // value.
                startActivity(new Intent(this, LogisticsSearchActivity.class).putExtra("orderNo", orderDetail.getData().getOrderInfo().getOrderNo()));
                break;
            case R.id.store_detail:
                if (orderDetail == null) break;
                // Passes store id, name and logo so the store screen can show its header.
                startActivity(new Intent(this, StoreActivity.class)
                        .putExtra("storeId", orderDetail.getData().getStoreId())
                        .putExtra("storeName", orderDetail.getData().getStoreName())
                        .putExtra("storeLogo", orderDetail.getData().getStoreLogo())
                );
                break;

            default:
                break;
        }
        // Only the phone and logistics cases set eventType, so only those two clicks are tracked.
        // For example, a call click on an order with status 3 and amount "59.00" sends OrderID,
        // OrderState "3" and OrderTotalPrice "59.00".
        if (null != orderDetail && orderDetail.getData() != null && !TextUtils.isEmpty(eventType)) {
            List<BuriedPoint.PayloadsBean> array = new ArrayList<>();
            array.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
            array.add(new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus() + ""));
            array.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", "" + orderDetail.getData().getPriceDetail().getAmount()));
            BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", eventType, "click", array);
        }

    }




    public final void loadOrderDetail() {
        // Without a stored login key the request cannot be authorized, so the user is sent through
        // DataError.exitApp instead.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.SHOP_ORDER_DETAIL)
                .addParams2("key", key)
                .addParams2("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderDetailResponse>() {
            @Override
            public void onResponse(OrderDetailResponse response, int id) {
                // Code 0 means success; the response is cached and rendered only if it carries a
                // data block.
                if (response.getCode() == 0) {
                    if (null != response.getData()) {
                        orderDetail = response;
                        setData();
                    }
                } else {
                    // One specific permission-denied message logs the user out; any other failure
                    // message is shown as a toast.
                    if (response != null && (response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastShort(mActivity, response.getMsg());
                    }
                }
                // Ends the pull-to-refresh state after any parsed response, whether it succeeded
                // or failed.
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());

            }
        });
    }

    public final void setData() {

        if (orderDetail != null) {
            address = orderDetail.getData().getAddress();
            storeNameView.setText(orderDetail.getData().getStoreName());
            // Builds the item count label, so a skus value of 3 produces a label that shows 3
            // items.
            skusView.setText("共" + orderDetail.getData().getPriceDetail().getSkus() + "件商品");
            priceView.setText(orderDetail.getData().getPriceDetail().getPrice());
            amountView.setText(orderDetail.getData().getPriceDetail().getAmount());


            orderNoView.setText(orderDetail.getData().getOrderInfo().getOrderNo());

            createTimeView.setText(orderDetail.getData().getOrderInfo().getCreateTime());
            payTimeView.setText(orderDetail.getData().getOrderInfo().getPayTime());
            finishedTimeView.setText(orderDetail.getData().getOrderInfo().getFinishedTime());
            shippingTimeView.setText(orderDetail.getData().getOrderInfo().getShippingTime());

            remarkView.setText(orderDetail.getData().getRemark());
            // The old items are replaced only when the response has items; an empty list leaves
            // the previous rows in place.
            if (!orderDetail.getData().getItems().isEmpty()) {
                if (!items.isEmpty()) {
                    items.clear();
                }
                items.addAll(orderDetail.getData().getItems());
            }

            if (null != orderDetail.getData().getAddress()) {
                address = orderDetail.getData().getAddress();
                // Joins consignee, mobile and the location with ", " between the first three parts
                // only, so Zhang, 138…, and province, city, county and street show as "Zhang,
                // 138…, ProvinceCityCountyStreet".
                addressView.setText(
                        new StringBuffer().append(address.getConsignee()).append(", ")
                                .append(address.getMobile()).append(", ")
                                .append(address.getProvinceName()).append(address.getCityName()).append(address.getCountyName())
                                .append(address.getAddress())
                );


            }

        }
        // A deliveryService of 1 maps to the free-shipping label, 2 to the pay-on-delivery label,
        // and any other value to the fixed-freight label.
        deliveryServiceView.setText(orderDetail.getData().getDeliveryService() == 1 ? "包邮" : orderDetail.getData().getDeliveryService() == 2 ? "到付" : "固定运费");
        // Passes both the refilled list and the full response so the adapter can redraw its rows.
        adapter.updateItems(items, orderDetail);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so the measured time covers only the latest visible stretch before
        // destruction.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times; the check keeps the activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The time from the last onStart to destruction is reported as the page's residence time.
        long longTime = System.currentTimeMillis() - startTime;
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "OrderDetailsPage_View", "view", longTime);
    }

    @Override
    public void callPhone(String phone) {
        // Adds the store id to the call so the base class call handling knows which store was
        // dialed.
        call(phone, orderDetail.getData().getStoreId());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String message) {

        // Any other string posted on the bus is ignored; only "finish" closes this page.
        if (message.equals("finish")) {
            finish();
        }


    }
}
