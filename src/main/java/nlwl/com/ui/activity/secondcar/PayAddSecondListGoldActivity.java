/*
 * Lets the user pay a fee for a used-car listing, or for a refresh service when type is 2, and
 * cover part of the fee with gold coins. onCreate reads the goods and coin-balance models from the
 * Intent, works out a default coin amount, and shows the deduction and what is left to pay. A
 * TextWatcher keeps the entered coin count within limits and updates both amounts. The pay button
 * posts an order to the WeChat or Alipay endpoint chosen by payType, then starts that SDK's
 * payment. Alipay results come back through handler; EventBus events open the success screen or
 * close this one.
 */
package nlwl.com.ui.activity.secondcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.GoodsModel;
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

public class PayAddSecondListGoldActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFen)
    TextView tvFen;
    @BindView(R.id.tvMiao)
    TextView tvMiao;
    @BindView(R.id.ed_gold)
    EditText edGold;
    @BindView(R.id.tvManzhu1)
    TextView tvManzhu1;
    @BindView(R.id.tvDkrmb)
    TextView tvDkRmb;
    @BindView(R.id.tvBili)
    TextView tvBili;
    @BindView(R.id.tvManzhu2)
    TextView tvManzhu2;
    @BindView(R.id.tvShifu)
    TextView tvShifu;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_bfb)
    LinearLayout llBfb;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.iv_ex)
    ImageView ivEx;
    @BindView(R.id.ll_ex)
    LinearLayout llEx;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.tvGoldCount)
    TextView tvGoldCount;
    @BindView(R.id.tv)
    TextView tv;


    /**
     * Coins the user holds; the default is replaced in onCreate by goldNumber.getCount() and acts
     * as one of the two caps on edGold.
     */
    private double maxGoldCount = 10000;
    /**
     * Coins per yuan: a coin count divided by this gives the yuan it deducts, so 30 coins at rate
     * 3 deduct 10.
     */
    private double coinRmbRate = 3;

    /**
     * Coins needed to reach the useCoinLimit share of the price, rounded up; set once in onCreate
     * and used as the other cap on edGold.
     */
    private double goldAmount = 0;
    /**
     * Percentage of the price that coins may cover; at 100 or more the llBfb row is hidden.
     */
    private double useCoinLimit = 100;

    private double price = 9.98;

    private String out_trade_no;

    /**
     * Runs on the main thread with the Map returned by PayTask.payV2, which the Alipay worker
     * thread in getZFBPay sends here; only this path reads the Alipay result.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success, opens the success screen and passes type along so it can tell a
                // listing from a refresh.
                Toast.makeText(PayAddSecondListGoldActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(PayAddSecondListGoldActivity.this, PaySuccessAddSecondListActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
            } else {
                Toast.makeText(PayAddSecondListGoldActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * Receives EventModel posts on the main thread while registered (from onCreate to onDestroy);
     * only the two strings below do anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        // A "paySuccess" event opens the same success screen as a direct Alipay success or a
        // server code of 2.
        if (model.getStr().equals("paySuccess")) {
            Intent intent = new Intent(this, PaySuccessAddSecondListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }

        // "closeApplyfor" sends result code 22 back with the position and type from the Intent,
        // then finishes this screen.
        if (model.getStr().equals("closeApplyfor")) {
            Intent intent = new Intent();
            intent.putExtra("postion", position);
            intent.putExtra("type", type);
            setResult(22, intent);
            finish();
        }
    }

    /**
     * Starts at 0, so WeChat is used until the Alipay icon is tapped; submitPay sends any value
     * other than 0 to Alipay.
     */
    int payType = 0;//0微信 1支付宝

    private String goodsId;
    private String goodsType;
    private int type;

    /**
     * Goods and coin-balance data passed as Parcelable extras "data" and "dataGold"; onCreate
     * dereferences both, so the caller must supply them.
     */
    private GoodsModel.DataBean goods;
    private GoldNumberModel.DataBean goldNumber;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rush_new);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("id");
        goodsType = getIntent().getStringExtra("goodsType");
        // The Intent price is shown first, then replaced below by the goods model's price, which
        // all the arithmetic uses.
        price = Double.parseDouble(getIntent().getStringExtra("price"));
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("postion", 0);
        tvPrice.setText(price + "元");
        goods = getIntent().getParcelableExtra("data");
        goldNumber = getIntent().getParcelableExtra("dataGold");
        if (type == 2) {//刷新
            tv.setText("二手车刷新服务费用");
        }

        // Starts a PeterTimeCountRefresh with a 900000 ms (15 minute) total and a 1000 ms step,
        // handed the tvFen and tvMiao views.
        PeterTimeCountRefresh peterTimeCount = new PeterTimeCountRefresh(15 * 60 * 1000, 1000, tvFen, tvMiao);
        peterTimeCount.start();


        // Registered here and unregistered in onDestroy, so the subscriber only gets events while
        // this screen exists.
        EventBus.getDefault().register(this);

        // From here on, price, useCoinLimit, coinRmbRate and maxGoldCount come from the two
        // models, not from the field defaults.
        price = Double.parseDouble(goods.getPrice());
        useCoinLimit = goods.getUseCoinLimit();
        coinRmbRate = goldNumber.getCoinRmbRate();
        maxGoldCount = goldNumber.getCount();

        if (useCoinLimit >= 100) {
            llBfb.setVisibility(View.GONE);
        }

        tvManzhu1.setText("【" + goldNumber.getCoinUseBase() + "】");
        tvManzhu2.setText("【" + goldNumber.getCoinUseBase() + "】");

        tvBili.setText(useCoinLimit + "");

        tvGoldCount.setText(goldNumber.getCount() + "");

        goodsId = getIntent().getStringExtra("id");
        goodsType = goods.getType() + "";
        tvPrice.setText(goods.getPrice() + "元");


        // Example: price 9.98, limit 100, rate 3 gives ceil(9.98 * 100 / 100 * 3) = ceil(29.94) =
        // 30 coins. Rounding up means the coins can slightly exceed the allowed share.
        goldAmount = Math.ceil(price * useCoinLimit / 100 * coinRmbRate);

        // Prefills the smaller of the needed amount and the balance. Example: price 20, limit 50,
        // rate 3 needs 30 coins; with only 12 held, 12 is prefilled and deducts 4.0, leaving 16.0.
        if (maxGoldCount >= goldAmount) {
            edGold.setText((int) goldAmount + "");
            double dikou = goldAmount / coinRmbRate;
            double zhifu = price - dikou;
            // Because goldAmount is rounded up, the deduction can pass the price (30 / 3 = 10
            // against 9.98); then the full price shows as deducted and 0 as left to pay, never a
            // negative.
            if (zhifu <= 0) {
                tvDkRmb.setText(price + ""); //抵扣RMB
                tvShifu.setText("0");  //还需支付RMB
            } else {
                // Math.round(x * 100) / 100.00 keeps two decimals, so 29 / 3 = 9.666… shows as
                // 9.67.
                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB

            }

        } else {
            edGold.setText((int) (maxGoldCount) + "");

            double dikou = maxGoldCount / coinRmbRate;
            double zhifu = price - dikou;
            if (zhifu <= 0) {
                tvDkRmb.setText(price + ""); //抵扣RMB
                tvShifu.setText("0");  //还需支付RMB
            } else {
                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB

            }
        }


        // Moves the cursor to the end of the prefilled number so typing continues after it.
        String content = edGold.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            edGold.setSelection(content.length());
        }
        edGold.setFocusable(true);
        edGold.setFocusableInTouchMode(true);

        // Recomputes on every edit. Calling setText inside afterTextChanged runs this watcher
        // again with the clamped value; that pass falls to a plain recompute branch, so it does
        // not loop.
        edGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentGold = edGold.getText().toString();
                if (!TextUtils.isEmpty(currentGold)) {
                    // Integer.parseInt expects digits only; an empty field is handled separately
                    // below.
                    int currentCount = Integer.parseInt(currentGold);

                    // Both branches cap the entry at the smaller of goldAmount and maxGoldCount,
                    // so the user can neither spend coins they lack nor exceed the allowed share.
                    if (goldAmount > maxGoldCount) {
                        if (currentCount > maxGoldCount) {
                            // Rewrites the field with the cap and puts the cursor at the end,
                            // because setText would otherwise reset the cursor.
                            edGold.setText((int) maxGoldCount + "");
                            edGold.setSelection(((int) maxGoldCount + "").length());

                            double dikou = maxGoldCount / coinRmbRate;
                            double zhifu = price - dikou;
                            // The same result rule as onCreate: a deduction above the price shows
                            // the whole price as deducted and 0 left to pay.
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }
                        } else if (currentCount > goldAmount) {
                            edGold.setText((int) goldAmount + "");
                            edGold.setSelection(((int) goldAmount + "").length());
                            double dikou = goldAmount / coinRmbRate;
                            double zhifu = price - dikou;
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }
                        } else {
                            // Within both caps: the deduction is the typed coins divided by the
                            // rate, e.g. 15 coins at rate 3 take 5.0 off the price.
                            double dikou = currentCount / coinRmbRate;
                            double zhifu = price - dikou;
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }

                        }

                    } else {
                        // goldAmount is the tighter cap here, so an entry above it is cut back to
                        // goldAmount.
                        if (currentCount > goldAmount) {
                            edGold.setText((int) goldAmount + "");
                            edGold.setSelection(((int) goldAmount + "").length());
                            double dikou = goldAmount / coinRmbRate;
                            double zhifu = price - dikou;
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }
                        } else if (currentCount > maxGoldCount) {
                            edGold.setText((int) maxGoldCount + "");
                            edGold.setSelection(((int) maxGoldCount + "").length());

                            double dikou = maxGoldCount / coinRmbRate;
                            double zhifu = price - dikou;
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }
                        } else {
                            double dikou = currentCount / coinRmbRate;
                            double zhifu = price - dikou;
                            if (zhifu >= 0) {
                                tvDkRmb.setText(Math.round(dikou * 100) / 100.00 + ""); //抵扣RMB
                                tvShifu.setText(Math.round(zhifu * 100) / 100.00 + "");  //还需支付RMB
                            } else {
                                tvDkRmb.setText(price + "");  //抵扣RMB
                                tvShifu.setText("0");  //还需支付RMB
                            }

                        }

                    }

                } else {
                    // A cleared field means no coins: nothing deducted and the full price to pay.
                    // The request methods then send a coin count of 0.
                    tvDkRmb.setText("0"); //抵扣RMB
                    tvShifu.setText(price + "");  //还需支付RMB
                }


            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            // Selecting WeChat highlights its icon and clears the Alipay icon to a white
            // background; the Alipay case does the reverse.
            case R.id.iv_wx:
                payType = 0;
                ivWx.setBackgroundResource(R.drawable.select_icon);
                ivZfb.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
            case R.id.iv_zfb:
                payType = 1;
                ivWx.setBackgroundColor(Color.rgb(255, 255, 255));
                ivZfb.setBackgroundResource(R.drawable.select_icon);
                break;
            // Payment uses whatever coin count edGold holds at the time of the tap.
            case R.id.btn_pay:
                submitPay();
                break;
            case R.id.rl_01:
                toggleExpand();
                break;
            default:
                break;
        }
    }

    /**
     * Starts collapsed; each toggleExpand call flips it after updating the views.
     */
    private boolean expanded = false;

    public final void toggleExpand() {

        // When collapsing, llEx is GONE but the arrow ivSj is only INVISIBLE, so the arrow's space
        // stays in the layout.
        if (expanded) {

            llEx.setVisibility(View.GONE);
            ivSj.setVisibility(View.INVISIBLE);

        } else {

            llEx.setVisibility(View.VISIBLE);
            ivSj.setVisibility(View.VISIBLE);


        }

        expanded = !expanded;
    }

    /**
     * Picks the payment request from payType; both methods send the same order fields to different
     * endpoints.
     */
    public final void submitPay() {
        if (payType == 0) {// 微信支付
            getWXPay();
        } else {// 支付宝支付
            getZFBPay();
        }
    }

    /**
     * Created on the first payment attempt and reused after that; each request callback dismisses
     * it.
     */
    DialogLoading loadingDialog;


    /**
     * Posts the order to IP.CPM_VX and, on a success code, hands the server-signed fields to the
     * WeChat SDK.
     */
    public final void getWXPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        int coinCount = 0;
        // An empty field becomes 0 coins, so the order is then paid in full by WeChat.
        String goldcoinCount = edGold.getText().toString();
        if (!TextUtils.isEmpty(goldcoinCount)) {
            coinCount = Integer.parseInt(goldcoinCount);
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String url = IP.CPM_VX;
        // The session key saved in SharedPreferences; without one, DataError.exitApp runs instead
        // of the request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post()
                    .url(url)
                    .addParams_2("key", key)
                    .addParams_2("goodsType", goodsType)
                    .addParams_2("coinCount", coinCount + "")
                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances
                            (mActivity).getString("province")) ? "" : SharedPreferencesUtils
                            .getInstances(mActivity).getString("province"))
                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances
                            (mActivity).getString("city")) ? "" : SharedPreferencesUtils
                            .getInstances(mActivity).getString("city"))
                    .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString
                            ("userId"))
                    .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString
                            ("phone"))
                    .addParams_2("param", goodsId)
                    .addParams_2("appSource", "1")
                    .addParams_2("body", "二手车付款")
                    .addParams_2("subject", "二手车付款")
                    .build()
                    .execute(new ResultResCallBack<PayWXModel>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Timeouts and refused connections get fixed messages; any other
                            // exception shows its own message.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(mActivity,
                                        "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(mActivity,
                                        "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(mActivity, e
                                        .getMessage() + "");
                            }

                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(PayWXModel pwmodel, int id) {
                            loadingDialog.dismiss();
                            // Code 2 goes straight to the success screen without launching WeChat.
                            if (pwmodel.getCode() == 2) {
                                Intent intent = new Intent(PayAddSecondListGoldActivity.this, PaySuccessAddSecondListActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else if (pwmodel.getCode() == 0 && pwmodel.getData() != null) {
                                // Code 0 with data carries the prepay order; its trade number is
                                // kept in out_trade_no.
                                out_trade_no = pwmodel.getData().getOut_trade_no();
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,
                                        "WX_APP_ID_PLACEHOLDER");
                                api.registerApp("WX_APP_ID_PLACEHOLDER");

                                // Each PayReq field except the fixed appId and packageValue comes
                                // from the server response; the request is sent to the WeChat app.
                                PayReq req = new PayReq();
                                req.appId = "WX_APP_ID_PLACEHOLDER";
                                req.partnerId = pwmodel.getData
                                        ().getPartnerid();
                                req.prepayId = pwmodel.getData().getPrepayid();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = pwmodel.getData
                                        ().getNoncestr();
                                req.timeStamp = pwmodel.getData()
                                        .getTimestamp();
                                req.sign = pwmodel.getData().getSign();
                                api.sendReq(req);
                            } else if (pwmodel != null && pwmodel.getMsg() != null && pwmodel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(pwmodel.getMsg())) {
                                ToastUtils.showToastLong(mActivity,
                                        pwmodel.getMsg() + "");
                            }
                        }
                    });

        }

    }

    /**
     * Posts the order to IP.CPM_ZFB with the same coin count and goods parameters, minus province
     * and city.
     */
    public final void getZFBPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        int coinCount = 0;
        String goldcoinCount = edGold.getText().toString();
        if (!TextUtils.isEmpty(goldcoinCount)) {
            coinCount = Integer.parseInt(goldcoinCount);
        }


        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String url = IP.CPM_ZFB;
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post()
                    .url(url)
                    .addParams_2("key", key)
                    .addParams_2("appSource", "1")
                    .addParams_2("goodsType", goodsType)
                    .addParams_2("coinCount", coinCount + "")
                    .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                    .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                    .addParams_2("param", goodsId)
                    .addParams_2("body", "二手车付款")
                    .addParams_2("subject", "二手车付款")
                    .build()
                    .execute(new ResultResCallBack<PartnerZFBModel>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(mActivity,
                                        "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(mActivity,
                                        "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(mActivity, e
                                        .getMessage() + "");
                            }

                            loadingDialog.dismiss();
                        }


                        @Override
                        public void onResponse(PartnerZFBModel pmModel, int id) {
                            // Dismisses the loading dialog before acting on the response code.
                            loadingDialog.dismiss();
                            // As in getWXPay, code 2 means done without the Alipay SDK.
                            if (pmModel.getCode() == 2) {
                                Intent intent = new Intent(PayAddSecondListGoldActivity.this, PaySuccessAddSecondListActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else if (pmModel.getCode() == 0 && pmModel.getData() != null) {
                                // The response body is the order string passed straight to
                                // PayTask.payV2.
                                final String orderInfo = pmModel.getData().getBody();//订单信息
                                out_trade_no = pmModel.getData().getOutTradeNo();
                                // payV2 blocks until the user finishes, so it runs on a new thread
                                // and sends its result Map to handler, which updates the UI on the
                                // main thread.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayAddSecondListGoldActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = 123;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else if (pmModel != null && pmModel.getMsg() != null && pmModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(pmModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity,
                                        pmModel.getMsg() + "");
                            }
                        }
                    });
        }
    }

}
