/*
 * Shows a paged list of the user's orders loaded from a server, and lets the user pay an unpaid
 * order through WeChat Pay or Alipay. Each onResume calls refreshOrders. The first call after the
 * view is bound wires pull-to-refresh and the adapter, and every call then goes through loadPage,
 * which either replaces or appends the adapter's rows. The adapter calls back into onPay, which
 * opens the payment-choice dialog, and into onReload. The dialog's buttons call requestWxPay or
 * requestAliPay. The Alipay result comes back to the main thread through payHandler, which reloads
 * page 1 on success. pageNo, orderList, popupDialog and loadingDialog are shared, mutable state
 * across these paths. The views must be bound in onCreateView before any load touches them.
 */
package nlwl.com.ui.fragment;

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

import nlwl.com.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.OrderPayListener;
import listener.OrderReloadListener;

public class OrderFragmentOne extends Fragment implements OrderReloadListener,OrderPayListener{

    /**
     * Assigned in onCreateView and used as the context for every toast, network check, dialog and
     * payment SDK call here; it is null before the view is created.
     */
    public  Activity activity;
    @BindView(R.id.dwRefreshLayout)
    public WyhOrderRefreshLayout  dwRefreshLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    public OrderRvAdapter orderAdapter;
    /**
     * When status is non-empty it is sent as the "status" filter, and the value "1" also drops
     * expired rows client-side. payBody keeps the body string of the most recent Alipay order.
     */
    public String status, payBody;
    //视图是否已创建
    public boolean viewCreated = false;
    //是否第一次加载
    public boolean firstLoad = true;
    /**
     * pageNo is 1-based. Load-more increments it before requesting and rolls it back on a network
     * error, and every first-page load resets it to 1. pageSize is sent as a fixed 10 rows per
     * page.
     */
    public int pageSize = 10, pageNo = 1;
    /**
     * Load modes passed to loadPage: loadTypeFirst (0) shows the loading overlay and replaces the
     * list, while loadTypeMore (1) appends to it.
     */
    public int loadTypeFirst = 0, loadTypeMore = 1;
    /**
     * Created lazily by whichever payment request runs first, then reused by both payment paths.
     */
    public DialogOrderLoading loadingDialog;
    //订单数据
    public List<OrderRvModel.DataBean.ResultBean> orderList;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    /**
     * Optional goods filter; when non-null its getType() value is sent as "goodsType".
     */
    public OrderTypeModel orderType;
    /**
     * Shared by showFirstDialog and showPayDialog. Each of them replaces this reference, so a
     * close handler acts on whichever dialog was built last.
     */
    public Dialog popupDialog;
    public View rootView;

