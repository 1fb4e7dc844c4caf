/*
 * Shows the detail of one shop order and lets the user act on it. The order number comes from the
 * launching intent, and the detail is fetched from the shop server. The response fills the header
 * views and the shared item list that the adapter draws. Taps can change the delivery address,
 * copy the order number, open after-sales, track logistics, call the store or open the store page.
 * The address, logistics and call taps also send a click analytics event with the order id, status
 * and amount. A new address comes back through an activity-result launcher, is posted to the
 * server, and the detail is reloaded on success. An EventBus "finish" string closes the page, and
 * the time spent on it is reported when it is destroyed.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.youth.banner.util.LogUtils;

import app.time.LoadType;

import app.dialog4.CallPhoneDialog;

import java.util.ArrayList;
import java.util.List;

import listener.PhoneCallListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.PullNewAddressModel;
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

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * The activity passes itself to CallPhoneDialog.showCallDialog as the PhoneCallListener, and
 * callPhone below takes the number handed back from that dialog.
 */
public class OrderDetailWaitSendActivity extends NiuBaseActivity implements PhoneCallListener {
    TextView addressView;
    TextView consigneeView;
    TextView mobileView;
    TextView amountView;
    TextView skuCountView;
    TextView priceView;
    TextView storeNameView;
    TextView remarkView;
    TextView deliveryView;
    TextView orderNoView;
    TextView createTimeView;
    TextView payTimeView;
    TextView afterSalesView;
    /**
     * Single list instance shared with itemAdapter. setData refills it in place instead of
     * replacing it, so the adapter and the after-sales tap always see the same list.
     */
    List<OrderDetailResponse.DataDTO.ItemsDTO> orderItems;
    OrderWaitPalyItemAdapter itemAdapter;
    /**
     * Address from the last loaded detail, set in setData. It stays null until the first
     * successful load, and updateAddress compares the picked address against it.
     */
    OrderDetailResponse.DataDTO.AddressDTO address;
    /**
     * Id of the address currently on the order. It starts empty, is seeded from address on the
     * first address tap, and is replaced only after the server accepts an update.
     */
    String addressId = "";
    OrderDetailResponse orderDetail;
    String orderNo;
    /**
     * Address returned by the picker screen, kept so updateAddress can compare its fields with the
     * loaded address.
     */
    PullNewAddressModel.DataBean addressData;
    CallPhoneDialog callDialog;
    /**
     * Reset in every onStart. onDestroy reports the current time minus this value as the stay
     * time.
     */
    private long mStayTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_play;
    }

    protected void addAdapters() {
        // The adapter is built on the still empty orderItems list. Rows appear later, when setData
        // calls updateItems.
        itemAdapter = new OrderWaitPalyItemAdapter(mActivity, new LinearLayoutHelper(), orderItems, LoadType.TYPE_WAIT_SEND);
        adapters.add(itemAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }





    @Override
    public void initData() {
        // The list must exist before addAdapters hands it to the adapter and before the response
        // callback fills it.
        orderItems = new ArrayList<>();
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        initRecycler(mRcHome);
        // Turns off scrolling of the item list in both directions.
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
        // The detail comes back through an asynchronous callback, so addAdapters has created
        // itemAdapter before setData can call updateItems on it.
        loadOrderDetail();
        addAdapters();
    }

    @Override
    public void intitView() {
        addressView = findViewById(R.id.textviewStoreinfoAddress);
        mobileView = findViewById(R.id.tv_user_tel);
        consigneeView = findViewById(R.id.userName);
        amountView = findViewById(R.id.tv_amount);
        skuCountView = findViewById(R.id.tv_skus);
        priceView = findViewById(R.id.tv_price);
        storeNameView = findViewById(R.id.tv_store_name);
        remarkView = findViewById(R.id.tv_remark);
        deliveryView = findViewById(R.id.tv_service);
        mRcHome = findViewById(R.id.rc_affirm_order);
        orderNoView = findViewById(R.id.tv_created_order);
        createTimeView = findViewById(R.id.tv_created_time);
        payTimeView = findViewById(R.id.tv_payment_time);
        afterSalesView = findViewById(R.id.tv_after_sales);
        // Each of these views sends its taps to onClick below.
        findViewById(R.id.linearlayout).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_after_sales).setOnClickListener(this);
        findViewById(R.id.ll_store_update).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);
        findViewById(R.id.tv_go_shop).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Analytics event name. Taps that leave it empty are skipped by the tracking block at the
        // end of the method.
        String bedauth="";
        switch (v.getId()) {

            case R.id.linearlayout:
            case R.id.ll_store_update:
                // Seeds addressId from the loaded address the first time. This lets updateAddress
                // tell whether the same address was picked again.
                if (TextUtils.isEmpty(addressId) && address != null) {
                    addressId = address.get_id();
                }
                // The picker's result is handled by addressLauncher at the bottom of the class.
                addressLauncher.launch(new Intent(OrderDetailWaitSendActivity.this, PullNewAddressListActivity.class));
                bedauth = "OrderDetails_ModifyAddress_Click";
                break;
            case R.id.tv_copy:
                // There is nothing to copy until the detail has loaded.
                if (orderDetail == null) {
                    break;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text", orderDetail.getData().getOrderInfo().getOrderNo());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToastShort(mActivity, "复制成功");
                break;
            // With more than one item, the user first picks items in ReFundOrderListActivity. With
            // one item or none, the refund form opens directly. Both screens receive the whole
            // detail as the "data" extra.
            case R.id.tv_after_sales:
                /*退货退货*/
                if (orderItems.size() > 1) {
                    /*退货列表*/
                    startActivity(new Intent(this, ReFundOrderListActivity.class).putExtra("data", orderDetail).putExtra("net","no"));
                } else {
                    /*申请单页*/
                    startActivity(new Intent(this, RefundNoSendActivity.class).putExtra("data", orderDetail));
                }
                break;
            case R.id.tv_comment:
                if (orderDetail == null) {
                    break;
                }
                startActivity(new Intent(this, LogisticsSearchActivity.class)
                        .putExtra("orderNo", orderDetail.getData().getOrderInfo().getOrderNo()));
                bedauth = "OrderDetails_Logistics_Click";
                break;
            case R.id.tv_call:
                //打电话
                callDialog = new CallPhoneDialog(this);
                // The store phone arrives encrypted and is decrypted before it is shown. Without a
                // number the dialog is created but never shown, yet the tap is still tracked once
                // the detail has loaded.
                if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getStoreMobile()!=null) {
                    callDialog.showCallDialog(this, DESTwoUtils.decrypt(orderDetail.getData().getStoreMobile()));
                }
                bedauth = "OrderDetails_Call_Click";
                break;
            case R.id.tv_go_shop:
                if (orderDetail == null) {
                    break;
                }
                startActivity(new Intent(this, StoreActivity.class)
                        .putExtra("storeId", orderDetail.getData().getStoreId())
                        .putExtra("storeName", orderDetail.getData().getStoreName())
                        .putExtra("storeLogo", orderDetail.getData().getStoreLogo()));
                break;
        }
        // Tracking needs the loaded detail for status and amount, so taps made before the load
        // finishes are not recorded. Example: a tv_comment tap sends the logistics event with
        // OrderID, OrderState and OrderTotalPrice as three payload pairs.
        if (orderDetail != null && orderDetail.getData() != null&&!TextUtils.isEmpty(bedauth)) {
            List<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
            BuriedPoint.PayloadsBean payloadsBean = new BuriedPoint.PayloadsBean("OrderID", orderNo);
            payloads.add(payloadsBean);
            BuriedPoint.PayloadsBean payloadsBean1 = new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus()+"");
            payloads.add(payloadsBean1);
            BuriedPoint.PayloadsBean payloadsBean2 = new BuriedPoint.PayloadsBean("OrderTotalPrice", orderDetail.getData().getPriceDetail().getAmount()+"");
            payloads.add(payloadsBean2);
            BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", bedauth, "click", payloads);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onResume, so the unregister is guarded in case it never took
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The stay time is measured from the latest onStart, not from the first creation.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "OrderDetailsPage_View", "view",System.currentTimeMillis() - mStayTime);

    }

    @Override
    public void onStart() {
        super.onStart();
        mStayTime = System.currentTimeMillis();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        //回来时清空之前选中的item
        if (orderDetail!=null&&orderDetail.getData()!=null&&orderDetail.getData().getItems()!=null){
            for (int i = 0; i <orderDetail.getData().getItems().size(); i++) {
                orderDetail.getData().getItems().get(i).setSelect(false);
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String msg) {
        // Any other string posted on the bus is ignored here.
        if (msg.equals("finish")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, so the guard keeps the activity from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Copies the loaded detail into the views and the shared item list, then passes both to the
     * adapter. It is called only from the success path of loadOrderDetail.
     */
    private void setData() {
        if (orderDetail != null) {
            address = orderDetail.getData().getAddress();
            if (address != null) {
                consigneeView.setText(address.getConsignee());
                mobileView.setText(address.getMobile());
                // Province, city, county and street are joined with no separators, for example
                // "A", "B", "C" and "D" become "ABCD".
                addressView.setText(new StringBuffer().append(address.getProvinceName()).append(address.getCityName()).append(address.getCountyName()).append(address.getAddress()));
            }
            storeNameView.setText(orderDetail.getData().getStoreName());
            skuCountView.setText("共" + orderDetail.getData().getPriceDetail().getSkus() + "件商品");
            priceView.setText(orderDetail.getData().getPriceDetail().getPrice());
            amountView.setText(orderDetail.getData().getPriceDetail().getAmount());
            orderNoView.setText(orderDetail.getData().getOrderInfo().getOrderNo());
            createTimeView.setText(orderDetail.getData().getOrderInfo().getCreateTime());
            payTimeView.setText(orderDetail.getData().getOrderInfo().getPayTime());
            remarkView.setText(orderDetail.getData().getRemark());
            // An empty item list in the response leaves the previous items in place. A non-empty
            // one replaces them in full.
            if (!orderDetail.getData().getItems().isEmpty()) {
                if (!orderItems.isEmpty()) {
                    orderItems.clear();
                }
                orderItems.addAll(orderDetail.getData().getItems());
            }


            // The after-sales button shows only for two or more items, with the order flag at 1
            // and the first item's tag at 0. For example, 3 items, flag 1 and tag 0 show it, while
            // a single-item order hides it.
            if (orderDetail.getData().getItems().size() > 1 &&
                    orderDetail.getData().getCanAftersales() == 1
            && orderDetail.getData().getItems().get(0).getTag()==0) {
                afterSalesView.setVisibility(View.VISIBLE);
            } else {
                afterSalesView.setVisibility(View.GONE);
            }
            // Delivery code 1 selects the first label and 2 selects the second. Any other value,
            // such as 0 or 3, falls through to the fixed-fee label.
            String deliveryStr = orderDetail.getData().getDeliveryService() == 1 ? "包邮" : orderDetail.getData().getDeliveryService() == 2 ? "到付" : "固定运费";
            deliveryView.setText(deliveryStr);
        }
        itemAdapter.updateItems(orderItems, orderDetail);
    }



    //修改地址
    private void updateAddress(String orderNo, String addressId) {
        // Returns early only when both the order number and the address id are empty.
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(addressId)) {
            return;
        }
        // The comparison uses the id last known to be on the order, seeded on the first address
        // tap or set by an earlier successful update.
        String oldAddressId = this.addressId;
        if (oldAddressId != null) {
            if (oldAddressId.equals(addressId)) {
                // When the same id comes back and consignee, mobile, province name, city id,
                // county name and street all match, no request is sent. City is compared by id and
                // the others by text.
                if (address.getConsignee().equals(addressData.getConsignee()) &&
                        address.getMobile().equals(addressData.getMobile()) &&
                        address.getProvinceName().equals(addressData.getProvinceName()) &&
                        address.getCityId().equals(addressData.getCityId()) &&
                        address.getCountyName().equals(addressData.getCountyName()) &&
                        address.getAddress().equals(addressData.getAddress())) {
                    return;
                }
                // the same address id was chosen again with changed fields: the update is sent
            }
        }

        // Without a stored key the session is ended through DataError.exitApp instead of sending
        // the request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The loader shown here is closed in both the response and error callbacks.
        showLoading();
        OkHttpResUtils.post().url(IP.SHOP_UPDATE_ADDRESS)
                .addParams("key", key)
                .addParams("addressId", addressId)
                .addParams("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderStatusResponse>() {

                    @Override
                    public void onResponse(OrderStatusResponse statusResponse, int id) {
                        closeLoading();
                        // Code 0 with data true means the change was accepted. Only then does the
                        // new id become current and the detail reload to show the new address.
                        // Code 0 with data false just closes the loader.
                        if (statusResponse.getCode() == 0) {
                            if (statusResponse.isData()) {
                                OrderDetailWaitSendActivity.this.addressId = addressId;
                                ToastUtils.showToastShort(mActivity, "修改成功");
                                loadOrderDetail();
                            }
                        } else if (statusResponse != null && statusResponse.getMsg() != null
                                && statusResponse.getMsg().equals("无权限访问!")) {
                            // The server's no-permission message ends the session, and other
                            // messages are shown as a toast.
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastShort(mActivity, statusResponse.getMsg());
                        }
                        // Runs for every parsed response, whether it succeeded or not.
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
     * Fetches the detail for orderNo with the stored key. On code 0 with data, it keeps the
     * response as orderDetail and calls setData. On a network error it only logs, so the views
     * keep what they had.
     */
    private void loadOrderDetail() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The request is sent even when orderNo is null, since the intent extra is not checked.
        OkHttpResUtils.post().url(IP.SHOP_ORDER_DETAIL)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .build().execute(new ResultResCallBack<OrderDetailResponse>() {

                    @Override
                    public void onResponse(OrderDetailResponse statusResponse, int id) {

                        if (statusResponse.getCode() == 0) {
                            if (statusResponse.getData() != null) {
                                orderDetail = statusResponse;
                                setData();
                            }
                        } else if (statusResponse != null && statusResponse.getMsg() != null
                                && statusResponse.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastShort(mActivity, statusResponse.getMsg());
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

    @Override
    public void callPhone(String phone) {
        // Passes the chosen number and the store id of the loaded detail to the base class's call.
        call(phone, orderDetail.getData().getStoreId());

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. The picker signals a chosen address with result code 101 and a serializable "data"
     * extra. Any other code is ignored.
     */
    ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 101) {
            if (result.getData() != null && result.getData().getSerializableExtra("data") != null) {
                addressData = (PullNewAddressModel.DataBean) result.getData().getSerializableExtra("data");
                if (addressData.get_id() != null) {
                    updateAddress(orderNo, addressData.get_id());
                }
            }
        }
    });

}
