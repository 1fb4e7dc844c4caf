/*
 * Runs a membership purchase screen: it loads the user's goods lists from the MEMBERLIST endpoint,
 * shows one of three tabs (goods types 9, 10 and 14) as a one-row grid, and pays for the selected
 * item through the WeChat SDK or the Alipay SDK. The selection state (price, save price, goods
 * number, category) lives in fields that setHyData and selectItem_user write and that the pay
 * methods read. WeChat results reach the EventBus subscriber and Alipay results reach mHandler.
 * Both lead to getPaySuccess, which confirms the order with the server, or to payFaile, which can
 * resume an unpaid order through the PayAgain methods. When the screen is opened from a car flow,
 * a confirmed payment posts a CarBuyEvent and closes the screen instead of reloading the lists.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import listener.ConfirmDialogListener;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.util.LogUtils;

import event.CarBuyEvent;
import event.PaySuccessEvent;

import com.bumptech.glide.load.DecodeFormat;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listener.GoodsSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;
import nlwl.com.ui.shoppingmall.model.reponse.NoPlayOrderResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.ShopMemberItemGridAdapter_car;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.NewMemberCenterDialogTwoButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Listens for clicks on its own tab, payment-method and action views, and implements
 * GoodsSelectListener so the goods grid can report a tapped item. The dialog and mActivity fields
 * it uses come from NiuBaseActivity.
 */
public class DriveMemberCenterActivity extends NiuBaseActivity implements View.OnClickListener, GoodsSelectListener {

    /**
     * These views are filled by ButterKnife.bind in intitView and released by unbinder in
     * onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.iv_wx)
    public ImageView ivwx;
    @BindView(R.id.iv_zfb)
    public ImageView ivzfb;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_sxq)
    public TextView tv_sxq;
    @BindView(R.id.tv_zxb)
    public TextView tv_zxb;
    @BindView(R.id.tv_vip)
    public TextView tv_vip;
    @BindView(R.id.ll_wx)
    public LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    public LinearLayout ll_zfb;
    @BindView(R.id.ll_xy)
    public LinearLayout ll_xy;
    @BindView(R.id.ll_goPlay)
    public View ll_goPlay;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.ll_phone)
    public LinearLayout ll_phone;
    @BindView(R.id.iv_explain)
    public ImageView iv_explain;
    @BindView(R.id.tv_xf)
    public TextView tv_xf;
    @BindView(R.id.ib_back)
    public ImageView ib_back;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * Price of the selected item as a display string. setPrice shows it, and it is passed to the
     * UmengTrackUtils calls.
     */
    public String palyPrice = "";
    /**
     * Saving for the selected item as a string. setPrice hides the saving label when this is empty
     * or a zero literal.
     */
    public String savePrice = "";
    /**
     * Payment method chosen by the ll_wx or ll_zfb rows, either "wx" or "zfb". ll_goPlay and the
     * resume dialog in payFaile branch on it.
     */
    public String palyType = "wx";
    /**
     * Goods number of the selected item, sent as priceListId to the VIP_WX and VIP_ZFB endpoints.
     * Both pay methods return early while it is empty.
     */
    public String goodNo = "";
    /**
     * Server order number, set from a successful pay response or from an unpaid order in payFaile.
     * getPaySuccess and both PayAgain methods send it.
     */
    public String orderNo = "";
    public String title = "";
    public ShopMemberItemGridAdapter_car gridAdapter;
    public String price = "";
    /**
     * Set from the "car" intent extra. getPaySuccess reloads the lists only while this is empty
     * and calls onPaySuccess only when it equals "car".
     */
    public String car = "";
    public String carId = "";
    /**
     * Chooses the CarBuyEvent built in onPaySuccess. It defaults to 3, and only 3, 6 and 8 post an
     * event.
     */
    public int buyType = 3;
    /**
     * Goods type the screen was opened to renew, copied from goodsType in intitView when the "xf"
     * extra is present. setHyData labels that tab as a renewal.
     */
    public int goodsTypeXf = 0;
    /**
     * Category of the item to preselect. setHyData matches it against the shown items and then
     * overwrites it with the category actually selected.
     */
    public int category = 0;
    public int selectPostion = 1;
    public Unbinder unbinder;
    /**
     * Holds the last CarBuyEvent posted by onPaySuccess.
     */
    public CarBuyEvent synoLinRefreshVipBuyEvent;
    /**
     * Every goods group returned by MEMBERLIST. getData replaces it with a fresh list on every
     * call, and setHyData reads it.
     */
    public List<NewMemberResponse.DataDTO.UserCarDTO> dataDTOS;
    /**
     * Items of the active tab only. setHyData rebuilds it and hands it to the grid adapter, which
     * shares the same list.
     */
    public List<NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO> showData;
    /**
     * Active tab: 9, 10 or 14 as used by setHyData. It defaults to 9, is read from the intent, and
     * is changed by tab clicks and by selectItem_user.
     */
    public int goodsType = 9;
    /**
     * True once setHyData has marked an item selected. When it is false after the matching loop,
     * the first item is used as the fallback.
     */
    public boolean isdefautSelect = false;
    /**
     * Order state: 2 while confirming a payment, 1 when payFaile finds an unpaid order, and 0 when
     * that lookup fails.
     */
    public int orderState = 0;
    public String xf = "";
    /**
     * Set when the screen was opened from a push. onBackPressed then rebuilds the home task
     * instead of only finishing.
     */
    public boolean isPushStart = false;
    public String vipHintTimeCount = "";//会员到期时间
    public String categoryName = "";
    public String source_page = "";
    public String goods_category = "";
    public String goods_type = "";
    /**
     * Count of the selected item in categories 14 to 16. It is passed to CarBuyEvent.setNumber in
     * onPaySuccess.
     */
    public int sxNum = 0;//次数
    /**
     * Set for the tv_sxq tab and for categories 14 to 16, and reset at the start of every click.
     */
    public boolean isSX = false;

