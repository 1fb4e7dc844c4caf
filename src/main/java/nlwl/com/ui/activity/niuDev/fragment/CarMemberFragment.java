/*
 * Shows car membership goods grouped by product type under three tabs, lets the user pick one item
 * and pay for it through WeChat or Alipay, then reports the payment to the server. onCreateView
 * calls init, which starts getData; its response fills userCarList, and showGoodsByType filters it
 * into goodsList for the current goodsType, picks a selected item and copies its price, goodsNo,
 * category and names into fields. The adapter callback selectItem_user overwrites those fields,
 * and the pay button reads them to create an order whose number is kept in orderNo. Alipay results
 * come back through handler and WeChat results through the EventBus subscriber. Both lead to
 * notifyPaySuccess on success, or to checkNoPlayOrder, which can resume the unpaid order through
 * renewByWechat or renewByAlipay.
 */
package nlwl.com.ui.activity.niuDev.fragment;

import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DecodeFormat;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.util.LogUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;
import nlwl.com.ui.shoppingmall.model.reponse.NoPlayOrderResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.ShopMemberItemGridAdapter_car;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.NewMemberCenterDialogTwoButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.RecyclerViewAnimUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.CarBuyEvent;
import pb.RefreshEvent;

import io.reactivex.functions.Consumer;

import listener.GoodsSelectListener;

import listener.ConfirmDialogListener;

/**
 * 车辆会员商品页面
 */
public class CarMemberFragment extends BaseFragment implements View.OnClickListener, GoodsSelectListener {
    /**
     * Used only for the first load (getData("0")), where it switches between loading, content and
     * an error state with a reload action. Refreshes after payment use the dialog instead.
     */
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * Label of the pay button. Both init and showGoodsByType switch it between the renew text and
     * the open text.
     */
    @BindView(R.id.tv_xf)
    public TextView tv_xf;
    @BindView(R.id.tv_vip)
    public TextView tv_vip;
    @BindView(R.id.tv_sxq)
    public TextView tv_sxq;
    @BindView(R.id.tv_zxb)
    public TextView tv_zxb;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    /**
     * Receives the first detail image of the first goods item each time showGoodsByType fills a
     * non-empty list.
     */
    @BindView(R.id.iv_explain)
    public ImageView iv_explain;
    @BindView(R.id.ll_wx)
    public LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    public LinearLayout ll_zfb;
    @BindView(R.id.ll_xy)
    public LinearLayout ll_xy;
    @BindView(R.id.ivwx)
    public ImageView ivwx;
    @BindView(R.id.ivzfb)
    public ImageView ivzfb;
    @BindView(R.id.ll_phone)
    public LinearLayout ll_phone;
    /**
     * Pay button. A click starts payWithAlipay or payWithWechat, depending on payType.
     */
    @BindView(R.id.ll_goPlay)
    public View ll_goPlay;
    public Unbinder unbinder;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Replaced by a new empty list at the start of every getData call and filled from the
     * response. Each entry is one product type with its own goods list and status text.
     */
    public List<NewMemberResponse.DataDTO.UserCarDTO> userCarList;
    /**
     * Goods of the tab currently shown. showGoodsByType builds a new list on each call and hands
     * it to a new adapter, so the selection flags set on these items are what the adapter draws.
     */
    public List<NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO> goodsList;
    /**
     * Price strings of the current selection. showGoodsByType or selectItem_user sets them,
     * updatePriceView shows them and the analytics calls report price.
     */
    public String price = "", savePrice = "";
    /**
     * Either "wx" (the default) or "zfb". The payment-method rows set it, and it is read both by
     * the pay button and by the continue-payment dialog in checkNoPlayOrder.
     */
    public String payType = "wx";
    /**
     * goodsNo is sent as priceListId when an order is created. orderNo comes from the order
     * response (or from the unpaid-order check) and is sent by notifyPaySuccess and by both renew
     * methods.
     */
    public String goodsNo = "", orderNo = "";
    /**
     * Written only by checkNoPlayOrder: the status value when an unpaid order is found, and 0 on a
     * request error.
     */
    public int noPlayStatus;
    /**
     * Sent as the "Price" payload of every purchase-result tracking event. No other value is
     * assigned to it in this class.
     */
    public String priceLabel = "";
    public ShopMemberItemGridAdapter_car gridAdapter;

