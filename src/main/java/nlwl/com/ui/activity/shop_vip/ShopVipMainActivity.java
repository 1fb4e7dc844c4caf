/*
 * Shows the shop VIP card screen, lets the user pick one item from two product grids, and pays for
 * it through WeChat or Alipay. getData loads company, card and goods info. setData fills the views
 * and builds both grids, then loadNotices fills the scrolling marquee. Tapping a grid item records
 * its title, number and the encoded selectedIndex, then showExitDialog fixes price and offers both
 * pay buttons. getWXPay and getZFBPay request a prepay order, keep its number in orderNo and hand
 * off to the payment SDK. getPaySuccess is reached from payHandler with "1" after Alipay, or from
 * an EventBus "paySuccess" event with "2"; it reloads the page when the server confirms.
 */
package nlwl.com.ui.activity.shop_vip;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.adapter.ShopVipAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.model.ShopVipModel;
import nlwl.com.ui.model.VipNoticeModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;

import login.LoginStateUtils;

/**
 * Pays for the shop VIP card. selectedIndex is shared by both product grids: values below
 * goodsList.size() point into goodsList, the rest point into goodsPacketList shifted by
 * goodsList.size(). The order number from the last
 * prepay response is what the success call reports.
 */
public class ShopVipMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.iv_explain)
    public ImageView ivExplain;
    @BindView(R.id.simpleMarqueeView)
    public SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.ll_ty)
    public LinearLayout llTy;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.ll_vv)
    public LinearLayout llVv;
    @BindView(R.id.tv_ci_number)
    public TextView tvCiNumber;
    @BindView(R.id.tv_ren_number)
    public TextView tvRenNumber;
    @BindView(R.id.tv_xieyi)
    public TextView tvXieyi;//协议
    @BindView(R.id.vv)
    public View vv;
    @BindView(R.id.rv1)
    public RecyclerView rv1;
    @BindView(R.id.ll_kt_bg)
    public RelativeLayout llKtBg;
    @BindView(R.id.tv_ktw)
    public TextView tvKtw;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    @BindView(R.id.v_bottom)
    public View vBottom;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;

    @BindView(R.id.ll_ktw)
    public LinearLayout llKtw;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.sv)
    public NestedScrollView sv;

    /**
     * Filled only by a successful getData response; either may be null if the response lacks it,
     * and setData checks both for null before use.
     */
    public ShopVipModel.DataBean.CompanyInfoBean companyInfo;
    public ShopVipModel.DataBean.CardInfoBean cardInfo;
    /**
     * Backing lists for rv1 and rv2, replaced on each successful reload, after which setData
     * rebuilds both adapters around the new lists.
     */
    public List<ShopVipModel.DataBean.GoodsInfoBean> goodsList;
    public List<ShopVipModel.DataBean.GoodsInfoBean> goodsPacketList;
    /**
     * goodsTitle and goodsNo are set only by a grid tap and stay empty until one; payHandler and
     * the WeChat response pass them to LoginStateUtils and saveOrderMsg as they stood at that tap.
     */
    public String goodsTitle = "";
    public String goodsNo = "";
    /**
     * Set in onStart and subtracted in onStop to give the visible time reported for this page.
     */
    public long startTime;
    //对话框
    public Dialog exitDialog;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * activity, so the Alipay result posted from the worker thread in getZFBPay is handled there,
     * where Toasts and new requests can be started.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the result status is tested; the value returned by getResult() is discarded.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ShopVipMainActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                //支付成功  走支付请求
                getPaySuccess("1");
                //埋点
                ArrayList<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                // Analytics payload holds the price fixed in showExitDialog and Feedback 1 here, 0
                // in the failure branch below.
                payloadsList.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsList);
                // Reports the goods number, title and price of the last tapped item, not values
                // read back from the order.
                LoginStateUtils.onPaySuccess(mActivity, goodsNo, goodsTitle, price);
                // Saves the order under the Alipay order number stored by getZFBPay; getWXPay
                // makes the same call right after sending its request.
                SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(orderNo, goodsTitle, price);
            } else {
                Toast.makeText(ShopVipMainActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
                //埋点
                ArrayList<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                payloadsList.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsList);
            }
        }
    };
    /**
     * Price string of the current selection, set only in showExitDialog and used in every
     * analytics payload and saveOrderMsg call.
     */
    public String price = "";
    /**
     * Created in setData; each grid's tap listener clears the other list's selection flags and
     * then refreshes the other adapter.
     */
    public ShopVipAdapter goodsAdapter = null;
    public ShopVipAdapter goodsPacketAdapter = null;
    /**
     * Shared loading dialog, created lazily by the first payment or success call and reused after
     * that.
     */
    public DialogLoading loadingDialog;
    /**
     * Either flag makes onBackPressed call goHome before the normal back handling.
     */
    public boolean fromPush = false;
    public boolean fromAdvertisement = false;

    /**
     * Encoded index: below goodsList.size() for goodsList, the rest for goodsPacketList. For
     * example, with 3 goods, tapping position 1 in the packet grid stores 4, which is read back
     * as goodsPacketList.get(4 - 3).
     */
    public int selectedIndex = 0;
    /**
     * Empty until a prepay response arrives, so a success report sent before any prepay carries an
     * empty orderNo.
     */
    public String orderNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // On API 23 and above the light status bar flag gives dark status bar icons;
        // setSystemUiVisibility replaces any other system UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        //注册订阅者
        EventBus.getDefault().register(this);
        //文字加下划线
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        // When isLogin() returns true, onCreate stops here: no data is loaded and the push and
        // advertisement flags stay false, though EventBus is already registered.
        if (isLogin()) {
            return;
        }
        // A push launch needs a stored key; without one the user is sent to LoginVisitorActivity
        // and this screen closes before any request is made.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                //推送
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    finish();
                    return;
                } else {
                    fromPush = true;
                }
            }
        }
        // getData starts its asynchronous load before fromAdvertisement is set; the flag is read
        // only on back press, so this order does not affect the request.
        getData();
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvertisement = true;
        }
    }


    public final void getData() {
        // Shows the loading state first; every failure path below swaps in an error view whose
        // reload button calls getData again, so a retry is a fresh request.
        lol.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        // A missing key means no session, so DataError.exitApp is called and no request is sent.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Sends the key and stored userId; a successful response fills all four data fields in one
        // step.
        OkHttpResUtils.post().url(IP.VIP_DETAIL2)
                .addParams_2("key", key)
                .addParams_2("userId",
                        SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .build().execute(new ResultResCallBack<ShopVipModel>() {
            @Override
            public void onResponse(ShopVipModel shopVipModel, int requestCode) {
                // Success needs code 0 and non-null data. The lists are taken as given, and
                // setData expects goodsList to have at least one item.
                if (shopVipModel.getCode() == 0 && shopVipModel.getData() != null) {
                    companyInfo = shopVipModel.getData().getCompanyInfo();
                    cardInfo = shopVipModel.getData().getCardInfo();
                    goodsList = shopVipModel.getData().getGoodsInfo();
                    goodsPacketList = shopVipModel.getData().getGoodsPacketInfo();
                    setData();
                    lol.showContent();
                } else if (shopVipModel != null && shopVipModel.getMsg() != null && shopVipModel.getMsg().equals("无权限访问!")) {
                    // The permission-denied message exits the app. A response that matches no
                    // branch, such as code 0 with null data or a code other than 0 and 1, leaves
                    // the loading view showing.
                    DataError.exitApp(mActivity);
                } else if (shopVipModel.getCode() == 1) {
                    // Code 1 shows the server message and the retry view.
                    ToastUtils.showToastLong(mActivity, "" + shopVipModel.getMsg());
                    lol.showError(new LoadingOrderLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Exception ex, int requestCode) {
                ex.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message.
                if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (ex instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + ex.getMessage());
                }
                lol.showError(new LoadingOrderLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        });
    }

    //支付成功回调
    public final void getPaySuccess(final String payType) {
        // payType is "1" from payHandler and "2" from the EventBus paySuccess event, matching the
        // payType that getZFBPay and getWXPay sent with their prepay requests.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // One DialogLoading is reused across calls; both response callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Province and city are sent as the stored value, or as an empty string when nothing is
        // stored; orderNo comes from the most recent prepay response.
        OkHttpResUtils.post().url(IP.VIP_SUCCESS)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(
                        SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                .addParams_2("key", key)
                .addParams_2("platformType", "android")
                .addParams_2("orderNo", orderNo)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", payType)
                .build().execute(new ResultResCallBack<PaySuccess>() {
            @Override
            public void onError(Call call, Exception ex, int requestCode) {
                if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (ex instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + ex.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PaySuccess paySuccess, int requestCode) {
                loadingDialog.dismiss();
                // Only code 0 with data true calls getData, so the card state and both grids
                // refresh from the server; code 0 with false data just closes the dialog.
                if (paySuccess.getCode() == 0) {
                    //支付成功
                    if (paySuccess.isData()) {
                        getData();
                    }
                } else if (paySuccess != null && paySuccess.getMsg() != null && paySuccess.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(paySuccess.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + paySuccess.getMsg());
                    }
                }
            }
        });
        // Runs once the request is queued, not after its response: the "pre" flag goes from 0 to 1
        // on the first success report and then stays 1.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
        }
    }

    //微信支付  获取微信支付数据
    public final void getWXPay() {
        // Checks the network, shows the loading dialog and requires a key before reading the
        // selection; getZFBPay follows the same order.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Resolves the encoded selectedIndex. Values below goodsList.size() read goodsList, and
        // others read goodsPacketList at selectedIndex - goodsList.size().
        String selectedId = "";
        if (selectedIndex < goodsList.size()) {
            selectedId = goodsList.get(selectedIndex).getGoodsNo();
            onGoodsSelected(goodsList.get(selectedIndex));
        } else {
            selectedId = goodsPacketList.get(selectedIndex - goodsList.size()).getGoodsNo();
            onGoodsSelected(goodsPacketList.get(selectedIndex - goodsList.size()));
        }
        // priceListId carries the selected goods number, appSource is fixed at "1", body and
        // subject are fixed text, and userType is the stored type.
        OkHttpResUtils.post().url(IP.VIP_WX)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", selectedId)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ?
                        SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "2")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayWXModel>() {
            @Override
            public void onError(Call call, Exception ex, int requestCode) {
                if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (ex instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + ex.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PayWXModel payWXModel, int requestCode) {
                loadingDialog.dismiss();
                // On success the order number is kept for getPaySuccess, then a PayReq is filled
                // from the server's partner, prepay, nonce, timestamp and sign fields, with the
                // package value fixed to Sign=WXPay.
                if (payWXModel.getCode() == 0 && payWXModel.getData() != null) {
                    orderNo = payWXModel.getData().getOut_trade_no();
                    //支付
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID"); //初始化微信api
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = payWXModel.getData().getPartnerid();
                    request.prepayId = payWXModel.getData().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payWXModel.getData().getNoncestr();
                    request.timeStamp = payWXModel.getData().getTimestamp();
                    request.sign = payWXModel.getData().getSign();
                    // Nothing in this callback waits for the payment outcome; success is reported
                    // only when an EventBus paySuccess event reaches the EventBus method below.
                    iwxapi.sendReq(request);

                    // The order is saved right after the request is sent, before payment
                    // completes, with the title and price of the current selection.
                    SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(orderNo, goodsTitle, price);
                } else if (payWXModel != null && payWXModel.getMsg() != null && payWXModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    // Other failures show the server message only when it is non-empty.
                    if (!TextUtils.isEmpty(payWXModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + payWXModel.getMsg());
                    }
                }
            }
        });
    }

    //支付宝支付  获取支付宝签名信息
    public final void getZFBPay() {
        // Same flow as getWXPay but against IP.VIP_ZFB with payType "1"; the response carries a
        // signed order body instead of WeChat fields.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        String selectedId = "";
        if (selectedIndex < goodsList.size()) {
            selectedId = goodsList.get(selectedIndex).getGoodsNo();
            onGoodsSelected(goodsList.get(selectedIndex));
        } else {
            selectedId = goodsPacketList.get(selectedIndex - goodsList.size()).getGoodsNo();
            onGoodsSelected(goodsPacketList.get(selectedIndex - goodsList.size()));
        }
        OkHttpResUtils.post().url(IP.VIP_ZFB)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", selectedId)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ?
                        SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "1")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayZFBModel>() {
            @Override
            public void onError(Call call, Exception ex, int requestCode) {
                if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (ex instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + ex.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PayZFBModel payZFBModel, int requestCode) {
                loadingDialog.dismiss();
                if (payZFBModel.getCode() == 0 && payZFBModel.getData() != null) {
                    final String body = payZFBModel.getData().getBody();
                    orderNo = payZFBModel.getData().getOutTradeNo();
                    // payV2 waits for the Alipay flow to end, so it runs on a new thread, and the
                    // result map is posted to payHandler rather than handled here.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ShopVipMainActivity.this);
                            Map<String, String> result = alipay.payV2(body, true);
                            Message msg = new Message();
                            // handleMessage reads only obj; this what value is never checked.
                            msg.what = 123;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payZFBModel != null && payZFBModel.getMsg() != null && payZFBModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(payZFBModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + payZFBModel.getMsg());
                    }
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread. "paySuccess" reports the order with
     * payType 2 and logs Feedback 1, while "payError" only logs Feedback 0 and sends nothing to
     * the server. getStr() must not be null for these equals calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("paySuccess")) {
            //支付成功  走支付请求
            getPaySuccess("2");
            //埋点
            ArrayList<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
            payloadsList.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsList);
        }
        if (eventModel.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
            payloadsList.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsList);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, which happens before the isLogin
        // check, so it is needed even when onCreate returned early.
        super.onDestroy();
        //反注册订阅者
        EventBus.getDefault().unregister(this);
        //埋点
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Top_Service", "TopSev_Back_Clcik", "click");
    }

    @Override
    public void onClick(View view) {
        // Back goes through onBackPressed so the push and advertisement handling applies; the
        // agreement text opens PrivacyAgreementTwoActivity.
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // goHome runs first and super.onBackPressed still runs afterward.
        if (fromAdvertisement || fromPush) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * Expects goodsList with at least one item and a non-null goodsPacketList. It marks the first
     * goods item selected, which matches selectedIndex's initial value of 0.
     */
    public final void setData() {
        if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getStatusName())) {
            tvState.setText(cardInfo.getStatusName());
        }
        if (goodsList != null && goodsList.size() > 0) {
            if (goodsList.get(0).getDetails() != null && goodsList.get(0).getDetails().size() > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + goodsList.get(0).getDetails().get(0))
                        .into(ivExplain);
            }
        }
        // Status 1 shows the open-card views and leaves the pay button text alone; any other
        // status hides them and sets the button to "¥" followed by the first item's price.
        if (cardInfo != null && cardInfo.getStatus() == 1) {
            tvKtw.setVisibility(View.VISIBLE);
            llKtw.setVisibility(View.VISIBLE);
        } else {
            tvKtw.setVisibility(View.GONE);
            llKtw.setVisibility(View.GONE);
            btnPay.setText("¥" + goodsList.get(0).getPrice());
        }
        // Exposure and view counts are shown as plain numbers when company info is present.
        if (companyInfo != null) {
            tvCiNumber.setText(companyInfo.getExposureCount() + "");
            tvRenNumber.setText(companyInfo.getViewCount() + "");
        }
        goodsList.get(0).setSelecter(true);
        // Column count equals the item count, capped at three: 1 item gives 1 column, 2 give 2, 5
        // give 3.
        rv1.setLayoutManager(new GridLayoutManager(mActivity, goodsList.size() > 2 ? 3 : goodsList.size()));
        goodsAdapter = new ShopVipAdapter(goodsList, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
            @Override
            public void getPostion(int groupPosition, int childPosition) {
                btnPay.setText("¥" + (goodsList.get(childPosition).getPrice()));
                goodsTitle = goodsList.get(childPosition).getTitle();
                goodsNo = goodsList.get(childPosition).getGoodsNo();
                // Stored unshifted because this grid is the lower range of the encoded index.
                selectedIndex = childPosition;
                //取消另一组的选中状态
                for (int i = 0; i < goodsPacketList.size(); i++) {
                    goodsPacketList.get(i).setSelecter(false);
                }
                // Only the other list's flags are cleared here, which keeps one selection across
                // both grids.
                goodsPacketAdapter.notifyDataSetChanged();
                // Each tap opens the payment dialog at once, and the dialog reads the price back
                // through selectedIndex.
                showExitDialog();
            }
        });
        rv1.setAdapter(goodsAdapter);
        // Same column rule as rv1, except that an empty packet list still gets 1 column, since
        // GridLayoutManager needs a span count of at least one.
        rv2.setLayoutManager(new GridLayoutManager(mActivity, goodsPacketList.size() <= 2 ? Math.max(1, goodsPacketList.size()) : 3));
        goodsPacketAdapter = new ShopVipAdapter(goodsPacketList, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
            @Override
            public void getPostion(int groupPosition, int childPosition) {
                btnPay.setText("¥" + (goodsPacketList.get(childPosition).getPrice()));
                goodsTitle = goodsPacketList.get(childPosition).getTitle();
                goodsNo = goodsPacketList.get(childPosition).getGoodsNo();
                // Shifted by goodsList.size() so the pay methods know to read goodsPacketList.
                // For example, position 0 with 3 goods becomes 3.
                selectedIndex = childPosition + goodsList.size();
                //取消另一组的选中状态
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setSelecter(false);
                }
                goodsAdapter.notifyDataSetChanged();
                showExitDialog();
            }
        });
        rv2.setAdapter(goodsPacketAdapter);
        //设置通知信息
        loadNotices();
    }

    public final void onGoodsSelected(ShopVipModel.DataBean.GoodsInfoBean itemBean) {

    }

    /**
     * 展示支付对话框
     */
    public final void showExitDialog() {
        // A fresh Dialog and layout are built on every call, so the listeners and price always
        // reflect the current selectedIndex.
        exitDialog = null;
        exitDialog = new Dialog(mActivity, R.style.customDialogGG);
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_shop_vip_pay, null);
        // Resolves the encoded index the same way the pay methods do, so the shown and reported
        // price belongs to the item they charge. For example, 3 goods and selectedIndex 5 read
        // goodsPacketList.get(2).
        if (selectedIndex < goodsList.size()) {
            ((TextView) view.findViewById(R.id.tv_price)).setText(goodsList.get(selectedIndex).getPrice());
            price = goodsList.get(selectedIndex).getPrice();
        } else {
            ((TextView) view.findViewById(R.id.tv_price)).setText(goodsPacketList.get(selectedIndex - goodsList.size()).getPrice());
            price = goodsPacketList.get(selectedIndex - goodsList.size()).getPrice();
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pay buttons dismiss this dialog before starting their request, so only the
                // loading dialog is left showing.
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                //支付
                getWXPay();
            }
        });
        view.findViewById(R.id.btn_pay2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                //支付
                getZFBPay();
            }
        });
        view.findViewById(R.id.tv_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
            }
        });
        // Makes a full-width sheet anchored to the bottom with a slide animation, and tapping
        // outside closes it; lp.y of -100 is applied relative to that bottom gravity.
        exitDialog.setContentView(view);
        exitDialog.setCanceledOnTouchOutside(true);
        Window window = exitDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //这里判断是否显示虚拟按键
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // Height is 270dp converted with DensityUtil.dip2px, plus the navigation bar height
            // when the bar is showing, so the buttons stay above it.
            lp.height = (DensityUtil.dip2px(mActivity, 270)) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 270);
        }
        window.setAttributes(lp);
        exitDialog.show();
    }

    /**
     * Each onStart resets startTime, so every visible span is measured separately.
     */
    @Override
    public void onStart() {
        super.onStart();
        //设置开始的时间
        startTime = System.currentTimeMillis();
    }

    /**
     * Reports the time since onStart. For example, starting at 10,000 ms and stopping at 25,000 ms
     * gives 15,000.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停留时间处理  埋点
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity,
                "Inter_Top_Service",
                "TopSevPage_View",
                "view",
                System.currentTimeMillis() - startTime);
    }

    /**
     * Called at the end of setData, so it runs again after every successful reload; it needs the
     * network and a key, then makes one marquee line per notice from its mobile field.
     */
    public final void loadNotices() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.VIP_NOTICE)
                .addParams_2("key", key)
                .addParams_2("userType",
                        SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<VipNoticeModel>() {
            @Override
            public void onResponse(VipNoticeModel noticeModel, int requestCode) {
                // A successful but empty list falls to the last branch, which shows the message
                // only if it is non-empty and leaves the marquee unchanged.
                if (noticeModel.getCode() == 0 && noticeModel.getData() != null && noticeModel.getData().size() > 0) {
                    List<String> msgArr = new ArrayList<>();
                    for (int i = 0; i < noticeModel.getData().size(); i++) {
                        msgArr.add(noticeModel.getData().get(i).getMobile() + "刚刚开通了特权卡");
                    }
                    MarqueeFactory marqueeFactory = new SimpleMF<>(mActivity);
                    marqueeFactory.setData(msgArr);
                    simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                    simpleMarqueeView.startFlipping();
                } else if (noticeModel != null && noticeModel.getMsg() != null && noticeModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(noticeModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + noticeModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex, int requestCode) {
                // Errors here only show a Toast, with no error view, since the main content is
                // already shown by then.
                ex.printStackTrace();
                if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (ex instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + ex.getMessage());
                }
            }
        });
    }
}
