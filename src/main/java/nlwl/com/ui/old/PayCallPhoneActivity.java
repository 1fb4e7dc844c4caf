/*
 * Shows a checkout screen for one goods item: the price from the launching Intent, a countdown,
 * and a choice between WeChat Pay and Alipay. Tapping pay posts an order request with the stored
 * session key and user details, and a successful reply goes to the matching payment SDK. Alipay
 * runs on a worker thread and reports back through payHandler on the main thread, which opens
 * PaySuccessCPMActivity on success; EventBus events can also open that screen or close this one.
 * payType, set by the two option rows, decides which request pay() sends, and the EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package nlwl.com.ui.old;

import android.annotation.SuppressLint;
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
import nlwl.com.ui.activity.callphonemoney.PaySuccessCPMActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.VipMainModel;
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

public class PayCallPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.tv_fen)
    public TextView tvFen;
    @BindView(R.id.tv_miao)
    public TextView tvMiao;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.iv_zfb)
    public ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    public LinearLayout llZfb;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    /**
     * Created on the first pay attempt and reused by later attempts, so repeated taps show the
     * same dialog instead of stacking new ones.
     */
    public DialogLoading loadingDialog;
    /**
     * Overwritten by each successful order response, from either payment method.
     */
    public String outTradeNo;
    public VipMainModel.DataBean.GoodsBean goodsBean;
    /**
     * Comes from the Intent extra "id" and is sent unchanged as the "param" field of both order
     * requests.
     */
    public String payParam;
    /**
     * Built on the main thread with the activity, so handleMessage runs on the UI thread and may
     * show toasts and start activities. It ignores msg.what and treats every message's obj as the
     * result map returned by PayTask.payV2.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            //resultStatus 为“9000”代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(PayCallPhoneActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                startActivity(new Intent(PayCallPhoneActivity.this, PaySuccessCPMActivity.class));
            } else {
                Toast.makeText(PayCallPhoneActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * 0 selects WeChat Pay and any other value selects Alipay; starting at 0 makes WeChat the
     * choice if the user never taps an option row.
     */
    public int payType=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The "data" extra must be present, because getPrice() is called on it two lines below
        // with no null check.
        goodsBean = (VipMainModel.DataBean.GoodsBean) getIntent().getParcelableExtra("data");
        payParam = getIntent().getStringExtra("id");
        tvPrice.setText(goodsBean.getPrice() + "元");
        // Given 900000 ms (15 minutes) with a 1000 ms step, plus the minute and second views it
        // writes into.
        PeterTimeCountRefresh timer = new PeterTimeCountRefresh(900000L, 1000L, tvFen, tvMiao);
        timer.start();
        // Paired with the unregister in onDestroy so the bus does not keep this activity after it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, because both branches start or finish an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel){
        // getStr() must not be null, since equals is called on it. The two checks are independent,
        // so each event string is tested against both values.
        if (eventModel.getStr().equals("paySuccess")){
            startActivity(new Intent(mActivity,PaySuccessCPMActivity.class));
        }
        if (eventModel.getStr().equals("closeApplyfor")){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // The four cases are exactly the four views that the generated binding hooks up to this
        // listener.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_wx:
                // Each option row sets payType and swaps the radio image between the two icons, so
                // the highlight always matches what pay() will use.
                payType=0;
                ivWx.setBackgroundResource(R.drawable.radio_selected);
                ivZfb.setBackgroundColor(Color.WHITE);
                break;
            case R.id.ll_zfb:
                payType=1;
                ivWx.setBackgroundColor(Color.WHITE);
                ivZfb.setBackgroundResource(R.drawable.radio_selected);
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    /**
     * Reads payType only at tap time, so the last option tapped before pressing pay wins.
     */
    public final void pay(){
        if (payType==0){
            getWXPay();
        }else {
            getZFBPay();
        }
    }
    /**
     * 获取微信支付订单请求
     */
    public final void getWXPay() {
        // Without a connection it returns before the loading dialog is shown, so no dialog is left
        // open.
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
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key sends the user out through DataError.exitApp instead of making a
        // request the server would refuse.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Blank province or city values are replaced with an empty string, so those parameters are
        // never null. goodsType, appSource and the body and subject texts are fixed for this
        // screen.
        OkHttpResUtils.post().url(IP.CPM_VX).addParams_2("key", key)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("goodsType", "6")
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("param", payParam)
                .addParams_2("appSource", "1")
                .addParams_2("body", "示例应用推荐付款")
                .addParams_2("subject", "示例应用推荐付款").build().execute(new ResultResCallBack<PayWXModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PayWXModel model, int id) {
                // The dialog is dismissed before the reply is checked, so it closes on success, on
                // refusal and on error alike.
                loadingDialog.dismiss();
                // Only code 0 with a data block counts as a placed order; the data holds the
                // partner id, prepay id, nonce, timestamp and signature the WeChat SDK needs.
                if (model.getCode() == 0 && model.getData() != null) {
                    outTradeNo = model.getData().getOut_trade_no();
                    // The SDK must register the app id before sendReq, and payRequest.appId has to
                    // carry the same id.
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq payRequest = new PayReq();
                    payRequest.appId = "YOUR_WECHAT_APP_ID";
                    payRequest.partnerId = model.getData().getPartnerid();
                    payRequest.prepayId = model.getData().getPrepayid();
                    // The package value is the fixed string the WeChat app-payment request
                    // expects, not something the server sends.
                    payRequest.packageValue = "Sign=WXPay";
                    payRequest.nonceStr = model.getData().getNoncestr();
                    payRequest.timeStamp = model.getData().getTimestamp();
                    payRequest.sign = model.getData().getSign();
                    // This only opens the WeChat client; nothing here waits for the payment
                    // result.
                    api.sendReq(payRequest);
                    return;
                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                }
            }
        });

    }

    /**
     * 获取支付宝支付订单请求
     */
    public final void getZFBPay() {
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
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Same request as the WeChat one except for the endpoint; the reply carries a signed order
        // string instead of separate fields.
        OkHttpResUtils.post().url(IP.CPM_ZFB).addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("goodsType", "6")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("param", payParam)
                .addParams_2("body", "示例应用推荐付款")
                .addParams_2("subject", "示例应用推荐付款").build().execute(new ResultResCallBack<PartnerZFBModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PartnerZFBModel model, int id) {
                loadingDialog.dismiss();
                // On success getBody() holds the whole order string that PayTask.payV2 expects.
                if (model.getCode() == 0 && model.getData() != null) {
                    String zfb = model.getData().getBody();
                    outTradeNo = model.getData().getOutTradeNo();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayCallPhoneActivity.this);
                            // payV2 blocks until the user finishes or leaves the Alipay flow,
                            // which is why this runs off the main thread.
                            Map<String, String> result = alipay.payV2(zfb, true);
                            // Wraps the result map so payHandler can read its status back on the
                            // main thread.
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调用支付宝支付，结果交给 payHandler
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                }
            }
        });
    }
}