    public View rootView;
    /**
     * A non-null "car" argument sets this field. notifyPaySuccess calls handleShelfResult only
     * when it equals "car", and reloads the list only when it is still empty.
     */
    public String carType = "";//车辆来源标识
    public String carId = "";//车id
    /**
     * Read from the arguments with a default of 3. It selects the case in handleShelfResult;
     * values other than 3, 6 and 8 make that method do nothing.
     */
    public int buyType = 3;
    /**
     * Static, so every instance shares the last activity passed to newInstance. handleShelfResult
     * finishes this activity.
     */
    public static ShopMemberCenterActivity shopMemberCenterActivity;

    /**
     * Set to the starting goodsType only when the fragment opens in renewal mode. showGoodsByType
     * compares the shown tab against it to pick the button label.
     */
    public int defaultGoodsType = 0;
    /**
     * A value of 0 means no preferred item. Any other value makes showGoodsByType select the goods
     * item with this category. Both showGoodsByType and selectItem_user overwrite it with the
     * category of the item being selected.
     */
    public int category = 0;
    /**
     * Tab currently shown: 9, 10 or 14, with 9 as the default. checkNoPlayOrder sends it so the
     * server looks for an unpaid order of this type.
     */
    public int goodsType = 9;
    /**
     * A field and never reset at the start of showGoodsByType. Inside that method it only decides
     * whether the fallback to the first item runs.
     */
    public boolean hasSelection = false; //是否已经选择了某个商品
    /**
     * A non-empty value from the "xf" argument puts the screen in renewal mode.
     */
    public String xfFlag = "";
    /**
     * statusName and dialogCategoryName are filled by getData("1") just before its result dialog
     * is built. If no entry matches, they keep their earlier values.
     */
    public String statusName = "";
    public String dialogCategoryName = "";
    /**
     * sourcePage gates every Umeng call in this class: without a "source_page" argument it stays
     * empty and nothing is sent. typeName and categoryName are set only by showGoodsByType.
     */
    public String categoryName = "", typeName = "", sourcePage = "";
    public CarBuyEvent carBuyEvent;

