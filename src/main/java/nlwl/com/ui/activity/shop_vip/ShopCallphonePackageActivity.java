/*
 * Loads the user's call-fee packages from the server, shows them in a grid, and lets the user buy
 * the tapped package through WeChat Pay or Alipay. getData fills goodsList and builds the adapter.
 * Tapping an item stores selectedGoods, title and goodsNo and opens showPayDialog. Picking a
 * method calls getWXPay or getZFBPay, which ask the server for a payment order and record
 * outTradeNo and payType. The Alipay outcome arrives through payHandler and the
 * paySuccess/payError outcome through the EventBus subscriber; on success requestPaySuccess
 * confirms the order, shows showPaySuccessDialog, and dismissing that dialog reloads the page
 * through getData.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.adapter.CallphonePackageAdapter;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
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
 * @Description: 话费套餐购买
 */
public class ShopCallphonePackageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_top_bar)
    public RelativeLayout rl01;
    @BindView(R.id.top_divider)
    public View vv;
    /**
     * 选中套餐的标题
     */
    public String title = "";
    /**
     * Goods number of the tapped package, set in the item listener and later passed with title and
     * price to LoginStateUtils.onPaySuccess.
     */
    public String goodsNo = "";
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_state)
    public TextView tvState;
    /**
     * 套餐列表
     */
    @BindView(R.id.recyclerView)
    public RecyclerView rv;

    @BindView(R.id.ll_kt_bg)
    public RelativeLayout llKtBg;

    /**
     * 支付方式选择及支付成功弹窗
     */
    public Dialog payDialog;
    /**
     * 数据加载
     */
    @BindView(R.id.layout_loading)
    public LoadingOrderLayout lol;
    /**
     * 套餐数据
     */
    public List<CallphonePackageModel.DataBean.GoodsInfoBean> goodsList;
    /**
     * Rebuilt on every successful load; the pay dialog's dismiss listener null-checks it because a
     * dismiss could come before any load has finished.
     */
    public CallphonePackageAdapter adapter;
    /**
     * 选择的套餐 & 价格
     */
    public CallphonePackageModel.DataBean.GoodsInfoBean selectedGoods;

    /**
     * Created lazily by the first payment or confirm request and reused afterwards; each network
     * callback dismisses it.
     */
    public DialogOrderLoading loadingDialog;

    /**
     * Set in onStart and read in onStop to report how many milliseconds the page stayed visible.
     */
    public long startTime;

    /**
     * 支付宝支付结果处理
     */
    public Handler payHandler = new Handler() {
        // The no-argument Handler binds to the thread that creates the activity, so this runs on
        // the UI thread even though the Alipay result is posted from a worker thread.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2; msg.what is not checked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" takes the success path; any other status, including a missing
            // one, shows the failure toast. Success confirms the order using the outTradeNo and
            // payType (1) that getZFBPay stored.
            if (TextUtils.equals(resultStatus, "9000")) {
                requestPaySuccess();
                ArrayList<BuriedPoint.PayloadsBean> strings2 = new ArrayList<>();
                // price is the field captured in showPayDialog, so it reflects the package whose
                // dialog was last opened.
                strings2.add(new BuriedPoint.PayloadsBean("Price", price));
                strings2.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                LoginStateUtils.onPaySuccess(mActivity, goodsNo, title, price);
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", strings2);
            } else {
                // Failure is only reported to the user and to analytics with Feedback "0"; nothing
                // is sent to the server.
                Toast.makeText(mActivity, "支付失败!", Toast.LENGTH_LONG).show();
                ArrayList<BuriedPoint.PayloadsBean> strings2 = new ArrayList<>();
                strings2.add(new BuriedPoint.PayloadsBean("Price", price));
                strings2.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", strings2);

            }
        }
    };

    /**
     * True only when the page was opened with extra type "push" by a logged-in user; onBackPressed
     * checks it and clears it.
     */
    public boolean fromPush = false;

    /**
     * Shows the loading layout, then stops early with a retry view when the network is down, or
     * exits when no session key is stored; otherwise it posts the key and rebuilds the list from
     * the response.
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
            return;
        }
        // Session key saved at login; an empty value means no session, so the app is exited
        // instead of sending an unauthenticated request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.CALLPHONE_PACKAGE)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CallphonePackageModel>() {
                    @Override
                    public void onResponse(CallphonePackageModel response, int id) {
                        // Success needs both code 0 and a data body; the status text comes from
                        // the card info of that data.
                        if (response.getCode() == 0 && response.getData() != null) {
                            tvState.setText(response.getData().getCardInfo().getStatusName());
                            // A fresh list replaces the old one on each load, so selection flags
                            // from a previous load are dropped along with the old adapter.
                            goodsList = new ArrayList<>();
                            goodsList.addAll(response.getData().getGoodsInfo());
                            // Column count is 1 for zero or one package and 2 otherwise: 0 items
                            // gives max(1, 0) = 1, 1 gives 1, 2 gives 2, 5 gives 2. The max keeps
                            // the span count at least 1, which GridLayoutManager requires.
                            rv.setLayoutManager(new GridLayoutManager(mActivity, goodsList.size() <= 2 ? Math.max(1, goodsList.size()) : 2));
                            // The listener passes both a position and an index; only index is used
                            // to pick the package from goodsList.
                            adapter = new CallphonePackageAdapter(goodsList, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                                @Override
                                public void getPostion(int position, int index) {
                                    // These fields must be set before showPayDialog runs, because
                                    // it reads selectedGoods for the price and the payment
                                    // requests read its goods number.
                                    selectedGoods = goodsList.get(index);
                                    title = selectedGoods.getTitle();
                                    goodsNo = selectedGoods.getGoodsNo();
                                    // The selected flag is cleared again for every item by the pay
                                    // dialog's dismiss listener.
                                    goodsList.get(index).setSelecter(true);
                                    adapter.notifyDataSetChanged();
                                    showPayDialog();
                                }
                            });
                            rv.setAdapter(adapter);
                            lol.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    // Timeouts and refused connections get fixed toasts, other errors show the
                    // exception message, and every case ends with a retry view.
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
                        lol.showError(new LoadingOrderLayout.OnRetryListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * 显示支付方式选择
     */
    public final void showPayDialog() {
        // A new dialog is built on each call and stored in payDialog, the same field the success
        // dialog later reuses.
        payDialog = null;
        payDialog = new Dialog(mActivity, R.style.trans_popup_win_stytle);
        // Every way of closing the dialog (close button, outside touch, or choosing a payment
        // method) runs this, so no package stays highlighted.
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (goodsList != null && goodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelecter(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_callphone_zfb, null);
        TextView price = layout.findViewById(R.id.tv_price);
        // Requires selectedGoods to be non-null, which the item listener guarantees before calling
        // this method.
        price.setText("¥" + selectedGoods.getPrice());
        // The local TextView is also called price, so this. is needed to reach the String field
        // used by analytics and LoginStateUtils.
        this.price = selectedGoods.getPrice();
        layout.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });
        // Dismissing first clears the highlight, but selectedGoods, title and goodsNo stay set, so
        // getWXPay can still read the goods number.
        layout.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                getWXPay();
            }
        });
        // Same order as the WeChat button: close the dialog, then request an Alipay order.
        layout.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                getZFBPay();
            }
        });
        payDialog.setContentView(layout);
        payDialog.setCanceledOnTouchOutside(true);
        Window w = payDialog.getWindow();
        // Shown as a bottom sheet spanning the full screen width and animated with the menu style.
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        // Height is DensityUtil.dip2px of 270, plus the navigation bar height when that bar is
        // shown, so the bottom of the content is not covered by the bar.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 270);
        }
        w.setAttributes(lp);
        payDialog.show();

    }

    /**
     * 付款成功显示
     */
    public final void showPaySuccessDialog(final CallphonePaySuccessModel.DataBean data) {
        // Replaces payDialog with the success dialog. Its dismiss listener posts the
        // "goumaiSuccess" event and calls getData, so closing it refreshes the card status and the
        // list.
        payDialog = null;
        payDialog = new Dialog(mActivity, R.style.trans_popup_win_stytle);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new EventModel("goumaiSuccess", "3333333"));
                getData();
            }
        });
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_callphone_success, null);
        layout.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tvOrder = layout.findViewById(R.id.tv1);
        TextView tvOrderValue = layout.findViewById(R.id.tv_count01);
        TextView tvPrice = layout.findViewById(R.id.tv2);
        TextView tvPriceValue = layout.findViewById(R.id.tv_count02);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        LinearLayout layout1 = layout.findViewById(R.id.ll_1);
        LinearLayout layout2 = layout.findViewById(R.id.ll_2);
        // With at least two info entries, the first two fill the key/value rows; with a null or
        // shorter list the plain content text is shown instead. For example, a list of one entry
        // shows the content text.
        if (data.getInfo() != null && data.getInfo().size() >= 2) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            tvOrder.setText(data.getInfo().get(0).getKey());
            tvOrderValue.setText(data.getInfo().get(0).getValue());
            tvPrice.setText(data.getInfo().get(1).getKey());
            tvPriceValue.setText(data.getInfo().get(1).getValue());
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getContent());
        }
        // The title is set in both cases.
        tv_title.setText(data.getTitle());
        payDialog.setContentView(layout);
        payDialog.setCanceledOnTouchOutside(true);
        Window w = payDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        // 获取虚拟按键高度
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 250);
        }
        w.setAttributes(lp);
        payDialog.show();

    }

    /**
     * Both are filled when a payment order is created, WeChat setting payType 2 and Alipay 1, and
     * both are sent by requestPaySuccess; until then they are null and 0.
     */
    public String outTradeNo = null;
    public int payType = 0;

    /**
     * 请求支付成功
     */
    public final void requestPaySuccess() {
        // Reached from the Alipay handler on status 9000 and from the paySuccess event. It posts
        // the stored order number and pay type, and shows the success dialog when the server
        // returns code 0 with data.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Reuses the single loading dialog so repeated calls do not stack several dialogs.
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key exits the app before any request is made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.CALLPHONE_PACKAGE_SUCCESS)
                .addParams("key", key)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("orderNo", outTradeNo)
                .addParams("platformType", "android")
                .addParams("payType", payType + "")
                .build()
                .execute(new ResultResCallBack<CallphonePaySuccessModel>() {
                    @Override
                    public void onResponse(CallphonePaySuccessModel response, int id) {
                        // Dismissed before any branching so every response, whatever its code,
                        // closes the loading dialog.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            showPaySuccessDialog(response.getData());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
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
        // The "pre" flag becomes 1 the first time this method gets past the checks above, whatever
        // the request later returns.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
        }
    }

    /**
     * 获取微信支付信息
     */
    public final void getWXPay() {
        // Asks the server for a WeChat payment order for selectedGoods and, on code 0, hands the
        // returned signed fields to the WeChat SDK; this class handles the outcome in its EventBus
        // subscriber for paySuccess and payError.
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
        // checkPrice returns early when selectedGoods is null or has an empty price, while the
        // goodsNo parameter below still calls selectedGoods.getGoodsNo(), so a package must
        // already be selected.
        checkPrice(selectedGoods);
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams("key", key)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("appSource", "1")
                .addParams("goodsNo", selectedGoods.getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("body", "付款")
                .addParams("subject", "付款")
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
                    public void onResponse(PayWXModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 5 means this goods item cannot be bought; a fixed short toast is
                        // shown and no order is kept.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // The order number and pay type are stored before launching WeChat so
                            // that requestPaySuccess can confirm this order later.
                            outTradeNo = response.getData().getOut_trade_no();
                            payType = 2;
                            // registerApp must come before sendReq so the SDK accepts requests
                            // under this app id.
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, "WECHAT_APP_ID_PLACEHOLDER");
                            wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                            PayReq req = new PayReq();//创建支付对象
                            req.appId = "WECHAT_APP_ID_PLACEHOLDER";//绑定支付渠道
                            // Partner id, prepay id, nonce, timestamp and signature all come from
                            // the server response; the client only copies them and sets the fixed
                            // package value.
                            req.partnerId = response.getData().getPartnerid();//商家ID
                            req.prepayId = response.getData().getPrepayid();//预支付交易Id
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = response.getData().getNoncestr();//随机字符串
                            req.timeStamp = response.getData().getTimestamp();//时间戳
                            req.sign = response.getData().getSign();//签名
                            wxapi.sendReq(req);
                            // Unlike the Alipay path, which calls onPaySuccess only on status
                            // 9000, this call happens as soon as the request is handed to WeChat,
                            // before the payment outcome is known.
                            LoginStateUtils.onPaySuccess(mActivity, goodsNo, title, price);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Price string of the package last shown in the pay dialog; it stays empty until a package is
     * tapped.
     */
    public String price = "";

    /**
     * Returns early for a null package or empty price; otherwise Double.valueOf parses the price
     * into a local variable, which throws NumberFormatException for a non-numeric string.
     */
    public final void checkPrice(final CallphonePackageModel.DataBean.GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean == null || TextUtils.isEmpty(goodsInfoBean.getPrice())) {
            return;
        }
        double price = Double.valueOf(goodsInfoBean.getPrice());
    }

    /**
     * 获取支付宝支付信息
     */
    public final void getZFBPay() {
        // Same request flow as getWXPay but against the Alipay endpoint, and the returned order
        // string is passed to PayTask on a worker thread.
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
        checkPrice(selectedGoods);
        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams("key", key)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? ""
                        : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("goodsNo", selectedGoods.getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("body", "付款")
                .addParams("appSource", "1")
                .addParams("subject", "付款")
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
                    public void onResponse(PartnerZFBModel resultStrBean, int id) {
                        loadingDialog.dismiss();
                        if (resultStrBean.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                        } else if (resultStrBean.getCode() == 0 && resultStrBean.getData() != null) {
                            // The body field of the response data is the complete order string
                            // that payV2 expects.
                            final String payInfo = resultStrBean.getData().getBody();
                            outTradeNo = resultStrBean.getData().getOutTradeNo();
                            // Stored before the payment starts so the handler's success path can
                            // confirm this order.
                            payType = 1;
                            // payV2 blocks until the user finishes in the Alipay UI, so it must
                            // not run on the UI thread; its result map is sent to payHandler,
                            // which processes it on the UI thread.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    Message msg = new Message();
                                    // what is set to 123, but payHandler does not check it.
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (resultStrBean != null && resultStrBean.getMsg() != null && resultStrBean.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(resultStrBean.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + resultStrBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Binds views, switches to dark status-bar icons on API 23 and above, then either stops early
     * or registers for events and loads the packages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_callphone_package);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 将此flag置位则为亮色了,而默认是暗色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // When isLogin() returns true, onCreate stops here, so neither the EventBus registration
        // nor the first load happens.
        if (isLogin())
            return;
        // A push launch with no stored session key sends the user to the visitor login page and
        // closes this one; with a key it only marks fromPush for onBackPressed.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {//判断是否从推送打开
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                finish();
                return;
            }
            fromPush = true;
        }
        initData();
        getData();
    }

    /**
     * Registers this activity for EventBus; onDestroy unregisters it.
     */
    public final void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. "paySuccess" confirms the stored order with the server and logs
     * Feedback "1"; "payError" only logs Feedback "0" and does not contact the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //订阅方 参数形式固定
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            requestPaySuccess();

            ArrayList<BuriedPoint.PayloadsBean> strings2 = new ArrayList<>();
            strings2.add(new BuriedPoint.PayloadsBean("Price", price));
            strings2.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", strings2);
        }
        if (event.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> strings2 = new ArrayList<>();
            strings2.add(new BuriedPoint.PayloadsBean("Price", price));
            strings2.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Call_Packet", "TeleRate_Buy_Click", "click", strings2);
        }
    }

    /**
     * When the page was opened from a push, back leads to a home screen chosen from the stored
     * "type" instead of the previous page.
     */
    @Override
    public void onBackPressed() {
        if (fromPush) {
            // Integer.valueOf expects a numeric string and throws NumberFormatException when
            // "type" is missing or non-numeric; fromPush is cleared so a later back press takes
            // the normal path.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            fromPush = false;
            // Types 1 to 7 each start one home activity with NEW_TASK and CLEAR_TASK, replacing
            // the whole task; for example, type 3 opens HomeRepairActivity.
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;


            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;


            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // Any other type only finishes, and execution then continues to
                // super.onBackPressed below.
                finish();
            }
        }
        // Reached when the page was not opened from a push, or when the stored type matched none
        // of 1 to 7.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only ib_back is handled, and it goes through onBackPressed so push launches still return
        // to a home screen.
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarted on every onStart, so each start/stop pair produces its own duration report.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the elapsed milliseconds since the last onStart as page view time.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity,
                "Inter_Call_Packet", "TeleRatePage_View", "view", System.currentTimeMillis() - startTime
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the back-click analytics event is then sent on
        // every destroy.
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Call_Packet", "TeleRate_Back_click", "click");
    }

}
