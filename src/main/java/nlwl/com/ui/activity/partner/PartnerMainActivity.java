/*
 * Shows a partner membership purchase screen: getData posts the stored key to the partner endpoint
 * and, based on the first goods entry and the card status, reveals a price card, the buy button
 * and a status card inside the loading layout. The buy button opens a bottom dialog whose two
 * options call getWXPay or getZFBPay; each caches the first goods entry in goodsNo, goodsTitle and
 * goodsPrice and asks the server for an order. The Alipay path runs the SDK on a worker thread and
 * reports back through payHandler, and a "paySuccess" EventBus event also opens the success
 * dialog. Dismissing that dialog reloads the page. The activity registers on EventBus in onCreate
 * and unregisters in onDestroy.
 */
package nlwl.com.ui.activity.partner;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerMainModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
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

public class PartnerMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ll_kt_bg)
    RelativeLayout llKtBg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_call_number)
    TextView tvCallNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.cd_01)
    CardView cd01;
    @BindView(R.id.tv_prive)
    TextView tvPrive;
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.tv_jianshao)
    TextView tvJianshao;
    @BindView(R.id.tv_xianjia)
    TextView tvXianjia;
    @BindView(R.id.cd_02)
    CardView cd02;
    @BindView(R.id.cd_03)
    CardView cd03;
    /**
     * Shared by the payment-choice and success dialogs; each show method replaces it, so the click
     * listeners read whichever dialog was built most recently.
     */
    private Dialog dialog;

    /**
     * Created lazily by the first payment request and reused afterwards; both pay callbacks
     * dismiss it on response and on error.
     */
    private DialogOrderLoading loadingDialog;//加载
    //刷新页面使用
    @BindView(R.id.lol)
    com.melbelor.LoadingOrderLayout lol;
    //是否从广告进入
    private boolean fromAdvert = false;
    /**
     * 当前购买的商品信息
     */
    private String goodsNo;
    /**
     * Filled from goodsInfos.get(0) just before each payment request, so they match the goodsNo
     * sent; payHandler passes all three to LoginStateUtils.onPaySuccess after a successful Alipay
     * result.
     */
    private String goodsTitle;
    private String goodsPrice;
    /**
     * 商品列表
     */
    List<PartnerMainModel.DataBean.GoodsInfoBean> goodsInfos;

    /**
     * Runs on the main thread because showPaySuccessDialog builds and shows a dialog. getWXPay
     * sends its request without reading a payment result, so a success on that path can reach this
     * screen through such an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        // Only the exact string paySuccess opens the dialog; every other event is ignored here.
        if (eventModel.getStr().equals("paySuccess")) {
            showPaySuccessDialog();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_card_main);
        // Views are bound before initData and getData because getData hides and fills bound views
        // right away.
        ButterKnife.bind(this);
        //6.0修改状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
        getData();

        // getData does not read fromAdvert, so setting the flag after the request starts does not
        // change what it loads.
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvert = true;
        }
    }

    private void initData() {
        // Paired with the unregister in onDestroy; without it the EventBus method above never
        // fires.
        EventBus.getDefault().register(this);
    }


    /**
     * 获取网络数据
     */
    private void getData() {
        // Resets the screen by hiding every card and the buy button, so a reload after payment
        // starts blank and only the branches matched by the new response reveal views again.
        lol.showLoading();
        cd01.setVisibility(View.GONE);
        cd02.setVisibility(View.GONE);
        cd03.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        //判断网络是否连接
        boolean connected = NetUtils.isConnected(mActivity);
        // Offline case shows the error state; its retry calls getData again, which repeats the
        // connectivity check from the start.
        if (!connected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key the request is never sent and control goes to DataError.exitApp.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.PARTNER_MAIN)
                .addParam("key", key)
                .build()
                .execute(new ResultResCallBack<PartnerMainModel>() {
                    @Override
                    public void onResponse(PartnerMainModel partnerMainModel, int id) {
                        // Success needs both code 0 and non-null data; anything else drops to the
                        // branches below.
                        if (partnerMainModel.getCode() == 0 && partnerMainModel.getData() != null) {
                            goodsInfos = partnerMainModel.getData().getGoodsInfo();
                            // First entry with a category name uses the discount card cd02. For
                            // example, an original price of 199 and a price of 99 show ¥199 and
                            // ¥99, with the category name inside the text.
                            if (goodsInfos != null && goodsInfos.size() > 0 && !TextUtils.isEmpty(goodsInfos.get(0).getCategoryName())) {
                                cd02.setVisibility(View.VISIBLE);
                                btnAdd.setVisibility(View.VISIBLE);
                                tvYuanjia.setText("¥" + goodsInfos.get(0).getOriginalPrice());
                                tvJianshao.setText("现在加入我们,抵扣所有会员\n费用仅需" + goodsInfos.get(0).getCategoryName());
                                tvXianjia.setText("¥" + goodsInfos.get(0).getPrice());
                            } else if (goodsInfos != null && goodsInfos.size() > 0 && TextUtils.isEmpty(goodsInfos.get(0).getCategoryName())) {
                                cd01.setVisibility(View.VISIBLE);
                                btnAdd.setVisibility(View.VISIBLE);
                                tvPrive.setText("¥" + goodsInfos.get(0).getPrice());
                            }
                            //显示卡片状态信息
                            if (!TextUtils.isEmpty(partnerMainModel.getData().getCardInfo().getStatusName())) {
                                cd03.setVisibility(View.VISIBLE);
                                tvState.setText(partnerMainModel.getData().getCardInfo().getStatusName());
                                tvCallNumber.setText("" + partnerMainModel.getData().getCompanyInfo().getCallCount());
                                tvNumber.setText(partnerMainModel.getData().getCardInfo().getStatusName().replace("NO.", ""));
                            } else {
                                // Only tvState is hidden here; cd03 was already hidden at the
                                // start of getData.
                                tvState.setVisibility(View.GONE);
                            }

                            // showContent runs only in the success branch; the other branches
                            // leave the loading or error state on screen.
                            lol.showContent();
                        } else if (partnerMainModel != null && partnerMainModel.getMsg() != null && partnerMainModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (partnerMainModel.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + partnerMainModel.getMsg());
                            lol.showError(new LoadingOrderLayout.OnRetryListener() {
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
                        // Timeouts and connection failures get fixed messages; any other exception
                        // shows its own message, then the retry state is shown.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        lol.showError(new LoadingOrderLayout.OnRetryListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        //广告进来的按后退直接回首页
        if (fromAdvert) {
            // When the screen came from an advert, goHome runs first and super.onBackPressed then
            // runs as well.
            goHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Reachable only while btnAdd is visible, which getData allows only when at least one
            // goods entry came back.
            case R.id.btn_add://购买
                showPayDialog();
                break;
        }
    }


    /**
     * Built with the default constructor on the main thread, so handleMessage runs on the UI
     * thread; this is how the Alipay worker thread gets its result map back to the views.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2; msg.what is never read here.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // The success dialog is shown and LoginStateUtils.onPaySuccess receives the goods
                // fields cached when the request was built. Any other status gives a generic
                // failure toast.
                showPaySuccessDialog();

                LoginStateUtils.onPaySuccess(mActivity, goodsNo, goodsTitle, goodsPrice);
            } else {
                Toast.makeText(mActivity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * 微信支付
     */
    private void getWXPay() {
        boolean connected = NetUtils.isConnected(mActivity);
        if (!connected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The loading dialog is created once and reused. It is shown before the key check, so it
        // appears as soon as a payment option is tapped.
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

        // Cached before the request so the later success handling reports the same item that was
        // ordered.
        goodsNo = goodsInfos.get(0).getGoodsNo();
        goodsTitle = goodsInfos.get(0).getTitle();
        goodsPrice = goodsInfos.get(0).getPrice();

        // Province and city fall back to an empty string when none is stored; coinCount is always
        // sent as 0.
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParam("key", key)
                .addParam("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParam("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParam("goodsNo", goodsInfos.get(0).getGoodsNo())
                .addParam("coinCount", "0")
                .addParam("body", "付款")
                .addParam("appSource", "1")
                .addParam("subject", "付款")
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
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
                    public void onResponse(PayWXModel payModel, int id) {
                        loadingDialog.dismiss();
                        // Code 5 is checked before the success test and ends the flow with a short
                        // toast.
                        if (payModel.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        // The PayReq is built from the server's signed fields; packageValue is the
                        // fixed Sign=WXPay. sendReq only hands the request to the WeChat SDK and
                        // returns no payment result here.
                        if (payModel.getCode() == 0 && payModel.getData() != null) {
                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = payModel.getData().getPartnerid();
                            request.prepayId = payModel.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = payModel.getData().getNoncestr();
                            request.timeStamp = payModel.getData().getTimestamp();
                            request.sign = payModel.getData().getSign();
                            // After sending, the first goods entry's number, title and price are
                            // also stored through SharedPreferencesUtils.saveOrderMsg on the
                            // application context.
                            api.sendReq(request);

                            //保存订单信息
                            SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(
                                    goodsInfos.get(0).getGoodsNo(),
                                    goodsInfos.get(0).getTitle(),
                                    goodsInfos.get(0).getPrice()
                            );

                        } else if (payModel != null && payModel.getMsg() != null && payModel.getMsg().equals("无权限访问!")) {
                            // A matching permission message goes to DataError.exitApp; otherwise a
                            // non-empty server message is shown as a toast.
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(payModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + payModel.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 支付宝支付
     */
    private void getZFBPay() {
        boolean connected = NetUtils.isConnected(mActivity);
        if (!connected) {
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

        goodsNo = goodsInfos.get(0).getGoodsNo();
        goodsTitle = goodsInfos.get(0).getTitle();
        goodsPrice = goodsInfos.get(0).getPrice();

        // Same parameters as the WeChat request; only the URL and the response type differ.
        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParam("key", key)
                .addParam("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParam("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParam("goodsNo", goodsInfos.get(0).getGoodsNo())
                .addParam("coinCount", "0")
                .addParam("body", "付款")
                .addParam("appSource", "1")
                .addParam("subject", "付款")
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
                    public void onResponse(PartnerZFBModel payModel, int id) {
                        loadingDialog.dismiss();
                        if (payModel.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (payModel.getCode() == 0 && payModel.getData() != null) {

                            // body is the order string passed to the Alipay SDK.
                            final String body = payModel.getData().getBody();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 blocks until the payment screen finishes, which is why
                                    // it runs on a new thread and not in this main-thread
                                    // callback; true asks the SDK to show its own loading UI.
                                    PayTask alipay = new PayTask(mActivity);
                                    final Map<String, String> stringStringMap = alipay.payV2(body, true);
                                    Message message = new Message();
                                    message.what = 123;
                                    message.obj = stringStringMap;
                                    // Hands the result map to payHandler so the outcome is handled
                                    // on the main thread.
                                    payHandler.sendMessage(message);

                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (payModel != null && payModel.getMsg() != null && payModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(payModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + payModel.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 支付选择窗口
     */
    private void showPayDialog() {
        // Replaces the shared dialog field; the listeners below read the field when clicked, not a
        // local copy.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.Dialog);
        // The dismiss listener does nothing, so closing this choice dialog starts no request and
        // no reload.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.pop_pay_type, null);

        TextView tvPrice = root.findViewById(R.id.tv_price);
        // The price comes from the first goods entry, the same item both payment methods order.
        tvPrice.setText("¥" + goodsInfos.get(0).getPrice());

        root.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        root.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each payment option dismisses the chooser first and then starts its request,
                // which shows the loading dialog.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                //微信支付
                getWXPay();
            }
        });
        root.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                //支付宝支付
                getZFBPay();
            }
        });

        dialog.setContentView(root);
        // Touching outside closes the chooser without any payment call.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        // Full screen width, bottom gravity, and a custom animation style make this a bottom
        // sheet.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // With a visible navigation bar its height is added to the 270 dp base, so the sheet grows
        // by the bar's height instead of losing content space.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //显示虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(mActivity);// 高度
        } else {
            //没有显示虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 270);// 高度
        }
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * 支付成功
     */
    private void showPaySuccessDialog() {


        // Replaces the shared dialog field, so a chooser still stored there is no longer
        // referenced by it.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.Dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every way of closing this dialog, including the button, outside touch and back,
                // posts the goumaiSuccess event and reloads the page through getData, so the cards
                // reflect the purchase.
                EventBus.getDefault().post(new EventModel("goumaiSuccess", "3333333"));

                //布局刷新
                getData();

            }
        });
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.pop_pay_success_type, null);

        root.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here triggers the dismiss listener above, which does the event post
                // and refresh.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Same sizing rule as the payment chooser but with a 250 dp base height.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //显示虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(mActivity);// 高度
        } else {
            //没有显示虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 250);// 高度
        }
        dialogWindow.setAttributes(lp);
        dialog.show();

        //首次购买成功时记录标记
        int pre = SharedPreferencesUtils.getInstances(PartnerMainActivity.this).getInt("pre", 0);
        // The pre flag is read with a default of 0 and set to 1 on the first success; later
        // successes leave it at 1.
        if (pre == 0) {
            SharedPreferencesUtils.getInstances(PartnerMainActivity.this).putInt("pre", 1);

        }
    }

}
