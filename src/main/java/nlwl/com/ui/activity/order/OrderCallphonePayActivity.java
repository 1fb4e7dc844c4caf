/*
 * Shows one unpaid order for the current company and lets the user pay it by WeChat or Alipay. It
 * loads the company's image, name, contact and phone from the server, and fills the order tip,
 * description and price from the launching Intent. initData must run before getData, because the
 * response handler reads the Intent fields it sets. A success reaches showPaySuccessDialog by
 * three routes: a server reply of code 2, the Alipay result handler, or a "paySuccess" EventBus
 * event. The last two routes also post an "orderNo" event, and dismissing the success sheet
 * finishes the activity.
 */
package nlwl.com.ui.activity.order;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.shop_vip.ShopCallphonePackageActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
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

/**
 * 订单待支付
 */
public class OrderCallphonePayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_fg)
    public TextView tvFg;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.iv_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_explain)
    public TextView tvExplain;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_payState)
    public TextView tvPayState;

    /**
     * Built again on each successful company load: a centre crop with rounded corners of 5, and
     * the same drawable as placeholder and error image.
     */
    public RequestOptions requestOptions;
    /**
     * Read from the Intent in initData. It is sent to both payment endpoints, carried in every
     * "orderNo" event and used as the key when the order is saved to preferences.
     */
    public String orderNo;
    /**
     * One field serves both the payment-options sheet and the success sheet. Each show method
     * replaces it, so the close handlers of any sheet act on whichever dialog was created last.
     */
    public Dialog payDialog;
    /**
     * Created lazily by the first payment request and reused by later ones. Each request's
     * callbacks dismiss it.
     */
    public DialogOrderLoading loadingDialog;
    /**
     * The first three come from the Intent and stay null when the extra is absent. payBody is set
     * only on the Alipay path, so the save in payHandler can store it after the payment.
     */
    public String orderTip, orderDesc, price,payBody;

    /**
     * 支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        // Only an event whose string is "paySuccess" is handled. It re-posts an "orderNo" event
        // carrying this screen's order number, then shows the success sheet.
        if (eventModel.getStr().equals("paySuccess")) {
            EventBus.getDefault().post(new EventModel("orderNo",orderNo));
            showPaySuccessDialog();
        }
    }

    /**
     * Binds the views before anything touches them, then reads the Intent and starts the company
     * request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_callphone_pay);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must precede getData: the response handler reads orderDesc, orderTip and price, which
        // initData sets.
        initData();
        getData();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Pairs with the unregister in onDestroy; without it the "paySuccess" subscriber never
        // fires.
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("orderNo");
        orderTip = getIntent().getStringExtra("orderTip");
        orderDesc = getIntent().getStringExtra("orderDesc");
        price = getIntent().getStringExtra("price");
    }

    /**
     * 获取店铺信息
     */
    public final void getData() {
        // The layout stays in its loading state until one of the branches below switches it to
        // content or error. Each error view's retry runs getData again from the start.
        lol.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
        } else {
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            // With no stored key no request is sent, and DataError.exitApp handles the session
            // instead.
            if (TextUtils.isEmpty(key)) DataError.exitApp(mActivity);
            else {
                OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", key).build().execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message, e.g. an empty-message exception shows an empty
                        // toast.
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

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        // Only code 0 with a data object fills the page and reaches showContent.
                        if (response.getCode() == 0 && response.getData() != null) {
                            requestOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(5)).placeholder(R.drawable.lanaer).error(R.drawable.lanaer);
                            if (response.getData().getImages() != null) {
                                // The images field is split on commas and only the first entry is
                                // shown. For "a.jpg,b.jpg" the URL is IP.IP_IMAGE + "a.jpg"; a
                                // null field loads the fixed "/lanaer.png" path instead.
                                String[] arr = response.getData().getImages().split(",");
                                String image = IP.IP_IMAGE + arr[0];
                                Glide.with(mActivity).load(image).apply(requestOptions).into(ivShop);
                            } else Glide.with(mActivity).load(IP.IP_IMAGE + "/lanaer.png").apply(requestOptions).into(ivShop);
                            // Each text field falls back to an empty string, so an old value never
                            // stays on screen.
                            if (!TextUtils.isEmpty(response.getData().getCompanyName()))
                                tvShopName.setText(response.getData().getCompanyName());
                            else tvShopName.setText("");
                            if (!TextUtils.isEmpty(response.getData().getContacts()))
                                tvName.setText(response.getData().getContacts());
                            else tvName.setText("");
                            if (!TextUtils.isEmpty(response.getData().getMobile()))
                                tvPhone.setText(response.getData().getMobile());
                            else tvPhone.setText("");
                            // These three come from the Intent, not the server reply, but are only
                            // written once the company data has arrived.
                            if (TextUtils.isEmpty(orderDesc)) tvTips.setText("");
                            else tvTips.setText(orderDesc);
                            if (TextUtils.isEmpty(orderTip)) tvState.setText("");
                            else tvState.setText(orderTip);
                            if (TextUtils.isEmpty(price)) tvPrice.setText("");
                            else tvPrice.setText("欠款: ¥" + price);
                            // The pay button gets a click listener only when a price is present.
                            // With price "30" it reads "支付¥ 30元"; with no price it is blank and
                            // does nothing.
                            if (TextUtils.isEmpty(price)) btnPay.setText("");
                            else {
                                btnPay.setText("支付¥ " + price + "元");
                                btnPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showPayOptionsDialog();
                                    }
                                });
                            }
                            lol.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps the bus from holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Routes the back, explain and pay-state views by id. The explain and pay-state views each
        // open their own activity without finishing this one.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_explain:
                Intent i = new Intent(mActivity, ShopCallphonePackageActivity.class);
                mActivity.startActivity(i);
                break;
            case R.id.tv_payState:
                Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * 显示支付方式选择弹窗
     *
     */
    public final void showPayOptionsDialog() {
        // A new dialog is built on every call, so repeated taps on the pay button never reuse an
        // older sheet.
        payDialog = null;
        payDialog = new Dialog(mActivity, R.style.dialog_theme);
        // Dismissing this sheet has no side effect, unlike the success sheet, which finishes the
        // activity.
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_pay_options_sheet, null);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        // Repeats the Intent price inside the sheet, e.g. "¥30".
        tvPrice.setText("¥" + price);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });
        // Each payment option closes the sheet first and then starts its request, so only the
        // loading dialog is visible while the server replies.
        view.findViewById(R.id.ll_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                getWXPay();
            }
        });
        view.findViewById(R.id.ll_zfb_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                getZFBPay();
            }
        });
        payDialog.setContentView(view);
        payDialog.setCanceledOnTouchOutside(true);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_right_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored to the bottom at full screen width, with y at -100 relative to that gravity.
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // When a navigation bar is shown, its height in pixels is added to the 270dp sheet height,
        // e.g. a 48-pixel bar makes the sheet 48 pixels taller.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 270);
        }
        window.setAttributes(lp);
        payDialog.show();
    }

    /**
     * 获取微信支付
     *
     */
    public final void getWXPay() {
        // When offline it only toasts: no loading dialog and no request.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        } else {
            // Shown before the key check and the request. Both onError and onResponse dismiss it.
            if (loadingDialog == null) {
                loadingDialog = new DialogOrderLoading(mActivity);
                loadingDialog.show();
            } else loadingDialog.show();
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) DataError.exitApp(mActivity);
            else {
                // Province and city come from preferences, with an empty string sent when either
                // is missing. appSource is always "1", and the key authenticates the call.
                OkHttpResUtils.post().url(IP.CPM_VX)
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        .addParams("orderNo", orderNo)
                        .addParams("appSource", "1").addParams("key", key).build().execute(new ResultResCallBack<PayWXModel>() {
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
                    public void onResponse(PayWXModel response, int id) {
                        // Dismissed before any branch, so every reply, including the early return
                        // for code 5, closes the loading dialog.
                        loadingDialog.dismiss();
                        // Code 5 shows a short toast and stops; no other branch runs.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新券");
                            return;
                        }else if (response.getCode() == 2) {//已支付
                            showPaySuccessDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // Builds a PayReq from the server's prepay fields and hands it to the
                            // WeChat app with sendReq. This method does not wait for the outcome;
                            // this class reacts to a WeChat success only through the "paySuccess"
                            // subscriber.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            // "Sign=WXPay" is the fixed package value the WeChat app-pay request
                            // expects.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            msgApi.sendReq(request);
                            // The order is saved when the request is handed to WeChat, before the
                            // payment outcome is known.
                            SharedPreferencesUtils.getInstances(OrderCallphonePayActivity.this).saveOrderMsg(orderNo, response.getData().getBody(), price);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取支付宝支付
     *
     */
    public final void getZFBPay() {
        // Same offline, loading and key handling as getWXPay; only the endpoint and the reply
        // model differ.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new DialogOrderLoading(mActivity);
                loadingDialog.show();
            } else loadingDialog.show();
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) DataError.exitApp(mActivity);
            else {
                // Sends the same parameters as the WeChat request: appSource "1", order number,
                // province, city and key.
                OkHttpResUtils.post().url(IP.CPM_ZFB).addParams("appSource", "1")
                        .addParams("orderNo", orderNo)
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        .addParams("key", key).build().execute(new ResultResCallBack<PartnerZFBModel>() {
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
                        // The reply codes are handled as in getWXPay: 5 toasts and returns, 2
                        // shows success, 0 starts payment.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新券");
                            return;
                        }else if (response.getCode() == 2) {//已支付
                            showPaySuccessDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // The body is the order string handed to Alipay. It is also kept in
                            // payBody so payHandler can save it after a success.
                            final String body = response.getData().getBody();
                            payBody = body;
                            // PayTask.payV2 blocks until the user leaves the Alipay flow, so it
                            // runs on a worker thread. Its result map goes back through payHandler
                            // to the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> result = alipay.payV2(body, true);
                                    Message msg = new Message();
                                    // payHandler never checks what; it reads only msg.obj as the
                                    // result map.
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            // Each tap starts its own thread; nothing here stops a second payment
                            // from starting while one is open.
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
        }
    }

    /**
     * 支付宝支付结果
     */
    public Handler payHandler = new Handler() {
        // Built with the no-argument constructor during field initialisation, so it binds to the
        // main thread's Looper and may touch views.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by payV2, wrapped so the resultStatus can be read from
            // it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success it posts the "orderNo" event and saves the order with payBody and
                // price, the same save getWXPay makes when it sends its request.
                EventBus.getDefault().post(new EventModel("orderNo",orderNo));
                SharedPreferencesUtils.getInstances(OrderCallphonePayActivity.this).saveOrderMsg(orderNo, payBody, price);
                // A screen closed while Alipay ran has no window left for the dialog.
                if (!isFinishing() && !isDestroyed()) showPaySuccessDialog();
            } else {
                // Any status other than "9000" shows the same failure toast and leaves the page as
                // it is.
                Toast.makeText(mActivity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * 支付成功弹窗
     */
    public final void showPaySuccessDialog() {
        // Replaces any earlier sheet reference with a new bottom sheet built the same way as the
        // options sheet.
        payDialog = null;
        payDialog = new Dialog(mActivity, R.style.dialog_theme);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Finishing on dismiss means closing the sheet by the X button, by back or by an
                // outside touch always ends this screen.
                mActivity.finish();
            }
        });
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_pay_success_sheet, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });
        payDialog.setContentView(view);
        payDialog.setCanceledOnTouchOutside(true);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_right_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // The same height rule as the options sheet, but with a 250dp base.
            lp.height = DensityUtil.dip2px(mActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 250);
        }
        window.setAttributes(lp);
        payDialog.show();
        //preState
        int s = SharedPreferencesUtils.getInstances(this).getInt("pre", 0);
        // The "pre" value is read with a default of 0 and set to 1 only while it is still 0, so
        // later successes leave it unchanged.
        if(s == 0)SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
    }
}
