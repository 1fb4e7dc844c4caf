/*
 * Sells the app's paid services: it loads the service modules from the server, lets the user pick
 * a module in a horizontal strip and then one goods item inside it, and pays for that item through
 * WeChat or Alipay. getData fills memberList and calls setData, which marks the target module and
 * passes it to onMemberSelect. Each selection path writes the shared fields priceListId,
 * selectedPrice, selectedSavePrice and selectedCategory, then calls setPrice. getWXPay or
 * getZFBPay create the order and keep orderNo. The outcome returns through payHandler or an
 * EventBus event and leads to getPaySuccess or payFaile.
 */
package nlwl.com.ui.activity.newsecondcar;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.melbelor.LoadingLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.LogUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.activity.niuDev.adapter.CenterTopAdapter;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.adapter.NewCallphonePackageAdapter;
import nlwl.com.ui.adapter.NewSecondCarConsultAdapter;
import nlwl.com.ui.adapter.NewShopVipAdapter;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.model.VipNoticeModel;
import nlwl.com.ui.synolin.adapter.NewSynoLinRefreshVipAdapter;
import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;
import nlwl.com.ui.shoppingmall.model.reponse.NoPlayOrderResponse;
import nlwl.com.ui.shoppingmall.model.reponse.PopupResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.ActivityControl;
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
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.CarBuyEvent;
import event.PaySuccessEvent;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;

import za.OnMemberSelectListener;

