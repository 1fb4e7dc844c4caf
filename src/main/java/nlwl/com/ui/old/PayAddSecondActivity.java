/*
 * Shows the price of the goods passed in the launching Intent and runs a 900000 ms countdown on
 * two text views. It lets the user pick WeChat Pay (payType 0, the default) or Alipay (1), and on
 * pay posts an order request built from the stored user key, location, goods type and the Intent's
 * id. A successful WeChat reply is turned into a PayReq sent to the WeChat SDK. A successful
 * Alipay reply is paid on a worker thread whose result comes back through payHandler. An EventBus
 * "paySuccess" event or an Alipay "9000" status opens PaySuccessAddSecondActivity, and a
 * "closeApplyfor" event finishes this screen.
 */
package nlwl.com.ui.old;

import nlwl.com.ui.R;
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

import nlwl.com.ui.activity.secondcar.PaySuccessAddSecondActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.AddSecondModel;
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
 * Receives clicks for the back button, the pay button and the two payment-method rows, because the
 * binding class passes this activity to setOnClickListener for those four ids.
 */
public class PayAddSecondActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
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
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView tvTitle;
    /**
     * Read from the Intent extra "data" in onCreate; its type becomes goodsType and its price
     * fills tvPrice.
     */
    public AddSecondModel.DataBean.GoodsBean goods;
    /**
     * Taken from the Intent extra "id" and sent unchanged as the "param" field in both order
     * requests.
     */
    public String param;
    /**
     * String form of goods.getType(), built by concatenation with "", so a type of 2 is sent as
     * "2".
     */
    public String goodsType;

    /**
     * Runs on the main thread, so it may start activities and finish directly. A "paySuccess"
     * event opens the success screen, a "closeApplyfor" event finishes this screen, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("paySuccess")) {
            startActivity(new Intent(mActivity, PaySuccessAddSecondActivity.class));
        }
        if (model.getStr().equals("closeApplyfor")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_add_second);
        ButterKnife.bind(this);
        // The extras must be read before the views are filled, since both the price text and
        // goodsType come from goods.
        goods = getIntent().getParcelableExtra("data");
        param = getIntent().getStringExtra("id");
        goodsType = "" + goods.getType();
        // Appends the yuan sign, so a price of 50 shows as "50元".
        tvPrice.setText(goods.getPrice() + "元");
        // The total is 15 * 60 * 1000 = 900000 ms, ticking every 1000 ms, and the tvFen and tvMiao
        // views are handed to the timer.
        PeterTimeCountRefresh peterTimeCountRefresh = new PeterTimeCountRefresh(15 * 60 * 1000L, 1000L, tvFen,tvMiao);
        peterTimeCountRefresh.start();

        // Paired with the unregister(this) call in onDestroy on the same EventBus.getDefault() instance. Keep the two
        // calls balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back button shows the saved-after-failed-publish toast and finishes. The two row clicks
     * set payType and move the check drawable so only one icon carries it. The pay button
     * dispatches on whatever payType was last chosen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                ToastUtils.showToastLong(mActivity, "发布失败,已保存至(我的-出售车辆)");
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.ll_wx:
                payType = 0;
                ivWx.setBackgroundResource(R.drawable.zd_icon_gouxian);
                ivZfb.setBackgroundColor(Color.WHITE);
                break;
            case R.id.ll_zfb:
                payType = 1;
                ivWx.setBackgroundColor(Color.WHITE);
                ivZfb.setBackgroundResource(R.drawable.zd_icon_gouxian);
                break;
            default:
                break;
        }
    }

    //支付类型
    public int payType = 0;//0,微信，1.支付宝

    /**
     * Only the value 0 selects WeChat; any other payType value goes to Alipay.
     */
    public final void pay() {
        if (payType == 0) {
            getWXPay();
        } else {
            getZFBPay();
        }
    }

    /**
     * Created on the first payment attempt and reused after that; both request callbacks dismiss
     * it once the server answers or fails.
     */
    public DialogLoading loadingDialog;


    /**
     * Holds the order number from the most recent successful order reply of either flow, and each
     * new reply overwrites it.
     */
    public String outTradeNo;

    /**
     * Checks connectivity first and shows the loading dialog. A missing stored "key" sends the
     * user through DataError.exitApp before any request is made.
     */
    public final void getWXPay() {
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
        // An empty or missing stored province or city is sent as "" so that both fields are always
        // present in the request.
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams("key", key)
                .addParams("goodsType", goodsType)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("param", param)
                .addParams("appSource", "1")
                .addParams("body", "二手车付款")
                .addParams("subject", "二手车付款")
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A timeout and a refused connection each get a fixed message; any other
                        // exception shows its own message text.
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
                    public void onResponse(PayWXModel response, int id) {
                        loadingDialog.dismiss();
                        // Success needs code 0 and non-null data. The PayReq is filled from the
                        // server-signed fields plus the fixed packageValue "Sign=WXPay", and
                        // sendReq only hands it to WeChat, so no payment result arrives in this
                        // callback.
                        if (response.getCode() == 0 && response.getData() != null) {
                            outTradeNo = response.getData().getOut_trade_no();
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = response.getData().getPartnerid();
                            req.prepayId = response.getData().getPrepayid();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = response.getData().getNoncestr();
                            req.timeStamp = response.getData().getTimestamp();
                            req.sign = response.getData().getSign();
                            wxapi.sendReq(req);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Follows the same checks and request fields as getWXPay but posts to IP.CPM_ZFB and expects a
     * PartnerZFBModel reply.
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
        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("goodsType", goodsType)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("param", param)
                .addParams("body", "二手车付款")
                .addParams("subject", "二手车付款")
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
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
                    public void onResponse(PartnerZFBModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The order string from the server is final so the worker Runnable can
                            // capture it for payV2.
                            final String body = response.getData().getBody();
                            outTradeNo = response.getData().getOutTradeNo();
                            // payV2 waits for the Alipay flow to finish, so it runs on a new
                            // thread and its result map is handed back through payHandler instead
                            // of touching views here.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(PayAddSecondActivity.this);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(body, true);
                                    // handleMessage never reads what, so the value 123 does not
                                    // affect which branch runs.
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it is bound
     * to the main looper. It wraps the result map in PayResult, and TextUtils.equals treats a null
     * status as not equal to "9000", which sends it to the failure toast.
     */
    public Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(PayAddSecondActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                startActivity(new Intent(PayAddSecondActivity.this, PaySuccessAddSecondActivity.class));
            } else {
                Toast.makeText(PayAddSecondActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Calls the default back handling first and then shows the same saved-after-failed-publish
     * toast as the back button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.showToastLong(mActivity, "发布失败,已保存至(我的-出售车辆)");
    }
}
