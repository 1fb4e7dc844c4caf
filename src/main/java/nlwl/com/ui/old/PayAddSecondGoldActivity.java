/*
 * Runs the payment screen for a second-hand car listing: part of the price can be offset with gold
 * coins, and the rest is paid by WeChat or Alipay. onCreate reads the goods and coin data from the
 * Intent, pre-fills a coin amount and shows the resulting deduction and payable sum, and a
 * TextWatcher recomputes both and clamps the coin field whenever the user edits it. Clicks record
 * the chosen channel in payType, and payByType sends the coin count from the field to the server
 * through getWXPay or getZFBPay. Success arrives through the Alipay Handler, a server response
 * code of 2, or a "paySuccess" EventBus event, and each of these opens the success screen.
 */
package nlwl.com.ui.old;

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
import nlwl.com.ui.activity.secondcar.PaySuccessAddSecondActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.AddSecondModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.GoldNumberModel;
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

public class PayAddSecondGoldActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_fen)
    public TextView tvFen;
    @BindView(R.id.tv_miao)
    public TextView tvMiao;
    @BindView(R.id.ed_gold)
    public EditText edGold;
    @BindView(R.id.tv_manzhu1)
    public TextView tvManzhu1;
    @BindView(R.id.tv_manzhu2)
    public TextView tvManzhu2;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_bili)
    public TextView tvBili;
    @BindView(R.id.tv_gold_count)
    public TextView tvGoldCount;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.llWx)
    public LinearLayout llWx;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.llZfb)
    public LinearLayout llZfb;
    @BindView(R.id.iv_zfb)
    public ImageView ivZfb;
    @BindView(R.id.ll_ex)
    public LinearLayout llEx;
    @BindView(R.id.ll_bfb)
    public LinearLayout llBfb;
    @BindView(R.id.iv_sj)
    public ImageView ivSj;
    @BindView(R.id.iv_ex)
    public ImageView ivEx;
    @BindView(R.id.tvDkrmb)
    public TextView tvDkRmb;
    @BindView(R.id.tvShifu)
    public TextView tvShifu;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    /**
     * goodsId comes from the "id" extra and is sent to the server as "param"; goodsType is the
     * string form of the goods type and is sent as "goodsType".
     */
    public String goodsId;
    public String goodsType;
    /**
     * These five numbers are only defaults: onCreate overwrites price, useCoinLimit, coinRmbRate
     * and maxGold from the Intent data and computes usedGold before the watcher can read any of
     * them.
     */
    public double maxGold = 10000.00f;//最大值
    public double coinRmbRate=3.00f;
    /**
     * usedGold is the coin count needed to reach the percentage cap, rounded up to a whole coin;
     * the watcher treats it and maxGold as the two upper bounds on the coin field.
     */
    public double usedGold=0.00f;
    public double useCoinLimit=100.00;
    public double price=9.98;
    /**
     * Both are filled from Intent extras in onCreate and dereferenced there without null checks,
     * so the caller must always supply "data" and "dataGold".
     */
    public GoldNumberModel.DataBean goldBean;
    public AddSecondModel.DataBean.GoodsBean goods;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    // 处理支付宝支付结果
    public Handler payHandler =new Handler() {

        // Runs on the main thread because the Handler is created during field initialisation, on
        // the thread that builds the activity, so toasts and startActivity are allowed here even
        // though payV2 ran on a worker thread. Only resultStatus decides the outcome; resultInfo
        // is read but not used.
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(PayAddSecondGoldActivity.this, "支付成功!",
                        Toast.LENGTH_LONG).show();
                startActivity(new Intent(PayAddSecondGoldActivity.this, PaySuccessAddSecondActivity.class));
            } else {
                Toast.makeText(PayAddSecondGoldActivity.this, "支付失败!",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Delivered on the main thread while the activity is registered; the two strings are checked
     * independently and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("paySuccess")) {
            startActivity(new Intent(mActivity, PaySuccessAddSecondActivity.class));
        }
        if(model.getStr().equals("closeApplyfor")){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_addsecond);
        ButterKnife.bind(this);
        // The "data" goods must carry a price string that Double.parseDouble accepts, or onCreate
        // throws before the screen is filled.
        goods = getIntent().getParcelableExtra("data");
        goldBean=getIntent().getParcelableExtra("dataGold");
        // 15 * 60 * 1000 = 900000 ms, counted down in 1000 ms steps and handed the two minute and
        // second text views.
        final int milliseconds = 15 * 60 * 1000;
        PeterTimeCountRefresh timeCount = new PeterTimeCountRefresh(
                milliseconds, 1000,tvFen,tvMiao);
        timeCount.start();
        // Paired with the unregister in onDestroy so the subscriber only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);
        price= Double.parseDouble(goods.getPrice());
        //******获取使用金币上限百分比
        useCoinLimit=goods.getUseCoinLimit();
        //*****获取金币与人民币的兑换比例
        coinRmbRate=goldBean.getCoinRmbRate();
        //*******用户拥有的最大金币数量
        maxGold=(double)goldBean.getCount();

        // With a cap of 100 percent or more, the percentage row is hidden because the whole price
        // may be covered by coins.
        if(useCoinLimit>=100){
            llBfb.setVisibility(View.GONE);
        }
        tvManzhu1.setText("【"+goldBean.getCoinUseBase()+"】");
        tvManzhu2.setText("【"+goldBean.getCoinUseBase()+"】");
        tvBili.setText(useCoinLimit+"");
        tvGoldCount.setText(goldBean.getCount()+"");
        goodsId = getIntent().getStringExtra("id");
        goodsType = goods.getType() + "";
        tvPrice.setText(goods.getPrice() + "元");
        //*******计算使用金币
        usedGold=Math.ceil(price*useCoinLimit/100.0*coinRmbRate);
        // Pre-fills the field with the smaller of usedGold and maxGold, then shows deduction =
        // coins / rate and payable = price - deduction. Example: 15 coins at rate 3 deduct 5.0,
        // leaving 4.98; a user with only 9 coins deducts 3.0 and pays 6.98.
        if(maxGold>=usedGold){
            edGold.setText((int)usedGold+"");
            double dikouRmb=usedGold/coinRmbRate;
            double shifu=price-dikouRmb;
            // When the deduction reaches or passes the price (30 coins at rate 3 deduct 10 against
            // 9.98), the deduction is shown as the price itself and the payable as 0, so a
            // negative amount is never displayed.
            if(shifu<=0){
                tvDkRmb.setText(""+price);
                tvShifu.setText("0");
            }else{
                // Math.round(x * 100) rounds to cents; the cast to double keeps the division by
                // 100 in floating point, so 6.6667 shows as 6.67 rather than having its cents
                // dropped by long division.
                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
            }
        }else {
            edGold.setText((int)maxGold+"");
            double dikouRmb=maxGold/coinRmbRate;
            double shifu=price-dikouRmb;
            if(shifu<=0){
                tvDkRmb.setText(""+price);
                tvShifu.setText("0");
            }else{
                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
            }
        }
        // Moves the cursor to the end of the pre-filled number so that typing appends to it.
        String ms = edGold.getText().toString();
        if (!TextUtils.isEmpty(ms)) {
            edGold.setSelection(ms.length());
        }
        edGold.setFocusable(true);
        edGold.setFocusableInTouchMode(true);
        // Every edit recomputes the deduction and the payable amount, and clamps the typed coin
        // count to the smaller of usedGold and maxGold.
        edGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself, which holds the same text as s, and parses it as an int;
                // an empty field skips to the zero-deduction branch at the end.
                String ms = edGold.getText().toString();
                if (!TextUtils.isEmpty(ms)) {
                    int m = Integer.parseInt(ms);
                    // The order of the checks depends on which cap is lower: here maxGold is
                    // smaller, so it is tested first. Example: usedGold 30, maxGold 20, typed 25
                    // resets the field to 20, deducting 6.67 and leaving 3.31 of a 9.98 price.
                    if(usedGold>maxGold){
                        if(m>maxGold) {
                            // Calling setText inside afterTextChanged fires this watcher again. On
                            // that second pass the value equals the cap and takes the plain
                            // branch, so the recursion stops after one level.
                            edGold.setText((int) maxGold + "");
                            edGold.setSelection(("" + (int) maxGold).length());
                            double dikouRmb=maxGold/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }else if(m>usedGold){
                            edGold.setText((int)usedGold+"");
                            edGold.setSelection(("" + (int)usedGold).length());
                            double dikouRmb=usedGold/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }else{
                            // The typed value is within both caps, so it is used as is. Example: 6
                            // coins at rate 3 deduct 2.0 and leave 7.98.
                            double dikouRmb=m/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }

                    }else{
                        // Here usedGold is the lower or equal cap, so it is tested first; any
                        // value above it is reset to usedGold and the cursor is moved back to the
                        // end.
                        if(m>usedGold){
                            edGold.setText((int)usedGold+"");
                            edGold.setSelection(("" + (int)usedGold).length());
                            double dikouRmb=usedGold/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }else if(m>maxGold) {
                            edGold.setText((int) maxGold + "");
                            edGold.setSelection(("" + (int) maxGold).length());
                            double dikouRmb=maxGold/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }else{
                            // Within bounds: the deduction follows the typed number directly. When
                            // the payable amount is below zero, the full price is shown as
                            // deducted and 0 as payable.
                            double dikouRmb=m/coinRmbRate;
                            double shifu=price-dikouRmb;
                            if(shifu>=0){
                                tvDkRmb.setText(""+(double)Math.round(dikouRmb*100)/100);
                                tvShifu.setText(""+(double)Math.round(shifu*100)/100);
                            }else{
                                tvDkRmb.setText(""+price);
                                tvShifu.setText("0");
                            }
                        }
                    }

                }else{
                    // An empty field means no coins are used: the deduction shows 0 and the
                    // payable amount is the full price.
                    tvDkRmb.setText("0");
                    tvShifu.setText(""+price);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the destroyed activity and keep
        // calling finish or startActivity on it.
        EventBus.getDefault().unregister(this);
    }
    public String outTradeNo;
    public DialogLoading loadingDialog;
    /**
     * 微信支付
     */
    public final void getWXPay() {
        // Checks connectivity before showing the dialog or reading the coin field, so an offline
        // tap only shows a toast.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // An empty field sends a coinCount of 0, meaning the whole price is paid through WeChat.
        int gold=0;
        String goldStr=edGold.getText().toString();
        if (!TextUtils.isEmpty(goldStr)) {
            gold=Integer.parseInt(goldStr);
        }
        // One DialogLoading is created lazily and reused by both payment methods; every callback
        // path below dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An empty stored key sends the user through DataError.exitApp instead of making the
        // request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Posts the order to the WeChat endpoint with the user's stored id, phone and location.
        // Province and city fall back to an empty string when nothing is stored.
        OkHttpResUtils
                .post()
                .url(IP.CPM_VX)
                .addParams("key", key)
                .addParams("goodsType", goodsType)
                .addParams("coinCount", ""+gold)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("param", goodsId)
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))? "":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))? "":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("appSource", "1")
                .addParams("appSource", "1")
                .addParams("body", "二手车付款")
                .addParams("subject", "二手车付款")
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each error shows exactly one toast: a timeout, a connection failure, or
                        // otherwise the exception's message. The dialog is dismissed afterwards.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        }
                        if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        if (!(e instanceof SocketTimeoutException) && (!(e instanceof ConnectException))) {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel model, int id) {
                        // The dialog is dismissed first so that every response branch, including
                        // the early return, leaves it closed.
                        loadingDialog.dismiss();
                        // Code 2 means the order needs no external payment, so the success screen
                        // opens at once without calling WeChat.
                        if (model.getCode() == 2) {
                            startActivity(new Intent(mActivity, PaySuccessAddSecondActivity.class));
                            return;
                        }
                        if (model.getCode() == 0 && model.getData() != null) {
//                          微信支付
                            outTradeNo = model.getData().getOut_trade_no();
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            // Builds the client request from the prepay fields the server returns,
                            // with the fixed package value "Sign=WXPay". The WeChat result is not
                            // read here; this class only opens the success screen for code 2 or a
                            // "paySuccess" event.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = model.getData().getPartnerid();
                            request.prepayId = model.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = model.getData().getNoncestr();
                            request.timeStamp = model.getData().getTimestamp();
                            request.sign = model.getData().getSign();
                            wxApi.sendReq(request);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(model.getMsg()))
                                ToastUtils.showToastLong(mActivity, model.getMsg() + "");
                        }

                    }
                });
    }

    /**
     * 支付宝支付
     */
    public final void getZFBPay() {
        // Follows the same steps as getWXPay (network check, coin count, dialog, key) but posts to
        // the Alipay endpoint.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        int gold=0;
        String goldStr=edGold.getText().toString();
        if (!TextUtils.isEmpty(goldStr)) {
            gold=Integer.parseInt(goldStr);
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
        OkHttpResUtils
                .post()
                .url(IP.CPM_ZFB)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))? "":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))? "":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("goodsType", goodsType)
                .addParams("coinCount", ""+gold)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("param", goodsId)
                .addParams("body", "二手车付款")
                .addParams("subject", "二手车付款")
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        }
                        if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        if (!(e instanceof SocketTimeoutException) && (!(e instanceof ConnectException))) {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PartnerZFBModel model, int id) {
                        loadingDialog.dismiss();
                        // As with WeChat, code 2 opens the success screen directly and skips the
                        // Alipay SDK.
                        if (model.getCode() == 2) {
                            startActivity(new Intent(mActivity, PaySuccessAddSecondActivity.class));
                            return;
                        }
                        if (model.getCode() == 0 && model.getData() != null) {
//                          支付宝支付
                            final String body = model.getData().getBody();
                            outTradeNo = model.getData().getOutTradeNo();
                            // payV2 blocks until the user finishes in the Alipay flow, so it runs
                            // on a new thread. Its result map is posted to payHandler, which shows
                            // the outcome on the main thread. The true argument asks the SDK to
                            // show its own loading indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayAddSecondGoldActivity.this);
                                    //调用sdk支付，返回支付结果
                                    Map<String, String> result = alipay.payV2(body,true);
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(model.getMsg()))
                                ToastUtils.showToastLong(mActivity, model.getMsg() + "");
                        }
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // super finishes the activity, then a toast tells the user the listing was not published;
        // it is the same text shown by the back button case in onClick.
        super.onBackPressed();
        ToastUtils.showToastLong(mActivity, "发布失败,已保存至(我的-出售车辆)");
    }

    /**
     * 0 selects WeChat and any other value selects Alipay in payByType; the default of 0 means
     * WeChat is used unless the Alipay row is tapped.
     */
    public int payType = 0;

    /**
     * Mirrors whether llEx is shown; it starts false, so the first toggle expands the panel.
     */
    public boolean expanded = false;
    @Override
    public void onClick(View v) {
        // Dispatches by view id: toggle the coin panel, leave with a toast, pick a channel, or
        // pay.
        switch (v.getId()) {
            case R.id.ll_bfb://选择金币抵扣
                toggleExpandPanel();
                break;
            case R.id.ib_back:
                ToastUtils.showToastLong(mActivity, "发布失败,已保存至(我的-出售车辆)");
                finish();
                break;
            // The chosen channel's icon gets the text_yes drawable and the other is reset to
            // white, so only one appears selected.
            case R.id.ll_wx:
                payType = 0;
                ivWx.setBackgroundResource(R.drawable.text_yes);
                ivZfb.setBackgroundColor(Color.WHITE);
                break;
            case R.id.ll_zfb:
                payType = 1;
                ivWx.setBackgroundColor(Color.WHITE);
                ivZfb.setBackgroundResource(R.drawable.text_yes);
                break;
            // Payment uses whatever payType was last chosen and the coin count currently in the
            // field.
            case R.id.btn_pay:
                payByType();
                break;
        }
    }
    /**
     * Any payType other than 0 goes to Alipay.
     */
    public final void payByType() {
        if (payType == 0) {
            getWXPay();
        } else {
            getZFBPay();
        }
    }

    /**
     * Shows or hides llEx and the ivSj marker together, then flips expanded so the next call does
     * the opposite.
     */
    public final void toggleExpandPanel() {
        if (expanded) {
            llEx.setVisibility(View.GONE);
            ivSj.setVisibility(View.INVISIBLE);
        } else {
            llEx.setVisibility(View.VISIBLE);
            ivSj.setVisibility(View.VISIBLE);
        }
        expanded=!expanded;
    }
}