    /**
     * Created with the looper of the thread that constructs the fragment. This lets the Alipay
     * worker threads in payWithAlipay and renewByAlipay hand their result map back to that thread
     * for handling.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2. msg.what is not checked, so any
            // message sent to this handler is treated as an Alipay result.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // "1" is the payType value passed on to the server, matching the comment on that
                // parameter in notifyPaySuccess.
                notifyPaySuccess("1");

                // Tracking payload for a successful purchase: Feedback "1" with the price label.
                // The failure branch sends the same event with Feedback "0".
                ArrayList<BuriedPoint.PayloadsBean> optionalList = new ArrayList<>();
                optionalList.add(new BuriedPoint.PayloadsBean("Price", priceLabel));
                optionalList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", optionalList);
                // The Umeng result event carries 1 for success and the raw Alipay status string as
                // the result code.
                if (!TextUtils.isEmpty(sourcePage)) {
                    UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, categoryName, price,
                            "支付宝", sourcePage, 1, resultStatus
                    );
                }

            } else {
                // Any status other than 9000 asks the server whether an unpaid order of the
                // current goodsType exists, so the user can be offered to continue it.
                checkNoPlayOrder("1");

                ArrayList<BuriedPoint.PayloadsBean> optionalList = new ArrayList<>();
                optionalList.add(new BuriedPoint.PayloadsBean("Price", priceLabel));
                optionalList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", optionalList);
                if (!TextUtils.isEmpty(sourcePage)) {
                    UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, categoryName, price,
                            "支付宝", sourcePage, 0, resultStatus
                    );
                }
            }
        }
    };
    public int number = 0;

    /**
     * Runs on the main thread while the fragment is registered between onStart and onDestroy.
     * WeChat payment results arrive here as EventModel posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {

        // Success requires both the "paySuccess" string and this exact code. An event with
        // "paySuccess" and any other code is ignored.
        if (model.getStr().equals("paySuccess")) {
            if (model.getCode().equals("3333333")) {

                // When CommonUtils.isFastDoubleClick3 returns true, all success handling is
                // skipped, including the server notification and the tracking.
                if (CommonUtils.isFastDoubleClick3()) {
                    return;
                }
                // "2" marks a WeChat payment in the notification to the server.
                notifyPaySuccess("2");
                Log.i("niu", "支付成功通知");

                ArrayList<BuriedPoint.PayloadsBean> optionalList = new ArrayList<>();
                optionalList.add(new BuriedPoint.PayloadsBean("Price", priceLabel));
                optionalList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", optionalList);
                if (!TextUtils.isEmpty(sourcePage)) {
                    // A null result code from the event is sent as an empty string.
                    UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, categoryName, price,
                            "微信", sourcePage, 1, model.getResultCode() != null ? model.getResultCode() : ""
                    );
                }
            }
        }

        // Unlike the success branch, no code is checked here, so every "payError" event triggers
        // the unpaid-order check. The Umeng event is sent before the buried-point event.
        if (model.getStr().equals("payError")) {
            checkNoPlayOrder("1");

            ArrayList<BuriedPoint.PayloadsBean> optionalList = new ArrayList<>();
            optionalList.add(new BuriedPoint.PayloadsBean("Price", priceLabel));
            optionalList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            if (!TextUtils.isEmpty(sourcePage)) {
                UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, categoryName, price,
                        "微信", sourcePage, 0, model.getResultCode() != null ? model.getResultCode() : ""
                );
            }
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click", optionalList);
        }
    }

    /**
     * type "0" is the first load: it uses the full-page loading layout and offers a reload on
     * failure. Any other value, in practice "1" from notifyPaySuccess, uses the dialog and, on
     * success, also shows the purchase result dialog.
     */
    public final void getData(String type) {

        // The list is emptied before the request is sent. While the request is in flight, a tab
        // click finds no goods and keeps the old adapter.
        userCarList = new ArrayList<>();

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key no request is made, and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (type.equals("0")) {
            loadingLayout.showLoading();
        } else {
            showLoading();
        }

        // Posts the key with appSource "1" to IP.MEMBERLIST. The response is a NewMemberResponse
        // whose data holds the user car entries.
        OkHttpResUtils
                .post()
                .url(IP.MEMBERLIST)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")

                .build()
                .execute(new ResultResCallBack<NewMemberResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        if (type.equals("0")) {
                            // The reload listener repeats the first load with "0", so retries keep
                            // the full-page behaviour.
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData("0");
                                }
                            });
                        } else {
                            dismissLoading();
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onResponse(NewMemberResponse response, int id) {

                        if (response.getCode() == 0) {
                            if (type.equals("0")) {
                                loadingLayout.showContent();
                            } else {
                                dismissLoading();
                            }

                            // Entries are appended to the list emptied above. Re-rendering the tab
                            // in goodsType then rebuilds the selection from the fresh data.
                            userCarList.addAll(response.getData().getUserCar());
                            //默认vip商品
                            showGoodsByType(goodsType);

                            // For a refresh, finds the entry of the shown type and, within it, the
                            // goods item with the current category, to get the texts for the
                            // result dialog. The inner break only leaves the goods loop; the outer
                            // loop goes on, but only entries of goodsType can match.
                            if (type.equals("1")) {
                                for (int i = 0; i < userCarList.size(); i++) {
                                    if (goodsType == userCarList.get(i).getType()  //展示的对应充值状的 商品 的券状态
                                    ) {
                                        for (int i1 = 0; i1 < userCarList.get(i).getGoodsVOS().size(); i1++) {
                                            if (category == userCarList.get(i).getGoodsVOS().get(i1).getCategory()) {
                                                statusName = userCarList.get(i).getStatusName();
                                                dialogCategoryName = userCarList.get(i).getGoodsVOS().get(i1).getCategoryName();
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (CarMemberFragment.this != null) {
                                    // One-button dialog showing the category name and status text
                                    // found above. Its yes listener has an empty body.
                                    new NewMemberCenterDialogOneButton(mActivity,
                                            category,
                                            "",
                                            dialogCategoryName,
                                            statusName, "",
                                            new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                                @Override
                                                public void onYesClick() {

                                                }
                                            }).show();
                                }
                            }

                            setData();
                        } else {
                            // A non-zero code is logged and handled like a network error: a reload
                            // option on first load, or just dismissing the dialog on refresh.
                            LogUtils.e(response.getMsg());
                            if (type.equals("0")) {
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        getData("0");
                                    }
                                });
                            } else {
                                dismissLoading();

                            }
                        }

                    }
                });
    }


    public final void setData() {
    }

    /**
     * Called once from onCreateView after the views are bound. It wires the click listeners,
     * starts the first load and copies launch arguments into fields.
     */
    public final void init() {


        tv_vip.setOnClickListener(this);
        tv_sxq.setOnClickListener(this);
        tv_zxb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        ll_xy.setOnClickListener(this);
        ll_goPlay.setOnClickListener(this);
        ll_phone.setOnClickListener(this);


        // The load starts before the arguments below are read. Its result is handled in a
        // callback, and the goodsType and category set below are what that callback's
        // showGoodsByType call uses, as long as the callback runs after init returns.
        getData("0");


        Bundle arguments = getArguments();
        // The car id and buy type are read only when a "car" argument is present; otherwise carId
        // stays empty and buyType stays 3.
        if (getArguments() != null && arguments.getString("car") != null) {
            carType = arguments.getString("car");
            carId = arguments.getString("_KEY_TO_QUERY_CAR_ID_");
            buyType = arguments.getInt("_KEY_TO_QUERY_BUY_TYPE_", 3);
        }
        if (getArguments() != null && arguments.getString("source_page") != null) {
            sourcePage = arguments.getString("source_page");
        }

        // Missing keys fall back to category 0 (no preferred item) and goodsType 9.
        if (arguments != null) {
            category = arguments.getInt("category", 0);
            goodsType = arguments.getInt("goodsType", 9);
        }
        if (arguments != null) {
            xfFlag = arguments.getString("xf");
        }
        // In renewal mode the button starts with the renew text, and the starting type is
        // remembered so switching tabs can restore the right label.
        if (!TextUtils.isEmpty(xfFlag)) {
            tv_xf.setText("立即续费");
            defaultGoodsType = goodsType;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Each tab click renders its goods before updating goodsType. The category kept from the
        // previous selection still applies, so an item of that category in the new tab is selected
        // if present; otherwise the first item is.
        switch (v.getId()) {
            case R.id.tv_vip:
                showGoodsByType(9);
                goodsType = 9;
                break;
            case R.id.tv_sxq:
                showGoodsByType(10);
                goodsType = 10;
                break;
            case R.id.tv_zxb:
                showGoodsByType(14);
                goodsType = 14;
                break;
            case R.id.ll_wx://微信支付
                // Swaps the check icons between the two payment rows. Only payType decides which
                // payment runs.
                ivzfb.setImageResource(R.drawable.icon_pn_address_false);
                ivwx.setImageResource(R.drawable.zd_gouxuan);
                payType = "wx";
                break;
            case R.id.ll_zfb://支付宝支付
                ivzfb.setImageResource(R.drawable.zd_gouxuan);
                ivwx.setImageResource(R.drawable.icon_pn_address_false);
                payType = "zfb";
                break;
            case R.id.ll_xy:
                // Opens the agreement screen; no state in this fragment changes.
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
            case R.id.ll_goPlay: //立即开通
                // payTypeName stays empty when payType is neither value. In that case no payment
                // starts, but the click is still tracked.
                String payTypeName = "";
                // payWithAlipay and payWithWechat return at once and finish asynchronously, so the
                // tracking call below runs before any payment result is known.
                if (payType.equals("zfb")) {
                    payWithAlipay();
                    payTypeName = "支付宝";
                } else if (payType.equals("wx")) {
                    payWithWechat();
                    payTypeName = "微信";
                }
                if (!TextUtils.isEmpty(sourcePage)) {
                    UmengTrackUtils.VipGoodsBuy(getContext(), goodsNo, typeName, categoryName, price, payTypeName, sourcePage);
                }
                break;
            case R.id.ll_phone: //联系我们

                // Shows a confirm dialog first. Only its Yes action requests CALL_PHONE through
                // RxPermissions.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermission = new RxPermissions(getActivity());
                        rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    // requestEach emits one Permission result. Granted leads to
                                    // the call intent, and anything else shows a toast asking the
                                    // user to enable the permission.
                                    if (permission.granted) {
                                        String phone = "tel:4000000000";
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                                        try {
                                            //检查拨打电话权限
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                startActivity(intent);
                                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                            }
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the views before init runs, because init uses the bound
        // views at once.
        rootView = inflater.inflate(R.layout.fragment_car_member, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A zero change duration and closeDefaultAnimator keep item updates from animating. The
        // linear layout manager set here is replaced by a grid once showGoodsByType has goods to
        // show.
        rv.getItemAnimator().setChangeDuration(0);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rv);
        init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with onStart. Each call runs only when EventBus.getDefault().isRegistered(this) reports the opposite
        // state, so repeated onStart calls do not act twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration makes EventBus deliver WeChat results to the subscriber method in this
        // class.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void selectItem_user(NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO item) {
        price = item.getPrice();
        savePrice = item.getSavePrice();
        goodsType = item.getType();

        goodsNo = item.getGoodsNo();
        this.category = item.getCategory();
        updatePriceView();
        // number changes only for categories 14, 15 and 16; for any other category it keeps its
        // previous value. handleShelfResult sends this number in its event.
        if (this.category == 14 || this.category == 15 || this.category == 16) {
            number = item.getNumber();
        }
        if (!TextUtils.isEmpty(sourcePage)) {
            UmengTrackUtils.VipGoodsClick(getContext(), goodsNo, typeName, categoryName, price);
        }
    }

    @Override
    public void selectItem_shop(NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO item) {

    }

    public void showLoading() {
        // The dialog is created lazily and shown through runOnUiThread, so the method works from
        // any thread.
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

    public void dismissLoading() {
        // The field is set to null in finally whether or not the dialog was showing, so the next
        // show creates a new dialog.
        try {
            if (dialog != null && dialog.isShowing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });

            }
        } catch (Exception e) {
        } finally {
            dialog = null;
        }
    }

    /**
     * 微信 请求服务端下单
     */
    public final void payWithWechat() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        // Shows the shared loading dialog, creating it first if needed. The request callbacks
        // below dismiss it.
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
        // No order is requested while no goods item is selected.
        if (TextUtils.isEmpty(goodsNo)) {
            return;
        }


        // payType "2" asks the server for a WeChat order. province and city go out as empty
        // strings when the stored value is empty or missing, because TextUtils.isEmpty also covers
        // null.
        OkHttpResUtils.post().url(IP.VIP_WX)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", goodsNo)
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
                        // Errors are told apart by exception type: a timeout and a connection
                        // failure get fixed toasts, and anything else shows the exception message.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        dialog.dismiss();
                        // A request is sent to WeChat only when the code is 0 and data is present.
                        // The order number is stored first so notifyPaySuccess and the
                        // unpaid-order check can refer to it.
                        if (response.getCode() == 0 && response.getData() != null) {

                            orderNo = response.getData().getOut_trade_no();
                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            //将该app注册到微信
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            //应用appid
                            request.appId = "YOUR_WECHAT_APP_ID";
                            //商户号
                            request.partnerId = response.getData().getPartnerid();
                            //预支付交易会话ID
                            request.prepayId = response.getData().getPrepayid();
                            //扩展字段
                            request.packageValue = "Sign=WXPay";
                            //随机字符串
                            request.nonceStr = response.getData().getNoncestr();
                            //时间戳
                            request.timeStamp = response.getData().getTimestamp();
                            //签名
                            request.sign = response.getData().getSign();

                            // sendReq only hands the request to the WeChat app and does not report
                            // the payment outcome.
                            api.sendReq(request);

                        } else {
                            // This exact server message is treated like a missing key and calls
                            // DataError.exitApp. Other non-empty messages are shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }


                    }
                });
    }

    /**
     * Pays again for an unpaid order through WeChat, using the orderNo set by the continue-payment
     * dialog, through the IP.CPM_VX endpoint. No loading dialog is shown.
     */
    public final void renewByWechat() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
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
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {

                        // Code 5 shows a fixed toast and stops. Code 2 does nothing. Code 0 with
                        // data builds the same WeChat request as payWithWechat.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                            // code为2时不做处理
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            //将该app注册到微信
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            //应用appid
                            request.appId = "YOUR_WECHAT_APP_ID";
                            //商户号
                            request.partnerId = response.getData().getPartnerid();
                            //预支付交易会话ID
                            request.prepayId = response.getData().getPrepayid();
                            //扩展字段
                            request.packageValue = "Sign=WXPay";
                            //随机字符串
                            request.nonceStr = response.getData().getNoncestr();
                            //时间戳
                            request.timeStamp = response.getData().getTimestamp();
                            //签名
                            request.sign = response.getData().getSign();

                            api.sendReq(request);

                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * 支付宝充值，请求服务端下单
     */
    public final void payWithAlipay() {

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
        if (TextUtils.isEmpty(goodsNo)) {
            return;
        }


        // payType "1" asks the server for an Alipay order. The other parameters match the WeChat
        // order request.
        OkHttpResUtils.post().url(IP.VIP_ZFB)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", goodsNo)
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
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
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
                            // The body field is the order string passed straight to PayTask.payV2,
                            // and the order number is stored for the later server notification.
                            final String payInfo = response.getData().getBody();
                            orderNo = response.getData().getOutTradeNo();

                            //开启子线程调起支付宝支付
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.payV2 blocks until the Alipay screen finishes, so it
                                    // runs on its own thread and only posts the result map back
                                    // through handler.
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> map = alipay.payV2(payInfo, true);
                                    Message message = new Message();
                                    // The value 123 is set but not read by handler.
                                    message.what = 123;
                                    message.obj = map;
                                    handler.sendMessage(message);
                                }
                            };
                            new Thread(payRunnable).start();

                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * Pays again for an unpaid order through Alipay, using the orderNo set by the continue-payment
     * dialog, through the IP.CPM_ZFB endpoint. The reply codes are handled the same way as in
     * renewByWechat, and the result reaches the same handler.
     */
    public final void renewByAlipay() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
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
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {
                        // Code 5 shows a fixed toast and stops. Code 2 does nothing. Only code 0
                        // with data starts the Alipay task.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2)
                        {
                            // code为2时不做处理
                        } else if (response.getCode() == 0 && response.getData() != null) {

                            final String payInfo = response.getData().getBody();

                            //开启子线程调起支付宝支付
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> map = alipay.payV2(payInfo, true);
                                    Message message = new Message();
                                    message.what = 123;
                                    message.obj = map;
                                    handler.sendMessage(message);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * 支付完成后通知服务端
     */
    public final void notifyPaySuccess(String payState) {
        requestShareTask();//支付成功处理一下是否参与分享
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        // requestShareTask and this request share the dialog field, so whichever reply arrives
        // first dismisses it.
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


        // Reports orderNo and the payment channel to IP.VIP_SUCCESS. The steps after this request
        // run right after it is queued, without waiting for its reply.
        OkHttpResUtils.post().url(IP.VIP_SUCCESS)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key)
                .addParams_2("platformType", "android")
                .addParams_2("orderNo", orderNo)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", payState)//1支付宝，2微信
                .build()
                .execute(new ResultResCallBack<PaySuccess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PaySuccess response, int id) {
                        dialog.dismiss();
                        // Only when code is 0 and data is true, and only outside the car flow
                        // (carType empty), is the list reloaded with "1", which also shows the
                        // result dialog.
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                if (carType.equals("")) {
                                    getData("1");
                                }
                            }

                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                // The server message "订单号必输" is not shown to the user; other
                                // messages are.
                                if (!response.getMsg().equals("订单号必输")) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }

                        }


                    }
                });

        // The "pre" preference is raised from 0 to 1 on the first success and left as it is
        // afterwards.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(mActivity).putInt("pre", 1);
        }
        // Tells other screens to refresh. The post happens even if the notification request later
        // fails.
        EventBus.getDefault().post(new RefreshEvent(true));

        // In the car flow the host activity is finished with a car event, instead of reloading
        // this screen.
        if (carType.equals("car")) {
            handleShelfResult(buyType);
        }
    }

    /**
     * For buy types 3, 6 and 8, posts a CarBuyEvent with carId, a flag, a message and number, then
     * finishes the shared host activity. For example, type 6 posts CarBuyEvent(carId, false) with
     * "刷新成功". Any other type posts nothing and keeps the activity open.
     */
    public final void handleShelfResult(int shelfType) {
        switch (shelfType) {
            case 3:
                carBuyEvent = new CarBuyEvent(carId, true);
                carBuyEvent.setMessage("发布成功");
                carBuyEvent.setNumber(number);
                EventBus.getDefault().post(carBuyEvent);
                shopMemberCenterActivity.finish();
                break;
            case 6:
                carBuyEvent = new CarBuyEvent(carId, false);
                carBuyEvent.setMessage("刷新成功");
                carBuyEvent.setNumber(number);
                EventBus.getDefault().post(carBuyEvent);
                shopMemberCenterActivity.finish();
                break;
            case 8:
                carBuyEvent = new CarBuyEvent(carId, true);
                carBuyEvent.setMessage("上架成功");
                carBuyEvent.setNumber(number);
                EventBus.getDefault().post(carBuyEvent);
                shopMemberCenterActivity.finish();
                break;
        }
    }

    /**
     * 支付成功后调用分享任务接口
     */
    public final void requestShareTask() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }


        OkHttpResUtils.post().url(IP.SHARETASK)
                .addParams_2("type", "5")
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PaySuccess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PaySuccess response, int id) {
                        if (dialog != null) dialog.dismiss();
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }

                        }


                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public final void updatePriceView() {
        if (!TextUtils.isEmpty(price)) {
            tv_price.setText(price);
            if (savePrice.isEmpty() || savePrice.equals("0") || savePrice.equals(0.00) || savePrice.equals(0.0)) {
                tv_save.setVisibility(View.GONE);
            } else {
                tv_save.setVisibility(View.VISIBLE);
                tv_save.setText("立省" + savePrice);
            }
        }
    }


    /**
     * Stores the activity in the static field used by handleShelfResult. The new fragment has no
     * arguments, so init reads only what the caller adds with setArguments.
     */
    public static CarMemberFragment newInstance(ShopMemberCenterActivity _activity) {
        shopMemberCenterActivity = _activity;
        return new CarMemberFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every press.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void showGoodsByType(int type) {
        goodsList = new ArrayList<>();

        // In renewal mode this label is set first, but the status text check below sets it again
        // whenever a matching entry is found.
        if (!TextUtils.isEmpty(xfFlag)) {
            //续费进入时，根据是否为原商品类型切换按钮文字
            if (type == defaultGoodsType)
            {
                tv_xf.setText("立即续费");
            } else {
                tv_xf.setText("立即开通");
            }
        }

        switch (type) {
            case 9: //vip商品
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
                // Only the first entry of type 9 is used. Its non-empty status text becomes the
                // end-time line and switches the button to the renew text.
                if (!userCarList.isEmpty()) {
                    for (int i = 0; i < userCarList.size(); i++) {
                        if (userCarList.get(i).getType() == 9) {
                            goodsList.addAll(userCarList.get(i).getGoodsVOS());

                            if (!TextUtils.isEmpty(userCarList.get(i).getStatusName())) {
                                tv_end_time.setText(userCarList.get(i).getStatusName());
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
            case 10: //发布刷新商品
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
                if (!userCarList.isEmpty()) {
                    for (int i = 0; i < userCarList.size(); i++) {
                        if (userCarList.get(i).getType() == 10) {
                            goodsList.addAll(userCarList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(userCarList.get(i).getStatusName())) {
                                tv_end_time.setText(userCarList.get(i).getStatusName());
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
            case 14: //私信次数商品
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
                if (!userCarList.isEmpty()) {
                    for (int i = 0; i < userCarList.size(); i++) {
                        if (userCarList.get(i).getType() == 14) {
                            goodsList.addAll(userCarList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(userCarList.get(i).getStatusName())) {
                                tv_end_time.setText(userCarList.get(i).getStatusName());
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
        // With an empty goodsList nothing below runs, so the previous adapter, price and selection
        // stay on screen.
        if (!goodsList.isEmpty()) {
            int flag = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                // With a preferred category, every matching item is selected, and flag counts the
                // items that do not match. For example, with categories [14,15,16] and category
                // 15, flag ends at 2, not 3, so hasSelection stays true. With category 20, flag
                // reaches 3 and hasSelection becomes false.
                if (category != 0) {
                    if (goodsList.get(i).getCategory() == category) {  //优先选中指定的category

                        goodsList.get(i).setSelecter(true);
                        hasSelection = true;
                        savePrice = goodsList.get(i).getSavePrice();
                        price = goodsList.get(i).getPrice();

                        goodsNo = goodsList.get(i).getGoodsNo();
                        this.category = goodsList.get(i).getCategory();
                        typeName = goodsList.get(i).getTypeName();
                        categoryName = goodsList.get(i).getCategoryName();
                    } else {
                        flag = flag + 1;
                        goodsList.get(i).setSelecter(false);
                        if (flag == goodsList.size())
                            hasSelection = false;
                    }
                } else {
                    // With no preferred category, the first item is selected and the rest are
                    // cleared.
                    if (i == 0) {
                        goodsList.get(i).setSelecter(true);
                        hasSelection = true;
                        //默认选中首位
                        savePrice = goodsList.get(i).getSavePrice();
                        price = goodsList.get(i).getPrice();

                        goodsNo = goodsList.get(i).getGoodsNo();
                        this.category = goodsList.get(i).getCategory();
                        typeName = goodsList.get(i).getTypeName();
                        categoryName = goodsList.get(i).getCategoryName();
                    } else {
                        goodsList.get(i).setSelecter(false);
                    }
                }

            }
            // Fallback when no item matched the preferred category: selects the first item, takes
            // its category, and leaves hasSelection false.
            if (!hasSelection)//如果都没选中，则默认选中第一条
            {
                goodsList.get(0).setSelecter(true);//默认选中首位
                savePrice = goodsList.get(0).getSavePrice();
                price = goodsList.get(0).getPrice();

                goodsNo = goodsList.get(0).getGoodsNo();
                this.category = goodsList.get(0).getCategory();
                hasSelection = false;
                typeName = goodsList.get(0).getTypeName();
                categoryName = goodsList.get(0).getCategoryName();
            }

            // The explanation image always comes from the first goods item's first detail entry,
            // not from the selected item. It is loaded from IP.IP_IMAGE plus that path, at
            // original size in RGB_565.
            if (goodsList.get(0).getDetails() != null && !goodsList.get(0).getDetails().isEmpty()) {
                Glide.with(mActivity).load(IP.IP_IMAGE + goodsList.get(0).getDetails().get(0)).format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_explain);
            }

            // number is read by position: category 14 uses item 0, 15 uses item 1 and 16 uses item
            // 2, so category 16 needs at least three goods in the list. Other categories leave
            // number unchanged.
            if (this.category == 14 || this.category == 15 || this.category == 16) {
                if (this.category == 16) {
                    number = goodsList.get(2).getNumber();
                }
                if (this.category == 15) {
                    number = goodsList.get(1).getNumber();
                }
                if (this.category == 14) {
                    number = goodsList.get(0).getNumber();
                }
            }
            updatePriceView();

            //单排展示
            rv.setLayoutManager(new GridLayoutManager(mActivity, goodsList.size()));
            gridAdapter = new ShopMemberItemGridAdapter_car(mActivity, goodsList, this);
            rv.setAdapter(gridAdapter);

            // Reports the selected goods as viewed each time a non-empty tab is rendered, when a
            // source page is set.
            if (!TextUtils.isEmpty(sourcePage)) {
                UmengTrackUtils.VipGoodsDetail(getContext(), goodsNo, typeName, categoryName, price, sourcePage);
            }
        }
    }

    /**
     * 支付未完成时，检查是否有未支付订单
     */
    public final void checkNoPlayOrder(String payState) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.NO_PALY)
                .addParams_2("key", key)
                .addParams_2("goodsType", goodsType + "")
                .build()
                .execute(new ResultResCallBack<NoPlayOrderResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        // On a request error, noPlayStatus is reset to 0. Responses without status
                        // 1 leave it unchanged and show nothing.
                        noPlayStatus = 0;
                    }

                    @Override
                    public void onResponse(NoPlayOrderResponse response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getStatus() == 1) {
                            noPlayStatus = response.getData().getStatus();
                            // Two-button dialog that receives the order's remaining seconds from
                            // the server. The cancel listener has an empty body.
                            new NewMemberCenterDialogTwoButton(mActivity,
                                    0,
                                    "温馨提示", "", "",
                                    response.getData().getExpireTimeSecond(),
                                    "继续支付", "取消",
                                    new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {

                                            // Continuing takes the order number from this
                                            // response, then pays by the current payType: "wx"
                                            // goes to WeChat, and any other value goes to Alipay.
                                            orderNo = response.getData().getOrderNo();
                                            if (payType.equals("wx")) {
                                                renewByWechat();
                                            } else {
                                                renewByAlipay();
                                            }


                                        }
                                    }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                }
                            }).show();
                        }

                    }
                });


    }
}