    /**
     * Receives every EventModel posted to the default bus, on the main thread, while the fragment
     * is registered between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        String st = model.getStr();

        if (st.equals("orderNo")) {
        }
    }



    /**
     * Called once, from the first-load branch of refreshOrders. Load-more bumps the page before
     * requesting, for example 2 to 3, and pull-down refresh resets it to 1.
     */
    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhOrderRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                loadPage(loadTypeMore);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadPage(loadTypeFirst);
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy rather than with the view lifecycle, so
        // events still arrive while the view is torn down.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=getActivity();
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        ButterKnife.bind(this, rootView);
        // Set only after ButterKnife has bound rv, dwRefreshLayout and lol, so refreshOrders can
        // tell when these fields are usable.
        viewCreated = true;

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
        // Reloads on every resume, so returning from a payment app shows the orders' current
        // state.
        refreshOrders();
    }

    public OrderTypeModel getOrderType() {
        return orderType;
    }

    /**
     * On the first resume with a bound view, both flags select the else branch and one-time setup
     * runs. On later resumes firstLoad is false and only page 1 is reloaded.
     */
    public final void refreshOrders() {
        pageNo = 1;
        if (!viewCreated || !firstLoad) {
            loadPage(loadTypeFirst);
        } else {
            firstLoad = false;

            initData();

            // The fragment is passed twice, as the reload listener and as the pay listener, so
            // adapter actions route back to onReload and onPay.
            orderAdapter = new OrderRvAdapter(activity, this, this);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(orderAdapter);

           loadPage(loadTypeFirst);
        }
    }

    /**
     * 请求支付宝支付接口，进行支付
     *
     * @param orderNo
     */
    public final void requestAliPay(String orderNo) {

        if (!NetUtils.isConnected(activity)) {

            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams_2("appSource", "1")
                .addParams_2("orderNo", orderNo)
                .addParams_2("province",
                        TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city",
                        TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                        if (e instanceof SocketTimeoutException) {

                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {

                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {

                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {

                        loadingDialog.dismiss();
                        // The server code picks the outcome: 5 shows a short toast, 2 opens the
                        // bottom prompt dialog, and 0 with data starts Alipay. Any other result
                        // falls through to the permission check or to the server message.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(activity, "不能购买该刷新卷");

                        } else if (response.getCode() == 2) {
                            showFirstDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            final String body = response.getData().getBody();
                            payBody = body;
                            // PayTask.payV2 blocks until the user finishes in the Alipay UI, so it
                            // runs on a new thread and hands its result map back through
                            // payHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity);
                                    Map<String, String> result = alipay.payV2(body, true);
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);

                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }
                });


    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. It ignores msg.what and reads msg.obj as the Alipay result map.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success, the prompt dialog is shown and page 1 is reloaded, so the paid
                // order's new status replaces the stale row.
                showFirstDialog();
                //刷新订单记录
                pageNo = 1;
                loadPage(loadTypeFirst);
            } else {
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Called by the adapter to refetch the first page without changing any filter.
     */
    @Override
    public void onReload() {
        pageNo = 1;
        loadPage(loadTypeFirst);

    }

    /**
     * Changing the goods filter always restarts from page 1, so rows from the old filter are
     * replaced rather than appended to.
     */
    public void setOrderType(OrderTypeModel orderType) {
        this.orderType = orderType;
        pageNo = 1;
        loadPage(loadTypeFirst);
    }

    /**
     * 加载订单列表
     * loadType 0: 第一次加载，或者刷新
     * loadType 1: 加载更多
     */
    public final void loadPage(final int loadType) {

        // Clears the refresh indicator before any early return, so an offline or logged-out
        // attempt never leaves the spinner running.
        dwRefreshLayout.setRefresh(false);

        // Only first-page loads swap in the loading overlay; load-more keeps the current list
        // visible while it fetches.
        if (loadType == loadTypeFirst) {
            lol.showLoading();
        }

        if (!NetUtils.isConnected(activity)) {

            ToastUtils.showToastLong(activity, "网络不可用");
            // The retry button always reloads from page 1, whichever load mode failed.
            lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                @Override
                public void onClick() {
                    pageNo = 1;
                    loadPage(loadTypeFirst);
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The form always carries the key. status and goodsType are added only when set, and the
        // page values go as strings; for example, the third page sends pageNo "3" and pageSize
        // "10".
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.ORDER_RV)
                .addParams_2("key", key);
        if (!TextUtils.isEmpty(status)) {

            postResFormBuilder.addParams_2("status", status);
        }
        postResFormBuilder.addParams_2("pageNo", pageNo + "");
        postResFormBuilder.addParams_2("pageSize", pageSize + "");
        postResFormBuilder.addParams_2("appSource", "1");
        if (orderType != null) {
            postResFormBuilder.addParams_2("goodsType", orderType.getType());
        }
        postResFormBuilder.build()
                .execute(new ResultResCallBack<OrderRvModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {

                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {

                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {

                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        // Undoes the increment made by onLoadMore. If page 3 fails, pageNo returns
                        // to 2, so the next scroll asks for page 3 again.
                        if (loadType == loadTypeMore) {
                            pageNo--;
                        }
                        lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                            @Override
                            public void onClick() {
                                pageNo = 1;
                                loadPage(loadTypeFirst);
                            }
                        });
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(OrderRvModel response, int id) {

                        // The content view is restored before the code is checked, so code paths
                        // that show nothing else end with the content visible.
                        lol.showContent();

                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // A first-page load replaces the adapter's rows with a new list
                            // instead of appending to them.
                            if (loadType == loadTypeFirst) {

                                if (response.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    //状态为1时只保留未过期的订单
                                    if (status != null && status.equals("1")) {
                                        // Keeps only rows with expireTimeSecond > 0. For example,
                                        // 10 returned rows with 4 expired show 6, and 10
                                        // all-expired rows show none.
                                        for (int i = 0; i < response.getData().getResult().size(); i++) {
                                            if (response.getData().getResult().get(i).getExpireTimeSecond() > 0) {
                                                orderList.add(response.getData().getResult().get(i));
                                            }
                                        }
                                    } else {
                                        orderList.addAll(response.getData().getResult());
                                    }

                                    orderAdapter.setOrders(orderList);
                                    // Covers the case where the server returned rows but the
                                    // expiry filter removed all of them, which still shows the
                                    // empty state.
                                    if (orderList.isEmpty()) {
                                        lol.showEmpty("暂无订单");
                                    }

                                } else {
                                    lol.showEmpty("暂无订单");

                                }
                            } else if (loadType == loadTypeMore) {

                                // Appends only the new page's rows. An empty page shows the "no
                                // more data" toast and leaves pageNo at its incremented value.
                                if (response.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    orderList.addAll(response.getData().getResult());
                                    orderAdapter.addOrders(orderList);
                                } else {
                                    ToastUtils.showToastLong(activity, "没有更多数据了");
                                }

                            }

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                            lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                                @Override
                                public void onClick() {
                                    pageNo = 1;
                                    loadPage(loadTypeFirst);
                                }
                            });
                        }

                        dwRefreshLayout.setRefresh(false);
                    }
                });


    }

    /**
     * 请求wx支付接口，进行支付
     *
     * @param orderNo
     */
    public final void requestWxPay(String orderNo) {

        if (!NetUtils.isConnected(activity)) {

            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams_2("province",
                        TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city",
                        TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams_2("orderNo", orderNo)
                .addParams_2("appSource", "1")
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                        if (e instanceof SocketTimeoutException) {

                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {

                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {

                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {

                        loadingDialog.dismiss();
                        // Codes 5 and 2 are handled the same way as in requestAliPay: a short
                        // toast for 5 and the prompt dialog for 2.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(activity, "不能购买该刷新卷");

                        } else if (response.getCode() == 2) {
                            showFirstDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // The same app id string is used to create the API, to register it,
                            // and in request.appId.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            // The partner id, prepay id, nonce, timestamp and sign are copied
                            // unchanged from the server response. Only appId and the fixed
                            // packageValue "Sign=WXPay" are set locally.
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            iwxapi.sendReq(request);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }
                });


    }

    /**
     * 底部提示弹框，显示后记录 pre 标记
     */
    public final void showFirstDialog() {

        popupDialog = null;
        popupDialog = new Dialog(activity, R.style.DialogBottomTheme);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        LinearLayout popView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dia_pre_buy, null);

        //x点击关闭
        View ivClose = popView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // popupDialog is read when the button is tapped, not when the listener is
                // attached, so it closes whichever dialog currently holds the field.
                if (popupDialog.isShowing()) {

                    popupDialog.dismiss();
                }
            }
        });
        popupDialog.setContentView(popView);
        popupDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MyDialog); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels; // 宽度
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = DensityUtil.dip2px(activity, 250) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 250);
        }
        dialogWindow.setAttributes(lp);

        popupDialog.show();
        //记录已显示过
        if (SharedPreferencesUtils.getInstances(getContext()).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(getContext()).putInt("pre", 1);
        }

    }

    /**
     * 显示订单支付弹框
     *
     * @param bean
     */

    @Override
    public void onPay(final OrderRvModel.DataBean.ResultBean bean) {

        // Adapter callback for a row's pay action; it opens the payment-method dialog for that
        // row.
        showPayDialog(bean);
    }

    /**
     * 选择支付方式的弹框
     */
    public final void showPayDialog(final OrderRvModel.DataBean.ResultBean bean) {

        popupDialog = null;
        popupDialog = new Dialog(activity, R.style.DialogBottomTheme);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        LinearLayout popView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dia_pay_purchase, null);

        TextView tvMon = popView.findViewById(R.id.tv_mon);
        tvMon.setText("¥" + bean.getAmount());
        //x点击关闭
        View ivClose = popView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupDialog.isShowing()) {

                    popupDialog.dismiss();
                }
            }
        });

        popView.findViewById(R.id.tv_zf).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each payment button closes the dialog first, so the request's loading dialog is
                // not stacked under the choice dialog.
                if (popupDialog.isShowing()) {

                    popupDialog.dismiss();
                }
                requestWxPay(bean.getOrderNo());

            }
        });
        popView.findViewById(R.id.tv_zf_2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()) {

                    popupDialog.dismiss();
                }
                requestAliPay(bean.getOrderNo());

            }
        });

        popupDialog.setContentView(popView);
        popupDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MyDialog); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels; // 宽度
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // Adds the navigation bar height when the bar is visible, so the 270dp of content
            // stays above it.
            lp.height = DensityUtil.dip2px(activity, 270) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 270);
        }
        dialogWindow.setAttributes(lp);

        popupDialog.show();

    }
}