public class NewMemberCenterActivity extends NiuBaseActivity implements View.OnClickListener, OnMemberSelectListener {
    /**
     * Every view field here is bound by findViewById in intitView and stays null until then, so
     * the methods that touch them assume intitView has run first.
     */
    public TextView monthDiscountText, yearDiscountText;
    public ImageView zfbCheckIcon, wxCheckIcon, statusIcon;
    public TextView statusText;
    public LinearLayout callphoneLayout,vipLayout,priceLayout,normemexLayout,consultLayout;
    public TextView saveText;
    public TextView priceText;
    public ImageView bannerImage;
    public RecyclerView topRecycler;
    public LoadingLayout loadingLayout;
    public SimpleMarqueeView marqueeView;
    /**
     * The five grids are shown one section at a time. setData and the branches of onMemberSelect
     * switch the visibility of their parent layouts according to the selected module's type.
     */
    public RecyclerView vipRecycler;//商品列表
    public RecyclerView packetRecycler;//套餐列表
    public RecyclerView callphoneRecycler;//电话包
    public RecyclerView normemexRecycler;//二手车刷新
    public RecyclerView consultRecycler;//咨询
    /**
     * vipAdapter and packetAdapter are rebuilt by buildGoodsAdapters whenever goodsList or
     * packetGoods is refilled. Each one's click handler clears the other list's selection flags
     * and refreshes the other adapter, so that only one of the two grids shows a chosen item.
     */
    public NewShopVipAdapter vipAdapter = null;
    public NewShopVipAdapter packetAdapter = null;
    public NewCallphonePackageAdapter callphoneAdapter = null;
    public NewSynoLinRefreshVipAdapter normemexAdapter = null;
    public NewSecondCarConsultAdapter consultAdapter;
    /**
     * 年月套餐数据
     **/
    public TextView monthPriceText;
    public TextView monthOriginalPriceText;
    public TextView monthPriceLabel;
    public TextView yearPriceText;
    public TextView yearOriginalPriceText;
    public TextView yearPriceLabel;
    //选中的年月状态
    public LinearLayout monthOptionLayout,yearOptionLayout;
    /**
     * selectedPrice and selectedSavePrice are what setPrice displays. Every selection path writes
     * them together with priceListId and selectedCategory, so that the price on screen and the
     * goods number sent with the order refer to the same item.
     */
    public String selectedPrice = "";
    public String selectedSavePrice = "";
    /**
     * Filled only by the type 9 branch of onMemberSelect, from goods index 0 for the month offer
     * and index 1 for the year offer. The month and year option clicks in onClick copy these
     * values into selectedPrice and selectedSavePrice.
     */
    public String monthPrice = "";
    public String yearPrice = "";
    public String monthSavePrice = "";
    public String yearSavePrice = "";
    /**
     * savedOrderType and payPrice are persisted with orderNo after a WeChat order is created.
     * payPrice is also sent as the Price payload of every payment tracking event.
     */
    public String savedOrderType = "";
    public String payPrice = "";
    /**
     * Written by getWXPay and getZFBPay from the order response, and by the continue button of
     * payFaile's dialog from the unpaid-order response. getPaySuccess, getWXPayAgain and
     * getZFBPayAgain send it back to the server, so it must hold the latest order before any of
     * them runs.
     */
    public String orderNo = "";
    /**
     * Either "wx" or "zfb", switched by the two payment rows in onClick. The pay button routes on
     * it exactly, and payFaile's continue button treats every value other than "wx" as Alipay.
     */
    public String payChannel = "wx";
    /**
     * The goodsNo of the selected goods item. It stays empty until a selection path runs, and
     * while it is empty both order methods return without sending a request.
     */
    public String priceListId = "";
    /**
     * The type of the module last passed to onMemberSelect, starting at 1. payFaile sends it as
     * goodsType when it asks the server for an unpaid order of that kind.
     */
    public int goodsType = 1;
    /**
     * Category of the selected goods item, starting at 10. After a confirmed payment,
     * getData("flesh") looks for this category in the reloaded modules to fill the result dialog,
     * and it is also passed to that dialog.
     */
    public int selectedCategory = 10;
    /**
     * Index into memberList of the module to preselect. It comes from the scrollToPosition extra,
     * or from pushPosition once getData has mapped that to an index. setData selects this module
     * and scrolls the top strip to it.
     */
    public int scrollPosition = 0;
    /**
     * The category extra, 0 when absent. A positive value sends setData through onMemberSelect,
     * and each module branch there then prefers the goods item whose category equals it.
     */
    public int categoryFilter = 0;
    /**
     * Set from the car extra. A non-empty value stops getPaySuccess from reloading with "flesh",
     * and the exact value "car" makes getPaySuccess call onPaySuccess, which can close this
     * screen.
     */
    public String carSource="";
    public String carId="";
    /**
     * Purchase kind passed along with the car extra, 3 when it is absent. onPaySuccess chooses the
     * message and flag of the CarBuyEvent from it, and finishes only for 3, 6 or 8.
     */
    public int buyType=3;
    /**
     * Recreated empty at the start of every getData and filled from the response. CenterTopAdapter
     * is given this same list object in setData.
     */
    public List<MemberResponse.DataDTO> memberList;
    /**
     * goodsList and packetGoods are replaced by setData and onMemberSelect. consultGoods and
     * callphoneGoods are replaced only by the type 14 and type 11 branches of onMemberSelect. The
     * items are the response objects themselves, so selection flags set on them are also seen
     * through memberList.
     */
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList;//商品数据列表
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> packetGoods;//套餐商品数据列表
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> consultGoods;//咨询商品列表
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> callphoneGoods;//电话包商品数据列表
    /**
     * Set to the unpaid-order status by payFaile, and reset to 0 when the requests in payFaile or
     * checkPopup fail.
     */
    public int tabPosition;
    /**
     * Created while the activity is constructed, on the main thread, so this Handler is bound to
     * the main looper. Alipay results posted from the worker threads in getZFBPay and
     * getZFBPayAgain are therefore handled on the main thread. msg.what is set to 123 by both
     * senders and is not checked here.
     */
    public Handler payHandler = new Handler() {
        //支付宝支付结果回调
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2; PayResult reads the status code out of
            // that map.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the status string "9000" takes the success path, which confirms the order
            // through getPaySuccess with payType "1", the same value getZFBPay sends when it
            // creates the order. Any other status runs payFaile, which looks for an unpaid order
            // that the user can resume.
            if (TextUtils.equals(resultStatus, "9000")) {
                getPaySuccess("1");
                // Both branches send the same tracking event; only the Feedback value differs, 1
                // on success and 0 on failure, with payPrice as the Price payload.
                ArrayList<BuriedPoint.PayloadsBean> pay = new ArrayList<>();
                pay.add(new BuriedPoint.PayloadsBean("Price",payPrice));
                pay.add(new BuriedPoint.PayloadsBean("Feedback","1"));
                BuriedPointUtils.clickBuriedPointDetails(NewMemberCenterActivity.this.mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", pay);
            } else {
                payFaile("1");
                ArrayList<BuriedPoint.PayloadsBean> pay = new ArrayList<>();
                pay.add(new BuriedPoint.PayloadsBean("Price",payPrice));
                pay.add(new BuriedPoint.PayloadsBean("Feedback","0"));
                BuriedPointUtils.clickBuriedPointDetails(NewMemberCenterActivity.this.mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", pay);
            }
        }
    };
    /**
     * Set only for users whose stored type is 1. It makes setData select the module at
     * scrollPosition even when that index is 0, instead of falling back to the default
     * first-module path.
     */
    public boolean hasScrollTarget = false;
    /**
     * Module type named by a push arrival, 0 otherwise. getData turns it into a memberList index
     * by matching each module's getType.
     */
    public int pushPosition = 0;
    /**
     * When true, onBackPressed opens the home screen for the stored user type as a fresh task
     * instead of asking checkPopup.
     */
    public boolean fromPush = false;//是否来自推送
    /**
     * expireText and dialogContent are filled by getData("flesh") for the post-payment dialog.
     * They are never cleared, so a search that finds no match shows the values from an earlier
     * payment.
     */
    public String expireText = "";
    public String dialogContent = "";
    /**
     * When true, the next type 1 selection prefers category 24 in the packet list.
     * onMemberSelect resets it to false.
     */
    public boolean skipDefaultSelection = false;

    /**
     * Receives EventModel posts on the main thread while this activity is registered, from
     * intitView until onDestroy. "paySuccess" confirms the order with payType "2", the value
     * getWXPay sends when it creates the order. "payError" runs payFaile. Any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("paySuccess")) {
            getPaySuccess("2");
            ArrayList<BuriedPoint.PayloadsBean> pay = new ArrayList<>();
            pay.add(new BuriedPoint.PayloadsBean("Price",payPrice));
            pay.add(new BuriedPoint.PayloadsBean("Feedback","1"));
            BuriedPointUtils.clickBuriedPointDetails(NewMemberCenterActivity.this.mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", pay);
        }
        if (eventModel.getStr().equals("payError")) {
            payFaile("1");
            ArrayList<BuriedPoint.PayloadsBean> pay = new ArrayList<>();
            pay.add(new BuriedPoint.PayloadsBean("Price",payPrice));
            pay.add(new BuriedPoint.PayloadsBean("Feedback","0"));
            BuriedPointUtils.clickBuriedPointDetails(NewMemberCenterActivity.this.mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", pay);
        }
    }


    /**
     * type "init" uses the full-screen loadingLayout with a retry button. Any other value uses the
     * base class's loading dialog, which is simply closed on failure. "flesh" also opens the
     * purchase result dialog after a successful load. loadVipNotices is started first and runs on
     * its own, separately from the module request.
     */
    public final void getData(final String type) {
        // Reset before the request so that the addAll in onResponse never appends to modules from
        // an earlier load.
        memberList = new ArrayList<>();
        loadVipNotices();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key, DataError.exitApp runs and nothing is requested; the same guard
        // opens each network method below.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (type.equals("init")){
            loadingLayout.showLoading();
        }else {
            showLoading();
        }
        OkHttpResUtils
                .post()
                .url(IP.MEMBER_LIST)
                .addParams_2("key", key)
                .addParams_2("appSource","1")
                .build()
                .execute(new ResultResCallBack<MemberResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        if (type.equals("init")){
                            // The reload button repeats the load with "init", so a retry keeps the
                            // full-screen loading and error states.
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData("init");
                                }
                            });
                        }else {
                            closeLoading();
                        }
                    }

                    @Override
                    public void onResponse(MemberResponse response, int id) {
                        if (response.getCode() == 0) {
                            if (type.equals("init")){
                                loadingLayout.showContent();
                            }else {
                                closeLoading();
                            }
                            // The server's module order is kept; scrollPosition, pushPosition and
                            // the top strip all index into this order.
                            memberList.addAll(response.getData());
                            // Only after a payment: every module is scanned for the bought
                            // category. Example: selectedCategory 14 found in a module's goods
                            // takes that module's first truck refresh expiry; category 24 found in
                            // a packet list takes the module's status name and the packet's
                            // category name.
                            if (type.equals("flesh")){
                                for (int i = 0; i < memberList.size(); i++) {
                                    // For each goods index, the goods item is compared first and
                                    // the packet item at the same index second. break leaves only
                                    // this inner loop, so a later module holding the same category
                                    // overwrites the values found earlier.
                                    for (int i1 = 0; i1 < memberList.get(i).getDetail().getGoodsInfo().size(); i1++) {
                                        if (selectedCategory==memberList.get(i).getDetail().getGoodsInfo().get(i1).getCategory()){
                                            // For categories 13 to 16 the expiry comes from
                                            // getTruckRefreshData; a null module, list or expire
                                            // value leaves expireText unchanged and dialogContent
                                            // is not set in this branch.
                                            if (selectedCategory==13||selectedCategory==14||selectedCategory==15||selectedCategory==16) {
                                                if (memberList.get(i) != null && memberList.get(i).getTruckRefreshData() != null && memberList.get(i).getTruckRefreshData().get(0).getExpire() != null) {
                                                    expireText = memberList.get(i).getTruckRefreshData().get(0).getExpire() + "";
                                                }
                                            }else {
                                                expireText=memberList.get(i).getStatusName();
                                                dialogContent=memberList.get(i).getDetail().getGoodsInfo().get(i1).getCategoryName();
                                            }
                                            break;
                                        }else if (memberList.get(i).getDetail().getGoodsPacketInfo()!=null && i1 < memberList.get(i).getDetail().getGoodsPacketInfo().size()){
                                            if (selectedCategory==memberList.get(i).getDetail().getGoodsPacketInfo().get(i1).getCategory()){
                                                expireText=memberList.get(i).getStatusName();
                                                dialogContent=memberList.get(i).getDetail().getGoodsPacketInfo().get(i1).getCategoryName();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The dialog receives selectedCategory, dialogContent and
                                // expireText; its yes listener is empty, so confirming does
                                // nothing further in this activity.
                                if (NewMemberCenterActivity.this!=null) {
                                    NewMemberCenterDialogOneButton dialogOneButton=new NewMemberCenterDialogOneButton(NewMemberCenterActivity.this, selectedCategory, "", dialogContent, expireText, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                        }
                                    });
                                    dialogOneButton.show();
                                }
                            }
                            // Each module whose type equals pushPosition overwrites
                            // scrollPosition, so the last match wins; with no match scrollPosition
                            // keeps the value read from the intent.
                            if (pushPosition != 0) {//推送指定的类型对应的下标
                                for (int i = 0; i < memberList.size(); i++) {
                                    if (pushPosition == memberList.get(i).getType()){
                                        scrollPosition = i;
                                    }
                                }
                            }
                            // setData runs after every successful load, including "flesh", so the
                            // page is rebuilt and the selection is computed again from
                            // scrollPosition and categoryFilter rather than carried over.
                            setData();
                        } else {
                            // A non-zero code is handled like a network error: the message is
                            // logged and the same error or close step follows.
                            LogUtils.e(response.getMsg());
                            if (type.equals("init")){
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        getData("init");
                                    }
                                });
                            }else {
                                closeLoading();
                            }
                        }
                    }
                });
    }

    /**
     * Confirms a finished payment for orderNo. When the server returns code 0 with data true and
     * no car source is set, the page reloads with "flesh" and shows the result dialog. payType is
     * "1" from payHandler and "2" from the EventBus path.
     */
    public final void getPaySuccess(final String payType) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The loading dialog is created once and reused for later calls; both callbacks dismiss
        // it.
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
        OkHttpResUtils
                .post()
                .url(IP.VIP_SUCCESS)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key)
                .addParams_2("platformType","android")
                .addParams_2("orderNo", orderNo)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", payType)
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
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PaySuccess response, int id) {
                        dialog.dismiss();
                        // Code 0 with data false, or any car arrival, ends without a reload; the
                        // events below have already been posted.
                        if (response.getCode() == 0) {
                            if (response.isData() && carSource.equals("")) {
                                getData("flesh");
                            }
                        } else {
                            // A message equal to the no-permission text logs the user out through
                            // DataError.exitApp; any other non-empty message is shown as a toast.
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
        // Everything from here on runs outside the callback, so the pre flag, the PaySuccessEvent
        // and the car-source close do not wait for the server's answer. An early return above, for
        // no network or no key, skips all of them. pre moves from 0 to 1 only once.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
        }
        // Posted to every EventBus subscriber of PaySuccessEvent as soon as this method runs.
        EventBus.getDefault().post(new PaySuccessEvent(true));
        // For car arrivals onPaySuccess posts a CarBuyEvent and may finish this activity while the
        // confirmation request is still running.
        if (carSource.equals("car")){
            onPaySuccess(buyType);
        }
    }

    /**
     * 微信支付
     */
    public final void getWXPay() {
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
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // No order is requested until a goods item has been selected and priceListId filled in by
        // setData, onMemberSelect or a grid click.
        if (TextUtils.isEmpty(priceListId)) return;
        // province and city are sent as empty strings when they are not stored; userType is the
        // stored user type string.
        OkHttpResUtils
                .post()
                .url(IP.VIP_WX)
                .addParams_2("key", key)
                .addParams_2("appSource","1")
                .addParams_2("priceListId", priceListId)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "2")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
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
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // orderNo is kept before the WeChat request is sent, so that
                            // getPaySuccess can confirm this order afterwards.
                            orderNo = response.getData().getOut_trade_no();
                            IWXAPI api = WXAPIFactory.createWXAPI(NewMemberCenterActivity.this.mActivity, "YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            // The partner, prepay, nonce, timestamp and sign fields are copied
                            // unchanged from the server response; only appId and packageValue are
                            // fixed in this code.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WX_APP_ID";
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            api.sendReq(request);
                            // Order number, order type and price are persisted through
                            // saveOrderMsg after the request has been handed to the SDK.
                            SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(orderNo, savedOrderType, payPrice);
                        } else {
                            // A message equal to the no-permission text logs the user out; any
                            // other non-empty message becomes a toast.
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
    public final void getWXPayAgain() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.CPM_VX)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("orderNo", orderNo)
                .addParams_2("appSource", "1")
                .addParams_2("key", key)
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
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        // Code 5 shows a toast that this refresh item cannot be bought, code 2 is
                        // ignored without any feedback, and only code 0 with data starts the
                        // WeChat request.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                        } else if (response.getCode() == 2) {
                        } else {
                            if (response.getCode() == 0 && response.getData() != null) {
                                IWXAPI api = WXAPIFactory.createWXAPI(NewMemberCenterActivity.this.mActivity, "YOUR_WX_APP_ID");
                                api.registerApp("YOUR_WX_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WX_APP_ID";
                                request.partnerId = response.getData().getPartnerid();
                                request.prepayId = response.getData().getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = response.getData().getNoncestr();
                                request.timeStamp = response.getData().getTimestamp();
                                request.sign = response.getData().getSign();
                                api.sendReq(request);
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
                });
    }

    /**
     * 支付宝支付
     */
    public final void getZFBPay() {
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
        // Same guard as in getWXPay: without a selected goods number no order is requested.
        if (TextUtils.isEmpty(priceListId))return;
        OkHttpResUtils
                .post()
                .url(IP.VIP_ZFB)
                .addParams_2("key", key)
                .addParams_2("appSource","1")
                .addParams_2("priceListId",priceListId)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "1")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build()
                .execute(new ResultResCallBack<PayZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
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
                            final String body = response.getData().getBody();
                            // orderNo must be set before the thread starts, because payHandler's
                            // success path confirms this order through getPaySuccess.
                            orderNo = response.getData().getOutTradeNo();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(NewMemberCenterActivity.this);
                                    // payV2 blocks its thread until the Alipay flow ends, which is
                                    // why it runs on a new Thread rather than on the main thread.
                                    Map<String, String> result = alipay.payV2(body, true);
                                    // The map goes through payHandler, so PayResult parsing and
                                    // all view updates happen on the main thread.
                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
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
    public final void getZFBPayAgain() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.CPM_ZFB)
                .addParams_2("appSource", "1")
                .addParams_2("orderNo", orderNo)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key)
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
                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {
                        // As in getWXPayAgain, code 5 shows a toast, code 2 is ignored, and only
                        // code 0 with data starts the payment.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                        } else if (response.getCode() == 2) {
                        } else {
                            if (response.getCode() == 0 && response.getData() != null) {
                                final String body = response.getData().getBody();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unlike getZFBPay, the PayTask here is built with
                                        // mActivity instead of this.
                                        PayTask alipay = new PayTask(NewMemberCenterActivity.this.mActivity);
                                        Map<String, String> result = alipay.payV2(body, true);
                                        Message msg = new Message();
                                        msg.what = 123;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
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
                });
    }


    /**
     * Hands topRecycler to the base class's initRecycler; setData later sets its layout manager
     * and adapter again on every successful load.
     */
    @Override
    public void initData() {
        initRecycler(topRecycler);
    }

    /**
     * Binds the views, reads the launch extras into the selection fields, registers with EventBus
     * and starts getData("init"). The stored type preference must be an integer string, because
     * Integer.valueOf throws on anything else.
     */
    @Override
    public void intitView() {
        // On API 23 and later the status bar is painted white and switched to dark icons so they
        // stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registration happens before any early return below, so the unregister in onDestroy has a
        // matching registration on every exit path.
        EventBus.getDefault().register(this);

        // For type 1 users the scroll extra is shifted down by three when it is above two and
        // clamped at zero, and hasScrollTarget forces selection by index. Example: extra 5 becomes
        // 2, extra 2 stays 2, and extra 0 stays 0 but still selects index 0.
        if (Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"))==1){
            scrollPosition = getIntent().getIntExtra("scrollToPosition", 0);
            hasScrollTarget = true;
            if (scrollPosition > 2) {
                scrollPosition -= 3;
            }
            if (scrollPosition<0){
                scrollPosition=0;
            }
        }else {
            scrollPosition = getIntent().getIntExtra("scrollToPosition", 0);
        }
        // 0 means no category target; any positive value is matched against goods categories in
        // setData and onMemberSelect.
        categoryFilter = getIntent().getIntExtra("category", 0); // 服务类型参数
        getIntent().getIntExtra("fourzdyx", 0);
        //从车源页进入时携带的参数
        if (getIntent().getStringExtra("car") != null) {
            carSource = getIntent().getStringExtra("car");
            carId = getIntent().getStringExtra("_KEY_TO_QUERY_CAR_ID_");
            buyType = getIntent().getIntExtra("_KEY_TO_QUERY_BUY_TYPE_",3);
        }

        vipRecycler = findViewById(R.id.vip_recycler);
        packetRecycler = findViewById(R.id.packet_recycler);
        callphoneRecycler = findViewById(R.id.callphone_recycler);
        normemexRecycler = findViewById(R.id.normemex_recycler);
        consultRecycler = findViewById(R.id.consult_recycler);
        monthDiscountText = findViewById(R.id.month_discount_text);//年月套餐数据
        yearDiscountText = findViewById(R.id.year_discount_text);
        zfbCheckIcon = findViewById(R.id.zfb_check_icon);
        wxCheckIcon = findViewById(R.id.wx_check_icon);
        statusText = findViewById(R.id.status_text);
        statusIcon = findViewById(R.id.status_icon);
        callphoneLayout = findViewById(R.id.callphone_layout);
        saveText = findViewById(R.id.save_text);
        vipLayout = findViewById(R.id.vip_layout);
        priceLayout = findViewById(R.id.price_layout);
        normemexLayout = findViewById(R.id.normemex_layout);
        consultLayout = findViewById(R.id.consult_layout);
        priceText = findViewById(R.id.price_text);
        bannerImage = findViewById(R.id.banner_image);
        topRecycler = findViewById(R.id.top_recycler);
        loadingLayout = findViewById(R.id.loading_layout);
        TextView preAgree = findViewById(R.id.pre_agree);
        monthPriceText = findViewById(R.id.month_price_text);
        monthOriginalPriceText = findViewById(R.id.month_original_price_text);
        monthPriceLabel = findViewById(R.id.month_price_label);
        yearPriceText = findViewById(R.id.year_price_text);
        yearOriginalPriceText = findViewById(R.id.year_original_price_text);
        yearPriceLabel = findViewById(R.id.year_price_label);
        monthOptionLayout = findViewById(R.id.month_option_layout);
        yearOptionLayout = findViewById(R.id.year_option_layout);
        marqueeView = findViewById(R.id.marqueeView);//滚动提示文字
        // All of these ids are handled in onClick; the month and year options matter only for the
        // type 9 module.
        findViewById(R.id.wx_select_layout).setOnClickListener(this);
        findViewById(R.id.zfb_select_layout).setOnClickListener(this);
        findViewById(R.id.pre_agree_layout).setOnClickListener(this);
        findViewById(R.id.go_pay_text).setOnClickListener(this);
        findViewById(R.id.back_icon).setOnClickListener(this);
        monthOptionLayout.setOnClickListener(this);
        yearOptionLayout.setOnClickListener(this);

        findViewById(R.id.phone_call_layout).setOnClickListener(this);

        // When isLogin() returns true, the method stops here, before the push check and before any
        // data load.
        if (isLogin()) {
            return;
        }

        //推送或任务跳转过来时需要已登录
        if (getIntent().getStringExtra("type") != null &&
                (getIntent().getStringExtra("type").equals("push")||
                getIntent().getStringExtra("type").equals("task"))) {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            // Only push arrivals set fromPush and read scrollToPositionType, which must be an
            // integer string; getData later maps it to a module index.
            if (getIntent().getStringExtra("type").equals("push")){
                fromPush=true;
                pushPosition=Integer.valueOf(getIntent().getStringExtra("scrollToPositionType"));
            }

        }

        // The first load uses "init", so failures show the full-screen error with a retry button.
        getData("init");
    }

    @Override
    public void onBackPressed() {
        if (fromPush) {
            // fromPush is cleared first, so a second back press goes to checkPopup. Types 1 to 7
            // each start their own home activity as the root of a cleared task. Any other type
            // starts nothing and leaves this screen open.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            fromPush = false;
            if (type == 1) {//司机
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 2) {//配件
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 3) {//维修
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 4) {//轮胎
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 5) {//审车
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 6) {//加油
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 7) {//吊车
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else {//返回前查询是否需要弹窗
            // Non-push exits ask the server whether to show a retention dialog; checkPopup decides
            // when finish() is called.
            checkPopup();
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the ids below are the ones registered in
        // intitView.
        super.onClick(v);
        switch (v.getId()) {
            // The two payment rows swap the check icons and set payChannel, which the pay button
            // and payFaile read.
            case R.id.wx_select_layout:
                wxCheckIcon.setImageResource(R.mipmap.btn_check);
                zfbCheckIcon.setImageResource(R.mipmap.btn_uncheck);
                payChannel = "wx";
                break;
            case R.id.zfb_select_layout:
                wxCheckIcon.setImageResource(R.mipmap.btn_uncheck);
                zfbCheckIcon.setImageResource(R.mipmap.btn_check);
                payChannel = "zfb";
                break;
            case R.id.pre_agree_layout:
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
            case R.id.go_pay_text:
                // A payChannel value other than "zfb" or "wx" makes the pay button do nothing.
                if (payChannel.equals("zfb")) {
                    getZFBPay();
                } else if (payChannel.equals("wx")) {
                    getWXPay();
                }
                break;
            case R.id.back_icon:
                onBackPressed();
                break;
            // The month and year options copy the stored prices into the selected fields and
            // repaint both borders; priceListId and selectedCategory are not changed by these
            // clicks.
            case R.id.month_option_layout:
                monthOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_ff9933);
                yearOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_e3e3e3);
                selectedPrice = monthPrice;
                selectedSavePrice = monthSavePrice;
                setPrice();
                break;
            case R.id.year_option_layout:
                monthOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_e3e3e3);
                yearOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_ff9933);
                selectedPrice = yearPrice;
                selectedSavePrice = yearSavePrice;
                setPrice();
                break;
            // A confirmation dialog comes first. Its confirm button asks for CALL_PHONE through
            // RxPermissions and dials only when it is granted; otherwise a toast asks the user to
            // enable the permission.
            case R.id.phone_call_layout:
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermissions = new RxPermissions(getBaseActivity());
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (permission.granted) {
                                        Intent contactIntent = new Intent(Intent.ACTION_CALL, Uri
                                                .parse("tel:4000000000"));
                                        try {
                                            // The permission is checked again against 0, the
                                            // PERMISSION_GRANTED value, before ACTION_CALL, which
                                            // needs that permission. Any exception is printed, and
                                            // the tracking event is then skipped.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != 0) {
                                                return;
                                            }
                                            startActivity(contactIntent);
                                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in intitView, so EventBus stops calling the EventBus method
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //设置数据
    public final void setData() {
        if (Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"))!=1) {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getType()==1){
                    for (int i1 = 0; i1 < memberList.get(i).getDetail().getGoodsPacketInfo().size(); i1++) {
                        if (memberList.get(i).getDetail().getGoodsPacketInfo().get(i1).getCategory()==24){
                            memberList.get(i).getDetail().getGoodsPacketInfo().get(i1).getOriginalPrice();
                            memberList.get(i).getDetail().getGoodsPacketInfo().get(i1).getPrice();
                            break;
                        }
                    }
                }
            }
        }
        // Any of the three targets selects only the module at scrollPosition, and an index past
        // the list leaves every module unselected. Without targets module 0 is selected.
        if (scrollPosition > 0 || categoryFilter > 0 || hasScrollTarget) {
            for (int i = 0; i < memberList.size(); i++) {
                if (i == scrollPosition) {
                    memberList.get(i).setSelect(true);
                } else {
                    memberList.get(i).setSelect(false);
                }
            }
        } else {
            if (memberList.size() > 0) {
                memberList.get(0).setSelect(true);
            }
        }
        // The layout manager and CenterTopAdapter are created again on every load; this activity,
        // which implements OnMemberSelectListener, is handed to the adapter.
        topRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false));
        CenterTopAdapter topAdapter = new CenterTopAdapter(getBaseActivity(), memberList, NewMemberCenterActivity.this);
        topRecycler.setAdapter(topAdapter);
        // The strip scrolls only for a non-zero index; index 0 is already at the start.
        if (memberList.size() >= scrollPosition && scrollPosition != 0) {
            topRecycler.scrollToPosition(scrollPosition);
        }
        goodsList = new ArrayList<>();
        packetGoods = new ArrayList<>();
        // Every section except the vip grid is hidden first; onMemberSelect then switches sections
        // for the module type it handles.
        callphoneLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        normemexLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.VISIBLE);
        consultLayout.setVisibility(View.GONE);
        // No banner load or adapter work is done for an activity that is already finishing.
        if (isFinishing()) return;
        if (!memberList.isEmpty()) {
            // This banner comes from module 0's first goods item's first detail path, prefixed
            // with IP.IP_IMAGE; onMemberSelect then loads the chosen module's banner.
            Glide.with(mActivity).load(IP.IP_IMAGE + memberList.get(0).getDetail().getGoodsInfo().get(0).getDetails().get(0)).into(bannerImage);
            // With a target, selection is handed to onMemberSelect for that module. Without one,
            // the first module's goods are used directly below.
            if ((scrollPosition > 0 && memberList.get(scrollPosition) != null) || categoryFilter > 0 || hasScrollTarget) {//有指定位置或类型时选中对应模块
                onMemberSelect(memberList.get(scrollPosition));
            } else {//否则默认第一个模块
                // The lists are taken by reference from module 0, so the selection flags written
                // below change the response objects held in memberList.
                if (memberList.get(0) != null && memberList.get(0).getDetail() != null && memberList.get(0).getDetail().getGoodsInfo() != null) {
                    goodsList = memberList.get(0).getDetail().getGoodsInfo();
                }
                if (memberList.get(0) != null && memberList.get(0).getDetail() != null && memberList.get(0).getDetail().getGoodsPacketInfo() != null) {
                    packetGoods = memberList.get(0).getDetail().getGoodsPacketInfo();
                }
                for (int i1 = 0; i1 < goodsList.size(); i1++) {
                    if (categoryFilter > 0) {
                        if (goodsList.get(i1).getCategory() == categoryFilter) {
                            goodsList.get(i1).setSelecter(true);
                            priceListId = goodsList.get(i1).getGoodsNo();
                            selectedPrice = goodsList.get(i1).getPrice();
                            selectedSavePrice = goodsList.get(i1).getSavePrice();
                            selectedCategory = goodsList.get(i1).getCategory();
                        } else {
                            goodsList.get(i1).setSelecter(false);
                        }
                    } else {
                        // Without a category filter, goods item 0 becomes the selection and every
                        // packet item is cleared.
                        if (i1 == 0) {
                            goodsList.get(i1).setSelecter(true);
                            priceListId = goodsList.get(i1).getGoodsNo();
                            selectedPrice = goodsList.get(i1).getPrice();
                            selectedSavePrice = goodsList.get(i1).getSavePrice();
                            selectedCategory = goodsList.get(i1).getCategory();
                        } else {
                            goodsList.get(i1).setSelecter(false);
                        }
                    }
                }
                for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                    if (categoryFilter > 0) {
                        if (packetGoods.get(i1).getCategory() == categoryFilter) {
                            packetGoods.get(i1).setSelecter(true);
                            priceListId = packetGoods.get(i1).getGoodsNo();
                            selectedPrice = packetGoods.get(i1).getPrice();
                            selectedSavePrice = packetGoods.get(i1).getSavePrice();
                            selectedCategory = packetGoods.get(i1).getCategory();
                        } else {
                            packetGoods.get(i1).setSelecter(false);
                        }
                    } else {
                        packetGoods.get(i1).setSelecter(false);
                    }
                }
                // setPrice shows the price of the item chosen above; it changes nothing if no item
                // was chosen.
                setPrice();
            }
            // Runs in both branches, binding whatever goodsList and packetGoods hold at this
            // point.
            buildGoodsAdapters();
        }
    }

    //设置价格和立省
    public final void setPrice() {
        if (!TextUtils.isEmpty(selectedPrice)) {
            priceText.setText(selectedPrice);
            if (selectedSavePrice.isEmpty() || selectedSavePrice.equals("0") || selectedSavePrice.equals(0.0) || selectedSavePrice.equals(0.0)) {
                saveText.setVisibility(View.GONE);
            } else {
                saveText.setVisibility(View.VISIBLE);
                saveText.setText("立省" + selectedSavePrice);
            }
        }
    }

    /**
     * 设置滚动提示文字
     */
    public final void loadVipNotices() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VIP_NOTICE)
                .addParams_2("key", key)
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build()
                .execute(new ResultResCallBack<VipNoticeModel>() {
                    @Override
                    public void onResponse(VipNoticeModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            List<String> infos = new ArrayList<>();
                            // Each record adds four fixed lines, and records 0 to 6 add one more
                            // chosen by index. Seven records therefore give 35 lines and an eighth
                            // adds four more. Each mobile value must contain a "****" mark
                            // followed by text: replace turns the mark into "k" and split keeps
                            // the part after it, so 138****5678 becomes 5678.
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (i == 1) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务年度套餐");
                                }
                                if (i == 2) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务月度套餐");
                                }
                                infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了二手车刷新套餐");
                                if (i == 3) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务年度套餐");
                                }
                                infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务月度套餐");
                                if (i == 4) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务月度套餐");
                                }
                                infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了的电话包服务套餐");
                                if (i == 5) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了二手车刷新套餐");
                                }
                                if (i == 6) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务月度套餐");
                                }
                                if (i == 0) {
                                    infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了二手vip会员套餐");
                                }
                                infos.add("用户" + response.getData().get(i).getMobile().replace("****", "k").split("k")[1] + "刚刚购买了店铺服务年度套餐");
                            }

                            // SimpleMF turns the strings into views and startFlipping starts the
                            // rotation. Each load replaces the previous factory, so lines from
                            // earlier loads are not kept.
                            com.gongwen.marqueen.MarqueeFactory marqueeFactory = new com.gongwen.marqueen.SimpleMF<>(mActivity);
                            marqueeFactory.setData(infos);
                            marqueeView.setMarqueeFactory(marqueeFactory);
                            marqueeView.startFlipping();
                        } else {
                            // A message equal to the no-permission text logs the user out; any
                            // other non-empty message is shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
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
                    }

                });
    }

    //根据购买类型通知车源页面并关闭
    public final void onPaySuccess(int carType){
        if (carType != 3) {
            switch (carType) {
                case 6:
                    pendingPublish = new CarBuyEvent(carId,false);
                    pendingPublish.setMessage("刷新成功");
                    EventBus.getDefault().post(pendingPublish);
                    finish();
                    break;
                case 8:
                    pendingPublish = new CarBuyEvent(carId,true);
                    pendingPublish.setMessage("上架成功");
                    EventBus.getDefault().post(pendingPublish);
                    finish();
                    break;
            }
        } else {
            pendingPublish = new CarBuyEvent(carId,true);
            pendingPublish.setMessage("发布成功");
            EventBus.getDefault().post(pendingPublish);
            finish();
        }
    }
    /**
     * Holds the last CarBuyEvent posted by onPaySuccess, carrying carId and the flag chosen there.
     */
    public CarBuyEvent pendingPublish;
    /**
     * 未支付提示
     */
    public final void payFaile(final String payType) {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.NO_PALY)
                .addParams_2("key", key)
                .addParams_2("goodsType", goodsType + "")
                .build()
                .execute(new ResultResCallBack<NoPlayOrderResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        // Failure only logs and resets tabPosition; the user sees nothing.
                        tabPosition = 0;
                    }

                    @Override
                    public void onResponse(final NoPlayOrderResponse response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Only status 1 produces the dialog; its cancel listener is empty, so
                            // declining leaves this screen as it is.
                            if (response.getData().getStatus() == 1) {
                                tabPosition = response.getData().getStatus();
                                NewMemberCenterDialogTwoButton dialogTwoButton = new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, 0, "温馨提示", "", "", response.getData().getExpireTimeSecond(), "继续支付", "取消", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        orderNo = response.getData().getOrderNo();
                                        if (payChannel.equals("wx")) {
                                            getWXPayAgain();
                                        } else {
                                            getZFBPayAgain();
                                        }
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {

                                    }
                                });
                                dialogTwoButton.show();
                            }
                        }
                    }
                });
    }

    /**
     * 返回时查询是否需要弹出挽留提示
     */
    public final void checkPopup() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.POPUP_CENTER)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PopupResponse>() {
                    @Override
                    public void onResponse(PopupResponse response, int id) {
                        if (response.getCode() == 0) {
                            // A false isPopup calls finish(), and the type checks below still run
                            // on the same response.
                            if (!response.getData().isIsPopup()) {
                                finish();
                            }
                            // Types 4 and 3 pass 0L in the countdown position, and type 3 also
                            // needs a ticket, whose remark is inserted into the text. Types 1 and
                            // 2 pass getContent() in that position instead.
                            if (response.getData().getType() == 4) {
                                new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, response.getData().getType(), "确认返回?", "您的电话包服务剩余次数不足10次,为了您的店铺正常营业和接听司机电话,请尽快处理。", "", 0L, "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        finish();
                                    }
                                }).show();
                            } else if (response.getData().getType() == 3 && response.getData().getTicket() != null) {
                                new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, response.getData().getType(), "确认返回?", "您的" + response.getData().getTicket().getRemark() + "剩余时长不足7日,为了您的店铺正常营业和接听司机电话,请尽快处理。", "", 0L, "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        finish();
                                    }
                                }).show();
                            } else if (response.getData().getType() == 1) {
                                new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, response.getData().getType(), "确认返回?", "您的店铺已关闭,司机无法搜索并拨打您的店铺电话,请及时开通服务,继续营业。", "", response.getData().getContent(), "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        finish();
                                    }
                                }).show();
                            } else if (response.getData().getType() == 2) {
                                new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, response.getData().getType(), "确认返回?", "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。", "", response.getData().getContent(), "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        finish();
                                    }
                                }).show();
                            } else if (response.getData().getType() == 5) {
                                // Type 5 uses a different title and passes getCloseTime(). Its
                                // first button opens MyOrderActivity from the top activity with
                                // unpaid set to true, without finishing this one.
                                new NewMemberCenterDialogTwoButton(NewMemberCenterActivity.this, response.getData().getType(), "确认离开?", "", "", response.getData().getCloseTime(), "再考虑下", "确认离开", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("unpaid", true));
                                    }
                                }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        finish();
                                    }
                                }).show();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    // A failed popup request is logged and the screen closes, so the user is never
                    // held here by a network error.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        tabPosition = 0;
                        finish();
                    }
                });
    }

    //根据商品数量设置列数并绑定适配器
    public final void buildGoodsAdapters() {
        if (!goodsList.isEmpty()){
            vipRecycler.setLayoutManager(new GridLayoutManager(mActivity, goodsList.size()>2?3:goodsList.size()));
            // A tap in the goods grid clears every packet flag and refreshes packetAdapter when
            // one exists, and the tapped item's fields become the order selection.
            vipAdapter = new NewShopVipAdapter(goodsList, new NewShopVipAdapter.NewShopVipPositionListener() {
                @Override
                public void getPostion(int vip1, int position) {
                    for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                        packetGoods.get(i1).setSelecter(false);
                    }
                    selectedPrice = goodsList.get(position).getPrice();
                    selectedSavePrice = goodsList.get(position).getSavePrice();
                    priceListId = goodsList.get(position).getGoodsNo();
                    selectedCategory = goodsList.get(position).getCategory();
                    setPrice();
                    if (packetAdapter != null) {
                        packetAdapter.notifyDataSetChanged();
                    }
                }
            });
            vipRecycler.setAdapter(vipAdapter);
        }
        if (!packetGoods.isEmpty()){
            packetRecycler.setLayoutManager(new GridLayoutManager(mActivity, packetGoods.size()<=2?packetGoods.size():3));
            packetAdapter = new NewShopVipAdapter(packetGoods, new NewShopVipAdapter.NewShopVipPositionListener() {
                // Mirror of the goods grid: a tap here clears every goods flag, takes the packet
                // item as the selection and refreshes vipAdapter.
                @Override
                public void getPostion(int packet, int position) {
                    for (int i1 = 0; i1 < goodsList.size(); i1++) {
                        goodsList.get(i1).setSelecter(false);
                    }
                    selectedPrice = packetGoods.get(position).getPrice();
                    selectedSavePrice = packetGoods.get(position).getSavePrice();
                    priceListId = packetGoods.get(position).getGoodsNo();
                    selectedCategory = packetGoods.get(position).getCategory();
                    setPrice();
                    vipAdapter.notifyDataSetChanged();
                }
            });
            packetRecycler.setAdapter(packetAdapter);
        }
    }
    
    @Override
    public void onMemberSelect(MemberResponse.DataDTO memberDataDTO) {//切换顶部模块时刷新对应商品
        if (memberDataDTO != null){
            goodsType = memberDataDTO.getType();
            goodsList = new ArrayList<>();
            packetGoods = new ArrayList<>();
            // Expects at least one goods item with at least one detail path; the banner loads
            // before the type switch.
            Glide.with(mActivity).load(IP.IP_IMAGE + memberDataDTO.getDetail().getGoodsInfo().get(0).getDetails().get(0)).into(bannerImage);
            switch (memberDataDTO.getType()) {
                case 1:
                    callphoneLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                    vipLayout.setVisibility(View.VISIBLE);
                    consultLayout.setVisibility(View.GONE);
                    // The lists are new, but the items are the module's own objects, so the flags
                    // set here are also seen through memberList.
                    goodsList.addAll(memberDataDTO.getDetail().getGoodsInfo());
                    packetGoods.addAll(memberDataDTO.getDetail().getGoodsPacketInfo());
                    boolean hasPacketTab=false;//是否已有选中项
                    // Priority for type 1: a pending skipDefaultSelection picks the category 24
                    // packet. Otherwise a filter of 24, 25 or 26 picks the packet with that
                    // category, and any other filter picks from the goods grid, with goods item 0
                    // chosen when there is no filter. The grid not chosen is cleared in each case.
                    if (skipDefaultSelection){//优先选中类型为24的套餐
                        for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                            if (packetGoods.get(i1).getCategory()==24){
                                packetGoods.get(i1).setSelecter(true);
                                selectedPrice = packetGoods.get(i1).getPrice();
                                selectedSavePrice = packetGoods.get(i1).getSavePrice();
                                priceListId = packetGoods.get(i1).getGoodsNo();
                                selectedCategory = packetGoods.get(i1).getCategory();
                                hasPacketTab=true;
                            }else {
                                packetGoods.get(i1).setSelecter(false);
                            }
                        }
                        for (int i1 = 0; i1 < goodsList.size(); i1++) {
                            goodsList.get(i1).setSelecter(false);
                        }
                        skipDefaultSelection=false;
                    }else {
                        if (categoryFilter==26||categoryFilter==25||categoryFilter==24){
                            for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                                if (categoryFilter > 0) {
                                    if (packetGoods.get(i1).getCategory() == categoryFilter) {
                                        packetGoods.get(i1).setSelecter(true);
                                        selectedPrice = packetGoods.get(i1).getPrice();
                                        selectedSavePrice = packetGoods.get(i1).getSavePrice();
                                        priceListId = packetGoods.get(i1).getGoodsNo();
                                        selectedCategory = packetGoods.get(i1).getCategory();
                                        hasPacketTab=true;
                                    } else {
                                        packetGoods.get(i1).setSelecter(false);
                                    }
                                } else {
                                    if (i1 == 0) {
                                        packetGoods.get(i1).setSelecter(true);
                                        selectedPrice = packetGoods.get(i1).getPrice();
                                        selectedSavePrice = packetGoods.get(i1).getSavePrice();
                                        priceListId = packetGoods.get(i1).getGoodsNo();
                                        selectedCategory = packetGoods.get(i1).getCategory();
                                        hasPacketTab=true;
                                    } else {
                                        packetGoods.get(i1).setSelecter(false);
                                    }
                                }
                            }
                            for (int i1 = 0; i1 < goodsList.size(); i1++) {
                                goodsList.get(i1).setSelecter(false);
                            }
                        }else {
                            for (int i1 = 0; i1 < goodsList.size(); i1++) {
                                if (categoryFilter > 0) {
                                    if (goodsList.get(i1).getCategory() == categoryFilter) {
                                        goodsList.get(i1).setSelecter(true);
                                        selectedPrice = goodsList.get(i1).getPrice();
                                        selectedSavePrice = goodsList.get(i1).getSavePrice();
                                        priceListId = goodsList.get(i1).getGoodsNo();
                                        selectedCategory = goodsList.get(i1).getCategory();
                                        hasPacketTab=true;
                                    } else {
                                        goodsList.get(i1).setSelecter(false);
                                    }
                                } else {
                                    if (i1 == 0) {
                                        goodsList.get(i1).setSelecter(true);
                                        selectedPrice = goodsList.get(i1).getPrice();
                                        selectedSavePrice = goodsList.get(i1).getSavePrice();
                                        priceListId = goodsList.get(i1).getGoodsNo();
                                        selectedCategory = goodsList.get(i1).getCategory();
                                        hasPacketTab=true;
                                    } else {
                                        goodsList.get(i1).setSelecter(false);
                                    }
                                }
                            }
                            for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                                packetGoods.get(i1).setSelecter(false);
                            }
                        }
                    }
                    // If nothing matched, goods item 0 is selected, which needs a non-empty
                    // goodsInfo. Example: filter 25 with no packet of category 25 ends here.
                    if (!hasPacketTab) {//啥都没有的时候默认选中
                        goodsList.get(0).setSelecter(true);
                        selectedPrice = goodsList.get(0).getPrice();
                        selectedSavePrice = goodsList.get(0).getSavePrice();
                        priceListId = goodsList.get(0).getGoodsNo();
                        selectedCategory = goodsList.get(0).getCategory();
                    }
                    setPrice();
                    // Both grids are rebuilt from the freshly flagged lists, so the adapters show
                    // the selection made above.
                    buildGoodsAdapters();
                    statusText.setText("快人要不,抢更多生意");
                    statusIcon.setImageResource(R.mipmap.icon_store_open);
                    break;
                // Works on exactly two goods items, month at index 0 and year at index 1, so
                // goodsInfo must hold at least two entries. Original prices are struck through and
                // the discount texts come straight from the server.
                case 9:
                    callphoneLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.VISIBLE);
                    vipLayout.setVisibility(View.GONE);
                    consultLayout.setVisibility(View.GONE);
                    monthOriginalPriceText.setText("原价" + memberDataDTO.getDetail().getGoodsInfo().get(0).getOriginalPrice());
                    yearOriginalPriceText.setText("原价" + memberDataDTO.getDetail().getGoodsInfo().get(1).getOriginalPrice());
                    monthOriginalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    yearOriginalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    monthPriceText.setText(memberDataDTO.getDetail().getGoodsInfo().get(0).getPrice());
                    yearPriceText.setText(memberDataDTO.getDetail().getGoodsInfo().get(1).getPrice());
                    monthPriceLabel.setText("￥" + memberDataDTO.getDetail().getGoodsInfo().get(0).getPrice() + "/月");
                    yearPriceLabel.setText("￥" + memberDataDTO.getDetail().getGoodsInfo().get(1).getPrice() + "/年");
                    monthDiscountText.setText(memberDataDTO.getDetail().getGoodsInfo().get(0).getDiscountStr());
                    yearDiscountText.setText(memberDataDTO.getDetail().getGoodsInfo().get(1).getDiscountStr());
                    monthPrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getPrice();
                    monthSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getSavePrice();
                    yearPrice = memberDataDTO.getDetail().getGoodsInfo().get(1).getPrice();
                    yearSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(1).getSavePrice();
                    // A filter that names the year item's category selects the year item; any other
                    // filter, or none, selects the month item.
                    if (categoryFilter > 0 && categoryFilter==memberDataDTO.getDetail().getGoodsInfo().get(1).getCategory()){
                        monthOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_e3e3e3);
                        yearOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_ff9933);
                        selectedPrice = yearPrice;
                        selectedSavePrice = yearSavePrice;
                        priceListId = memberDataDTO.getDetail().getGoodsInfo().get(1).getGoodsNo();
                        selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(1).getCategory();
                    }else {
                        // This branch also covers a filter of 0 or any category other than the
                        // year item's, so the month offer is the default.
                        monthOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_ff9933);
                        yearOptionLayout.setBackgroundResource(R.drawable.shape_stroke_rectangle_e3e3e3);
                        selectedPrice = monthPrice;
                        selectedSavePrice = monthSavePrice;
                        priceListId = memberDataDTO.getDetail().getGoodsInfo().get(0).getGoodsNo();
                        selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(0).getCategory();
                    }
                    setPrice();
                    break;
                // NewSynoLinRefreshVipAdapter shows the module's own goodsInfo list in two
                // columns, so the selection flags are written directly on the module's items.
                case 10:
                    callphoneLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.GONE);
                    vipLayout.setVisibility(View.GONE);
                    consultLayout.setVisibility(View.GONE);
                    normemexAdapter=new NewSynoLinRefreshVipAdapter();
                    normemexRecycler.setLayoutManager(new GridLayoutManager(getThis(), 2));
                    normemexRecycler.setAdapter(normemexAdapter);
                    normemexAdapter.setNewInstance(memberDataDTO.getDetail().getGoodsInfo());
                    boolean hasCheckedPre=false;
                    // A positive filter flags the item with that category and clears all others.
                    // Without a filter item 0 is flagged. The check after the loop falls back to
                    // item 0 when the filter matched nothing.
                    for (int i=0;i<memberDataDTO.getDetail().getGoodsInfo().size();i++){
                        if (categoryFilter > 0) {
                            if (memberDataDTO.getDetail().getGoodsInfo().get(i).getCategory() == categoryFilter) {
                                memberDataDTO.getDetail().getGoodsInfo().get(i).setSelecter(true);
                                selectedPrice = memberDataDTO.getDetail().getGoodsInfo().get(i).getPrice();
                                selectedSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(i).getSavePrice();
                                priceListId = memberDataDTO.getDetail().getGoodsInfo().get(i).getGoodsNo();
                                selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(i).getCategory();
                                hasCheckedPre=true;
                            } else {
                                memberDataDTO.getDetail().getGoodsInfo().get(i).setSelecter(false);
                            }

                        }else {
                            if (i==0){
                                selectedPrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getPrice();
                                selectedSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getSavePrice();
                                priceListId = memberDataDTO.getDetail().getGoodsInfo().get(0).getGoodsNo();
                                selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(0).getCategory();
                                memberDataDTO.getDetail().getGoodsInfo().get(i).setSelecter(true);
                                hasCheckedPre=true;
                            } else {
                                memberDataDTO.getDetail().getGoodsInfo().get(i).setSelecter(false);
                            }
                        }
                    }
                    if (!hasCheckedPre){
                        selectedPrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getPrice();
                        selectedSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(0).getSavePrice();
                        priceListId = memberDataDTO.getDetail().getGoodsInfo().get(0).getGoodsNo();
                        selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(0).getCategory();
                        memberDataDTO.getDetail().getGoodsInfo().get(0).setSelecter(true);
                    }
                    setPrice();
                    // Taps on items whose enable value is 0 are ignored. Otherwise the adapter
                    // moves its own selection and the fields are read from the same position in
                    // goodsInfo.
                    normemexAdapter.setOnItemClickListener((adapter, view, position) -> {
                        MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO normemexItem = (MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO) adapter.getItem(position);
                        if (normemexItem != null&&normemexItem.getEnable()!=0) {
                            normemexAdapter.selectItem(position);
                            selectedPrice = memberDataDTO.getDetail().getGoodsInfo().get(position).getPrice();
                            selectedSavePrice = memberDataDTO.getDetail().getGoodsInfo().get(position).getSavePrice();
                            priceListId = memberDataDTO.getDetail().getGoodsInfo().get(position).getGoodsNo();
                            selectedCategory = memberDataDTO.getDetail().getGoodsInfo().get(position).getCategory();
                            setPrice();
                        }
                    });
                    break;
                // The call packages are copied to callphoneGoods and shown one column per item up
                // to two columns.
                case 11:
                    vipLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                    callphoneLayout.setVisibility(View.VISIBLE);
                    consultLayout.setVisibility(View.GONE);
                    callphoneGoods = new ArrayList<>();
                    callphoneGoods.addAll(memberDataDTO.getDetail().getGoodsInfo());
                    // Item 0 is flagged first, but the loop below rewrites every flag. The check
                    // after it selects item 0 again when no flag is left, as happens when the
                    // filter matches no item.
                    callphoneGoods.get(0).setSelecter(true);
                    for (int i1 = 0; i1 < callphoneGoods.size(); i1++) {
                        if (categoryFilter > 0) {
                            if (callphoneGoods.get(i1).getCategory() == categoryFilter) {
                                callphoneGoods.get(i1).setSelecter(true);
                                selectedPrice = callphoneGoods.get(i1).getPrice();
                                selectedSavePrice = callphoneGoods.get(i1).getSavePrice();
                                priceListId = callphoneGoods.get(i1).getGoodsNo();
                                selectedCategory = callphoneGoods.get(i1).getCategory();
                            } else {
                                callphoneGoods.get(i1).setSelecter(false);
                            }
                        } else {
                            if (i1 == 0) {
                                callphoneGoods.get(i1).setSelecter(true);
                                selectedPrice = callphoneGoods.get(i1).getPrice();
                                selectedSavePrice = callphoneGoods.get(i1).getSavePrice();
                                priceListId = callphoneGoods.get(i1).getGoodsNo();
                                selectedCategory = callphoneGoods.get(i1).getCategory();
                            } else {
                                callphoneGoods.get(i1).setSelecter(false);
                            }
                        }
                    }
                    boolean isChecked1=false;
                    for (int i=0;i<callphoneGoods.size();i++){
                        if (callphoneGoods.get(i).isSelecter()){
                            isChecked1=true;
                            break;
                        }
                    }
                    if (!isChecked1){
                        callphoneGoods.get(0).setSelecter(true);
                        selectedPrice = callphoneGoods.get(0).getPrice();
                        selectedSavePrice = callphoneGoods.get(0).getSavePrice();
                        priceListId = callphoneGoods.get(0).getGoodsNo();
                        selectedCategory = callphoneGoods.get(0).getCategory();
                    }
                    setPrice();
                    // 1 item gives 1 column; 2 or more give 2.
                    callphoneRecycler.setLayoutManager(new GridLayoutManager(mActivity, callphoneGoods.size()<=2?callphoneGoods.size():2));
                    // A tap copies the tapped item into the selection fields, leaves only that
                    // item flagged and refreshes the whole grid.
                    callphoneAdapter = new NewCallphonePackageAdapter(callphoneGoods, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                        @Override
                        public void getPostion(int callphone, int position) {
                            selectedPrice = callphoneGoods.get(position).getPrice();
                            selectedSavePrice = callphoneGoods.get(position).getSavePrice();
                            priceListId = callphoneGoods.get(position).getGoodsNo();
                            selectedCategory = callphoneGoods.get(position).getCategory();
                            setPrice();
                            callphoneGoods.get(position).setSelecter(true);
                            for (int i1 = 0; i1 < callphoneGoods.size(); i1++) {
                                if (i1 == position) {
                                    callphoneGoods.get(i1).setSelecter(true);
                                } else {
                                    callphoneGoods.get(i1).setSelecter(false);
                                }
                            }
                            callphoneAdapter.notifyDataSetChanged();
                        }
                    });
                    callphoneRecycler.setAdapter(callphoneAdapter);
                    break;
                // Same selection rules as type 1 without the skipDefaultSelection step, followed
                // by its own status text and icon.
                case 12:
                    callphoneLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.GONE);
                    vipLayout.setVisibility(View.VISIBLE);
                    consultLayout.setVisibility(View.GONE);
                    goodsList.addAll(memberDataDTO.getDetail().getGoodsInfo());
                    packetGoods.addAll(memberDataDTO.getDetail().getGoodsPacketInfo());
                    boolean hasPacketTab1 = false;//是否已有选中项
                    if (categoryFilter==26|categoryFilter==25|categoryFilter==24){
                        for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                            if (categoryFilter > 0) {
                                if (packetGoods.get(i1).getCategory() == categoryFilter) {
                                    packetGoods.get(i1).setSelecter(true);
                                    selectedPrice = packetGoods.get(i1).getPrice();
                                    selectedSavePrice = packetGoods.get(i1).getSavePrice();
                                    priceListId = packetGoods.get(i1).getGoodsNo();
                                    selectedCategory = packetGoods.get(i1).getCategory();
                                    hasPacketTab1=true;
                                } else {
                                    packetGoods.get(i1).setSelecter(false);
                                }
                            } else {
                                if (i1 == 0) {
                                    packetGoods.get(i1).setSelecter(true);
                                    selectedPrice = packetGoods.get(i1).getPrice();
                                    selectedSavePrice = packetGoods.get(i1).getSavePrice();
                                    priceListId = packetGoods.get(i1).getGoodsNo();
                                    selectedCategory = packetGoods.get(i1).getCategory();
                                    hasPacketTab1=true;
                                } else {
                                    packetGoods.get(i1).setSelecter(false);
                                }
                            }
                        }
                        for (int i1 = 0; i1 < goodsList.size(); i1++) {
                            goodsList.get(i1).setSelecter(false);
                        }
                    }else {
                        for (int i1 = 0; i1 < goodsList.size(); i1++) {
                            if (categoryFilter > 0) {
                                if (goodsList.get(i1).getCategory() == categoryFilter) {
                                    goodsList.get(i1).setSelecter(true);
                                    selectedPrice = goodsList.get(i1).getPrice();
                                    selectedSavePrice = goodsList.get(i1).getSavePrice();
                                    priceListId = goodsList.get(i1).getGoodsNo();
                                    selectedCategory = goodsList.get(i1).getCategory();
                                    hasPacketTab1=true;
                                } else {
                                    goodsList.get(i1).setSelecter(false);
                                }
                            } else {
                                if (i1 == 0) {
                                    goodsList.get(i1).setSelecter(true);
                                    selectedPrice = goodsList.get(i1).getPrice();
                                    selectedSavePrice = goodsList.get(i1).getSavePrice();
                                    priceListId = goodsList.get(i1).getGoodsNo();
                                    selectedCategory = goodsList.get(i1).getCategory();
                                    hasPacketTab1=true;
                                } else {
                                    goodsList.get(i1).setSelecter(false);
                                }
                            }
                        }
                        for (int i1 = 0; i1 < packetGoods.size(); i1++) {
                            packetGoods.get(i1).setSelecter(false);
                        }
                    }
                    // As in type 1, goods item 0 is the fallback when nothing matched, so
                    // goodsInfo must not be empty.
                    if (!hasPacketTab1){//啥都没有的时候默认选中
                        goodsList.get(0).setSelecter(true);
                        selectedPrice = goodsList.get(0).getPrice();
                        selectedSavePrice = goodsList.get(0).getSavePrice();
                        priceListId = goodsList.get(0).getGoodsNo();
                        selectedCategory = goodsList.get(0).getCategory();
                    }
                    setPrice();
                    buildGoodsAdapters();
                    statusText.setText("成为认证商家,司机更信任");
                    statusIcon.setImageResource(R.mipmap.icon_store_recognition);
                    break;
                // Consult goods use a fixed two-column grid. The rules are the same as for type
                // 10: the item matching the filter's category is chosen, otherwise item 0, and
                // item 0 is the fallback when the filter matches nothing.
                case 14:
                    vipLayout.setVisibility(View.GONE);
                    normemexLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                    callphoneLayout.setVisibility(View.GONE);
                    consultLayout.setVisibility(View.VISIBLE);
                    boolean hasChecked=false;
                    consultGoods=new ArrayList<>();
                    consultGoods.addAll(memberDataDTO.getDetail().getGoodsInfo());
                    for (int i=0;i<consultGoods.size();i++){
                        if (categoryFilter > 0) {
                            if (consultGoods.get(i).getCategory() == categoryFilter) {
                                consultGoods.get(i).setSelecter(true);
                                selectedPrice = consultGoods.get(i).getPrice();
                                selectedSavePrice = consultGoods.get(i).getSavePrice();
                                priceListId = consultGoods.get(i).getGoodsNo();
                                selectedCategory = consultGoods.get(i).getCategory();
                                hasChecked=true;
                            } else {
                                consultGoods.get(i).setSelecter(false);
                            }

                        }else {
                            if (i==0){
                                selectedPrice = consultGoods.get(0).getPrice();
                                selectedSavePrice = consultGoods.get(0).getSavePrice();
                                priceListId = consultGoods.get(0).getGoodsNo();
                                selectedCategory = consultGoods.get(0).getCategory();
                                consultGoods.get(i).setSelecter(true);
                                hasChecked=true;
                            } else {
                                consultGoods.get(i).setSelecter(false);
                            }
                        }
                    }
                    if (!hasChecked){
                        selectedPrice = consultGoods.get(0).getPrice();
                        selectedSavePrice = consultGoods.get(0).getSavePrice();
                        priceListId = consultGoods.get(0).getGoodsNo();
                        selectedCategory = consultGoods.get(0).getCategory();
                        consultGoods.get(0).setSelecter(true);
                    }
                    setPrice();
                    consultRecycler.setLayoutManager(new GridLayoutManager(mActivity,2));
                    consultAdapter = new NewSecondCarConsultAdapter(consultGoods, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
                        // A tap flags only the tapped item, copies its fields into the selection
                        // and refreshes consultAdapter.
                        @Override
                        public void getPostion(int callphone, int position) {
                            for (int i1 = 0; i1 < consultGoods.size(); i1++) {
                                if (i1 == position) {
                                    consultGoods.get(i1).setSelecter(true);
                                } else {
                                    consultGoods.get(i1).setSelecter(false);
                                }
                            }
                            selectedPrice = consultGoods.get(position).getPrice();
                            selectedSavePrice = consultGoods.get(position).getSavePrice();
                            priceListId = consultGoods.get(position).getGoodsNo();
                            selectedCategory = consultGoods.get(position).getCategory();
                            setPrice();
                            consultAdapter.notifyDataSetChanged();
                        }
                    });
                    consultRecycler.setAdapter(consultAdapter);
                    break;
            }

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_member_center;
    }
}
