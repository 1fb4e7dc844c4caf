/*
 * Shows a paged list of the user's orders, filtered by status and goods type, and lets the user
 * pay an order through Alipay or WeChat Pay. onResume calls loadOrders, which posts the stored
 * key, the filters and the shared pageNo to the order-list endpoint, then replaces or appends the
 * adapter's rows; pull-to-refresh and load-more drive the same method. The adapter calls back
 * onPay, which opens a bottom payment sheet; choosing a channel fetches a server-signed payment
 * and hands it to the payment SDK. A successful payment ends in loadOrderDetail, which reloads
 * page one and shows a dialog about the purchased goods. Payment outcomes arrive through
 * payHandler for Alipay or as EventBus events, which are only delivered between onCreate and
 * onDestroy.
 */
package nlwl.com.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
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

import listener.OrderPayListener;
import listener.OrderReloadListener;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.OrderRvAdapter;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.OrderRvModel;
import nlwl.com.ui.model.OrderTypeModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogOrderLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter is built with this fragment as both listeners, so rows can ask for a reload
 * (onReload) or start a payment (onPay).
 */
public class OrderFragmentTwo extends Fragment implements OrderReloadListener, OrderPayListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhOrderRefreshLayout dwRefreshLayout;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    public View rootView;
    /**
     * Holds the most recently built payment sheet; its click handlers read this field, so they
     * always close the latest sheet.
     */
    public Dialog dialog;
    public Activity activity;
    public OrderTypeModel orderType;
    public String orderStatus;
    /**
     * Set only after ButterKnife has bound the views, so loadOnResume knows the RecyclerView and
     * refresh layout exist.
     */
    public boolean viewCreated = false;
    /**
     * Cleared after the first setup, so the refresh listener, layout manager and adapter are
     * installed only once however often the fragment resumes.
     */
    public boolean needsInit = true;
    public OrderRvAdapter orderAdapter;
    /**
     * Rebuilt for every response, so it holds only the rows of the latest page received, not
     * everything the adapter shows.
     */
    public List<OrderRvModel.DataBean.ResultBean> orderList;
    /**
     * Each request asks for this many rows.
     */
    public int pageSize = 10;
    /**
     * One-based page counter shared by refresh, load-more and the reload buttons; refresh paths
     * reset it to 1.
     */
    public int pageNo = 1;
    /**
     * Mode tag (0) passed to loadOrders to mean "replace the list"; it is compared with the mode
     * argument, not used as a page number.
     */
    public int refreshMode = 0;
    /**
     * Mode tag (1) meaning "append the next page"; compared with the mode argument, not used as a
     * page number.
     */
    public int loadMorePage = 1;
    /**
     * Created on first use and then reused by both payment methods.
     */
    public DialogOrderLoading loadingDialog;
    /**
     * Set in onPay and read by loadOrderDetail to fetch the paid order's details.
     */
    public String orderNo;
    /**
     * Signed Alipay order string from the server, read by the background payment thread.
     */
    public String payBody;
    /**
     * Amount of the order being paid, reported as the Price payload in analytics events.
     */
    public String price;
    public int goodsType;//商品类型
    public String goodsCategoryName;//商品类型名称
    public String term;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, which
     * lets the background Alipay thread hand its result back here for UI work.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //支付宝返回此次支付结果
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // A successful payment refreshes the list from page one and shows the
                // purchase-detail dialog.
                loadOrderDetail();
                pageNo = 1;
                loadOrders(refreshMode);
            } else {
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Runs on the main thread for every posted EventModel; only the strings "paySuccess" and
     * "paySuccess" and "payError" are acted on, any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("paySuccess")) {
            // Success both shows the order detail and logs the buy click with Feedback 1, using
            // the price stored by onPay.
            loadOrderDetail();
            ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
            list.add(new BuriedPoint.PayloadsBean("Price", price));
            list.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Top_Service", "TopSev_Buy_Click", "click", list);
        }

        // Failure only logs the same buy-click event, with Feedback 0; the list is not reloaded.
        if (eventModel.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
            list.add(new BuriedPoint.PayloadsBean("Price", price));
            list.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Top_Service", "TopSev_Buy_Click", "click", list);
        }
    }


    /**
     * Wires pull gestures to loadOrders; both paths share pageNo, so a load-more advances it
     * before the request and a refresh resets it.
     */
    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhOrderRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; loadOrders undoes this if the request fails, so
                // a failed page can be retried.
                pageNo++;
                loadOrders(loadMorePage);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadOrders(refreshMode);
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so payment events are received for the whole
        // fragment lifetime, not just while visible.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached here and used as the context for every later toast, dialog and network call.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_order_two, container, false);
        ButterKnife.bind(this, rootView);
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
        loadOnResume();
    }

    /**
     * Every resume reloads page one; the first resume after the view exists also installs
     * listeners and the adapter before loading, since loadOrders writes into orderAdapter.
     */
    public final void loadOnResume() {
        pageNo = 1;
        if (viewCreated && needsInit) {
            needsInit = false;
            initData();
            orderAdapter = new OrderRvAdapter(activity, this, this);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(orderAdapter);
            loadOrders(refreshMode);
        } else {
            loadOrders(refreshMode);
        }
    }

    /**
     * Only stores the filter; it takes effect on the next call to loadOrders.
     */
    public void setOrderStatus(String status) {
        orderStatus = status;
    }

    public OrderTypeModel getOrderType() {
        return orderType;
    }

    /**
     * Changing the goods type restarts at page one and reloads at once, which relies on the views
     * already being bound.
     */
    public void setOrderType(OrderTypeModel orderType) {
        this.orderType = orderType;
        pageNo = 1;
        loadOrders(refreshMode);
    }

    @Override
    public void onReload() {
        pageNo = 1;
        loadOrders(refreshMode);
    }

    @Override
    public void onPay(OrderRvModel.DataBean.ResultBean resultBean) {
        showAmountDialog(resultBean);
        price = resultBean.getAmount();
        orderNo = resultBean.getOrderNo();
    }

    //金额弹窗
    public final void showAmountDialog(final OrderRvModel.DataBean.ResultBean resultBean) {
        // A new Dialog is built on every call, replacing the previous reference.
        dialog = null;
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_amount_choose, null);
        TextView tv_m = (TextView) layout.findViewById(R.id.tv);
        tv_m.setText("¥" + resultBean.getAmount());
        layout.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        layout.findViewById(R.id.rl_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The order number comes from the row itself, not from the orderNo field.
                startWxPay(resultBean.getOrderNo());
            }
        });
        layout.findViewById(R.id.rl_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startAliPay(resultBean.getOrderNo());
            }
        });
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Shifts the sheet 100 px from its bottom-gravity position.
        lp.y = -100;
        // Full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // When a navigation bar is visible its height is added to the 270 dp sheet, so the content
        // area keeps its 270 dp.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = DensityUtil.dip2px(activity, 270.0f) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 270.0f);
        }
        window.setAttributes(lp);
        dialog.show();
    }

    //获取该类型的所有订单
    public final void loadOrders(final int mode) {
        // Stops any refresh or load-more indicator before starting; it is stopped again when the
        // response or error arrives.
        dwRefreshLayout.setRefresh(false);
        // Only a full refresh covers the screen with the loading view; load-more keeps the current
        // rows visible.
        if (mode == refreshMode) {
            lol.showLoading();
        }
        // Offline: show the error view and skip the request, with pageNo left unchanged.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                @Override
                public void onClick() {
                    pageNo = 1;
                    loadOrders(refreshMode);
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // Without a stored key no request is made and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils
                .post()
                .url(IP.ORDER_RV)
                .addParams2("key", key);
        // Status and goods type are sent only when set, so with neither the server receives just
        // key, pageNo and pageSize.
        if (!TextUtils.isEmpty(orderStatus)) {
            builder.addParams2("status", orderStatus);
        }
        builder.addParams2("pageNo", pageNo + "");
        builder.addParams2("pageSize", pageSize + "");
        if (orderType != null) {
            builder.addParams2("goodsType", orderType.getType());
        }
        builder
                .build()
                .execute(new ResultResCallBack<OrderRvModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // Rolls back the increment done by onLoadMore: for example pageNo 2 fails
                        // and returns to 1, so the next load-more asks for page 2 again.
                        if (mode == loadMorePage) {
                            pageNo--;
                        }
                        lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                            @Override
                            public void onClick() {
                                pageNo = 1;
                                loadOrders(refreshMode);
                            }
                        });
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(OrderRvModel orderRvModel, int id) {
                        // The content view is shown before the body is checked; the branches below
                        // may switch it to the empty or error view.
                        lol.showContent();
                        if (orderRvModel.getCode() == 0 && orderRvModel.getData() != null
                                && orderRvModel.getData().getResult() != null) {
                            // Refresh replaces the adapter's rows with a fresh copy of this page;
                            // an empty first page shows the "暂无订单" empty view.
                            if (mode == refreshMode) {
                                if (orderRvModel.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    if (orderStatus != null) {
                                        // Copies the page row by row when a status filter is set;
                                        // the result is the same list that addAll gives.
                                        for (int n = 0; n < orderRvModel.getData().getResult().size(); n++) {
                                            orderList.add(orderRvModel.getData().getResult().get(n));
                                        }
                                    } else {
                                        orderList.addAll(orderRvModel.getData().getResult());
                                    }
                                    orderAdapter.setOrders(orderList);
                                    if (orderList.isEmpty()) {
                                        lol.showEmpty("暂无订单");
                                    }
                                } else {
                                    lol.showEmpty("暂无订单");
                                }
                            } else if (mode == loadMorePage) {
                                if (orderRvModel.getData().getResult().size() > 0) {
                                    orderList = new ArrayList<>();
                                    orderList.addAll(orderRvModel.getData().getResult());
                                    orderAdapter.addOrders(orderList);
                                } else {
                                    ToastUtils.showToastLong(activity, "没有更多数据了");
                                }
                            }
                        } else if (orderRvModel != null && orderRvModel.getMsg() != null
                                && orderRvModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (orderRvModel.getCode() == 1) {
                            ToastUtils.showToastLong(activity, orderRvModel.getMsg() + "");
                            lol.showError(new LoadingOrderLayout.OnReloadClickListener() {
                                @Override
                                public void onClick() {
                                    pageNo = 1;
                                    loadOrders(refreshMode);
                                }
                            });
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }


    //支付宝支付请求
    public final void startAliPay(final String orderNo) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The loading dialog is created once and reused; it is dismissed in both network
        // callbacks.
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
        OkHttpResUtils
                .post()
                .url(IP.CPM_ZFB)
                .addParams2("appSource", "1")
                .addParams2("orderNo", orderNo)
                .addParams2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams2("key", key)
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(final PartnerZFBModel partnerBeanZFB, int id) {
                        loadingDialog.dismiss();
                        if (partnerBeanZFB.getCode() == 5) {
                            //不能购买该刷新卷
                            ToastUtils.showToastShort(activity, "不能购买该刷新卷");
                        } else if (partnerBeanZFB.getCode() == 2) {
                            loadOrderDetail();
                        } else if (partnerBeanZFB.getCode() == 0 && partnerBeanZFB.getData() != null) {
                            payBody = partnerBeanZFB.getData().getBody();
                            // 在子线程中发起支付，结果交给payHandler处理
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity);
                                    Map<String, String> result = alipay.payV2(payBody, true);
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            // A new thread is started for every payment attempt.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (partnerBeanZFB != null && partnerBeanZFB.getMsg() != null
                                && partnerBeanZFB.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(partnerBeanZFB.getMsg())) {
                            ToastUtils.showToastLong(activity, partnerBeanZFB.getMsg() + "");
                        }
                    }
                });
    }


    //微信支付请求
    public final void startWxPay(final String orderNo) {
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

        OkHttpResUtils
                .post()
                .url(IP.CPM_VX)
                .addParams2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams2("orderNo", orderNo)
                .addParams2("appSource", "1")
                .addParams2("key", key)
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(final PayWXModel wxPayModel, int id) {
                        loadingDialog.dismiss();
                        if (wxPayModel.getCode() == 5) {
                            //不能购买该刷新卷
                            ToastUtils.showToastShort(activity, "不能购买该刷新卷");
                        } else if (wxPayModel.getCode() == 2) {
                            // Code 2 behaves as in startAliPay, going straight to the refresh and
                            // detail dialog.
                            loadOrderDetail();
                        } else if (wxPayModel.getCode() == 0 && wxPayModel.getData() != null) {
                            //微信支付注册
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            //应用ID
                            req.appId = "YOUR_WECHAT_APP_ID";
                            //商户号
                            req.partnerId = wxPayModel.getData().getPartnerid();
                            //预支付交易会话ID
                            req.prepayId = wxPayModel.getData().getPrepayid();
                            //扩展字段
                            req.packageValue = "Sign=WXPay";
                            //随机字符串
                            req.nonceStr = wxPayModel.getData().getNoncestr();
                            //时间戳
                            req.timeStamp = wxPayModel.getData().getTimestamp();
                            //签名
                            req.sign = wxPayModel.getData().getSign();
                            // Hands the request to the WeChat app; no result is returned here, so
                            // this method does nothing further after sending.
                            wxapi.sendReq(req);
                        } else if (wxPayModel != null && wxPayModel.getMsg() != null
                                && wxPayModel.getMsg().equals("无权限访问!")) {
                            // Same fallbacks as startAliPay: the permission message exits, any
                            // other message is toasted.
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(wxPayModel.getMsg())) {
                            ToastUtils.showToastLong(activity, wxPayModel.getMsg() + "");
                        }
                    }
                });
    }

    //获取详细
    public final void loadOrderDetail() {
        // The list reload runs on its own, so the list is refreshed even if the detail request
        // below fails or is skipped.
        onReload();
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // Without a key the list reload has already started, but the detail request is skipped and
        // the app exits through DataError.exitApp.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.ORDER_DETAIL)
                .addParams2("orderNo", orderNo)
                .addParams2("key", key)
                .build()
                .execute(new ResultResCallBack<OrderDetailModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(OrderDetailModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null) {
                            // Goods category, its name and the term are stored in fields and
                            // passed straight to the dialog.
                            goodsType = model.getData().getGoodsCategory();//商品类型
                            goodsCategoryName = model.getData().getGoodsCategoryName();
                            term = model.getData().getTerm();
                            // The dialog gets empty strings for its other two text arguments, and
                            // its confirm callback does nothing, so confirming only closes it if
                            // the dialog does so itself.
                            NewMemberCenterDialogOneButton dialog = new NewMemberCenterDialogOneButton(getContext(), goodsType, "", goodsCategoryName, term, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                }
                            });
                            dialog.show();
                        }
                        // Runs for every response, whatever the code, so the content view is shown
                        // again after the detail request.
                        lol.showContent();
                    }
                });
    }
}