    /**
     * Fetches all goods groups and rebuilds the active tab. loadType "0" is the first load and "1"
     * is the reload after a confirmed payment, which also shows a result dialog. The key check
     * runs after dataDTOS is reset, so a missing key leaves the list empty before it hands off to
     * DataError.exitApp.
     */
    private void getData(String loadType) {
        dataDTOS = new ArrayList<>();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // "0" uses the full-page loadingLayout, whose error state offers a retry. Any other value
        // uses the modal dialog through showLoading and closeLoading.
        if (loadType.equals("0")) {
            loadingLayout.showLoading();
        } else {
            showLoading();
        }
        Log.i("niu1niu2", "MEMBERLIST");
        OkHttpResUtils.post().url(IP.MEMBERLIST)
                .addParams("key", key)
                .addParams("appSource", "1")
                .build().execute(new ResultResCallBack<NewMemberResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                if (loadType.equals("0")) {
                    // The retry lambda calls getData("0") again, which resets dataDTOS and shows
                    // the loading layout before it re-requests.
                    loadingLayout.showError(() -> getData("0"));
                } else {
                    closeLoading();
                }
            }

            @Override
            public void onResponse(NewMemberResponse response, int id) {
                if (response.getCode() == 0) {
                    if (loadType.equals("0")) {
                        // loadingLayout is null-checked here because the response can arrive after
                        // the views have been unbound.
                        if (loadingLayout != null) {
                            loadingLayout.showContent();
                        }
                    } else {
                        closeLoading();
                    }

                    // The groups are appended to the list that was emptied at the top of this
                    // call. setHyData then redraws the tab for the current goodsType, so the grid
                    // and prices reflect the fresh server data.
                    dataDTOS.addAll(response.getData().getUserCar());
                    setHyData(goodsType);

                    Log.i("niu1niu2", "支付成功弹框");
                    // After a reload triggered by payment, this finds the group of the active
                    // goodsType and, inside it, the item whose category equals the purchased one.
                    // For example, with goodsType 10 and category 15, it takes that group's status
                    // name and the category-15 item's category name for the dialog. If nothing
                    // matches, the previous values of vipHintTimeCount and categoryName are shown.
                    if (loadType.equals("1")) {
                        for (int i = 0; i < dataDTOS.size(); i++) {
                            if (goodsType == dataDTOS.get(i).getType()) {
                                for (int j = 0; j < dataDTOS.get(i).getGoodsVOS().size(); j++) {
                                    if (category == dataDTOS.get(i).getGoodsVOS().get(j).getCategory()) {
                                        vipHintTimeCount = dataDTOS.get(i).getStatusName();
                                        categoryName = dataDTOS.get(i).getGoodsVOS().get(j).getCategoryName();
                                        // This break leaves only the inner loop. The outer loop
                                        // keeps scanning, so a later group of the same type with a
                                        // matching category would overwrite both values.
                                        break;
                                    }
                                }
                            }
                        }
                        // One-button result dialog showing the purchased category's name and the
                        // group's status text. Its yes handler does nothing beyond closing through
                        // the dialog's own logic.
                        new NewMemberCenterDialogOneButton(mActivity, category, "", categoryName, vipHintTimeCount, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {

                            @Override
                            public void onYesClick() {

                            }
                        }).show();
                    }

                    setData();
                } else {
                    // A non-zero code is treated like a network error: page-level retry on the
                    // first load, or closing the dialog on a reload.
                    LogUtils.e(response.getMsg());
                    if (loadType.equals("0")) {
                        loadingLayout.showError(() -> getData("0"));
                    } else {
                        closeLoading();
                    }
                }
            }
        });
    }

    private void setData() {
    }

    /**
     * Confirms a finished payment with the server. type is "1" from the Alipay handler and "2"
     * from the WeChat EventBus path. On a confirmed result it either reloads the lists and shows
     * the result dialog, or, in the car flow, reports to the caller and closes.
     */
    private void getPaySuccess(String type) {
        // The share-task request is sent first and independently of this confirmation. It also
        // dismisses the shared dialog field in its own callbacks.
        getshareTask();
        orderState = 2;
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The same DialogLoading field is reused by the pay methods, by showLoading and by
        // getshareTask. It is created here only if closeLoading has cleared it.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        Log.i("niu1niu2", "VIP_SUCCESS");
        // Province and city fall back to an empty string when no value is stored. orderNo is the
        // one saved from the pay response or from the unpaid-order lookup.
        OkHttpResUtils.post().url(IP.VIP_SUCCESS)
                .addParams("province", TextUtils.isEmpty((SharedPreferencesUtils.getInstances(mActivity).getString("province"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", key)
                .addParams("platformType", "android")
                .addParams("orderNo", orderNo)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", type)
                .build().execute(new ResultResCallBack<PaySuccess>() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());

                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(PaySuccess response, int id) {
                dialog.dismiss();
                if (response.getCode() == 0) {

                    // Only a true data flag counts as confirmed. Code 0 with false data leaves the
                    // screen unchanged without a message.
                    if (response.isData()) {
                        // Marks the stored "pre" flag as 1 the first time a payment is confirmed.
                        // A value that is already non-zero is left untouched.
                        int pre = SharedPreferencesUtils.getInstances(mActivity).getInt("pre", 0);
                        if (pre == 0) {
                            SharedPreferencesUtils.getInstances(mActivity).putInt("pre", 1);
                        }
                        // Broadcasts the confirmation to other EventBus subscribers before this
                        // screen decides to reload or close.
                        EventBus.getDefault().post(new PaySuccessEvent(true));
                        // Outside the car flow the lists are reloaded with "1", which redraws the
                        // tab and shows the result dialog. In the car flow onPaySuccess finishes
                        // the activity instead.
                        if (car.equals("")) {
                            Log.i("niu1niu2", "非二手车购买 刷新");
                            getData("1");
                        }
                        if (car.equals("car")) {
                            onPaySuccess(buyType);
                        }
                    }

                } else {
                    // This specific permission-denied message hands off to DataError.exitApp. Any
                    // other non-empty message is shown as a toast, and an empty one is ignored.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * 微信支付
     */
    private void getWXPay() {
        // Starts a new WeChat payment for goodNo. The checks run in order (network, then loading
        // dialog, then key, then goods number), so a missing goodNo returns after the dialog is
        // already showing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (TextUtils.isEmpty(goodNo)) {
            return;
        }

        // payType "2" marks WeChat on this endpoint. The userType field is taken from the stored
        // "type" preference.
        OkHttpResUtils.post().url(IP.VIP_WX)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("priceListId", goodNo)
                .addParams("province", TextUtils.isEmpty((SharedPreferencesUtils.getInstances(mActivity).getString("province"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", "2")
                .addParams("body", "VIP付款")
                .addParams("subject", "VIP付款")
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayWXModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(PayWXModel response, int id) {
                dialog.dismiss();

                // The trade number is kept in orderNo before the request is sent, because the
                // later confirmation in getPaySuccess and the resume flow both send it.
                if (response.getCode() == 0 && response.getData() != null) {
                    orderNo = response.getData().getOut_trade_no();
                    // The IWXAPI instance is created and registered each time, then the PayReq is
                    // built from the server's signed fields. packageValue is the fixed
                    // "Sign=WXPay" value that the WeChat SDK expects for app payments.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = response.getData().getPartnerid();
                    request.prepayId = response.getData().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.getData().getNoncestr();
                    request.timeStamp = response.getData().getTimestamp();
                    request.sign = response.getData().getSign();
                    // sendReq only hands off to the WeChat app. The outcome reaches this activity
                    // later as an EventModel with str "paySuccess" or "payError", handled in the
                    // EventBus method below.
                    msgApi.sendReq(request);
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 微信支付 取消订单后在次支付
     */
    private void getWXPayAgain() {
        // Resumes an unpaid WeChat order, using the orderNo set by payFaile's resume dialog.
        // Unlike getWXPay, it shows no loading dialog and does not check goodNo.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.CPM_VX)
                .addParams("province", TextUtils.isEmpty((SharedPreferencesUtils.getInstances(mActivity).getString("province"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("orderNo", orderNo)
                .addParams("appSource", "1")
                .addParams("key", key)
                .build().execute(new ResultResCallBack<PayWXModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }
            @Override
            public void onResponse(PayWXModel response, int id) {

                // Code 5 shows a toast that the item cannot be bought. Code 2 is ignored silently.
                // Only code 0 with data launches WeChat, and any other code shows the server
                // message.
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else {
                    if (response.getCode() != 2) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                            msgApi.registerApp("YOUR_WX_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WX_APP_ID";
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            msgApi.sendReq(request);
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void getZFBPay() {
        // Starts a new Alipay payment for goodNo. It uses the same check order as getWXPay, so an
        // empty goodNo also returns with the dialog showing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (TextUtils.isEmpty(goodNo)) {
            return;
        }

        // payType "1" marks Alipay on this endpoint. The other fields mirror the WeChat request.
        OkHttpResUtils.post().url(IP.VIP_ZFB)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("priceListId", goodNo)
                .addParams("province", TextUtils.isEmpty((SharedPreferencesUtils.getInstances(mActivity).getString("province"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", "1")
                .addParams("body", "VIP付款")
                .addParams("subject", "VIP付款")
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayZFBModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(PayZFBModel response, int id) {
                dialog.dismiss();
                if (response.getCode() == 0 && response.getData() != null) {
                    // The body is the signed order string that PayTask consumes. The trade number
                    // is saved for getPaySuccess and for the resume flow.
                    String orderInfo = response.getData().getBody();
                    orderNo = response.getData().getOutTradeNo();
                    // PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs
                    // on a new thread. The result map goes back to the main thread through
                    // mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(mActivity);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            // mHandler does not check what, so every message it receives is
                            // treated as an Alipay result.
                            msg.what = 123;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void getZFBPayAgain() {
        // Resumes an unpaid Alipay order through CPM_ZFB, using the orderNo set by payFaile. Codes
        // 5 and 2 are handled as in getWXPayAgain.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }


        OkHttpResUtils.post().url(IP.CPM_ZFB)
                .addParams("appSource", "1")
                .addParams("orderNo", orderNo)
                .addParams("province", TextUtils.isEmpty((SharedPreferencesUtils.getInstances(mActivity).getString("province"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", key)
                .build().execute(new ResultResCallBack<PartnerZFBModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(PartnerZFBModel response, int id) {
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                } else {
                    if (response.getCode() != 2) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Unlike getZFBPay, orderNo is not updated here because it already
                            // holds the order being resumed.
                            String orderInfo = response.getData().getBody();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(mActivity);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj must be the Map returned by PayTask.payV2, as sent by both Alipay flows.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On status 9000 the order is confirmed with payType "1", and the buy result is
                // tracked with Feedback "1". The UmengTrackUtils result is recorded only when a
                // source_page extra was supplied.
                getPaySuccess("1");
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
                if (!TextUtils.isEmpty(source_page)) {
                    UmengTrackUtils.VipGoodsBuyResult(mActivity, goodNo, goods_type, goods_category, palyPrice, "支付宝", source_page, 1, resultStatus);
                }
            } else {
                // 判断resultStatus 为非同一个值，则代表支付失败
                payFaile("1");
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
                if (!TextUtils.isEmpty(source_page)) {
                    UmengTrackUtils.VipGoodsBuyResult(mActivity, goodNo, goods_type, goods_category, palyPrice, "支付宝", source_page, 0, resultStatus);
                }
            }
        }
    };

    /**
     * Wires the clicks and starts the first load. It relies on ButterKnife.bind in intitView
     * having already filled the view fields.
     */
    private void init() {

        tv_vip.setOnClickListener(this);
        tv_sxq.setOnClickListener(this);
        tv_zxb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        ll_xy.setOnClickListener(this);
        ll_goPlay.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        getData("0");
    }


    /**
     * Reports a confirmed car-flow purchase to the caller with carId and sxNum, then closes.
     * buyType 3 and 8 pass true to CarBuyEvent and 6 passes false, each with its own message. Any
     * other value posts nothing and leaves the screen open.
     */
    private void onPaySuccess(int buyType) {
        switch (buyType) {
            case 3:
                synoLinRefreshVipBuyEvent = new CarBuyEvent(carId, true);
                synoLinRefreshVipBuyEvent.setMessage("发布成功");
                synoLinRefreshVipBuyEvent.setNumber(sxNum);
                EventBus.getDefault().post(synoLinRefreshVipBuyEvent);
                finish();
                break;
            case 6:
                synoLinRefreshVipBuyEvent = new CarBuyEvent(carId, false);
                synoLinRefreshVipBuyEvent.setMessage("刷新成功");
                synoLinRefreshVipBuyEvent.setNumber(sxNum);
                EventBus.getDefault().post(synoLinRefreshVipBuyEvent);
                finish();
                break;
            case 8:
                synoLinRefreshVipBuyEvent = new CarBuyEvent(carId, true);
                synoLinRefreshVipBuyEvent.setMessage("上架成功");
                synoLinRefreshVipBuyEvent.setNumber(sxNum);
                EventBus.getDefault().post(synoLinRefreshVipBuyEvent);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drive_member_center;
    }

    @Override
    public void intitView() {

        // From API 19 the status bar is made translucent and tinted through SystemBarTintManager. From
        // API 21 translucency is cleared again, and the window draws a transparent status bar
        // behind the laid-out content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager mStatusBarHelper = new SystemBarTintManager(this);
            mStatusBarHelper.setStatusBarTintEnabled(true);
            mStatusBarHelper.setNavigationBarTintEnabled(true);
            mStatusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            mStatusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // EventBus is registered before the key check below, so the early finish on a missing key
        // still relies on onDestroy to unregister.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        // Both extras default to 9. That preselects the type-9 tab, and a category that matches no
        // item falls back to the first item in setHyData.
        category = getIntent().getIntExtra("category", 9);
        goodsType = getIntent().getIntExtra("goodsType", 9);
        if (getIntent().getStringExtra("xf") != null) {
            xf = getIntent().getStringExtra("xf");
        }

        // A non-empty "xf" extra switches to renewal mode. The button reads as renew, and the
        // opening tab is remembered in goodsTypeXf for setHyData.
        if (!TextUtils.isEmpty(xf)) {
            tv_xf.setText("立即续费");
            goodsTypeXf = goodsType;
        }
        if (getIntent().getStringExtra("source_page") != null) {
            source_page = getIntent().getStringExtra("source_page");
        }
        // Without a stored key the login screen opens and this one closes before any intent fields
        // below are read.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            startActivity(new Intent(mActivity, LoginVisitorActivity.class));
            finish();
            return;
        }
        if (getIntent().getStringExtra("type") != null) {
            String type = getIntent().getStringExtra("type");
            // "push" marks the launch for onBackPressed and re-reads the same two extras. "task"
            // is accepted but changes nothing further.
            if (type.equals("push") || type.equals("task")) {
                if (type.equals("push")) {
                    isPushStart = true;
                    category = getIntent().getIntExtra("category", 9);
                    goodsType = getIntent().getIntExtra("goodsType", 9);
                }
            }
        }
        // The car extras are read only when "car" is present. buyType defaults to 3 and carId
        // stays empty when absent.
        if (getIntent().getStringExtra("car") != null) {
            car = getIntent().getStringExtra("car");
            carId = getIntent().getStringExtra("_KEY_TO_QUERY_CAR_ID_");
            buyType = getIntent().getIntExtra("_KEY_TO_QUERY_BUY_TYPE_", 3);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a push launch rebuilds the task. The stored "type" preference is parsed as an int,
        // so a missing or non-numeric value throws here.
        if (isPushStart) {
            int integer = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            isPushStart = false;
            // Types 1 to 7 each open their home screen with NEW_TASK and CLEAR_TASK, replacing the
            // whole back stack. For example, type 3 opens HomeRepairActivity.
            if (integer == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (integer == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
            // Any other type opens nothing but has already cleared isPushStart, so the next back
            // press reaches the plain finish below.
            return;
        }
        finish();
    }

    /**
     * Requires API 16 because the tab clicks reach setHyData, which calls View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // isSX is cleared on every click and set again only by the tv_sxq tab, or by setHyData
        // when the selected category is 14 to 16.
        isSX = false;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_wx:
                // The two rows act as a radio pair. The chosen row's icon is checked, the other is
                // cleared, and palyType records the choice.
                ivzfb.setImageResource(R.drawable.icon_pn_address_false);
                ivwx.setImageResource(R.drawable.zd_gouxuan);
                palyType = "wx";
                break;
            case R.id.ll_zfb:
                ivzfb.setImageResource(R.drawable.zd_gouxuan);
                ivwx.setImageResource(R.drawable.icon_pn_address_false);
                palyType = "zfb";
                break;
            case R.id.ll_goPlay:
                // Starts the chosen payment and tracks the buy click with whatever goods fields
                // are selected at that moment, whether or not the request later succeeds.
                String payName = "";
                if (palyType.equals("zfb")) {
                    getZFBPay();
                    payName = "支付宝";
                } else if (palyType.equals("wx")) {
                    getWXPay();
                    payName = "微信";
                }
                UmengTrackUtils.VipGoodsBuy(this, goodNo, goods_type, goods_category, palyPrice, payName, source_page);
                break;
            case R.id.ll_xy:
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
            case R.id.tv_vip:
                // setHyData receives the new type as its parameter before the goodsType field is
                // updated, so both agree by the end of the case.
                setHyData(9);
                goodsType = 9;

                break;

            case R.id.tv_sxq:
                setHyData(10);
                goodsType = 10;
                isSX = true;
                break;
            case R.id.tv_zxb:
                setHyData(14);
                goodsType = 14;
                break;
            case R.id.ll_phone:
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // Asks for CALL_PHONE through RxPermissions and re-checks the grant before
                        // ACTION_CALL. Starting ACTION_CALL without the permission would throw,
                        // and the try block also catches any other start failure.
                        new RxPermissions(DriveMemberCenterActivity.this).requestEach(Manifest.permission.CALL_PHONE).subscribe(permissionResult -> {
                            if (permissionResult.granted) {
                                // 全部权限均已获取
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                try {
                                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    } else {
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A denied permission only shows a toast, and no call is placed.
                                ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                            }
                        });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setHyData(int goodsType) {
        showData = new ArrayList<>();
        // In renewal mode this labels the button by whether the tab is the one being renewed. The
        // loops below overwrite the label whenever the tab's group is found.
        if (!TextUtils.isEmpty(xf)) {

            if (goodsType == goodsTypeXf) {
                tv_xf.setText("立即续费");
            } else {
                tv_xf.setText("立即开通");
            }
        }


        switch (goodsType) {
            case 9:
                tv_vip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_sxq.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zxb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_vip.setTextColor(getResources().getColor(R.color.car_member_0048));
                tv_sxq.setTextColor(getResources().getColor(R.color.car_member_0060));
                tv_zxb.setTextColor(getResources().getColor(R.color.car_member_0060));

                tv_vip.setBackgroundResource(R.mipmap.car_member_0135);
                tv_sxq.setBackground(null);
                tv_zxb.setBackground(null);
                tv_hint.setText("海量二手车随心选  价格变化优先知");
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getType() == 9) {
                        showData.addAll(dataDTOS.get(i).getGoodsVOS());
                        // A group's status name is shown as the end-time text and turns the button
                        // into renew. An empty one clears the text and offers to open instead.
                        if (!TextUtils.isEmpty(dataDTOS.get(i).getStatusName())) {
                            tv_end_time.setText(dataDTOS.get(i).getStatusName());
                            tv_xf.setText("立即续费");
                        } else {
                            tv_end_time.setText("");
                            tv_xf.setText("立即开通");
                        }

                        break;
                    }
                }
                break;
            case 10:
                tv_vip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_sxq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zxb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_vip.setTextColor(getResources().getColor(R.color.car_member_0060));
                tv_sxq.setTextColor(getResources().getColor(R.color.car_member_0048));
                tv_zxb.setTextColor(getResources().getColor(R.color.car_member_0060));
                tv_sxq.setBackgroundResource(R.mipmap.car_member_0184);
                tv_vip.setBackground(null);
                tv_zxb.setBackground(null);
                tv_hint.setText("发布、刷新二手车");
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getType() == 10) {
                        showData.addAll(dataDTOS.get(i).getGoodsVOS());
                        if (!TextUtils.isEmpty(dataDTOS.get(i).getStatusName())) {
                            tv_end_time.setText(dataDTOS.get(i).getStatusName());
                            tv_xf.setText("立即续费");
                        } else {
                            tv_end_time.setText("");
                            tv_xf.setText("立即开通");
                        }

                        break;
                    }
                }
                break;
            case 14:
                tv_vip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_sxq.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zxb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_vip.setTextColor(getResources().getColor(R.color.car_member_0060));
                tv_sxq.setTextColor(getResources().getColor(R.color.car_member_0060));
                tv_zxb.setTextColor(getResources().getColor(R.color.car_member_0048));
                tv_zxb.setBackgroundResource(R.mipmap.car_member_0189);
                tv_sxq.setBackground(null);
                tv_vip.setBackground(null);
                tv_hint.setText("私信车主次数即买即用，方便省心");
                if (!dataDTOS.isEmpty()) {
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        if (dataDTOS.get(i).getType() == 14) {
                            showData.addAll(dataDTOS.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(dataDTOS.get(i).getStatusName())) {
                                tv_end_time.setText(dataDTOS.get(i).getStatusName());
                                tv_xf.setText("立即续费");
                            } else {
                                tv_end_time.setText("");
                                tv_xf.setText("立即开通");
                            }

                            break;
                        }
                    }
                }
                break;
        }

        if (!showData.isEmpty()) {
            // category is re-read on every pass, so it may change after the first item is picked
            for (int i = 0, p = 0; i < showData.size(); i++) {
                // With a preset category, every item with that category is selected, and p counts
                // the others. For example, three items with the category matching the second one
                // leave p at 2, so isdefautSelect stays true. No match leaves p at 3 and sets it
                // false.
                if (category != 0) {
                    if (showData.get(i).getCategory() == category) {
                        showData.get(i).setSelecter(true);
                        isdefautSelect = true;
                        savePrice = showData.get(i).getSavePrice();
                        palyPrice = showData.get(i).getPrice();
                        goodNo = showData.get(i).getGoodsNo();
                        category = showData.get(i).getCategory();
                        goods_type = showData.get(i).getTypeName();
                        goods_category = showData.get(i).getCategoryName();
                    } else {
                        p++;
                        showData.get(i).setSelecter(false);
                        if (p == showData.size()) {
                            isdefautSelect = false;
                        }
                        showData.get(i).setSelecter(false);
                    }
                } else if (i == 0) {
                    showData.get(i).setSelecter(true);
                    isdefautSelect = true;
                    savePrice = showData.get(i).getSavePrice();
                    palyPrice = showData.get(i).getPrice();
                    category = showData.get(i).getCategory();
                    goodNo = showData.get(i).getGoodsNo();
                    goods_type = showData.get(i).getTypeName();
                    goods_category = showData.get(i).getCategoryName();
                } else {
                    showData.get(i).setSelecter(false);
                }
            }

            // The fallback picks the first item, for example after switching to a tab that has no
            // item with the current category.
            if (!isdefautSelect) {
                showData.get(0).setSelecter(true);
                savePrice = showData.get(0).getSavePrice();
                palyPrice = showData.get(0).getPrice();
                goodNo = showData.get(0).getGoodsNo();
                category = showData.get(0).getCategory();
                goods_type = showData.get(0).getTypeName();
                goods_category = showData.get(0).getCategoryName();
                isdefautSelect = false;
            }
            // Categories 14 to 16 read sxNum by fixed position: 14 from the first item, 15 from
            // the second and 16 from the third. The tab's item order is expected to follow those
            // categories.
            if (category == 14 || category == 15 || category == 16) {

                isSX = true;
                if (category == 16) {
                    sxNum = showData.get(2).getNumber();
                }
                if (category == 15) {
                    sxNum = showData.get(1).getNumber();
                }
                if (category == 14) {
                    sxNum = showData.get(0).getNumber();
                }
            }
            if (showData.get(0).getDetails() != null && !showData.get(0).getDetails().isEmpty()) {
                // Only the first detail image of the first item is shown, whichever item is
                // selected, loaded at its original size.
                Glide.with(mActivity).load(IP.IP_IMAGE + showData.get(0).getDetails().get(0)).format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_explain);
            }
            setPrice();
            // The span count equals the item count, so all items sit in one row. A new adapter is
            // made each pass with this activity as its GoodsSelectListener.
            rv.setLayoutManager(new GridLayoutManager(mActivity, showData.size()));
            gridAdapter = new ShopMemberItemGridAdapter_car(this, showData, this);
            rv.setAdapter(gridAdapter);
            // A detail view event is tracked only when the screen was opened with a source_page.
            if (!TextUtils.isEmpty(source_page)) {
                UmengTrackUtils.VipGoodsDetail(this, goodNo, goods_type, goods_category, palyPrice, source_page);
            }
        }


    }

    /**
     * Copies the selected price to the screen. The saving label appears only for a non-zero
     * saving, so "5" shows while "0", "0.0" and "0.00" hide it. An empty price leaves both views
     * as they were.
     */
    private void setPrice() {
        if (!TextUtils.isEmpty(palyPrice)) {
            tv_price.setText(palyPrice);
            if (!savePrice.isEmpty() && !savePrice.equals("0") && !savePrice.equals("0.0") && !savePrice.equals("0.00")) {
                tv_save.setVisibility(View.VISIBLE);
                tv_save.setText("立省" + savePrice);
            } else {
                tv_save.setVisibility(View.GONE);
            }

        }
    }

    @Override

    public void onDestroy() {
        // Unbinding and unregistering here matches the bind and register in intitView, so
        // callbacks and events stop reaching released views.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            if (event.getStr().equals("paySuccess")) {
                if (event.getCode().equals("3333333")) {
                    Log.i("niu1niu2", "支付成功通知");
                    // WeChat confirmation uses payType "2", then tracks the result. A null result
                    // code is sent as an empty string.
                    getPaySuccess("2");
                    ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
                    if (!TextUtils.isEmpty(source_page)) {
                        UmengTrackUtils.VipGoodsBuyResult(this, goodNo, goods_type, goods_category, palyPrice, "微信", source_page, 1, event.getResultCode() != null ? event.getResultCode() : "");
                    }
                }
            }
        }

        if (event.getStr().equals("payError")) {
            // The failure path is the same as a failed Alipay result: payFaile looks for an unpaid
            // order of the current goodsType.
            payFaile("1");
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            if (!TextUtils.isEmpty(source_page)) {
                UmengTrackUtils.VipGoodsBuyResult(this, goodNo, goods_type, goods_category, palyPrice, "微信", source_page, 0, event.getResultCode() != null ? event.getResultCode() : "");
            }
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", payloadsBeans);
        }

    }

    /**
     * Asks the server whether an unpaid order exists for the current goodsType. Status 1 opens a
     * dialog with the order's remaining seconds. "Continue" loads that order's number and resumes
     * with the currently chosen method, and "cancel" does nothing.
     */
    private void payFaile(String type) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.NO_PALY)
                .addParams("key", key)
                .addParams("goodsType", goodsType + "")
                .build().execute(new ResultResCallBack<NoPlayOrderResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                // A failed lookup resets orderState to 0 and shows nothing to the user.
                orderState = 0;
            }

            @Override
            public void onResponse(NoPlayOrderResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        if (response.getData().getStatus() == 1) {
                            orderState = response.getData().getStatus();
                            new NewMemberCenterDialogTwoButton(mActivity, 0, "温馨提示", "", "", response.getData().getExpireTimeSecond(), "继续支付", "取消", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {

                                @Override
                                public void onYesClick() {

                                    // orderNo is set before either resume call because both send
                                    // it. If palyType is neither "wx" nor "zfb", no request is
                                    // made.
                                    orderNo = response.getData().getOrderNo();
                                    if (palyType.equals("wx")) {
                                        getWXPayAgain();
                                    }
                                    if (palyType.equals("zfb")) {
                                        getZFBPayAgain();
                                    }
                                }
                            }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {

                                @Override
                                public void onNoClick() {

                                }
                            }).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectItem_user(NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO vosdto) {
        palyPrice = vosdto.getPrice();
        savePrice = vosdto.getSavePrice();
        goodsType = vosdto.getType();
        goodNo = vosdto.getGoodsNo();
        category = vosdto.getCategory();
        goods_type = vosdto.getTypeName();
        goods_category = vosdto.getCategoryName();
        setPrice();
        if (!TextUtils.isEmpty(source_page)) {
            UmengTrackUtils.VipGoodsClick(this, goodNo, goods_type, goods_category, palyPrice);
        }
        if (category == 14 || category == 15 || category == 16) {
            isSX = true;
            sxNum = vosdto.getNumber();
        } else {
            isSX = false;
        }
    }

    /**
     * Posts a type "5" share-task record for the user. Only failures are surfaced, as toasts or by
     * handing off to DataError.exitApp, and both callbacks dismiss the shared loading dialog.
     */
    private void getshareTask() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHARETASK).addParams("type", "5")
                .addParams("key", key)
                .build().execute(new ResultResCallBack<PaySuccess>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(PaySuccess response, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode() != 0) {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shop items are not part of this screen, so the interface's shop callback is left empty.
     */
    @Override
    public void selectItem_shop(NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO vosdto) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    @Override
    public void closeLoading() {
        try {
            if (dialog != null && dialog.isShowing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception exception) {
        } finally {
            dialog = null;
        }
    }
}
