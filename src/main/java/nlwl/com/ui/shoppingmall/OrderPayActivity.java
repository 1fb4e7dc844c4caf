/*
 * Shows the checkout screen for a shop order passed in through the intent's "data" extra, lets the
 * user pick a delivery address, and submits the order for WeChat payment from a bottom dialog.
 * initViews fills the store list and the price, freight and item-count labels from that order, and
 * refreshAddress switches between the empty-address prompt and the filled address card. The buy
 * button opens the pay dialog, whose confirm button calls submitOrder; that posts the address and
 * every item to the order endpoint and passes the returned prepay fields to the WeChat SDK. The
 * payment outcome arrives later as a "paySuccess" or "payError" EventBus message, which opens a
 * result screen and closes this one.
 */
package nlwl.com.ui.shoppingmall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.R;

import java.util.ArrayList;

import app.time.LoadType;

import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.shoppingmall.adapter.OrderPayOneAdapter;
import nlwl.com.ui.shoppingmall.model.OrderListModel;
import nlwl.com.ui.shoppingmall.model.OrderPayModel;
import nlwl.com.ui.shoppingmall.niudev.avtivity.MyShopOrderActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.PalySucessActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

//商城订单的支付
public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ll_address_false)
    LinearLayout llAddressFalse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_true)
    RelativeLayout rlAddressTrue;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_goumai)
    Button btnGoumai;
    @BindView(R.id.ll_goumai)
    LinearLayout llGoumai;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_youfei)
    TextView tvYoufei;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    /**
     * Read from the intent in onCreate and sent unchanged as the "eventSource" form parameter in
     * submitOrder.
     */
    private String eventSource;
    /**
     * Runs on the main thread while registered, from onCreate to onDestroy; other message strings
     * are ignored, and both handled outcomes post ("addCart", "101") before finishing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("paySuccess")) {
            startActivity(new Intent(this, PalySucessActivity.class));
            EventBus.getDefault().post(new EventModel("addCart", "101"));
            finish();
        }
        if (model.getStr().equals("payError")) {
            // On failure the order list is opened with the PAY_ERROR type extra instead of the
            // success screen.
            mActivity.startActivity(new Intent(mActivity, MyShopOrderActivity.class).putExtra(LoadType.EXTRA_TYPE, LoadType.PAY_ERROR));
            EventBus.getDefault().post(new EventModel("addCart", "101"));
            mActivity.finish();
        }
    }

    /**
     * The order being paid, read from the intent in initViews; its address is replaced when one is
     * picked. When the extra is missing this stays null and onClick ignores every view but back.
     */
    private OrderListModel.DataBean orderData;
    /**
     * Created on the first submit and reused; shown before each request and dismissed in both
     * onResponse and onError.
     */
    private DialogLoading loadingDialog;
    /**
     * Built once on the first showPayDialog call and reused, so its price text is the amount at
     * the time it was first built.
     */
    private Dialog dialog;

    //activity的回调
    ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only result code 101 carrying a non-null "data" extra replaces the address; any other
        // result, such as leaving the picker with back, keeps the current one.
        if (result.getResultCode() == 101) {
            if (result.getData() != null && result.getData().getSerializableExtra("data") != null) {
                orderData.setAddress((PullNewAddressModel.DataBean) result.getData().getSerializableExtra("data"));
                refreshAddress();
            }
        }
    });
    /**
     * Reused by refreshAddress, which clears it before each rebuild.
     */
    private StringBuilder addressBuilder;
    @Override
    public void onClick(View v) {
        // Back is checked before the null check so the screen can still be closed when no order
        // was passed.
        if (v.getId() == R.id.ib_back) {
            finish();
            return;
        }
        if (orderData == null) {
            return;
        }
        switch (v.getId()) {
            // Both address views open the same picker; its result is handled by addressLauncher.
            case R.id.ll_address_false://地址为空，跳转到地址列表为界面
            case R.id.rl_address_true://选择地址跳转到界面
                addressLauncher.launch(new Intent(mActivity, PullNewAddressListActivity.class));
                break;
            // Only opens the pay dialog; the request is sent from the dialog's confirm button.
            case R.id.btn_goumai://提交订单
                showPayDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        initViews();
        EventBus.getDefault().register(this);
        eventSource = getIntent().getStringExtra("eventSource");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reports the time since the latest onStart as the page's residence time; e.g. onStart at
        // 10000 ms and onDestroy at 25000 ms reports 15000 ms.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "ConfirmOrderPage_View", "view", System.currentTimeMillis() - startTime);
    }
    /**
     * Reset in every onStart, so returning from the address picker restarts the measured period.
     */
    private long startTime = 0;
    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    private void initViews() {
        orderData = (OrderListModel.DataBean) getIntent().getSerializableExtra("data");
        // Without an order, the list stays empty, the labels keep their layout text and the
        // address views are not updated.
        if (orderData == null) {
            return;
        }

        rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOrder.setAdapter(new OrderPayOneAdapter(mActivity, orderData.getStores()));

        // The same amount string fills three labels, a null amount giving empty text; a null
        // freight shows "¥ 0" and a freight of "8" shows "¥ 8".
        tvPrice.setText(orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : "");
        tvPrice2.setText(orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : "");
        tvGoodPrice.setText(orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : "");
        tvYoufei.setText(orderData.getPriceDetail().getFreight() != null ? "¥ " + orderData.getPriceDetail().getFreight() : "¥ 0");
        // With skus 3 the labels read "共3件商品" and "共3件，合计".
        tvNumber.setText("共" + orderData.getPriceDetail().getSkus() + "件商品");
        tvNumber2.setText("共" + orderData.getPriceDetail().getSkus() + "件，合计");

        refreshAddress();
    }
    /**
     * Comma-joined lists built in submitOrder; they are not sent in the request and only go into
     * the analytics event after a successful response.
     */
    private String spuIds = "";
    private String skuIds = "";
    private String quantities = "";
    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in order: network, login key, address id, then at least one store; each
        // failure shows a toast, or logs out for a missing key, and sends nothing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        //用户未登录
        if (TextUtils.isEmpty(key)) {
            // An empty stored key is treated as logged out.
            DataError.exitApp(mActivity);
            return;
        }

        //判断有没有填写地址
        if (orderData.getAddress() == null || TextUtils.isEmpty(orderData.getAddress().get_id())) {
            ToastUtils.showToastShort(mActivity, "请选择配送地址");
            return;
        }
        if (orderData.getStores() == null || orderData.getStores().size() == 0) {
            ToastUtils.showToastShort(mActivity, "没有购买商品");
            return;
        }
        //加载中效果
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The key, address id and a fixed appSource of "1" are sent once; the item fields follow
        // as indexed parameters.
        PostResFormBuilder post = OkHttpResUtils.post().url(IP.SHOP_ORDER_PAY).addParams("key", key);
        post.addParams("eventSource", eventSource);
        post.addParams("deliveryAddressId", orderData.getAddress().get_id());
        post.addParams("appSource", "1");
        // index runs across all stores so the skus[] indices stay continuous: stores with 2 and 1
        // items give skus[0], skus[1] and skus[2].
        int index = 0;
        for (int i = 0; i < orderData.getStores().size(); i++) {
            for (int j = 0; j < orderData.getStores().get(i).getItems().size(); j++) {
                // The first value is assigned as is and later ones get a comma prefix, so spu ids
                // "a" then "b" give "a,b".
                if (TextUtils.isEmpty(spuIds)) {
                    spuIds = orderData.getStores().get(i).getItems().get(j).getSpuId();
                } else {
                    spuIds +=  ("," + orderData.getStores().get(i).getItems().get(j).getSpuId());
                }
                if (TextUtils.isEmpty(skuIds)) {
                    skuIds = orderData.getStores().get(i).getItems().get(j).getSkuId();
                } else {
                    skuIds +=  ("," + orderData.getStores().get(i).getItems().get(j).getSkuId());
                }
                if (TextUtils.isEmpty(quantities)) {
                    quantities = orderData.getStores().get(i).getItems().get(j).getQuantity() + "";
                } else {
                    quantities += ("," + orderData.getStores().get(i).getItems().get(j).getQuantity());
                }


                post.addParams("skus[" + index + "].quantity", orderData.getStores().get(i).getItems().get(j).getQuantity() + "")
                        .addParams("skus[" + index + "].skuId", orderData.getStores().get(i).getItems().get(j).getSkuId() + "");
                //订单留言
                if (!TextUtils.isEmpty(orderData.getStores().get(i).getRemark())) {
                    post.addParams("skus[" + index + "].remark", orderData.getStores().get(i).getRemark() + "");
                }
                index++;
            }
        }
        new ArrayList<>();
        post.build().execute(new ResultResCallBack<OrderPayModel>() {
            @Override
            public void onResponse(OrderPayModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 means the server returned prepay fields; they are copied into a PayReq
                // with the fixed package "Sign=WXPay" and sent to WeChat, whose result comes back
                // through the EventBus handler, not here.
                if (response.getCode() == 0) {
                    outTradeNo = response.getData().getOut_trade_no();
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");//key是你申请时的 APPID
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = response.getData().getPartnerid();
                    request.prepayId = response.getData().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.getData().getNoncestr();
                    request.timeStamp = response.getData().getTimestamp();
                    request.sign = response.getData().getSign();
                    msgApi.sendReq(request);

                    // Saves the trade number, the title of the first store's first item and the
                    // total amount through saveOrderMsg.
                    SharedPreferencesUtils.getInstances(OrderPayActivity.this.getApplicationContext()).saveOrderMsg(outTradeNo, orderData.getStores().get(0).getItems().get(0).getTitle(), orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : "");

                    //埋点发送
                    //获取日志的 --   参数的内容   -- 支付时对象里边的
                    ArrayList<BuriedPoint.PayloadsBean> list1 = new ArrayList<>();
                    list1.add(new BuriedPoint.PayloadsBean("PID",spuIds));
                    list1.add(new BuriedPoint.PayloadsBean("OrderID",response.getData().getOut_trade_no()));
                    list1.add(new BuriedPoint.PayloadsBean("ProductSKU",skuIds));
                    list1.add(new BuriedPoint.PayloadsBean("ProductNum",quantities));
                    list1.add(new BuriedPoint.PayloadsBean("OrderTotalPrice",orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : ""));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Shop","ConfirmOrder_Click","click",list1);
                } else {
                    // The message "无权限访问!" logs the user out; code 1 shows the server message as a
                    // long toast if it is non-empty; any other code gives no feedback beyond
                    // closing the loading dialog.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1) {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast and closes the loading dialog; the pay
                // dialog stays open so the user can retry.
                e.printStackTrace();
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Set from each successful response and stored with saveOrderMsg.
     */
    private String outTradeNo;
    //弹出支付方式
    private void showPayDialog(){
        // The dialog and its listeners are built only once; later calls just show it again.
        if(dialog==null){
            dialog=null;
            dialog =new Dialog(mActivity,R.style.Theme_Light_Dialog);
            ConstraintLayout inflate = (ConstraintLayout)LayoutInflater.from(mActivity).inflate(R.layout.dialog_shoppint_pay,null);
            TextView price = inflate.findViewById(R.id.tv_price);
            Button goumai = inflate.findViewById(R.id.btn);
            price.setText(orderData.getPriceDetail().getAmount() != null ? orderData.getPriceDetail().getAmount() : "");
            goumai.setText("确认付款 ¥ "+orderData.getPriceDetail().getAmount());
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; no request is sent.
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            });

            // Confirm does not close the dialog; it stays open behind the loading dialog while the
            // request runs.
            goumai.setOnClickListener(view -> {
                submitOrder();
            });
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            DisplayMetrics dm = new DisplayMetrics();
            //取得窗口属性  
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            // Anchors the dialog at the bottom of the screen with a slide-in animation from the
            // style.
            dialogWindow.setGravity(Gravity.BOTTOM); 					  // 让dialog显示在底部
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);   // 添加动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取dialog窗口的属性
            lp.x = 0; 													  				  // 此参数设置dialog在x轴的偏移量  x、y根据需要设置
            lp.y = -100;

            // Full screen width so the dialog spans edge to edge.
            lp.width = getResources().getDisplayMetrics().widthPixels;

            // Height is 300 dp plus the navigation bar when that bar is shown; e.g. at density 3
            // with a 126 px bar, 900 + 126 = 1026 px.
            if(VirtualKeyUtils.isNavigationBarShow(mActivity)){
                lp.height=VirtualKeyUtils.getNavigationBarHeight(mActivity)+DensityUtil.dip2px(mActivity,300);
            }else{
                lp.height=DensityUtil.dip2px(mActivity,300);
            }
            // A transparent window background lets only the layout's own background show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);
        }
            dialog.show();
    }

    /**
     * 刷新地址
     */
    private void refreshAddress() {
        //未选地址
        if (orderData.getAddress() == null) {
            // With no address, the prompt is shown and the filled card hidden; picking one
            // switches them.
            llAddressFalse.setVisibility(View.VISIBLE);
            rlAddressTrue.setVisibility(View.GONE);
        } else {
            llAddressFalse.setVisibility(View.GONE);
            rlAddressTrue.setVisibility(View.VISIBLE);
            tvName.setText(orderData.getAddress().getConsignee() != null ? orderData.getAddress().getConsignee() : "");
            tvMobile.setText(orderData.getAddress().getMobile() != null ? orderData.getAddress().getMobile() : "");
            if (addressBuilder == null) {
                addressBuilder = new StringBuilder();
            }
            // Province, city, county and detail are joined with no separator, empty parts skipped;
            // e.g. "广东省", "深圳市", empty county and "X路1号" give "广东省深圳市X路1号".
            addressBuilder.setLength(0);
            if (!TextUtils.isEmpty(orderData.getAddress().getProvinceName())) {
                addressBuilder.append(orderData.getAddress().getProvinceName());
            }
            if (!TextUtils.isEmpty(orderData.getAddress().getCityName())) {
                addressBuilder.append(orderData.getAddress().getCityName());
            }
            if (!TextUtils.isEmpty(orderData.getAddress().getCountyName())) {
                addressBuilder.append(orderData.getAddress().getCountyName());
            }
            if (!TextUtils.isEmpty(orderData.getAddress().getAddress())) {
                addressBuilder.append(orderData.getAddress().getAddress());
            }
            tvAddress.setText(addressBuilder.toString());

        }
    }
}
