/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list and lets them pay an order
 * through WeChat or Alipay. On each resume the fragment (re)loads page 1 of the list; the adapter
 * calls back into onPay and onReload, which open the payment-method dialog or reload. A payment
 * choice posts the order number to a server endpoint for signed payment data. The reply is handed
 * to the WeChat SDK or, for Alipay, run on a worker thread whose result returns through
 * payHandler. pageNo, popupDialog and loadingDialog are shared by the list, the payment paths and
 * the dialogs, so each path resets or replaces them before use.
 */
package nlwl.com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.peltatra.refreshlayout.view.WyhOrderRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.OrderRvAdapter;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OrderRvModel;
import nlwl.com.ui.model.OrderTypeModel;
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
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import listener.OrderPayListener;
import listener.OrderReloadListener;

public class OrderFragment extends Fragment implements OrderReloadListener, OrderPayListener {

    public Activity hostActivity;
    /**
     * viewCreated becomes true once onCreateView has inflated and bound the views; initOrLoad
     * needs it before touching rv or the refresh layout.
     */
    public boolean viewCreated = false;
    /**
     * Set back to true on every onCreateView, so a recreated view gets its adapter, layout manager
     * and refresh listener wired again on the next resume.
     */
    public boolean needsInit = true;
    public View rootView;
    /**
     * Optional filter; when non-null its type is sent as goodsType with every list request.
     */
    public OrderTypeModel orderType;
    /**
     * Shared by the payment-method dialog and the guide dialog; each show method replaces it with
     * a new Dialog, so the click listeners always act on the most recently built one.
     */
    public Dialog popupDialog;
    /**
     * Holds the signed order string from the last successful Alipay reply.
     */
    public String payBody;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.dwRefreshLayout)
    public WyhOrderRefreshLayout dwRefreshLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Created lazily by the first payment attempt and reused, so both payment paths show and
     * dismiss the same instance.
     */
    public DialogOrderLoading loadingDialog;
    /**
     * Replaced by a new list on every non-empty response; after a load-more it holds only that
     * page, which addOrders appends to what the adapter already shows.
     */
    public List<OrderRvModel.DataBean.ResultBean> orderList;
    /**
     * pageNo is the page number actually sent to the server; pageSize is the number of rows asked
     * for per page.
     */
    public int pageSize = 10;
    public int pageNo = 1;
    public OrderRvAdapter adapter;
    public String orderStatus;
    /**
     * refreshPage and loadMorePage are not page numbers but mode flags passed to loadOrders: 0
     * replaces the list from page 1, 1 appends the page in pageNo.
     */
    public int refreshPage = 0;
    public int loadMorePage = 1;


    /**
     * Delivered on the main thread; the string is compared with equals on getStr, so the event's
     * string must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel msg) {
        String str = msg.getStr();
        if (str.equals("orderNo")) {

        }
    }

    /**
     * Only wires the refresh layout's callbacks; it is called once per created view from
     * initOrLoad.
     */
    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhOrderRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Advance before loading so the request asks for the next page, e.g. pageNo 1
                // becomes 2 and loadOrders sends pageNo=2; loadOrders' onError steps it back if
                // that request fails.
                pageNo++;
                loadOrders(loadMorePage);
            }

            @Override
            public void onRefresh() {
                //获取最新订单
                pageNo = 1;
                loadOrders(refreshPage);
            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // fragment's whole life, across any view recreation in between.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        // Binds the @BindView fields to this view; lol, dwRefreshLayout and rv are unusable before
        // this line runs.
        ButterKnife.bind(this, rootView);
        viewCreated = true;
        needsInit = true;
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so an order paid or changed elsewhere shows up when the
        // user comes back.
        initOrLoad();
    }

    /**
     * The first resume after a new view sets up the refresh listener, adapter and layout manager,
     * then loads; later resumes skip setup and only reload page 1. initData must run first,
     * because the adapter receives this fragment as both its reload and its pay listener.
     */
    public final void initOrLoad() {
        if (viewCreated && needsInit) {
            needsInit = false;
            initData();
            adapter = new OrderRvAdapter(hostActivity, this, this);
            rv.setLayoutManager(new LinearLayoutManager(hostActivity));
            rv.setAdapter(adapter);
            pageNo = 1;
            loadOrders(refreshPage);
        } else {
            pageNo = 1;
            loadOrders(refreshPage);
        }
    }

    //点击微信支付
    public final void startWeChatPay(String orderNo) {
        // Exits early with a toast when offline; the loading dialog is not shown in that case.
        if (!NetUtils.isConnected(hostActivity)) {
            ToastUtils.showToastLong(hostActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(hostActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An empty stored key is treated as a lost session: DataError.exitApp is called and no
        // request is sent.
        String key1 = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key1)) {
            DataError.exitApp(hostActivity);
            return;
        }
        // Province and city fall back to an empty string when unset, so the parameters are always
        // present in the form.
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(hostActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(hostActivity).getString("province"))
                .addParams2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(hostActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(hostActivity).getString("city"))
                .addParams2("orderNo", orderNo)
                .addParams2("appSource", "1")
                .addParams2("key", key1)
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout and connection failures get fixed messages; any other exception
                        // shows its own message, with + "" turning a null message into the text
                        // "null" instead of failing.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(hostActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(hostActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(hostActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        loadingDialog.dismiss();
                        // Codes are checked in order: 5 gives a short toast and stops, 2 opens the
                        // guide dialog, and 0 with data starts payment. After that, the permission
                        // message logs out; any other non-empty message is shown.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(hostActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                            showGuideDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // The app id is registered with the SDK before the request is sent,
                            // and the same id is set on the PayReq.
                            IWXAPI api = WXAPIFactory.createWXAPI(hostActivity, "YOUR_WECHAT_APP_ID");
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            // partnerId, prepayId, nonceStr, timeStamp and sign are copied
                            // unchanged from the server reply, since the signature covers exactly
                            // these values; packageValue is the fixed string the WeChat SDK
                            // expects.
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            api.sendReq(request);

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(hostActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(hostActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    //点击支付宝支付
    public final void startAliPay(String orderNo) {
        if (!NetUtils.isConnected(hostActivity)) {
            ToastUtils.showToastLong(hostActivity, "网络不可用");
            return;
        }
        // Same setup as the WeChat path: network check, reused loading dialog, then the session
        // key check.
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(hostActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(hostActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams2("appSource", "1")
                .addParams2("orderNo", orderNo)
                .addParams2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(hostActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(hostActivity).getString("province"))
                .addParams2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(hostActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(hostActivity).getString("city"))
                .addParams2("key", key)
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(hostActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(hostActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(hostActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(hostActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                            showGuideDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // Copied into a final local so the worker thread's Runnable can read
                            // it.
                            final String body = response.getData().getBody();
                            payBody = body;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs
                                    // on a new thread; the true argument lets the SDK show its own
                                    // loading indicator.
                                    PayTask alipay = new PayTask(hostActivity);
                                    Map<String, String> result = alipay.payV2(body, true);
                                    Message msg = new Message();
                                    // The result map goes back to the main thread through
                                    // payHandler; handleMessage does not check the what value and
                                    // treats every message as an Alipay result.
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(hostActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(hostActivity, "" + response.getMsg());
                        }
                    }
                });
    }


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success the guide dialog is shown and page 1 is reloaded so the paid order's
                // new status appears; any other status shows a failure toast.
                showGuideDialog();
                pageNo = 1;
                loadOrders(refreshPage);
            } else {
                Toast.makeText(hostActivity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    //重新加载
    @Override
    public void onReload() {
        // Called through the adapter; resets to page 1 because refresh mode replaces the whole
        // list.
        pageNo = 1;
        loadOrders(refreshPage);
    }

    /**
     * Builds a new bottom sheet for one order each time it is called, showing its amount with a ¥
     * prefix. Each payment button dismisses the sheet before starting payment with the order's
     * number, so the sheet is gone by the time the loading dialog appears.
     */
    public final void showPayDialog(OrderRvModel.DataBean.ResultBean order) {
        popupDialog = null;
        popupDialog = new Dialog(hostActivity, R.style.dialog);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // inflate出dialogview
        LinearLayout pwFind = (LinearLayout) LayoutInflater.from(hostActivity).inflate(R.layout.dialog_pay_type, null);
        TextView pricetv = pwFind.findViewById(R.id.tv_dialog_pay_price);
        pricetv.setText("¥" + order.getAmount());
        pwFind.findViewById(R.id.rl_close_dialog_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });
        pwFind.findViewById(R.id.rl_dialog_pay_vx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                //点击微信支付
                startWeChatPay(order.getOrderNo());
            }
        });

        pwFind.findViewById(R.id.rl_dialog_pay_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                //点击支付宝
                startAliPay(order.getOrderNo());
            }
        });

        popupDialog.setContentView(pwFind);
        popupDialog.setCanceledOnTouchOutside(true);
        Window window = popupDialog.getWindow();
        // Gravity BOTTOM with lp.y of -100 positions the window relative to the bottom edge.
        window.setGravity(Gravity.BOTTOM); //可设置dialog的位置
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        // Width equals the screen width in pixels. Height is 270 dp converted to pixels, plus the
        // navigation bar height when the bar is shown, so the content is not covered by the bar.
        lp.width = getResources().getDisplayMetrics().widthPixels;// 设置宽度,可以实现全屏
        if (VirtualKeyUtils.isNavigationBarShow(hostActivity)) {
            lp.height = DensityUtil.dip2px(hostActivity, 270) + VirtualKeyUtils.getNavigationBarHeight(hostActivity);
        } else {
            lp.height = DensityUtil.dip2px(hostActivity, 270);
        }
        window.setAttributes(lp);
        popupDialog.show();
    }

    /**
     * Shared by first load, pull-to-refresh, load-more, retry and post-payment reloads. The page
     * argument only selects refresh or append mode; the page requested is always the current
     * pageNo. Status and goodsType are added only when set, and a missing key logs the user out
     * without a request.
     */
    public final void loadOrders(final int page) {
        // Stops any refresh animation at once; it is stopped again in both callbacks once the
        // request finishes.
        dwRefreshLayout.setRefresh(false);
        if (page == refreshPage) {
            // The full-screen loading state is shown only in refresh mode; load-more keeps the
            // current list visible.
            lol.showLoading();
        }
        if (!NetUtils.isConnected(hostActivity)) {
            ToastUtils.showToastLong(hostActivity, "网络不可用");
            // Offline, the error view's retry starts a fresh page 1 load, whatever mode failed.
            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    pageNo = 1;
                    loadOrders(refreshPage);
                }
            });
            return;
        }
        String key1 = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key1)) {
            DataError.exitApp(hostActivity);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.ORDER_RV)
                .addParams2("key", key1);
        if (!TextUtils.isEmpty(orderStatus)) {
            builder.addParams2("status", orderStatus);
        }
        builder.addParams2("pageNo", pageNo + "");
        builder.addParams2("pageSize", pageSize + "");
        if (orderType != null) {
            builder.addParams2("goodsType", orderType.getType());
        }
        builder.build()
                .execute(new ResultResCallBack<OrderRvModel>() {
                    @Override
                    public void onResponse(OrderRvModel response, int id) {
                        lol.hideLoading();
                        // 返回提示为0说明请求正常且有数据
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            if (page == refreshPage) {
                                if (response.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    // With status "1", only orders whose getExpireTimeSecond() is
                                    // above 0 are kept, e.g. a page of 10 with 3 already expired
                                    // shows 7. If all are dropped, the adapter gets an empty list
                                    // and the empty view is shown.
                                    if (orderStatus != null && orderStatus.equals("1")) {
                                        for (int i = 0; i < response.getData().getResult().size(); i++) {
                                            if (response.getData().getResult().get(i).getExpireTimeSecond() > 0) {
                                                orderList.add(response.getData().getResult().get(i));
                                            }
                                        }
                                    } else {
                                        orderList.addAll(response.getData().getResult());
                                    }

                                    adapter.setOrders(orderList);
                                    if (orderList.isEmpty()) {
                                        lol.showEmpty("暂无订单");
                                    }
                                } else {
                                    lol.showEmpty("暂无订单");
                                }
                            } else if (page == loadMorePage) {
                                // An empty load-more page leaves the list untouched and shows a
                                // toast; pageNo is not stepped back, so the next load-more asks
                                // for the page after it.
                                if (response.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    orderList.addAll(response.getData().getResult());
                                    adapter.addOrders(orderList);
                                } else {
                                    ToastUtils.showToastLong(hostActivity, "没有更多数据了");
                                }

                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(hostActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(hostActivity, "" + response.getMsg());

                            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                                @Override
                                public void onClick() {
                                    pageNo = 1;
                                    loadOrders(refreshPage);
                                }
                            });
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(hostActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(hostActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(hostActivity, e.getMessage() + "");
                        }
                        // Undoes the increment from onLoadMore so a later load-more retries the
                        // same page, e.g. pageNo 3 fails and returns to 2. Refresh mode needs no
                        // undo since pageNo was already 1.
                        if (page == loadMorePage) {
                            pageNo--;
                        }
                        // Any failure, including in load-more mode, switches to the error view,
                        // whose retry reloads from page 1.
                        lol.showError(new LoadingOrderLayout.OnRetryListener() {
                            @Override
                            public void onClick() {
                                pageNo = 1;
                                loadOrders(refreshPage);
                            }
                        });
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Opened when the pay endpoint returns code 2 and after a successful Alipay payment. It uses
     * the same bottom-sheet layout as the payment dialog but is 250 dp tall, and it shows only a
     * close button.
     */
    public final void showGuideDialog() {
        popupDialog = null;
            popupDialog = new Dialog(hostActivity, R.style.dialog);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // inflate出dialogview
        LinearLayout pwFind = (LinearLayout) LayoutInflater.from(hostActivity).inflate(R.layout.dialog_pay_guide, null);

        pwFind.findViewById(R.id.rl_close_dialog_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });

        popupDialog.setContentView(pwFind);
        popupDialog.setCanceledOnTouchOutside(true);
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可设置dialog的位置
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;// 设置宽度,可以实现全屏
        if (VirtualKeyUtils.isNavigationBarShow(hostActivity)) {
            lp.height = DensityUtil.dip2px(hostActivity, 250) + VirtualKeyUtils.getNavigationBarHeight(hostActivity);
        } else {
            lp.height = DensityUtil.dip2px(hostActivity, 250);
        }
        window.setAttributes(lp);
        popupDialog.show();
            // getInt defaults to 0 when "pre" is absent, so the first time this dialog is shown
            // the value becomes 1, and later calls leave it as it is.
            if (SharedPreferencesUtils.getInstances(getContext()).getInt("pre", 0) == 0) {
                SharedPreferencesUtils.getInstances(getContext()).putInt("pre", 1);
            }

    }

    /**
     * Adapter callback for an order's pay action; it only opens the payment-method sheet, and
     * payment starts when the user picks a method there.
     */
    @Override
    public void onPay(OrderRvModel.DataBean.ResultBean order) {
        //显示支付选择dialog
        showPayDialog(order);
    }
}
