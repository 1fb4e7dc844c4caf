/*
 * Shows a paged list of orders from the order endpoint and lets the user pay a listed order
 * through Alipay or WeChat. The first resume after the view is bound runs a one-time setup that
 * installs the pull-to-refresh callbacks and the adapter. After that, every resume, reload, filter
 * change, retry and successful Alipay result reloads page one through loadOrders, while load-more
 * appends the next page. pageNo, loadType and initialPage are shared state, and loadOrders reads
 * its type argument to decide whether a response replaces the list or extends it. A pay tap opens
 * a bottom sheet whose buttons start one of the two payment requests, and both requests share one
 * loading dialog.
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

/**
 * Implements both listener interfaces so that refreshOnResume can hand this fragment to
 * OrderRvAdapter as each of them; onPay and onReload below are the entry points for those
 * callbacks.
 */
public class OrderFragmentThere extends Fragment implements OrderReloadListener, OrderPayListener{
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.dw_refresh_layout)
    public WyhOrderRefreshLayout dwRefreshLayout;
    public View rootView;
    public Activity activity;
    /**
     * Server-side status filter, sent as the status parameter only when non-empty; the value "1"
     * also makes first-page results drop rows whose expireTimeSecond is not positive.
     */
    public String orderStatus;
    /**
     * Set in onCreateView once ButterKnife has bound the views; refreshOnResume checks it before
     * touching rv.
     */
    public boolean viewCreated = false;
    /**
     * True means the one-time list setup in refreshOnResume is still pending; it is cleared there
     * and never set again, so the listener and adapter are installed once per fragment instance.
     */
    public boolean dataInitialized = true;
    public OrderRvAdapter adapter;
    public int pageSize = 10;
    /**
     * The 1-based page to request. It is reset to 1 for every first-page load, incremented by
     * load-more and stepped back when a load-more request fails.
     */
    public int pageNo = 1;
    /**
     * Holds only the most recent batch, because each response builds a fresh list that is then
     * either set on the adapter or appended to it.
     */
    public List<OrderRvModel.DataBean.ResultBean> orders;
    public OrderTypeModel orderType;
    /**
     * Shared by showOrderDialog and showPayTypeDialog; each call replaces the reference, so the
     * close handlers act on whichever dialog was created last.
     */
    public Dialog popupDialog;
    public String payBody;
    /**
     * loadType (0) and initialPage (1) are not page numbers but the two request modes passed as
     * the type argument of loadOrders: loadType replaces the list with page one, and initialPage
     * appends a further page.
     */
    public int loadType = 0;
    public DialogOrderLoading loadingDialog;
    /**
     * Passed only by onLoadMore; onError in loadOrders uses it to undo that call's pageNo
     * increment.
     */
    public int initialPage = 1;

    /**
     * Receives the result map of PayTask.payV2 from the worker thread in requestAliPay and handles
     * it on the looper of the thread that constructed this fragment, where the Toast and dialog
     * calls can run.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                // On success the pay-type dialog is shown and page one is fetched again; any other
                // status only shows a failure toast.
                showPayTypeDialog();

                pageNo = 1;

                loadOrders(loadType);

            } else {
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Installs the pull-to-refresh callbacks; refreshOnResume calls it once, after the views are
     * bound.
     */
    public final void initData(){

        dwRefreshLayout.setOnRefreshListener(new WyhOrderRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;

                loadOrders(loadType);
            }

            @Override
            public void onLoadMore() {

                // Example: after page 2 is shown, load-more asks for page 3 in append mode; if
                // that request fails, onError steps pageNo back to 2, so the next load-more asks
                // for page 3 again.
                pageNo++;

                loadOrders(initialPage);
            }
        });
    }

    /**
     * Posts one page request and routes the response by type: loadType replaces the adapter
     * contents, initialPage appends, and any other value gets no list update. It needs the bound
     * views, and a successful response also needs the adapter created in refreshOnResume.
     */
    public final void loadOrders(int type){

        // Ends any running pull indicator before the new request; it is ended again when the
        // response or error arrives.
        dwRefreshLayout.setRefresh(false);

        if (type == loadType){

            // Only first-page loads swap in the loading view, so a load-more keeps the current
            // rows visible.
            lol.showLoading();
        }

        // When offline, nothing is sent and the error view offers a retry that restarts from page
        // one.
        if (!NetUtils.isConnected(activity)){

            ToastUtils.showToastLong(activity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnRetryListener(){

                @Override
                public void onClick() {

                    pageNo = 1;

                    loadOrders(loadType);
                }
            });
            return;
        }

        // The stored session key is required; without it the app exits through DataError and no
        // request is made.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)){

            DataError.exitApp(activity);
            return;
        }

        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.ORDER_RV)
                .addParams("key", key);

        if (!TextUtils.isEmpty(orderStatus)){

            builder.addParams("status", orderStatus);
        }

        // pageNo and pageSize are sent as decimal strings, for example "3" and "10".
        builder.addParams("pageNo", pageNo + "");
        builder.addParams("pageSize", pageSize + "");
        // goodsType comes from the filter set through setOrderType and is left out while no filter
        // is set.
        if (orderType != null){
            builder.addParams("goodsType", orderType.getType());
        }

        builder.build().execute(new ResultResCallBack<OrderRvModel>(){

            @Override
            public void onResponse(OrderRvModel model, int id) {

                // The content view replaces the loading view before the result is checked, so a
                // failed response leaves the old rows visible unless a branch below shows an error
                // or empty view.
                lol.showContent();

                // A usable page needs code 0 plus non-null data and result; anything else goes to
                // the message and code checks below.
                if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null){

                    if (type == loadType){//作为第一页的请求

                        if (model.getData().getResult().size() > 0){

                            orders = new ArrayList<>();

                            // Example: with status "1", a page of 10 in which 3 rows have
                            // expireTimeSecond 0 shows 7 rows; if all 10 are filtered out, the
                            // adapter gets an empty list and the empty view is shown.
                            if (orderStatus != null && orderStatus.equals("1")){

                                for (int i = 0; i < model.getData().getResult().size(); i++) {

                                    if (model.getData().getResult().get(i).getExpireTimeSecond() > 0){

                                        orders.add(model.getData().getResult().get(i));
                                    }
                                }
                            }
                            else {

                                orders.addAll(model.getData().getResult());
                            }

                            adapter.setOrders(orders);

                            if (orders.isEmpty()){

                                lol.showEmpty("暂无订单");
                            }
                        }
                        else {

                            lol.showEmpty("暂无订单");
                        }
                    }

                    else if (type == initialPage){//滚动到最后一页时请求的

                        // In append mode an empty page is reported by a toast and the list is left
                        // as it is; a non-empty page is appended after the existing rows.
                        if (model.getData().getResult().size() > 0){

                            orders = new ArrayList<>();
                            orders.addAll(model.getData().getResult());
                            adapter.addOrders(orders);
                        }
                        else {

                            ToastUtils.showToastLong(activity, "没有更多数据了");
                        }
                    }
                }
                else {

                    // An exact match on this server message exits the app through DataError, and
                    // code 1 shows the message with a retry from page one; any other code only
                    // clears the refresh indicator.
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {

                        DataError.exitApp(activity);
                    }
                    else if (model.getCode() == 1){

                        ToastUtils.showToastLong(activity, model.getMsg() + "");

                        lol.showError(new LoadingOrderLayout.OnRetryListener(){

                            @Override
                            public void onClick() {

                                pageNo = 1;

                                loadOrders(loadType);
                            }
                        });
                    }
                }

                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();

                // Timeouts and connection failures get their own toasts; any other exception shows
                // its message, and the + "" concatenation turns a null message into the text null.
                if (e instanceof SocketTimeoutException){

                    ToastUtils.showToastLong(activity, "网络连接超时");
                }
                else if (e instanceof ConnectException){

                    ToastUtils.showToastLong(activity, "网络连接失败");
                }
                else {

                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }

                // Undoes the increment made by onLoadMore so that the failed page is requested
                // again next time.
                if (type == initialPage){
                    pageNo--;
                }

                // The error view is shown for both request modes, and its retry always restarts at
                // page one.
                lol.showError(new LoadingOrderLayout.OnRetryListener(){

                    @Override
                    public void onClick() {

                        pageNo = 1;

                        loadOrders(loadType);
                    }
                });

                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Builds a bottom payment sheet that shows the order amount; each payment option closes the
     * sheet first and then starts its request with the order number.
     */
    public final void showOrderDialog(final OrderRvModel.DataBean.ResultBean bean){

        popupDialog = null;
        popupDialog = new Dialog(activity, R.style.dialogstyle);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pay_order_item, null);

        TextView total = view.findViewById(R.id.total);
        total.setText("¥" + bean.getAmount());

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()){

                    popupDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()){

                    popupDialog.dismiss();
                }

                requestWxPay(bean.getOrderNo());
            }
        });

        view.findViewById(R.id.ll_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()){

                    popupDialog.dismiss();
                }

                requestAliPay(bean.getOrderNo());
            }
        });

        popupDialog.setContentView(view);

        popupDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        //动画效果
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        // The window spans the full screen width at gravity BOTTOM, with y set to -100 as the
        // offset from that edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;

        int gap = -100;
        lp.y = gap;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;

        // When a navigation bar is showing, the bar's height is added on top of the 270 dp sheet
        // height.
        if (VirtualKeyUtils.isNavigationBarShow(activity)){

            lp.height = DensityUtil.dip2px(activity, 270) + VirtualKeyUtils.getNavigationBarHeight(activity);
        }
        else {

            lp.height = DensityUtil.dip2px(activity, 270);
        }

        dialogWindow.setAttributes(lp);

        popupDialog.show();
    }

    /**
     * Asks the server for an Alipay order string for orderNo, runs the Alipay SDK on a new thread
     * and hands its result to payHandler. Province and city from preferences are sent as empty
     * strings when missing.
     */
    public final void requestAliPay(String orderNo){

        if (!NetUtils.isConnected(activity)){

            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        // One loading dialog is created lazily and reused by both payment requests; each response
        // or error dismisses it.
        if (loadingDialog == null){

            loadingDialog = new DialogOrderLoading(activity);
            loadingDialog.show();
        }
        else {

            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)){

            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.CPM_ZFB)
                .addParams("appSource", "1")
                .addParams("orderNo", orderNo)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("key", key)
                .build().execute(new ResultResCallBack<PartnerZFBModel>(){

            @Override
            public void onError(Call call, Exception e, int id) {

                if (e instanceof SocketTimeoutException){

                    ToastUtils.showToastLong(activity, "网络连接超时");
                }
                else if (e instanceof ConnectException){

                    ToastUtils.showToastLong(activity, "网络连接失败");
                }
                else {

                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PartnerZFBModel model, int id) {

                loadingDialog.dismiss();

                // Codes are checked in order: 5 stops with a toast, 2 opens the pay-type dialog, 0
                // with data starts Alipay, and anything else falls through to the message
                // handling.
                if (model.getCode() == 5){

                    ToastUtils.showToastShort(activity, "不能购买该刷新卷");
                    return;
                }

                if (model.getCode() == 2){

                    showPayTypeDialog();
                }
                else if (model.getCode() == 0 && model.getData() != null){

                    final String body = model.getData().getBody();
                    payBody = body;

                    // payV2 runs on its own thread and does not touch views; it posts the result
                    // map back through payHandler instead.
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
                    Thread t = new Thread(payRunnable);
                    t.start();
                }
                else {

                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {

                        DataError.exitApp(activity);
                    }
                    else if (!TextUtils.isEmpty(model.getMsg())){

                        ToastUtils.showToastLong(activity, model.getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as requestAliPay against the WeChat endpoint, except that a successful
     * response is turned into a PayReq and handed to the WeChat SDK; no payment result comes back
     * into this fragment.
     */
    public final void requestWxPay(String orderNo){

        if (!NetUtils.isConnected(activity)){

            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        if (loadingDialog == null){

            loadingDialog = new DialogOrderLoading(activity);
            loadingDialog.show();
        }
        else {

            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)){

            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.CPM_VX)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("orderNo", orderNo)
                .addParams("appSource", "1")
                .addParams("key", key)
                .build().execute(new ResultResCallBack<PayWXModel>(){

            @Override
            public void onError(Call call, Exception e, int id) {

                if (e instanceof SocketTimeoutException){

                    ToastUtils.showToastLong(activity, "网络连接超时");
                }
                else if (e instanceof ConnectException){

                    ToastUtils.showToastLong(activity, "网络连接失败");
                }
                else {

                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PayWXModel model, int id) {

                loadingDialog.dismiss();

                if (model.getCode() == 5){

                    ToastUtils.showToastShort(activity, "不能购买该刷新卷");
                    return;
                }

                if (model.getCode() == 2){

                    showPayTypeDialog();
                }
                else if (model.getCode() == 0 && model.getData() != null){

                    IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");

                    // Every PayReq field except appId and packageValue is taken from the server
                    // response.
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = model.getData().getPartnerid();
                    req.prepayId = model.getData().getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = model.getData().getNoncestr();
                    req.timeStamp = model.getData().getTimestamp();
                    req.sign = model.getData().getSign();
                    wxApi.sendReq(req); // 吊起微信支付
                }
                else {

                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {

                        DataError.exitApp(activity);
                    }
                    else if (!TextUtils.isEmpty(model.getMsg())){

                        ToastUtils.showToastLong(activity, model.getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Shows a bottom sheet built from paytype_item, 250 dp tall plus the navigation bar height
     * when a bar is showing; only its close button gets a handler here.
     */
    public final void showPayTypeDialog(){
        popupDialog = null;
        popupDialog = new Dialog(activity, R.style.dialogstyle);
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.paytype_item, null);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupDialog.isShowing()){

                    popupDialog.dismiss();
                }
            }
        });

        popupDialog.setContentView(view);

        popupDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        //动画效果
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;

        int gap = -100;
        lp.y = gap;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;

        if (VirtualKeyUtils.isNavigationBarShow(activity)){

            lp.height = DensityUtil.dip2px(activity, 250) + VirtualKeyUtils.getNavigationBarHeight(activity);
        }
        else {

            lp.height = DensityUtil.dip2px(activity, 250);
        }

        dialogWindow.setAttributes(lp);

        popupDialog.show();

        // Records the first display by switching the "pre" preference from 0 to 1; later calls
        // leave it at 1.
        if (SharedPreferencesUtils.getInstances(getContext()).getInt("pre", 0) == 0){

            SharedPreferencesUtils.getInstances(getContext()).putInt("pre", 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole life and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity is captured here and used as the Context for most requests, toasts and
        // dialogs in this class.
        activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_order, container, false);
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

        refreshOnResume();
    }

    public void setOrderStatus(String status){

        this.orderStatus = status;
    }

    /**
     * Changing the filter reloads page one at once, so the views must already be bound;
     * setOrderStatus only stores its value for the next load.
     */
    public void setOrderType(OrderTypeModel type){

        this.orderType = type;
        pageNo = 1;

        loadOrders(loadType);
    }

    public OrderTypeModel getOrderType() {
        return orderType;
    }

    /**
     * Every call resets to page one and reloads. The first call after the view exists also
     * installs the refresh callbacks, the adapter and its layout manager, which relies on onResume
     * running after onCreateView.
     */
    public final void refreshOnResume() {

        pageNo = 1;

        if (viewCreated && dataInitialized){

            dataInitialized = false;

            initData();

            adapter = new OrderRvAdapter(activity, this, this);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);

            loadOrders(loadType);
        }
        else {

            loadOrders(loadType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model){


    }

    /**
     * Called with a row's order and opens the payment sheet for it.
     */
    @Override
    public void onPay(OrderRvModel.DataBean.ResultBean bean) {

        showOrderDialog(bean);
    }

    /**
     * Reloads from page one in replace mode, the same request as a pull-to-refresh.
     */
    @Override
    public void onReload() {

        pageNo = 1;

        loadOrders(loadType);
    }
}
