/*
 * Shows one order, named by the "orderNo" intent extra: it loads the order from ORDER_DETAIL and
 * fills the header texts and a list of call records. When the order's status is 1, a pay button
 * opens NewPayUtilsDialog, which calls gopay back with the chosen channel. The Alipay path runs
 * PayTask on a worker thread and returns the result through payHandler; the WeChat path sends a
 * PayReq, and a "paySuccess" EventBus event later reaches EventBus(...). Both paths end in
 * getPaySuccess, which reports the payment and shows a completion dialog. Each network method
 * reads the "key" session value first, and back presses ask POPUP_CENTER whether to show a dialog
 * before finishing.
 */
package nlwl.com.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.R;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.LogUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.shoppingmall.model.reponse.PopupResponse;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.NewMemberCenterDialogTwoButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewPayUtilsDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;

/**
 * Clicks are routed by view id in onClick, and the pay dialog reports the chosen channel through
 * gopay, so this activity is both the click handler and the dialog's result listener.
 */
public class OrderCallPhoneDetailActivity extends BaseActivity implements View.OnClickListener, NewPayUtilsDialog.OnShareDialogResultListener {

    @BindView(R.id.ll_bg)
    public LinearLayout ll_bg;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.ll_rv)
    public LinearLayout ll_rv;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rlPay)
    public RelativeLayout rlPay;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tvPayType)
    public TextView tvPayType;
    @BindView(R.id.tvFg)
    public TextView tvFg;
    @BindView(R.id.tv_pay_state)
    public TextView tvPayState;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_tips_c7b)
    public TextView tvTips;
    @BindView(R.id.container)
    public LinearLayout ll;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.tv_title)
    public TextView tv_title;


    /**
     * Read once in initData and sent with every order request; incoming "orderNo" events are
     * compared against it so only this order's updates set needRefresh.
     */
    public String orderNo;
    /**
     * Title and message passed to the one-button completion dialog in getPaySuccess; both start as
     * empty strings.
     */
    public String dialogTitle = "";
    public String dialogMessage = "";
    /**
     * Value of the "type" extra and may be null; "1" turns the screen into a read-only record view
     * with the pay bar hidden.
     */
    public String orderType = "";
    /**
     * Holds the last response whose status was 1, so showPayDialog can read its amount; it stays
     * null until such a response has arrived.
     */
    public OrderDetailModel orderDetail;
    /**
     * Copied from the order in showPayDialog and attached as the "Price" payload to every
     * analytics event sent after a payment attempt.
     */
    public String amount = "";
    /**
     * Created on the first call to getPaySuccess and then reused, so repeated confirmations share
     * one spinner.
     */
    public DialogLoading loadingDialog = null;


    /**
     * Touches bound views, so it must run after ButterKnife.bind. It registers with EventBus here;
     * onDestroy unregisters.
     */
    public final void initData() {
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("type");
        // Checking for null first keeps a missing extra from throwing. Type "1" sets the title,
        // hides the container and pay bar, and switches to the coloured background with the logo
        // drawable.
        if (orderType != null && orderType.equals("1")) {
            tv_title.setText("订单记录");
            ll.setVisibility(View.GONE);
            rlPay.setVisibility(View.GONE);

            ll_bg.setBackgroundColor(getResources().getColor(R.color.dealerapp_statusBar_bulo));
            ll_rv.setBackground(getResources().getDrawable(R.mipmap.ic_orderlogo));

        } else {
            // Every other type, null included, uses plain white backgrounds and keeps the default
            // visibility.
            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
            ll_rv.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_call_phone_detail);
        // Binding has to come before initData and getData, because both read the @BindView fields.
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip the
        // dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        initData();

        getData();
    }


    /**
     * Delivered on the main thread. An "orderNo" event for this same order only marks the screen
     * stale, and the reload waits for onRestart. getPaySuccess posts such an event itself, so a
     * confirmed payment also sets needRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("orderNo") && event.getCode().equals(orderNo)) {
            needRefresh = true;
        }
        // "paySuccess" confirms the payment with payType "2", while the Alipay path in payHandler
        // sends "1". After that it logs the purchase event.
        if (event.getStr().equals("paySuccess")) {
            getPaySuccess("2");

            // Analytics payload has two entries: Price, taken from amount as captured in
            // showPayDialog, and Feedback "1" for a completed payment.
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            BuriedPoint.PayloadsBean payloadsBean = new BuriedPoint.PayloadsBean("Price", amount);
            BuriedPoint.PayloadsBean payloadsBean2 = new BuriedPoint.PayloadsBean("Feedback", "1");
            payloadsBeans.add(payloadsBean);
            payloadsBeans.add(payloadsBean2);
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);

        }

        // "payError" only logs the same analytics event with Feedback "0"; nothing is sent to the
        // order endpoints.
        if (event.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            BuriedPoint.PayloadsBean payloadsBean = new BuriedPoint.PayloadsBean("Price", amount);
            BuriedPoint.PayloadsBean payloadsBean2 = new BuriedPoint.PayloadsBean("Feedback", "0");
            payloadsBeans.add(payloadsBean);
            payloadsBeans.add(payloadsBean2);
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so the bus stops delivering to, and holding, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Set by an "orderNo" event for this order and consumed in onRestart, so returning to the
     * screen reloads it once per batch of events.
     */
    public boolean needRefresh = false;

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before getData, so an event that arrives during the reload can mark
        // the screen stale again.
        if (needRefresh) {
            needRefresh = false;
            getData();
        }
    }

    /**
     * Shows the loading state and requests the order detail. On success it fills the views and
     * shows the content. On network errors, or on code 1, it shows the error state, whose reload
     * action calls getData again.
     */
    public final void getData() {
        lol.showLoading();

        // Offline: a toast and the retryable error state, and no request is sent.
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
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key ends the session through DataError.exitApp instead of sending an
        // unauthenticated request.
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        // Both orderNo and key go as POST parameters, and the typed callback receives the parsed
        // OrderDetailModel.
        OkHttpResUtils.post().url(IP.ORDER_DETAIL).addParams_2("orderNo", orderNo).addParams_2("key", key).build().execute(new ResultResCallBack<OrderDetailModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {


                e.printStackTrace();
                // Timeouts and refused connections get fixed messages. Any other exception shows
                // its message, and the + "" turns a null message into the text "null" instead of
                // throwing.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }

                lol.showError(new LoadingOrderLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }

            @Override
            public void onResponse(OrderDetailModel response, int id) {

                // Only code 0 with a data body counts as success. Each text field below falls back
                // to "" when the server value is null or empty.
                if (response.getCode() == 0 && response.getData() != null) {
                    tvNumber.setText(orderNo);
                    if(TextUtils.isEmpty(response.getData().getPayTypeName())){
                        tvPayType.setText("");
                    }else{
                        tvPayType.setText(response.getData().getPayTypeName());
                    }
                    if(TextUtils.isEmpty(response.getData().getCreateTimeStr())){
                        tvTime.setText("");
                    }else{
                        tvTime.setText(response.getData().getCreateTimeStr());
                    }
                    if(TextUtils.isEmpty(response.getData().getStatusName())){
                        tvPayState.setText("");
                    }else{
                        tvPayState.setText(response.getData().getStatusName());
                    }
                    if(TextUtils.isEmpty(response.getData().getAmount())){
                        tvPrice.setText("");
                    }else{
                        // The amount is prefixed with the yuan sign, so "12.5" shows as "¥12.5".
                        tvPrice.setText("¥" + response.getData().getAmount());
                    }
                    if(TextUtils.isEmpty(response.getData().getOrderDesc())){
                        tvTips.setText("");
                    }else{
                        tvTips.setText(response.getData().getOrderDesc());
                    }
                    if(TextUtils.isEmpty(response.getData().getOrderTip())){
                        tvState.setText("");
                    }else{
                        tvState.setText(response.getData().getOrderTip());
                    }

                    // The adapter is attached only when callInfo has entries. An empty or missing
                    // list leaves the RecyclerView's current adapter in place, which is none on
                    // the first load.
                    if (response.getData().getCallInfo() != null && response.getData().getCallInfo().size() > 0) {
                        rv.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv.setAdapter(new OrderCallphoneAdapter(response.getData().getCallInfo()));

                    }


                    // Status 1 is the only case that shows tvFg and the pay bar, and record mode
                    // (type "1") still hides the bar. orderDetail is stored before the click
                    // listener is attached, so showPayDialog can read it.
                    if (response.getData().getStatus() == 1) {
                        tvFg.setVisibility(View.VISIBLE);
                        if (orderType != null && orderType.equals("1")) {
                            rlPay.setVisibility(View.GONE);
                        } else {
                            rlPay.setVisibility(View.VISIBLE);
                        }
                        // Button text for an amount of "30" becomes "支付¥ 30"; the amount is not
                        // checked for emptiness here.
                        btnPay.setText("支付¥ " + response.getData().getAmount());

                        orderDetail = response;
                        btnPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPayDialog();
                            }
                        });


                    } else {
                        // Any other status hides the pay area and blanks the button, so a reload
                        // after payment removes the pay option.
                        tvFg.setVisibility(View.GONE);
                        rlPay.setVisibility(View.GONE);
                        btnPay.setText("");

                    }

                    lol.showContent();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // Reached when the server replies with the "无权限访问!" message; the session ends
                    // the same way as with a missing key.
                    DataError.exitApp(mActivity);

                } else {
                    // Only code 1 shows the server message and the retryable error. Other failing
                    // codes leave the loading view on screen.
                    if (response.getCode() == 1) {
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        lol.showError(new LoadingOrderLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                }

            }
        });
    }


    /**
     * Reports a finished payment to VIP_SUCCESS with the given payType: "1" from payHandler, "2"
     * from the "paySuccess" event. It first posts an "orderNo" event for this order. Because this
     * activity is subscribed, that event sets needRefresh, and the detail reloads on the next
     * onRestart.
     */
    public final void getPaySuccess(String type) {
        EventBus.getDefault().post(new EventModel("orderNo", orderNo));
        // The event is posted before this network check, so the stale flag is set even when the
        // device is offline.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // One DialogLoading is created lazily and reused; both branches show it before the
        // request.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        // Province and city default to "" when unset. userId is read from preferences and sent as
        // stored, and platformType is fixed to "android".
        OkHttpResUtils.post().url(IP.VIP_SUCCESS).
                addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province")).
                addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")).
                addParams_2("key", key)
                .addParams_2("platformType", "android")
                .addParams_2("orderNo", orderNo)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", type).build().execute(new ResultResCallBack<PaySuccess>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                // The spinner shown above is dismissed on failure here, and at the start of
                // onResponse on success.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PaySuccess response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    // The completion dialog appears only when the server's data flag is true. Its
                    // single button finishes the activity, and requestCode (999 unless changed) is
                    // passed through to the dialog.
                    if (response.isData()) {


                        NewMemberCenterDialogOneButton dialog =new NewMemberCenterDialogOneButton(OrderCallPhoneDetailActivity.this, requestCode, "",dialogMessage,  dialogTitle, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                            }


                        });
                        dialog.show();
                    }


                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    // For other codes the server message is shown only when it is non-empty.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                    }
                }

            }
        });
        // Sets the "pre" preference to 1 the first time this runs. The request has only been
        // queued at this point, so the flag does not depend on the outcome, but the early returns
        // above skip it.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);

        }
    }

    /**
     * Asks CPM_ZFB for an Alipay order string for orderNo. On code 0 it hands the string to
     * PayTask on a new thread, and the result comes back through payHandler.
     */
    public final void getZFBPayAgain() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.CPM_ZFB)
                .addParams_2("appSource", "1")
                .addParams_2("orderNo", orderNo)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key).build().execute(new ResultResCallBack<PartnerZFBModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(PartnerZFBModel response, int id) {
                // Code 5 shows a cannot-buy toast and code 2 is silently ignored. Every other code
                // goes on to the success, permission and message checks below.
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else if (response.getCode() != 2) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        // Declared final so the anonymous Runnable can capture it.
                        final String body = response.getData().getBody();
                        // payV2 blocks until the payment flow returns, so it runs off the main
                        // thread. The result Map travels in a Message with what 123, which
                        // handleMessage does not inspect.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {

                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(body, true);
                                Message msg = new Message();
                                msg.what = 123;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };

                        // Each attempt starts its own Thread. The UI work happens only after
                        // payHandler receives the result on the looper it was created with.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();


                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);

                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it
     * handles messages on the main looper. The only message sent to it carries the Map from payV2,
     * which explains the unchecked cast.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only resultStatus "9000" leads to getPaySuccess("1") and Feedback "1". Any other
            // status logs Feedback "0" and contacts no server.
            if (TextUtils.equals(resultStatus, "9000")) {
                getPaySuccess("1");

                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                BuriedPoint.PayloadsBean payloadsBean = new BuriedPoint.PayloadsBean("Price", amount);
                BuriedPoint.PayloadsBean payloadsBean2 = new BuriedPoint.PayloadsBean("Feedback", "1");
                payloadsBeans.add(payloadsBean);
                payloadsBeans.add(payloadsBean2);
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
            } else {
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                BuriedPoint.PayloadsBean payloadsBean = new BuriedPoint.PayloadsBean("Price", amount);
                BuriedPoint.PayloadsBean payloadsBean2 = new BuriedPoint.PayloadsBean("Feedback", "0");
                payloadsBeans.add(payloadsBean);
                payloadsBeans.add(payloadsBean2);
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
            }
        }
    };

    /**
     * Needs orderDetail, which getData sets before it attaches the pay button listener. The amount
     * is copied for analytics, and this activity is passed as both context and result listener, so
     * the choice returns through gopay.
     */
    public final void showPayDialog() {
        amount = orderDetail.getData().getAmount();
        new NewPayUtilsDialog(orderDetail.getData().getAmount(), this, this).show();
    }


    @Override
    public void onClick(View v) {
        // Both phone views first show a working-hours confirmation. Only "联系我们" goes on to request
        // CALL_PHONE through RxPermissions.
        switch (v.getId()) {
            case R.id.tvPhone:
            case R.id.tvPhone2:
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        // requestEach emits one Permission for each name requested, here just
                        // CALL_PHONE, and the lambda handles that single result.
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                //用户已经同意该权限
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                try {
                                    // ACTION_CALL needs CALL_PHONE, so the grant is checked again
                                    // right before startActivity; if it is missing the lambda just
                                    // returns.
                                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }

                                    // Any exception from launching the call is printed and
                                    // swallowed, so a failed dial does not crash the screen.
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A denied permission only shows a toast; the request is not
                                // repeated.
                                ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");

                            }
                        });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.ib_back:
                // The back button goes through onBackPressed, so it also triggers the exit popup
                // check.
                onBackPressed();
                break;
        }
    }

    /**
     * Passed as the second argument of the completion dialog in getPaySuccess; it is static and
     * non-final, so all instances share it.
     */
    public static int requestCode = 999;

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through finish() inside
        // showPopupBeforeExit. Leaving therefore waits for that request or its dialog.
        showPopupBeforeExit();
    }

    /**
     * Gets WeChat prepay parameters from CPM_VX and sends a PayReq through the WeChat SDK. This
     * method does not handle the payment outcome itself.
     */
    public final void getWXPayAgain() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.CPM_VX).
                addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province")).
                addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")).
                addParams_2("orderNo", orderNo).

                        addParams_2("appSource", "1")
                .addParams_2("key", key).build().execute(new ResultResCallBack<PayWXModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(PayWXModel response, int id) {
                // Response codes are handled as on the Alipay path: 5 shows a toast, 2 is ignored,
                // and 0 with data starts the payment.
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else {
                    if (response.getCode() == 2) {
                        // 状态为2时不做处理
                    } else if (response.getCode() == 0 && response.getData() != null) {

                        // The API is created and registered with the same app id that the request
                        // carries; registerApp comes before sendReq.
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                        api.registerApp("YOUR_WX_APP_ID");
                        // Partner id, prepay id, nonce, timestamp and sign are copied from the
                        // response; packageValue is the fixed "Sign=WXPay".
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = response.getData().getPartnerid();
                        request.prepayId = response.getData().getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = response.getData().getNoncestr();
                        request.timeStamp = response.getData().getTimestamp();
                        request.sign = response.getData().getSign();
                        api.sendReq(request);

                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void gopay(String flag) {
        // NewPayUtilsDialog passes "zfb" or "wx", and any other flag does nothing.
        if (flag.equals("zfb")) {
            getZFBPayAgain();
        } else if (flag.equals("wx")) {
            getWXPayAgain();
        }
    }


    /**
     * Asks POPUP_CENTER whether to show a dialog before leaving, and a request error finishes at
     * once. On code 0, types 1 to 5 each show a two-button dialog whose second button finishes the
     * activity, while the first keeps the user here. Any other type finishes.
     */
    public final void showPopupBeforeExit() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.POPUP_CENTER)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<PopupResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                finish();
            }

            @Override
            public void onResponse(PopupResponse response, int id) {
                // A non-zero code neither finishes nor shows a dialog, so the screen stays open
                // after the back press.
                if (response.getCode() == 0) {
                    if (!response.getData().isIsPopup()) {
                        finish();
                    }
                    // Type 4 shows a fixed low-remaining-calls text and passes 0L in the argument
                    // slot where type 5 passes closeTime.
                    if (response.getData().getType() == 4) {
                        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(OrderCallPhoneDetailActivity.this, response.getData().getType(), "确认返回?", "您的电话包服务剩余次数不足10次,为了您的店铺正常营业和接听司机电话,请尽快处理。", "", 0L, "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //取消
                            }
                        }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else if (response.getData().getType() == 3 && response.getData().getTicket() != null) {
                        // Type 3 also needs a ticket, whose remark is spliced into the text; a
                        // remark "X" gives "您的X剩余时长不足7日,…". A type 3 response without a ticket
                        // matches none of the later branches and ends in the final finish().
                        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(OrderCallPhoneDetailActivity.this, response.getData().getType(), "确认返回?", "您的" + response.getData().getTicket().getRemark() + "剩余时长不足7日,为了您的店铺正常营业和接听司机电话,请尽快处理。", "", 0L, "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //取消
                            }
                        }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else if (response.getData().getType() == 1) {
                        // Types 1 and 2 show the same fixed text and pass the server's content
                        // value in the fifth argument.
                        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(OrderCallPhoneDetailActivity.this, response.getData().getType(), "确认返回?", "您的电话包服务已用尽，为了不影响您的店铺生意，请及时缴费，或开通置顶和优先服务，可直接免除电话费，并尊享众多权益", "", response.getData().getContent(), "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //取消
                            }
                        }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else if (response.getData().getType() == 2) {
                        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(OrderCallPhoneDetailActivity.this, response.getData().getType(), "确认返回?", "您的电话包服务已用尽，为了不影响您的店铺生意，请及时缴费，或开通置顶和优先服务，可直接免除电话费，并尊享众多权益", "", response.getData().getContent(), "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //取消
                            }
                        }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else if (response.getData().getType() == 5) {
                        // Type 5 passes closeTime, and its first button opens MyOrderActivity with
                        // "unpaid" set to true instead of just closing the dialog.
                        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(OrderCallPhoneDetailActivity.this, response.getData().getType(), "确认离开?", "", "", response.getData().getCloseTime(), "再考虑下", "确认离开", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Starts from ActivityControl.getTopActivity() instead of this
                                // activity, and does not finish this screen.
                                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("unpaid", true));
                            }
                        }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        // A code-0 response of any other type leaves without a dialog.
                        finish();

                    }

                }
            }
        });
    }

}
