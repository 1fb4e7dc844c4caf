/*
 * Shows one order's details by order number, lets the user pay an unpaid order again through
 * Alipay or WeChat or close it, and reports confirmed payments to the server. onCreate reads
 * orderNo from the intent, and getData posts it and toggles views by the order status; status 1
 * shows the pay controls and a countdown built from expireTimeSecond. The pay button runs
 * getZFBPayAgain or getWXPayAgain. Alipay results return through payHandler and WeChat outcomes
 * arrive as EventModel messages; both success paths call getPaySuccess, which sets paying and
 * reloads through getData. Instance fields carry the order number, chosen channel, loading dialog
 * and timer between these calls.
 */
package nlwl.com.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import app.time.TimeUtils2;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import listener.ConfirmDialogListener;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.iv_zfb)
    public ImageView ivzfb;
    @BindView(R.id.iv_wx)
    public ImageView ivwx;
    @BindView(R.id.tv_pay_state)
    public TextView tvPayState;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    @BindView(R.id.ll_nodata)
    public LinearLayout nodata;
    @BindView(R.id.tv_valid_time)
    public TextView tvValidTime;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;
    @BindView(R.id.tv_play_price)
    public TextView tv_play_price;
    @BindView(R.id.close_order)
    public TextView close_order;
    @BindView(R.id.ll_close_time)
    public LinearLayout ll_close_time;
    @BindView(R.id.again_play)
    public TextView again_play;
    /**
     * Created on first use by any of the three payment and cancel requests and reused afterwards;
     * each request callback dismisses it on both the success and error path.
     */
    public DialogLoading loadingDialog;
    /**
     * Starts empty and is read only as the "Price" payload of every purchase tracking event.
     */
    public String price = "";
    /**
     * Set from the "orderNo" intent extra and sent as a parameter by every request in this screen.
     */
    public String orderNo = "";
    /**
     * Holds the last order-detail response, including non-zero result codes; the renew click reads
     * its goods type and category, so it must be loaded with data before that button is tapped.
     */
    public OrderDetailModel orderDetail;
    /**
     * Filled from the order response only on the reload that follows a confirmed payment, then
     * passed to the membership dialog.
     */
    public String goodsCategoryName;
    public String term;
    /**
     * At most one timer is live at a time, because startCountDown cancels and clears the previous
     * one before creating another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Receives the order's goods category and is passed to NewMemberCenterDialogOneButton as its
     * type.
     */
    public int dialogType;
    /**
     * Runs on the main thread because the views and the request methods it calls touch the UI.
     * Only the two strings below act; any other EventModel text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel msg){
        // A "paySuccess" message confirms the order with the server using payType "2" and logs the
        // purchase event with Feedback "1".
        if(msg.getStr().equals("paySuccess")){
            getPaySuccess("2");
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price",price));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback","1"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click",payloadsBeans);
        }
        // A "payError" message only logs the purchase event with Feedback "0"; the order view is
        // not refreshed.
        if(msg.getStr().equals("payError")){
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price",price));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback","0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click",payloadsBeans);
        }
    }
    /**
     * The payment channel chosen in onClick; "wx" by default, switched to "zfb" when the Alipay
     * row is tapped. The pay button dispatches on exactly these two values.
     */
    public String payType = "wx";

    /**
     * Loads the order and drives every view from its status. The loading layout is shown first, so
     * each failure path must either call showError with a retry that re-enters this method, or
     * leave the screen as it is.
     */
    public final void getData() {
        lol.showLoading();
        //检测网络
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // The retry listener calls getData again, so the connectivity check repeats on every
            // tap until a network is available.
            lol.showError(new LoadingOrderLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        // The stored login key is needed for every request; when it is empty, DataError.exitApp
        // handles the logged-out case and no request is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.ORDER_DETAIL)
                .addParams("orderNo", orderNo)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<OrderDetailModel>() {
                    @Override
                    public void onResponse(OrderDetailModel response, int id) {
                        // Stored before the code check, so orderDetail can hold an error response.
                        orderDetail = response;
                        if (response.getCode() == 0 && response.getData() != null) {
                            tvNumber.setText(orderNo);
                            // Each blank text field is cleared rather than left with text from an
                            // earlier load, because this method also runs again after payment.
                            if (TextUtils.isEmpty(response.getData().getPayTypeName()))
                                tvPayType.setText("");
                            else
                                tvPayType.setText(response.getData().getPayTypeName());
                            if (TextUtils.isEmpty(response.getData().getCreateTimeStr()))
                                tvTime.setText("");
                            else
                                tvTime.setText(response.getData().getCreateTimeStr());
                            if (TextUtils.isEmpty(response.getData().getStatusName()))
                                tvPayState.setText("");
                            else tvPayState.setText(response.getData().getStatusName());
                            // The goods type name fills both the detail row and the screen title.
                            if (TextUtils.isEmpty(response.getData().getGoodsTypeName())) {
                                tvType.setText("");
                                tvTitle.setText("");
                            } else {
                                tvType.setText(response.getData().getGoodsTypeName());
                                tvTitle.setText(response.getData().getGoodsTypeName());
                            }
                            // The amount gets a "¥" prefix in the price row and in the pay bar;
                            // for example "30" shows as "¥30" in both.
                            if (TextUtils.isEmpty(response.getData().getAmount()))
                                tvPrice.setText("");
                            else{
                                tvPrice.setText("¥" + response.getData().getAmount());
                                tv_play_price.setText("¥" + response.getData().getAmount());
                            }

                            // Status 1 is an unpaid order, so there is no validity period to show.
                            if (response.getData().getStatus() == 1) {//等待付款
                                llEffect.setVisibility(View.GONE);
                            } else {
                                // Takes the first non-empty value of term, topServiceTerm and
                                // preferredCompanyTerm in that order. The isEmpty(dateTime) check
                                // stops a later field from replacing an earlier one: with term
                                // empty and both other terms set, topServiceTerm wins. The
                                // validity row is hidden when all three are empty.
                                String dateTime = "";
                                if (!TextUtils.isEmpty(response.getData().getTerm()) && TextUtils.isEmpty(dateTime))
                                    dateTime = response.getData().getTerm();
                                if (!TextUtils.isEmpty(response.getData().getTopServiceTerm()) && TextUtils.isEmpty(dateTime))
                                    dateTime = response.getData().getTopServiceTerm();
                                if (!TextUtils.isEmpty(response.getData().getPreferredCompanyTerm()) && TextUtils.isEmpty(dateTime))
                                    dateTime = response.getData().getPreferredCompanyTerm();
                                if (!TextUtils.isEmpty(dateTime)){
                                    llEffect.setVisibility(View.VISIBLE);
                                }else{
                                    llEffect.setVisibility(View.GONE);
                                }
                                tvValidTime.setText(dateTime);
                            }

                            // Unpaid orders show the pay bar and the close button and hide the
                            // paid-order rows; every other status does the reverse.
                            if (response.getData().getStatus() == 1) {
                                ll_paly_type.setVisibility(View.GONE);
                                ll_play.setVisibility(View.VISIBLE);
                                close_order.setVisibility(View.VISIBLE);
                                close_order.setVisibility(View.VISIBLE);
                                // The server gives seconds and the timer takes milliseconds, so
                                // 900 seconds left starts a countdown of 900000 ms. When nothing
                                // is left, the order is treated as expired and the no-data view
                                // replaces the content, matching what the timer does when it
                                // finishes.
                                if(response.getData().getExpireTimeSecond() > 0){
                                    startCountDown(response.getData().getExpireTimeSecond() * 1000);
                                    ll_close_time.setVisibility(View.VISIBLE);
                                    lol.setVisibility(View.VISIBLE);
                                    nodata.setVisibility(View.GONE);
                                }else{
                                    lol.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                    ll_play.setVisibility(View.GONE);
                                }
                                again_play.setVisibility(View.GONE);
                            } else {
                                // Passing 0 cancels any running countdown without starting a new
                                // one, so a timer from an earlier unpaid load stops once the order
                                // is paid.
                                startCountDown(0);
                                again_play.setVisibility(View.VISIBLE);
                                ll_paly_type.setVisibility(View.VISIBLE);
                                ll_play.setVisibility(View.GONE);
                                close_order.setVisibility(View.GONE);
                                ll_close_time.setVisibility(View.GONE);
                            }
                            // paying is set only by getPaySuccess, so the membership dialog
                            // appears on the reload after a confirmed payment. Resetting it
                            // afterwards keeps later reloads from showing the dialog again.
                            if (paying) {
                                dialogType = response.getData().getGoodsCategory();
                                goodsCategoryName = response.getData().getGoodsCategoryName();
                                term = response.getData().getTerm();
                                new NewMemberCenterDialogOneButton(OrderDetailsActivity.this, dialogType,
                                        "", goodsCategoryName, term, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {

                                    }
                                }).show();
                                paying = false;
                            }
                            // Switches the loading layout to its content view only on the
                            // successful branch.
                            lol.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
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
     * Tells the server the order was paid, with payType "1" from the Alipay handler and "2" from
     * the EventBus path. paying is set before the network check, so it stays set even if this
     * returns early, and the next successful getData shows the membership dialog.
     */
    public final void getPaySuccess(String payType) {
        paying = true;
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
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
        // Missing province or city are sent as empty strings. The userId comes straight from
        // preferences.
        OkHttpResUtils.post().url(IP.VIP_SUCCESS)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ?
                        "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", key)
                .addParams("platformType","android")
                .addParams("orderNo", orderNo)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", payType)
                .build()
                .execute(new ResultResCallBack<PaySuccess>() {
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
                    public void onResponse(PaySuccess response, int id) {
                        loadingDialog.dismiss();
                        // When the server confirms the order, an EventModel("orderNo","1") is
                        // posted for other subscribers and the detail is reloaded, which now shows
                        // the paid state and the dialog.
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                EventBus.getDefault().post(new EventModel("orderNo","1"));
                                getData();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if (!TextUtils.isEmpty(response.getMsg()))
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());

                    }
                });
        // Sets the "pre" preference flag to 1 the first time this runs. This happens right after
        // the request is queued, whatever the server later answers.
        if(SharedPreferencesUtils.getInstances(this).getInt("pre",0) == 0){
            SharedPreferencesUtils.getInstances(this).putInt("pre",1);
        }
    }

    /**
     * Asks the server for WeChat prepay data for the existing orderNo with appSource "1", then
     * hands a PayReq to the WeChat SDK. The outcome is not handled here; this screen learns of it
     * only through a "paySuccess" or "payError" EventModel.
     */
    public final void getWXPayAgain() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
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
        OkHttpResUtils.post().url(IP.CPM_VX)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ?
                        "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("orderNo", orderNo)
                .addParams("appSource", "1")
                .addParams("key", key)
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
                        // Code 5 rejects the purchase with a short toast and stops. Code 2 is
                        // ignored without any message.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                        } else {
                            // Every PayReq field except appId and packageValue comes from the
                            // server response. packageValue is the fixed "Sign=WXPay" that the
                            // WeChat app-pay request uses.
                            if (response.getCode() == 0 && response.getData() != null) {
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                final PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.partnerId = response.getData().getPartnerid();
                                req.prepayId = response.getData().getPrepayid();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = response.getData().getNoncestr();
                                req.timeStamp = response.getData().getTimestamp();
                                req.sign = response.getData().getSign();
                                api.sendReq(req);
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server for a signed Alipay order string for the existing orderNo, carried in
     * data.body. The result codes are handled the same way as in getWXPayAgain.
     */
    public final void getZFBPayAgain() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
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
        OkHttpResUtils.post().url(IP.CPM_ZFB)
                .addParams("appSource", "1")
                .addParams("orderNo", orderNo)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ?
                        "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", key)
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
                    public void onResponse(PartnerZFBModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                        } else {
                            if (response.getCode() == 0 && response.getData() != null) {
                                final String orderinfo = response.getData().getBody();
                                // PayTask.payV2 blocks until the user leaves the Alipay flow, so
                                // it runs on a new thread. The result map is posted to payHandler,
                                // which turns it into UI work on the thread that owns the handler;
                                // the second argument asks the SDK to show its own loading view.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(mActivity);
                                        Map<String, String> result = alipay.payV2(orderinfo, true);
                                        Message msg = new Message();
                                        msg.what = 123;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Must run before getData, which sends orderNo in its request.
     */
    public final void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }
    /**
     * Set by getPaySuccess and cleared by getData once the post-payment dialog has been shown.
     */
    public boolean paying = false;
    /**
     * True when the screen was opened from a push message; it changes what the back key does.
     */
    public boolean fromPush = false;

    /**
     * When opened from a push, back starts the home screen for the stored user "type" in a cleared
     * task instead of returning to an earlier screen. For example, type "3" starts
     * HomeRepairActivity and finishes this one. The stored value must parse as an integer or
     * Integer.valueOf throws. For values outside 1 to 7, it finishes and falls through to the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (fromPush) {
            String type = SharedPreferencesUtils.getInstances(OrderDetailsActivity.this).getString("type");
            int from = Integer.valueOf(type);

            // Cleared first so a second back press does not route again.
            fromPush = false;
            if (from == 1) {//司机
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 2) {//配件
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 3) {//修车
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 4) {//补胎
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 6) {//加油
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (from == 7) {//吊车
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * Built without a Looper argument while the activity is constructed, so it runs messages on
     * the main thread; this lets the Alipay thread hand the result back for UI work. msg.obj is
     * the map returned by payV2, and msg.what is not checked.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Alipay success confirms the order with payType "1" and logs the purchase event
                // with Feedback "1"; any other status only logs Feedback "0".
                getPaySuccess("1");
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price",price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback","1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click",payloadsBeans);
            } else {
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price",price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback","0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click",payloadsBeans);
            }
        }
    };
    /**
     * Routes every click this activity handles. Choosing a payment row only swaps the selection
     * icons and payType, and nothing is charged until the pay button is tapped.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_xy:
                intent = new Intent(mActivity, PrivacyAgreementTwoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zfb:
                ivzfb.setImageResource(R.mipmap.type_sel);
                ivwx.setImageResource(R.mipmap.type_unsel);
                payType = "zfb";
                break;
            case R.id.ll_wx:
                ivzfb.setImageResource(R.mipmap.type_unsel);
                ivwx.setImageResource(R.mipmap.type_sel);
                payType = "wx";
                break;
            // Pays again with whichever channel is currently selected; any payType other than
            // "zfb" or "wx" does nothing.
            case R.id.playorder:
                if (payType.equals("zfb")) {
                    getZFBPayAgain();
                } else if (payType.equals("wx")) {
                    getWXPayAgain();
                }
                break;
            // Both service views show the same working-hours alert, and the call starts only after
            // the user confirms it.
            case R.id.phone:
            case R.id.tvsevice:
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // ACTION_CALL dials directly and needs CALL_PHONE, so the grant is
                        // requested first. The permission is checked again just before starting
                        // the call, and if it is missing the method returns quietly.
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                        try {
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // When the user refuses, a toast explains that calling
                                        // needs the permission, and nothing is dialed.
                                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            // Opens the driver or shop member center depending on ShenceTrackUtils.isDriver,
            // passing this order's goods type and category plus the "xf" flag. It reads
            // orderDetail.getData(), so it needs a successful load first.
            case R.id.dredge://开通
                if(ShenceTrackUtils.isDriver()){
                    startActivity(new Intent(this, DriveMemberCenterActivity.class).putExtra("source_page",MyOrderActivity.sourcePage).putExtra("goodsType",orderDetail.getData().getGoodsType()).putExtra("category",orderDetail.getData().getGoodsCategory()).putExtra("xf","xf"));
                }else{
                    startActivity(new Intent(this, ShopMemberCenterActivity.class).putExtra("source_page",MyOrderActivity.sourcePage).putExtra("goodsType",orderDetail.getData().getGoodsType()).putExtra("category",orderDetail.getData().getGoodsCategory()).putExtra("xf","xf"));
                }
                break;
            // Closing needs a second confirmation in an alert before cancelOrder runs.
            case R.id.close_order://关闭订单
                DialogHintUtils.showAlert(mActivity, "确定关闭?", "订单关闭后，您可进入会员中心，再次发起购买该订单。", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                       cancelOrder();
                    }

                    @Override
                    public void No() {}
                });
                break;
        }
    }

    @BindView(R.id.ll_xy)
    public LinearLayout ll_xy;
    /**
     * Validity-period row, shown only for non-unpaid orders that have a term.
     */
    @BindView(R.id.ll_effect)
    public LinearLayout llEffect;//效期
    /**
     * Payment-method row, shown once the order is no longer unpaid.
     */
    @BindView(R.id.ll_paly_type)
    public LinearLayout ll_paly_type;//支付方式ll
    /**
     * Pay-now bar, shown only for unpaid orders that have time left.
     */
    @BindView(R.id.ll_play)
    public LinearLayout ll_play;//立即支付ll
    @BindView(R.id.ll_height)
    public RelativeLayout llHeight;

    /**
     * Views are bound before getData because its callbacks write to them, and the EventBus
     * registration here is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //设置状态栏字体颜色为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // initData sets orderNo before getData sends it, so the first request already uses the
        // intent's order number. The push check below only sets fromPush and reads the same extra
        // again.
        initData();
        getData();
        ll_xy.setOnClickListener(this);
        //推送进入
        if (null != getIntent().getStringExtra("type") && getIntent().getStringExtra("type").equals("push")) {
            fromPush = true;
            if (null != getIntent().getStringExtra("orderNo")) {
                orderNo = getIntent().getStringExtra("orderNo");
            }
        }
    }
    /**
     * Unregisters the EventBus subscriber that onCreate registered, so payment events stop
     * reaching this destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Closes the unpaid order on the server. Only code 0 with data true counts as success, and the
     * screen then finishes. Other answers keep the screen open and show the server message if
     * there is one.
     */
    public final void cancelOrder() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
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

        OkHttpResUtils.post().url(IP.CANCEL_ORDER)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ?
                        "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("orderNo", orderNo)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<PaySuccess>() {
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
                    public void onResponse(PaySuccess response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.isData()) {
                            ToastUtils.showToastLong(mActivity, "关闭成功");
                            finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if (!TextUtils.isEmpty(response.getMsg()))
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());

                    }
                });
    }
    /**
     * Replaces any running countdown with one of the given length that ticks every second. A
     * length of 0 or less only cancels. For example, 90000 ms shows the formatted time left each
     * second and switches to the no-data view after about 90 seconds, the same views getData uses
     * for an already expired order.
     */
    public final void startCountDown(long timeMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(timeMillis > 0){
            // 设置倒计时时间和间隔
            countDownTimer = new CountDownTimer(timeMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    // 更新UI显示剩余时间

                    tv_close_time.setText(""+ TimeUtils2.formatDuration(millisUntilFinished));
                }
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    lol.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }
            }.start();
        }

    }
}
