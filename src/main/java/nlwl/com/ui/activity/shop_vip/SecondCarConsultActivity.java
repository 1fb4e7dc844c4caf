/*
 * Shows a purchasable consultation package list and runs the purchase flow for the chosen package.
 * getData loads the card status and goods from the server into a grid, and tapping a goods item
 * opens a bottom payment sheet. From the sheet, the user pays with WeChat (getWXPay) or Alipay
 * (getZFBPay). Each order call stores orderNo and payType. A success signal then reaches
 * requestPaySuccess, either from payHandler for Alipay or from an EventBus event.
 * requestPaySuccess confirms the order with the server, shows a result sheet, and reloads the list
 * when that sheet closes.
 */
package nlwl.com.ui.activity.shop_vip;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.adapter.SecondCarConsultAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.CallphonePackageModel;
import nlwl.com.ui.model.CallphonePaySuccessModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogOrderLoading;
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

import login.LoginStateUtils;

/**
 * Activity holding the shared purchase state: the selected goods, the pending order number and
 * payment type, the price, and one reused popup Dialog field.
 */
public class SecondCarConsultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(nlwl.com.ui.R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(nlwl.com.ui.R.id.v_v)
    public View vv;
    @BindView(nlwl.com.ui.R.id.rv)
    public RecyclerView rv;
    @BindView(nlwl.com.ui.R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(nlwl.com.ui.R.id.ll_kt_bg)
    public RelativeLayout llKtBg;
    /**
     * Rebuilt from scratch on each successful getData response; the adapter and the selection
     * callback both index into this same list.
     */
    public List<CallphonePackageModel.DataBean.GoodsInfoBean> goodsInfoList;
    /**
     * One field serves both the payment sheet and the success sheet, so opening either replaces
     * the reference to whichever dialog came before.
     */
    public Dialog popupDialog;
    public SecondCarConsultAdapter goodsAdapter;

    @BindView(nlwl.com.ui.R.id.tv_state)
    public TextView tvState;
    /**
     * Filled from the tapped goods item and passed, together with goodsNo and price, to
     * LoginStateUtils.onPaySuccess.
     */
    public String title = "";

    @BindView(nlwl.com.ui.R.id.ib_back)
    public ImageButton ibBack;

    public String goodsNo = "";

    /**
     * Set in onStart and read in onStop to report how long the page was visible.
     */
    public long startTime;

    /**
     * Set in the grid callback before showGoodsDialog runs; the dialog and both pay methods read
     * it without a null check, so a selection must come first.
     */
    public CallphonePackageModel.DataBean.GoodsInfoBean selectedGoods;
    /**
     * Built during construction on the main thread, so the no-argument Handler binds to the main
     * looper; the Alipay worker thread posts its result map here, letting UI work and the confirm
     * request run on the main thread.
     */
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Confirms the order using the orderNo and payType that getZFBPay stored before
                // starting the pay thread.
                requestPaySuccess();

                List<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                // price was saved by showGoodsDialog from the selected goods, so the reported
                // value is the one shown on the sheet.
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));

                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                LoginStateUtils.onPaySuccess(mActivity, goodsNo, title, price);
                //buryPoint
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", payloadsBeans);
            } else {
                // Any status other than the success code lands here, including one the user
                // produces by leaving the payment screen; only a failure toast and a Feedback "0"
                // point are recorded.
                Toast.makeText(mActivity, "支付失败!", Toast.LENGTH_LONG).show();
                List<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));

                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                //buryPoint
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", payloadsBeans);
            }
        }
    };
    //是否可以返回到首页
    public boolean returnToHome = false;
    /**
     * Created lazily by whichever of the three request methods runs first, then reused; each
     * response or error callback dismisses it.
     */
    public DialogOrderLoading loadingDialog;
    /**
     * Stays null until a pay order response arrives; requestPaySuccess sends whatever value it
     * holds at that moment.
     */
    public String orderNo = null;
    /**
     * 1 after an Alipay order and 2 after a WeChat order, as set in the response handlers; it is
     * sent as a string to the confirm endpoint.
     */
    public int payType = 0;
    public String price = "";

    /**
     * Runs on the main thread for every EventModel posted on the default bus while registered. The
     * WeChat path gets its outcome here as "paySuccess" or "payError", because getWXPay does not
     * wait for a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("paySuccess")) {
            requestPaySuccess();
            List<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));

            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            //buryPoint
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", payloadsBeans);
        }
        // A separate if, not else-if, so both string checks run on every event; events with other
        // strings fall through with no effect.
        if (eventModel.getStr().equals("payError")) {
            List<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));

            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            //buryPoint
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", payloadsBeans);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_car_consult);
        ButterKnife.bind(this);
        // The light status bar flag exists only from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // When isLogin() returns true, the method stops here, before EventBus registration and
        // before any data load.
        if (isLogin()) {
            return;
        }

        // The "push" branch needs a stored key. With one, back navigation goes to a home screen;
        // without one, the user is sent to LoginVisitorActivity and this page closes.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                    returnToHome = true;
                } else {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    finish();
                    return;
                }
            }
        }

        // Registration happens before the first request, so pay events posted later are delivered
        // to the EventBus method.
        initData();
        getData();
    }

    /**
     * Registers this activity as an EventBus subscriber; onDestroy unregisters it.
     */
    public final void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading state, then returns early with a retry view when offline or with exitApp
     * when no key is stored. Otherwise it posts the package request. Each retry button calls
     * getData again, so the whole check sequence repeats.
     */
    public final void getData() {
        lol.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        // The stored login key is sent with every request in this class; an empty key ends the
        // session via DataError.exitApp instead of sending a request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.CONSULT_PACKAGE)
                .addParams("key", key)
                .addParams("appSource", "1")
                .build().execute(new ResultResCallBack<CallphonePackageModel>() {
            @Override
            public void onResponse(CallphonePackageModel callphonePackageModel, int id) {
                // Only code 0 with a non-null data block builds the grid; the status label hides
                // itself (INVISIBLE keeps its space) when the status name is empty.
                if (callphonePackageModel.getCode() == 0 && callphonePackageModel.getData() != null) {
                    tvState.setText(callphonePackageModel.getData().getCardInfo().getStatusName());
                    tvState.setVisibility(TextUtils.isEmpty(callphonePackageModel.getData().getCardInfo().getStatusName()) ? View.INVISIBLE : View.VISIBLE);
                    goodsInfoList = new ArrayList<>();
                    goodsInfoList.addAll(callphonePackageModel.getData().getGoodsInfo());
                    // Column count is the item count capped at 2 with a floor of 1. For example, 0
                    // items give 1 column, 1 gives 1, 2 gives 2, and 5 gives 2.
                    rv.setLayoutManager(new GridLayoutManager(mActivity, goodsInfoList.size() <= 2 ? Math.max(1, goodsInfoList.size()) : 2));
                    goodsAdapter = new SecondCarConsultAdapter(goodsInfoList,
                            new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                                @Override
                                public void getPostion(int type, int position) {
                                    selectedGoods = goodsInfoList.get(position);
                                    title = selectedGoods.getTitle();
                                    goodsNo = selectedGoods.getGoodsNo();
                                    goodsInfoList.get(position).setSelecter(true);
                                    goodsAdapter.notifyDataSetChanged();
                                    //弹出对话框
                                    showGoodsDialog();
                                }
                            });
                    rv.setAdapter(goodsAdapter);
                    lol.showContent();
                } else if (callphonePackageModel != null && callphonePackageModel.getMsg() != null
                        && callphonePackageModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (callphonePackageModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + callphonePackageModel.getMsg());
                    lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Reports the time visible since the last onStart in milliseconds. For example, starting at
     * 1000 and stopping at 6500 reports 5500.
     */
    @Override
    public void onStop() {
        super.onStop();
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Call_Packet", "TeleRatePage_View", "view", System.currentTimeMillis() - startTime);
    }

    //显示套餐商品
    public final void showGoodsDialog() {
        popupDialog = null;
        popupDialog = new Dialog(mActivity, R.style.ConsultDialogStyle);
        // Closing the sheet in any way clears the selected flag on every item and redraws, so the
        // highlight lasts only while the sheet is open.
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (goodsInfoList != null && goodsInfoList.size() > 0) {
                    for (int i = 0; i < goodsInfoList.size(); i++) {
                        goodsInfoList.get(i).setSelecter(false);
                    }
                    if (goodsAdapter != null) {
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_second_car_consult_2, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_price);

        // The price string is shown with a yuan sign and also kept in price for the analytics
        // payloads and the onPaySuccess calls.
        tv.setText("¥" + selectedGoods.getPrice());
        price = selectedGoods.getPrice();

        layout.findViewById(R.id.view_7fe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });

        //微信支付
        layout.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                getWXPay();
            }
        });

        //支付宝支付
        layout.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                getZFBPay();
            }
        });


        popupDialog.setContentView(layout);
        // Tapping outside also dismisses the sheet and so triggers the same selection reset.
        popupDialog.setCanceledOnTouchOutside(true);
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        // The sheet spans the full screen width. Its height is 270 dp converted by
        // DensityUtil.dip2px, plus the navigation bar height when one is showing, so the content
        // is not covered by the bar.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 270);
        }
        window.setAttributes(lp);
        popupDialog.show();
    }

    //获取微信支付
    public final void getWXPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The loading dialog is shown before the key check, and the network check comes first so
        // no dialog appears when offline.
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        parsePrice(selectedGoods);

        // coinCount is always sent as "0" and body/subject carry a fixed label; goodsNo comes from
        // the current selection, not from the goodsNo field.
        OkHttpResUtils.post().url(IP.CPM_VX)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("goodsNo", selectedGoods.getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("body", "付款")
                .addParams("subject", "付款")
                .build().execute(new ResultResCallBack<PayWXModel>() {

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
            public void onResponse(PayWXModel stringResultModel, int id) {
                loadingDialog.dismiss();
                // Code 5 is answered with a fixed can't-buy toast and no order is stored.
                if (stringResultModel.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else if (stringResultModel.getCode() == 0 && stringResultModel.getData() != null) {
                    // The trade number and payType 2 must be stored before the SDK call, because
                    // the later paySuccess event leads to requestPaySuccess, which reads both.
                    orderNo = stringResultModel.getData().getOut_trade_no();
                    payType = 2;

                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    // Every request field except appId and packageValue is copied from the server
                    // response, which supplies the signature for these exact values.
                    PayReq req=new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = stringResultModel.getData().getPartnerid();
                    req.prepayId= stringResultModel.getData().getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat app payment API expects.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr= stringResultModel.getData().getNoncestr();
                    req.timeStamp= stringResultModel.getData().getTimestamp();
                    req.sign= stringResultModel.getData().getSign();
                    api.sendReq(req);
                    // This call runs as soon as the request is handed to WeChat, before any
                    // payment outcome is known.
                    LoginStateUtils.onPaySuccess(mActivity, goodsNo, title, price);
                } else if (stringResultModel != null && stringResultModel.getMsg() != null
                        && stringResultModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(stringResultModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + stringResultModel.getMsg());
                }
            }
        });
    }

    //获取支付宝支付
    public final void getZFBPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        parsePrice(selectedGoods);

        // Same parameter set as the WeChat call, posted to the Alipay endpoint.
        OkHttpResUtils.post().url(IP.CPM_ZFB)
                .addParams("key", key)
                .addParams("goodsNo", selectedGoods.getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("body", "付款")
                .addParams("appSource", "1")
                .addParams("subject", "付款")
                .build().execute(new ResultResCallBack<PartnerZFBModel>() {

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
            public void onResponse(PartnerZFBModel stringResultModel, int id) {
                loadingDialog.dismiss();
                if (stringResultModel.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else if (stringResultModel.getCode() == 0 && stringResultModel.getData() != null) {
                    // body is the order string from the server, passed unchanged to payV2.
                    final String body = stringResultModel.getData().getBody();
                    // orderNo and payType 1 are set here, on the main thread, before the pay
                    // thread starts, so payHandler's requestPaySuccess reads this order.
                    orderNo = stringResultModel.getData().getOutTradeNo();
                    payType = 1;

                    // payV2 blocks until the user finishes in the Alipay UI, so it cannot run on
                    // the main thread; the second argument asks the SDK to show its own loading
                    // indicator.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(body, true);
                            Message msg = new Message();
                            // payHandler never checks what, so the value 123 has no effect on how
                            // the result is handled.
                            msg.what = 123;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                } else if (stringResultModel != null && stringResultModel.getMsg() != null
                        && stringResultModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(stringResultModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + stringResultModel.getMsg());
                }
            }
        });
    }

    /**
     * Returns without work for a null item or an empty price. Otherwise it parses the price with
     * Double.valueOf, so "12.5" gives 12.5, while non-numeric text throws NumberFormatException in
     * the caller's click handler.
     */
    public final void parsePrice(CallphonePackageModel.DataBean.GoodsInfoBean selectedGoods) {
        if (selectedGoods == null) {
            return;
        }
        if (TextUtils.isEmpty(selectedGoods.getPrice())) {
            return;
        }
        double selectedPrice = Double.valueOf(selectedGoods.getPrice());
    }

    /**
     * Tells the server the order in orderNo was paid with payType and, on code 0 with data, shows
     * the success sheet built from the reply.
     */
    public final void requestPaySuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // A null orderNo is passed through as it is, so this expects one of the pay methods to
        // have stored an order first.
        OkHttpResUtils.post().url(IP.CALLPHONE_PACKAGE_SUCCESS)
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .addParams("payType", "" + payType)
                .build().execute(new ResultResCallBack<CallphonePaySuccessModel>() {
            @Override
            public void onResponse(CallphonePaySuccessModel callphonePaySuccessModel, int id) {
                loadingDialog.dismiss();
                if (callphonePaySuccessModel.getCode() == 0 && callphonePaySuccessModel.getData() != null) {
                    showPaySuccessDialog(callphonePaySuccessModel.getData());
                } else if (callphonePaySuccessModel != null && callphonePaySuccessModel.getMsg() != null
                        && callphonePaySuccessModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(callphonePaySuccessModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + callphonePaySuccessModel.getMsg());
                }
            }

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
        });
        // Runs right after the request is queued, not in its callback, so the flag is written
        // whatever the server answers. It is written only while the stored value is 0, which is
        // also the default when missing.
        if (SharedPreferencesUtils.getInstances(SecondCarConsultActivity.this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(SecondCarConsultActivity.this).putInt("pre", 1);
        }
    }

    /**
     * Shows a bottom result sheet for the confirmed purchase, filled from the server's title,
     * content and info list.
     */
    public final void showPaySuccessDialog(CallphonePaySuccessModel.DataBean data) {


        popupDialog = null;
        popupDialog = new Dialog(mActivity, R.style.ConsultDialogStyle);
        // Closing the result sheet posts a "goumaiSuccess" event and reloads the package list, so
        // the status label and goods reflect the purchase.
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new EventModel("goumaiSuccess", "3333333"));
                getData();
            }
        });
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_second_car_consult, null);
        layout.findViewById(R.id.view_7fe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        TextView tvTitle01 = (TextView) layout.findViewById(R.id.tv1);
        TextView tvTitle02 = (TextView) layout.findViewById(R.id.tv2);
        TextView tvCount01 = (TextView) layout.findViewById(R.id.tv_count01);
        TextView tvCount02 = (TextView) layout.findViewById(R.id.tv_count02);
        TextView tv_content = (TextView) layout.findViewById(io.rong.sight.R.id.tv_content);
        LinearLayout ll_callphone = (LinearLayout) layout.findViewById(R.id.ll_callphone);
        LinearLayout ll_callphone_02 = (LinearLayout) layout.findViewById(R.id.ll_callphone_02);

        // Fewer than two info entries, or none, show the plain content text. Otherwise only the
        // first two key/value pairs fill the two rows; with 3 entries, the third is not shown.
        if (data.getInfo() == null || data.getInfo().size() < 2) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(data.getContent());
        } else {
            ll_callphone.setVisibility(View.VISIBLE);
            ll_callphone_02.setVisibility(View.VISIBLE);
            tvTitle01.setText(data.getInfo().get(0).getKey());
            tvCount01.setText(data.getInfo().get(0).getValue());
            tvTitle02.setText(data.getInfo().get(1).getKey());
            tvCount02.setText(data.getInfo().get(1).getValue());
        }
        tv_title.setText(data.getTitle());
        popupDialog.setContentView(layout);
        popupDialog.setCanceledOnTouchOutside(true);
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        // Same sizing as the payment sheet, but with a 250 dp base height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 250);
        }
        window.setAttributes(lp);
        popupDialog.show();
    }


    @Override
    public void onBackPressed() {
        if (returnToHome) {
            // The stored type is text; Integer.valueOf throws NumberFormatException if it is
            // missing or not a number.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared before routing, so a later back press on this instance uses the default
            // behaviour.
            returnToHome = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK with CLEAR_TASK starts the home screen as the root of a new task and
                // removes the existing back stack, and return skips super.onBackPressed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SecondCarConsultActivity.this.finish();
                return;
            } else {
                SecondCarConsultActivity.this.finish();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //Buried point
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Call_Packet", "TeleRate_Back_click", "click");
    }
}
