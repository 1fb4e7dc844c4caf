/*
 * Shows a purchase screen for shop "optimization" services, with two grids of offers loaded from
 * the server and a payment flow through WeChat Pay or Alipay. getData fills both grids, and
 * tapping an item selects only that item across both lists, stores it in selectedGoods and opens a
 * bottom price dialog. The dialog's pay buttons call getWXPay or getZFBPay, which post an order
 * request and pass the server's reply to the payment SDK. Alipay results come back through
 * handler, and WeChat results come back as EventBus string events. A successful payment opens a
 * success dialog, and dismissing it reloads the screen. A tap must set selectedGoods before
 * showPriceDialog or either pay method runs, because all three read it without a null check.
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
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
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
import nlwl.com.ui.adapter.OptimizationAdapter;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OptimizationMainModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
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
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import login.LoginStateUtils;

/**
 * @packageName： nlwl.com.ui.activity.shop_vip
 */
public class ShopOptimizationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The views below are null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.iv_partner)
    public ImageView ivPartner;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.rv1)
    public RecyclerView rv1;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    @BindView(R.id.ll_kt_bg)
    public RelativeLayout llKtBg;

    /**
     * Replaced on every successful getData; the selection listeners index into it by adapter
     * position.
     */
    public List<OptimizationMainModel.DataBean.GoodsInfoBean> goodsList;
    /**
     * After a successful load this list is never null, because a missing packet list becomes an
     * empty list.
     */
    public List<OptimizationMainModel.DataBean.GoodsInfoBean> packetList;
    /**
     * Each selection listener clears and refreshes the other grid's list, so it uses both
     * adapters; both are created in the same response before any tap can arrive.
     */
    public OptimizationAdapter goodsAdapter;
    public OptimizationAdapter packetAdapter;
    /**
     * Holds the price dialog and also the success dialog. Each show method replaces the reference,
     * and the cancel and pay listeners read the field when clicked, so they act on whichever
     * dialog it holds at that moment.
     */
    public Dialog priceDialog;
    /**
     * Set only by a tap in either grid; showPriceDialog and both pay methods read it.
     */
    public OptimizationMainModel.DataBean.GoodsInfoBean selectedGoods;
    /**
     * Created on first use by a pay method and reused afterwards; each network callback dismisses
     * it.
     */
    public DialogLoading loadingDialog;
    /**
     * goodsNo, title and orderPrice hold the order as it was when a payment request was sent.
     * WeChat saves them with saveOrderMsg, and the Alipay success path passes them to
     * LoginStateUtils.onPaySuccess.
     */
    public String goodsNo;
    public String title;
    public String orderPrice;
    /**
     * Set in onStart and subtracted in onStop to report how long the page stayed visible.
     */
    public long startTime;
    @BindView(R.id.tv_state)
    public TextView tvState;

    /**
     * Runs on the main thread. Only the exact strings "paySuccess" and "payError" do anything; any
     * other event string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            showPaySuccessDialog();

            List<BuriedPoint.PayloadsBean> payloadsBeanList = new ArrayList<>();
            // price is the amount shown in the last price dialog, so the event logs the item the
            // user chose to pay for.
            payloadsBeanList.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsBeanList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Preferred_Company", "PickSev_Buy_Click", "click", payloadsBeanList);
        }
        if (event.getStr().equals("payError")) {
            List<BuriedPoint.PayloadsBean> payloadsBeanList = new ArrayList<>();
            payloadsBeanList.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsBeanList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Preferred_Company", "PickSev_Buy_Click", "click", payloadsBeanList);
        }
    }

    /**
     * Moves the layout into its loading state before any check, so each exit path must switch it
     * to content or error. The retry listener calls getData again, which starts the whole sequence
     * over.
     */
    public final void getData() {
        lol.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
        } else {
            // A missing login key ends the session through DataError.exitApp instead of sending a
            // request.
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(mActivity);
            } else {
                OkHttpResUtils.post()
                        .url(IP.OPTIMIZATION_MAIN)
                        .addParams("key", key)
                        .build()
                        .execute(new ResultResCallBack<OptimizationMainModel>() {
                            @Override
                            public void onResponse(OptimizationMainModel model, int id) {
                                // Only code 0 with a data block counts as success; both grids and
                                // the status text are rebuilt from it.
                                if (model.getCode() == 0 && model.getData() != null) {
                                    goodsList = model.getData().getGoodsInfo();
                                    packetList = model.getData().getGoodsPacketInfo() != null ? model.getData().getGoodsPacketInfo() : new ArrayList<>();
                                    String url;
                                    // The header image loads only when the first goods item has a
                                    // non-empty first detail entry. That entry is appended to
                                    // IP.IP_IMAGE to form the URL.
                                    if (goodsList != null && !goodsList.isEmpty() &&
                                            goodsList.get(0) != null &&
                                            goodsList.get(0).getDetails() != null && !goodsList.get(0).getDetails().isEmpty() &&
                                            !TextUtils.isEmpty(goodsList.get(0).getDetails().get(0))
                                    ) {
                                        url = IP.IP_IMAGE + goodsList.get(0).getDetails().get(0);
                                        // iv_image_target is not one of the bound fields, so it is
                                        // looked up here each time.
                                        Glide.with(mActivity).load(url).into((ImageView) mActivity.findViewById(R.id.iv_image_target));
                                    }
                                    // Gives one column per item up to three. For example, 5 items
                                    // give 3 columns, 2 give 2, and 0 gives 1. Math.max keeps the
                                    // span at least 1, because GridLayoutManager rejects a span
                                    // count below 1.
                                    rv1.setLayoutManager(new GridLayoutManager(mActivity, goodsList.size() > 2 ? 3 : Math.max(1, goodsList.size())));
                                    goodsAdapter = new OptimizationAdapter(goodsList, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                                        @Override
                                        public void getPostion(int postion, int childPosition) {
                                            selectedGoods = goodsList.get(childPosition);
                                            // Marks exactly the tapped index as selected and
                                            // clears the rest, so this grid has a single
                                            // highlighted item.
                                            for (int i = 0; i < goodsList.size(); i++) {
                                                if (childPosition == i) {
                                                    goodsList.get(i).setSelecter(true);
                                                    selectedGoods = goodsList.get(i);
                                                } else {
                                                    goodsList.get(i).setSelecter(false);
                                                }
                                            }
                                            goodsAdapter.notifyDataSetChanged();
                                            // Clears every packet selection so that only one item
                                            // in both grids combined is highlighted before the
                                            // price dialog opens.
                                            for (int i = 0; i < packetList.size(); i++) {
                                                packetList.get(i).setSelecter(false);
                                            }
                                            packetAdapter.notifyDataSetChanged();
                                            // Called after selectedGoods is set, because the
                                            // dialog reads its price straight from it.
                                            showPriceDialog();
                                        }
                                    });
                                    rv1.setAdapter(goodsAdapter);

                                    // Uses the same column rule as the goods grid. For example, 1
                                    // packet gives 1 column.
                                    rv2.setLayoutManager(new GridLayoutManager(mActivity, packetList.size() > 2 ? 3 : Math.max(1, packetList.size())));
                                    packetAdapter = new OptimizationAdapter(packetList, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                                        @Override
                                        public void getPostion(int postion, int childPosition) {
                                            // Mirror of the goods listener: selects the tapped
                                            // packet and clears every goods item.
                                            selectedGoods = packetList.get(childPosition);
                                            for (int i = 0; i < packetList.size(); i++) {
                                                if (childPosition == i) {
                                                    packetList.get(i).setSelecter(true);
                                                    selectedGoods = packetList.get(i);
                                                } else {
                                                    packetList.get(i).setSelecter(false);
                                                }
                                            }
                                            packetAdapter.notifyDataSetChanged();

                                            for (int i = 0; i < goodsList.size(); i++) {
                                                goodsList.get(i).setSelecter(false);
                                            }
                                            goodsAdapter.notifyDataSetChanged();
                                            showPriceDialog();
                                        }
                                    });
                                    rv2.setAdapter(packetAdapter);

                                    // The membership status line comes from the card info in the
                                    // same response.
                                    tvState.setText(model.getData().getCardInfo().getStatusName());
                                    lol.showContent();
                                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else if (model.getCode() == 1) {
                                    ToastUtils.showToastLong(mActivity, model.getMsg() + "");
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
                                // Timeouts and refused connections get fixed messages; any other
                                // exception shows its own message text.
                                if (e instanceof SocketTimeoutException) {
                                    //判断超时异常
                                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    //判断连接异常
                                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                                } else {
                                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                                }
                                // Every request error ends in the retry state, whatever the
                                // exception type.
                                lol.showError(new LoadingOrderLayout.OnRetryListener() {
                                    @Override
                                    public void onClick() {
                                        getData();
                                    }
                                });
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        // The light status bar flag exists only from API 23 (Android M), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        // Registers for the WeChat payment events; onDestroy unregisters, so the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        // When isLogin() returns true, setup stops here and no data is loaded.
        if (isLogin()) {
            return;
        }

        // Entry from a push notification needs a stored key. Without one, the user goes to the
        // visitor login screen and this activity finishes.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                finish();
                return;
            } else {
                fromPush = true;
            }
        }
        // fromAdvert is set after the request starts, but it is only read on back press, so the
        // order does not change the result.
        getData();
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvert = true;
        }
    }

    @Override
    public void onDestroy() {
        // Logs a back-click event on every destroy, whatever the reason the activity is closing.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Preferred_Company", "PickSev_Back_Click", "click");
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports visible time as stop time minus start time. For example, starting at 10,000 ms
        // and stopping at 25,000 ms reports 15,000 ms.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Preferred_Company", "PickSevPage_View", "view", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_add_shop_label:
                // Opens the label page with entry code 2 in the "rukou" extra.
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("rukou", 2));
                break;
        }
    }

    /**
     * Starts empty and is overwritten each time the price dialog opens; the analytics payloads
     * send it as text.
     */
    public String price = "";

    /**
     * Builds a new bottom dialog on each call instead of reusing the old one, and reads
     * selectedGoods without a null check.
     */
    public final void showPriceDialog() {
        priceDialog = null;
        priceDialog = new Dialog(mActivity, R.style.dialog);
        priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_vip_pay_select, null);
        //初始化控件
        ((TextView) inflate.findViewById(R.id.tv_price)).setText(selectedGoods.getPrice());
        // Stored so later analytics events and orderPrice use the price that was on screen.
        price = selectedGoods.getPrice();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceDialog.isShowing()) priceDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pay button dismisses the dialog before starting its request, so the loading
                // dialog is the only one showing.
                if (priceDialog.isShowing()) priceDialog.dismiss();
                getWXPay();
            }
        });
        inflate.findViewById(R.id.tv_zfb_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceDialog.isShowing()) priceDialog.dismiss();
                getZFBPay();
            }
        });
        inflate.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
            }
        });
        //将布局设置给Dialog
        priceDialog.setContentView(inflate);
        // A touch outside closes the dialog without paying; the dismiss listener does nothing.
        priceDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = priceDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_popwindow_anim_in2);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The offset of -100 moves the window relative to its bottom gravity.
        lp.x = 0;//设置x坐标
        lp.y = -100;//设置y坐标
        // Full screen width; the height is 270dp converted to pixels, plus the navigation bar
        // height when that bar is visible.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //设置窗体高度:固定高度 + 导航栏高度
            lp.height = DensityUtil.dip2px(mActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 270);
        }
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        priceDialog.show();//显示对话框
    }

    /**
     * Order of steps: check network, show loading, read the key, build the request, take the order
     * snapshot, send. Offline, it only shows a toast and sends nothing.
     */
    public final void getWXPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // The goods number is sent as priceListId and also becomes goodsNo in the snapshot.
            String priceListId = selectedGoods.getGoodsNo();
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(mActivity);
            } else {
                // parsePrice does not change any field. If the price text is not a number, its
                // Double.valueOf throws before the request is sent.
                parsePrice(selectedGoods);
                // payType "2" marks WeChat. Province and city fall back to an empty string when
                // nothing is stored.
                PostResFormBuilder addParams = OkHttpResUtils.post()
                        .url(IP.VIP_WX)
                        .addParams("key", key)
                        .addParams("appSource", "1")
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                        .addParams("priceListId", priceListId)
                        .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                        .addParams("payType", "2")
                        .addParams("body", "VIP付款")
                        .addParams("subject", "VIP付款")
                        .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                // Taken before the async call, so the saved order matches the item chosen at
                // request time, even if selectedGoods changes later.
                goodsNo = priceListId;
                title = selectedGoods.getTitle();
                orderPrice = price;

                addParams.build().execute(new ResultResCallBack<PayWXModel>() {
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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel wx_pay, int id) {
                        // Dismissed before the body is checked, so every response closes the
                        // loading dialog.
                        loadingDialog.dismiss();
                        // Fills a WeChat PayReq from the server's prepay data. "Sign=WXPay" is the
                        // fixed package value the WeChat app-pay SDK expects.
                        if (wx_pay.getCode() == 0 && wx_pay.getData() != null) {
                            IWXAPI mWxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WECHAT_APP_ID";
                            payReq.partnerId = wx_pay.getData().getPartnerid();
                            payReq.prepayId = wx_pay.getData().getPrepayid();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = wx_pay.getData().getNoncestr();
                            payReq.timeStamp = wx_pay.getData().getTimestamp();
                            payReq.sign = wx_pay.getData().getSign();
                            // sendReq returns no payment result here. This screen reacts to the
                            // outcome only through the "paySuccess" and "payError" events handled
                            // by its subscriber.
                            mWxApi.sendReq(payReq);
                            //保存订单信息
                            SharedPreferencesUtils.getInstances(getApplicationContext())
                                    .saveOrderMsg(goodsNo, title, orderPrice);
                        } else if (wx_pay != null && wx_pay.getMsg() != null && wx_pay.getMsg().equals("无权限访问!")) {
                            // Same session-ending message check as in getData; any other non-empty
                            // message is shown as a toast.
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(wx_pay.getMsg())) {
                            ToastUtils.showToastLong(mActivity, wx_pay.getMsg() + "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as getWXPay with payType "1", except the order snapshot and parsePrice run before
     * the key check.
     */
    public final void getZFBPay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            String priceListId = selectedGoods.getGoodsNo();
            goodsNo = priceListId;
            title = selectedGoods.getTitle();
            orderPrice = price;
            parsePrice(selectedGoods);
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(mActivity);
            } else {
                OkHttpResUtils.post()
                        .url(IP.VIP_ZFB)
                        .addParams("key", key)
                        .addParams("priceListId", priceListId)
                        .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                        .addParams("payType", "1")
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                        .addParams("body", "VIP付款")
                        .addParams("subject", "VIP付款")
                        .addParams("appSource", "1")
                        .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                        .build()
                        .execute(new ResultResCallBack<PayZFBModel>() {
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
                                // Closes the loading dialog on every request error, after the
                                // matching toast.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onResponse(PayZFBModel alipay, int id) {
                                loadingDialog.dismiss();
                                // getBody() carries the order string that goes straight to
                                // PayTask.payV2.
                                if (alipay.getCode() == 0 && alipay.getData() != null) {
                                    String body = alipay.getData().getBody();
                                    // The Alipay SDK's payV2 blocks until the user finishes, so it
                                    // runs on a new thread and hands its result map to handler.
                                    final Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(ShopOptimizationActivity.this);
                                            // true asks the Alipay SDK to show its own loading
                                            // indicator during the call.
                                            Map<String, String> result = alipay.payV2(body, true);
                                            Message msg = new Message();
                                            msg.what = 0x007b;
                                            msg.obj = result;
                                            // Hands the result map to handler, which processes it
                                            // on the main thread so it can show toasts and
                                            // dialogs.
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    // 启动支付
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (alipay != null && alipay.getMsg() != null && alipay.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else if (!TextUtils.isEmpty(alipay.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, alipay.getMsg() + "");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Created with no Looper argument while the activity is built on the main thread, so
     * handleMessage runs there. It treats every message it receives as an Alipay result map.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ShopOptimizationActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
                // Success shows the success dialog, whose dismissal reloads the page.
                showPaySuccessDialog();

                List<BuriedPoint.PayloadsBean> payloadsBeanList = new ArrayList<>();
                payloadsBeanList.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeanList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                // On the Alipay path, this is where the order snapshot is reported as paid.
                LoginStateUtils.onPaySuccess(ShopOptimizationActivity.this, goodsNo, title, orderPrice);
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Preferred_Company", "PickSev_Buy_Click", "click", payloadsBeanList);
            } else {
                Toast.makeText(ShopOptimizationActivity.this, "支付失败!", Toast.LENGTH_LONG).show();

                List<BuriedPoint.PayloadsBean> payloadsBeanList = new ArrayList<>();
                payloadsBeanList.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeanList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Preferred_Company", "PickSev_Buy_Click", "click", payloadsBeanList);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Screens opened from a push or an ad call goHome first. super.onBackPressed still runs
        // afterwards in every case.
        if (fromAdvert || fromPush) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * fromPush is set only after the key check passes for a push entry; fromAdvert is set whenever
     * the "advertistype" extra is present.
     */
    public boolean fromPush = false;
    public boolean fromAdvert = false;

    /**
     * Reuses the priceDialog field, so any price dialog reference is replaced. Both the Alipay
     * handler and the WeChat "paySuccess" event call this method.
     */
    public final void showPaySuccessDialog() {
        priceDialog = null;
        priceDialog = new Dialog(mActivity, R.style.dialog);
        priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog, by the cancel button or a touch outside, posts
                // "goumaiSuccess" for other screens and then reloads this page's offers and
                // status.
                EventBus.getDefault().post(new EventModel("goumaiSuccess", "3333333"));
                //刷新界面
                getData();
            }
        });
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_vip_pay_success, null);
        //初始化控件

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceDialog.isShowing()) priceDialog.dismiss();
            }
        });

        //将布局设置给Dialog
        priceDialog.setContentView(inflate);
        priceDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = priceDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_popwindow_anim_in2);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = -100;//设置y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Same sizing rule as the price dialog, but with a 250dp base height.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //设置窗体高度:固定高度 + 导航栏高度
            lp.height = DensityUtil.dip2px(mActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 250);
        }
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        priceDialog.show();//显示对话框
        // Sets the "pre" flag to 1 after the first successful payment; later successes find 1 and
        // leave it as it is.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
        }
    }
    /**
     * @method name：获取价格
     */
    public final void parsePrice(OptimizationMainModel.DataBean.GoodsInfoBean goodsInfoBean) {
        double convertPrice;
        if (goodsInfoBean != null && !TextUtils.isEmpty(goodsInfoBean.getPrice())) {
            convertPrice = Double.valueOf(goodsInfoBean.getPrice());
        }
    }
}
