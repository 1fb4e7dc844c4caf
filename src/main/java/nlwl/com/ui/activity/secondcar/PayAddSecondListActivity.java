/*
 * Payment screen for a second-car order. It reads the order id, goods type, price, type and
 * position from the launching intent, shows the price and a 15-minute countdown, and lets the user
 * pick WeChat (payType 0, the default) or Alipay (payType 1). Pressing pay posts the order fields,
 * together with the stored key, region, user id and phone, to the server endpoint for the chosen
 * channel. The reply is then handed to the WeChat SDK, or to Alipay's PayTask on a worker thread
 * whose result comes back through the handler. An Alipay status of "9000" or a "paySuccess"
 * EventBus event opens the success screen. A "closeApplyfor" event returns result code 22 and
 * closes this screen.
 */
package nlwl.com.ui.activity.secondcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.PeterTimeCountRefresh;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to clicks on its own views: the generated view binding registers it on the pay, back and
 * two channel-row views.
 */
public class PayAddSecondListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.tvFen)
    public TextView tvFen;
    @BindView(R.id.tvMiao)
    public TextView tvMiao;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.iv_zfb)
    public ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    public LinearLayout llZfb;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.tv)
    public TextView tv;
    /**
     * Created on the first payment request and reused by later ones; each network callback
     * dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * param holds the "id" extra and is sent to the server as "param". outTradeNo keeps the order
     * number from the latest successful server reply.
     */
    public String param, goodsType, price, outTradeNo;
    /**
     * type changes the caption and is forwarded to the success screen. position is only echoed
     * back in the close result.
     */
    public int type, position;

    /**
     * Set as msg.what on Alipay result messages. handleMessage reads msg.obj as the result map
     * without checking what.
     */
    private static final int SDK_PAY_FLAG = 123;

    /**
     * Runs on the main thread, so it can start activities and finish. Both string checks run
     * independently for each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            Intent intent = new Intent(PayAddSecondListActivity.this, PaySuccessAddSecondListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
        if (event.getStr().equals("closeApplyfor")) {
            Intent intent = new Intent();
            // Key spelled "postion", the same spelling onCreate reads, so the caller must read it
            // back under that key.
            intent.putExtra("postion", position);
            intent.putExtra("type", type);
            // Result code 22 tells the caller to read position and type from the returned intent.
            setResult(22, intent);
            finish();
        }
    }

    /**
     * Built without a Looper during field initialisation on the main thread, so handleMessage runs
     * on the UI thread and may show toasts.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2. The cast is unchecked and relies on the worker
            // thread being the only sender.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // TextUtils.equals is null-safe: only "9000" counts as success, and any other status,
            // including null, shows the failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(PayAddSecondListActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(PayAddSecondListActivity.this, PaySuccessAddSecondListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                Toast.makeText(PayAddSecondListActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Chosen channel, read by pay(). Only the two row clicks change it.
     */
    public int payType = 0;//0:微信；1:支付宝

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_addsecond_list);
        ButterKnife.bind(this);
        param = getIntent().getStringExtra("id");//生成订单的参数
        goodsType = getIntent().getStringExtra("goodsType");
        price = getIntent().getStringExtra("price");
        // A missing "type" extra defaults to 0, which keeps the layout's own caption text.
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("postion", 0);
        // String concatenation turns a missing price extra into the text "null元".
        tvPrice.setText(price + "元");
        if (type == 2) {
            tv.setText("二手车刷新服务费用");
        }
        // Counts down 15 × 60 × 1000 = 900,000 ms, ticking every 1000 ms, and updates the minute
        // and second views. The timer is held only in this local variable.
        PeterTimeCountRefresh countDownTimer = new PeterTimeCountRefresh(15 * 60 * 1000L, 1000L, tvFen, tvMiao);
        countDownTimer.start();
        // Registered after the fields are filled from the intent, so event handlers see type and
        // position already set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the four ids that the view binding wires to this listener: btnPay, ibBack, ll_wx
        // and ll_zfb.
        switch (v.getId()) {
            case R.id.btnPay:
                pay();
                break;
            case R.id.ibBack:
                finish();
                break;
            case R.id.ll_wx://微信
                payType = 0;
                // Marks WeChat as selected with the tick image and resets the Alipay icon
                // background to white. The ll_zfb branch mirrors this.
                ivWx.setBackgroundResource(R.mipmap.xuanzhong);
                ivZfb.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
            case R.id.ll_zfb://支付宝
                payType = 1;
                ivWx.setBackgroundColor(Color.rgb(255, 255, 255));
                ivZfb.setBackgroundResource(R.mipmap.xuanzhong);
                break;
        }
    }

    /**
     * Any payType other than 0 goes to Alipay.
     */
    public final void pay() {
        if (payType == 0) {
            getWXPay();
        } else {
            getZFBPay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so that EventBus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信支付
     **/
    public final void getWXPay() {
        // Checked before the loading dialog appears, so an offline tap only shows a toast.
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
        // With no stored session key, the app-exit helper runs and no request is sent.
        String stringExtra = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(stringExtra)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Empty or missing province and city are sent as "". For example, an unset province
        // becomes an empty parameter rather than null. The remaining values go through as stored.
        OkHttpResUtils.post().
                url(IP.CPM_VX).
                addParams("key", stringExtra).
                addParams("goodsType", goodsType).
                addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province")).
                addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")).
                addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).
                addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone")).
                addParams("param", param).
                addParams("appSource", "1").
                addParams("body", "二手车付款").
                addParams("subject", "二手车付款").
                build().
                execute(new ResultResCallBack<PayWXModel>() {

                    // Maps SocketTimeoutException and ConnectException to fixed messages and shows
                    // any other exception's message. Each path then closes the loading dialog.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity,""+e.getMessage());

                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        // The dialog is dismissed before the reply is inspected, so every branch
                        // below leaves it closed.
                        loadingDialog.dismiss();
                        // The SDK request is built only when code is 0 and data is present.
                        // Otherwise the reply's message decides what follows.
                        if (response.getCode() == 0 && response.getData() != null) {
                            outTradeNo = response.getData().getOut_trade_no();
                            // The same app id string is used to create the API, register the app
                            // and fill request.appId, so all three must stay equal.
                            final IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            // Fixed package value that the WeChat SDK expects for app payment
                            // requests. The other request fields come from the server reply.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            // sendReq only launches the payment. This method neither waits for nor
                            // reads the outcome.
                            msgApi.sendReq(request);
                        }else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity,""+response.getMsg());
                             }
                    }
                });

    }

    /**
     * 支付宝支付
     **/
    public final void getZFBPay() {
        // Same connectivity check, loading dialog and key check as getWXPay, in the same order.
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
        String stringExtra = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(stringExtra)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Sends the same parameters as the WeChat request to the Alipay endpoint, IP.CPM_ZFB.
        OkHttpResUtils.post().
                url(IP.CPM_ZFB).
                addParams("key", stringExtra).
                addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province")).
                addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")).
                addParams("appSource", "1").
                addParams("goodsType", goodsType).
                addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).
                addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone")).
                addParams("param", param).
                addParams("body", "二手车付款").
                addParams("subject", "二手车付款").
                build().
                execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity,""+e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {
                        // As with WeChat, the dialog closes before the reply is examined.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The server-built order string is passed unchanged to payV2.
                            final String body = response.getData().getBody();
                            outTradeNo = response.getData().getOutTradeNo();
                            // payV2 blocks until the user finishes in the Alipay flow, so it runs
                            // on a new thread rather than the UI thread. The true argument lets
                            // the SDK show its own loading view.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayAddSecondListActivity.this);
                                    Map<String, String> result = alipay.payV2(body, true);
                                    // The result map is posted to the main-thread handler, which
                                    // decides success from its status.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity,""+response.getMsg());
                        }
                    }
                });
    }

}
