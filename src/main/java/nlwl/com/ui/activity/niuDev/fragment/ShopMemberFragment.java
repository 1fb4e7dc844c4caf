/*
 * Runs a shop membership purchase screen: it loads membership product groups from the server,
 * shows one group per tab, and lets the user pick a goods item, choose WeChat or Alipay, and pay.
 * onCreateView calls init, which calls getData; the response fills shopList and calls selectTab,
 * which builds selectedGoods and the grid adapter, and the adapter reports taps back through
 * selectItem_shop. Paying goes from onClick to payVipWx or payVipAlipay, which store orderNo. The
 * payment SDK result then arrives through payHandler or the EventBus subscriber. Success leads to
 * notifyPaySuccess, which confirms and reloads; failure leads to checkNoPlayOrder, which can
 * resume an unpaid order. The selection fields price, goodsNo, goodsType, category, payChannel and
 * orderNo are shared across all these steps.
 */
package nlwl.com.ui.activity.niuDev.fragment;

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
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.util.LogUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.DecodeFormat;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;
import nlwl.com.ui.shoppingmall.model.reponse.NoPlayOrderResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.ShopMemberItemGridAdapter_shop;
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

import pb.RefreshEvent;

import listener.GoodsSelectListener;

import listener.ConfirmDialogListener;

/**
 * Listens for clicks on its own tabs and buttons, and implements GoodsSelectListener so that the
 * grid adapter can report which goods item the user tapped.
 */
public class ShopMemberFragment extends BaseFragment implements View.OnClickListener, GoodsSelectListener {
    @BindView(R.id.tv_cjhy)
    public TextView tv_cjhy;
    @BindView(R.id.tv_zdhy)
    public TextView tv_zdhy;
    @BindView(R.id.tv_yxhy)
    public TextView tv_yxhy;
    @BindView(R.id.tv_dhb)
    public TextView tv_dhb;
    @BindView(R.id.ll_wx)
    public LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    public LinearLayout ll_zfb;
    @BindView(R.id.ll_phone)
    public LinearLayout ll_phone;
    @BindView(R.id.ivwx)
    public ImageView ivwx;
    @BindView(R.id.ivzfb)
    public ImageView ivzfb;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    @BindView(R.id.ll_goPlay)
    public View ll_goPlay;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_xy)
    public LinearLayout ll_xy;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.iv_explain)
    public ImageView iv_explain;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_xf)
    public TextView tv_xf;

    /**
     * Inflated once in onCreateView; ButterKnife binds the annotated views against it.
     */
    public View rootView;
    public Unbinder unbinder;

    /**
     * Rebuilt on every selectTab call around that call's fresh selectedGoods list.
     */
    public ShopMemberItemGridAdapter_shop shopAdapter;
    /**
     * Replaced by an empty list at the start of each getData call and filled only when the
     * response succeeds; each entry is a product group whose getType() matches one of the tab
     * codes 13, 1, 12 or 11.
     */
    public List<NewMemberResponse.DataDTO.ShopDTO> shopList;
    /**
     * Price string of the currently selected goods, shown by refreshPriceView and sent with every
     * tracking event; an empty value makes refreshPriceView leave the price view untouched.
     */
    public String price = "";
    /**
     * Saving amount of the selected goods; refreshPriceView shows it only when it is neither empty
     * nor the string "0".
     */
    public String savePrice = "";
    /**
     * Either "wx" or "zfb". The pay button dispatches on it, and checkNoPlayOrder resumes with
     * WeChat only for "wx" and with Alipay for anything else.
     */
    public String payChannel = "wx";
    /**
     * Sent as priceListId when an order is created; both pay methods stop before any request while
     * it is empty.
     */
    public String goodsNo = "";
    /**
     * Order number returned by order creation, or by the unpaid-order check when the user resumes.
     * notifyPaySuccess and both payPartner methods send it back to the server.
     */
    public String orderNo = "";
    public String payPrice = "";
    /**
     * notifyPaySuccess reloads the list only while this is the empty string.
     */
    public String cartTag = "";
    /**
     * Filled during the post-payment reload (getData("1")) from the group that matches goodsType,
     * then shown in the success dialog.
     */
    public String statusName="";
    /**
     * Category name of the goods matching category in that group, found during the same reload.
     */
    public String secondaryCategoryName="";
    /**
     * Category that selectTab tries to preselect. 0 means no preference, so the first goods of the
     * tab is taken. selectTab and selectItem_shop overwrite it with the chosen goods' category.
     */
    public int category = 0;
    /**
     * Current tab code (13, 1, 12 or 11). It defaults to 13 and can come from the "goodsType"
     * argument. It decides which group selectTab shows and is sent to the unpaid-order check.
     */
    public int goodsType = 13;
    /**
     * Set by selectTab: true once a goods item matching category (or the first item when category
     * is 0) was selected, false when none matched.
     */
    public boolean categorySelected = false;
    /**
     * Holds the unpaid-order status from checkNoPlayOrder (1 when a pending order exists), reset
     * to 0 when that request fails.
     */
    public int payStatus;

    /**
     * Creates the fragment without arguments, so init keeps the defaults goodsType 13 and category
     * 0, and no tracking events are sent because sourcePage stays empty.
     */
    public static ShopMemberFragment newInstance() {
        return new ShopMemberFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_tab_member, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Placeholder layout manager; selectTab swaps it for a grid once goods are known.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Zero change duration stops the cross-fade when an item's selected state changes and the
        // adapter rebinds it.
        rv.getItemAnimator().setChangeDuration(0);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rv);
        // Views must be bound before init, because init attaches listeners to them and getData
        // drives loadingLayout.
        init();
        return rootView;
    }

    /**
     * Wires the click targets, starts the first load, and then reads the optional arguments
     * "category", "goodsType", "source_page" and "xf". The load runs asynchronously, so selectTab
     * in its response reads goodsType and category after they have been taken from the arguments.
     */
    public final void init() {
        tv_cjhy.setOnClickListener(this);
        tv_zdhy.setOnClickListener(this);
        tv_yxhy.setOnClickListener(this);
        tv_dhb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        ll_xy.setOnClickListener(this);
        ll_goPlay.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        // "0" marks the first load: progress and errors go through the full-screen loadingLayout,
        // and no success dialog is shown. "1" is used after a payment and works through the
        // loading dialog instead.
        getData("0");
        Bundle bundle = getArguments();
        if (bundle != null){
            category = bundle.getInt("category", 0);
            goodsType = bundle.getInt("goodsType", 13);
        }
        if (getArguments()!=null && bundle.getString("source_page")!=null){
            sourcePage = bundle.getString("source_page");
        }
        // A non-empty "xf" argument means the screen was opened to renew. The tab type it arrived
        // with is remembered in xfType so selectTab can label only that tab "renew".
        if (bundle != null) xfText = bundle.getString("xf");
        if (!TextUtils.isEmpty(xfText)){
            tv_xf.setText("立即续费");
            xfType = goodsType;
        }
    }

    /**
     * Source page name from the arguments; every Umeng tracking call in this class is skipped
     * while it is empty.
     */
    public String sourcePage = "";

    /**
     * Fetches all membership groups with the stored login key. A missing key sends the user out
     * through DataError.exitApp before any request. type "0" uses loadingLayout with a retry
     * button. Any other type uses the loading dialog, and "1" additionally opens a dialog naming
     * the membership that was just bought.
     */
    public final void getData(String type) {
        // Cleared before the request, so a tab tapped while loading finds no groups and selects
        // nothing.
        shopList = new ArrayList<>();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (type.equals("0")) {
            loadingLayout.showLoading();
        } else {
            showLoadingDialog();
        }
        OkHttpResUtils.post().url(IP.MEMBERLIST)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .build().execute(new ResultResCallBack<NewMemberResponse>() {
                    // Network failure: a first load shows the error state whose retry repeats
                    // getData("0"), while a reload just closes the dialog.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        if (type.equals("0")) {
                            // ButterKnife's unbind in onDestroyView nulls bound views, so a null
                            // loadingLayout means the view is gone and the callback must not touch
                            // it.
                            if (loadingLayout == null) return;
                            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                @Override
                                public void onClick() {
                                    getData("0");
                                }
                            });
                        } else {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onResponse(NewMemberResponse response, int id) {
                        // Same view-destroyed check as in onError, but the dialog still has to be
                        // closed for a reload.
                        if (loadingLayout == null) {
                            if (!type.equals("0")) dismissLoadingDialog();
                            return;
                        }
                        if (response.getCode() == 0) {
                            if (type.equals("0")) {
                                loadingLayout.showContent();
                            } else {
                                dismissLoadingDialog();
                            }
                            shopList.addAll(response.getData().getShop());
                            // Re-applies the current tab so the new data, including fresh status
                            // names, appears at once.
                            selectTab(goodsType);
                            // After a payment, locate the bought item. For example, with goodsType
                            // 1 and category 3, the group of type 1 is found and, inside it, the
                            // goods whose category is 3. That group's statusName and that goods'
                            // category name are then shown in the success dialog. The break leaves
                            // only the inner goods loop.
                            if (type.equals("1")){
                                for (int i = 0; i < shopList.size(); i++) {
                                    if (goodsType == shopList.get(i).getType()) {
                                        for (int j = 0; j < shopList.get(i).getGoodsVOS().size(); j++) {
                                            if (category == shopList.get(i).getGoodsVOS().get(j).getCategory()) {
                                                statusName=shopList.get(i).getStatusName();
                                                secondaryCategoryName=shopList.get(i).getGoodsVOS().get(j).getCategoryName();
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (ShopMemberFragment.this != null) {
                                    new NewMemberCenterDialogOneButton(mActivity,category,"",secondaryCategoryName,statusName,"",new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                        }
                                    }).show();
                                }
                            }
                            setData();
                        } else {
                            // Server-side error code: handled like a network error, with the retry
                            // state or the dialog closed depending on type.
                            LogUtils.e(response.getMsg());
                            if (type.equals("0")) {
                                loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                    @Override
                                    public void onClick() {
                                        getData("0");
                                    }
                                });
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                    }
                });
    }

    /**
     * onStart runs each time the fragment becomes visible again, and EventBus rejects a second
     * registration of the same subscriber, hence the check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registration lasts until onDestroy, not onStop, so WeChat pay results posted while another
     * screen covers this one are still received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Releases the ButterKnife bindings, which nulls the view fields that the network callbacks
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Handles all click targets by view id: the four tabs, the two payment channels, the agreement
     * link, the pay button and the contact row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cjhy:
                // The field is set as well as passed, because checkNoPlayOrder and later reloads
                // read the field, not selectTab's parameter.
                goodsType = 13;
                selectTab(13);
                break;
            case R.id.tv_zdhy:
                goodsType = 1;
                selectTab(1);
                break;
            case R.id.tv_yxhy:
                goodsType = 12;
                selectTab(12);
                break;
            case R.id.tv_dhb:
                goodsType = 11;
                selectTab(11);
                break;
            case R.id.ll_wx:
                // Swaps the two radio-style icons so that only the chosen channel shows the
                // selected image.
                ivzfb.setImageResource(R.mipmap.poi);
                ivwx.setImageResource(R.mipmap.to_select);
                payChannel = "wx";
                break;
            case R.id.ll_zfb:
                ivzfb.setImageResource(R.mipmap.to_select);
                ivwx.setImageResource(R.mipmap.poi);
                payChannel = "zfb";
                break;
            case R.id.ll_xy:
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
            case R.id.ll_goPlay:
                // Channel label sent with the purchase tracking event. It stays empty if
                // payChannel is neither value.
                String WXorZhi = "";
                if (payChannel.equals("zfb")) {
                    payVipAlipay();
                    WXorZhi = "支付宝";
                } else if (payChannel.equals("wx")) {
                    payVipWx();
                    WXorZhi = "微信";
                }
                // Fires as soon as the order request is started, before any payment result is
                // known.
                if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsBuy(getContext(), goodsNo, typeName, selectedCategoryName, price, WXorZhi, sourcePage);
                break;
            case R.id.ll_phone:
                // Asks for confirmation first, then requests CALL_PHONE at runtime, because
                // ACTION_CALL dials directly and needs that permission.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions permissionRequester = new RxPermissions(getActivity());
                        permissionRequester.requestEach("android.permission.CALL_PHONE").subscribe(permission -> {
                            if (permission.granted) {
                                //用户已经同意该权限
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                // The permission is checked again right before the call because
                                // starting ACTION_CALL without it throws a SecurityException. Any
                                // other failure to start the call is only logged.
                                try {
                                    //判断是否有权限
                                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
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

    /**
     * Goods type name and category name of the goods selected by selectTab; they are sent with
     * tracking events. selectItem_shop does not change them.
     */
    public String typeName = "";
    public String selectedCategoryName = "";

    /**
     * Redraws the tab strip for the given tab code and rebuilds its goods grid. The parameter
     * hides the goodsType field, so callers set the field themselves. Codes other than 1, 11, 12
     * and 13 change no styling and leave the goods list empty, so nothing after the switch runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void selectTab(int goodsType) {
        // A new list per call gives each new adapter its own list.
        selectedGoods = new ArrayList<>();
        // In renew mode, labels only the tab that came with the "xf" argument as renew. The group
        // lookup below rewrites the label whenever it finds a group of this type.
        if (!TextUtils.isEmpty(xfText)){
            if (goodsType ==xfType) tv_xf.setText("立即续费");
            else tv_xf.setText("立即开通");
        }
        // Each case bolds its own tab with white text and a background image, resets the other
        // three, and sets the hint line. It then copies the goods of the first group whose type
        // matches. A non-empty statusName on that group means an active membership, so the
        // end-time text shows it and the button reads renew; otherwise both switch to the "open"
        // wording.
        switch (goodsType) {
            case 1:
                tv_cjhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zdhy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_yxhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_dhb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_cjhy.setTextColor(getResources().getColor(R.color.zise));
                tv_zdhy.setTextColor(getResources().getColor(R.color.white));
                tv_yxhy.setTextColor(getResources().getColor(R.color.zise));
                tv_dhb.setTextColor(getResources().getColor(R.color.zise));
                tv_zdhy.setBackgroundResource(R.mipmap.car_member_0184);
                tv_cjhy.setBackground(null);
                tv_yxhy.setBackground(null);
                tv_dhb.setBackground(null);
                tv_hint.setText("帮您店铺置顶提升曝光,性价比最高,强烈推荐");

                // The break stops at the first group of type 1, so only one group's goods are ever
                // shown.
                if (!shopList.isEmpty()) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).getType() == 1) {
                            selectedGoods.addAll(shopList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(shopList.get(i).getStatusName())) {
                                tv_end_time.setText(shopList.get(i).getStatusName());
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
            case 11:
                tv_cjhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zdhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_yxhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_dhb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_cjhy.setTextColor(getResources().getColor(R.color.zise));
                tv_zdhy.setTextColor(getResources().getColor(R.color.zise));
                tv_yxhy.setTextColor(getResources().getColor(R.color.zise));
                tv_dhb.setTextColor(getResources().getColor(R.color.white));
                tv_dhb.setBackgroundResource(R.mipmap.car_member_0189);
                tv_cjhy.setBackground(null);
                tv_yxhy.setBackground(null);
                tv_zdhy.setBackground(null);
                tv_hint.setText("接听多少买多少，减少闭店风险");

                // Same lookup for type 11: first matching group only.
                if (!shopList.isEmpty()) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).getType() == 11) {
                            selectedGoods.addAll(shopList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(shopList.get(i).getStatusName())) {
                                tv_end_time.setText(shopList.get(i).getStatusName());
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
            case 12:
                tv_cjhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zdhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_yxhy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_dhb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_cjhy.setTextColor(getResources().getColor(R.color.zise));
                tv_zdhy.setTextColor(getResources().getColor(R.color.zise));
                tv_yxhy.setTextColor(getResources().getColor(R.color.white));
                tv_dhb.setTextColor(getResources().getColor(R.color.zise));
                tv_yxhy.setBackgroundResource(R.mipmap.car_member_0184);
                tv_cjhy.setBackground(null);
                tv_dhb.setBackground(null);
                tv_zdhy.setBackground(null);
                tv_hint.setText("为您提升司机信任度,黄金称号让您的店铺与众不同");

                // Same lookup for type 12: first matching group only.
                if (!shopList.isEmpty()) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).getType() == 12) {
                            selectedGoods.addAll(shopList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(shopList.get(i).getStatusName())) {
                                tv_end_time.setText(shopList.get(i).getStatusName());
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
            case 13:
                tv_cjhy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zdhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_yxhy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_dhb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_cjhy.setTextColor(getResources().getColor(R.color.white));
                tv_zdhy.setTextColor(getResources().getColor(R.color.zise));
                tv_yxhy.setTextColor(getResources().getColor(R.color.zise));
                tv_dhb.setTextColor(getResources().getColor(R.color.zise));
                tv_cjhy.setBackgroundResource(R.mipmap.car_member_0135);
                tv_zdhy.setBackground(null);
                tv_yxhy.setBackground(null);
                tv_dhb.setBackground(null);
                tv_hint.setText("置顶+优选组合会员,限时特惠");
                for (int i = 0; i < shopList.size(); i++) {
                }
                // Same lookup for type 13: first matching group only.
                if (!shopList.isEmpty()) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).getType() == 13) {
                            selectedGoods.addAll(shopList.get(i).getGoodsVOS());
                            if (!TextUtils.isEmpty(shopList.get(i).getStatusName())) {
                                tv_end_time.setText(shopList.get(i).getStatusName());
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
            // Unknown codes leave selectedGoods empty, which skips the whole selection block
            // below.
            default:
                break;
        }

        // Marks one goods item as selected and copies its price, saving, goodsNo, category and
        // names into the fields. For example, with category 5 and categories [3, 5, 7], the second
        // item is selected and categorySelected becomes true. With category 9, nums reaches 3 on
        // the last item, categorySelected becomes false, and the fallback below picks the first
        // item. With category 0, the first item is taken directly.
        if (!selectedGoods.isEmpty()) {
            int nums = 0;// 未选中的数量
            // 选中与 category 对应的商品，没有 category 时选中第一个
            for (int i = 0; i < selectedGoods.size(); i++) {
                if (category != 0) {
                    if (selectedGoods.get(i).getCategory()==category){
                        selectedGoods.get(i).setSelecter(true);
                        categorySelected = true;
                        savePrice = selectedGoods.get(i).getSavePrice();
                        price = selectedGoods.get(i).getPrice();//real price
                        goodsNo = selectedGoods.get(i).getGoodsNo();
                        category = selectedGoods.get(i).getCategory();
                        typeName = selectedGoods.get(i).getTypeName();
                        selectedCategoryName = selectedGoods.get(i).getCategoryName();
                    }else {
                        nums++;
                        selectedGoods.get(i).setSelecter(false);
                        // Only a complete miss (every item counted) clears the flag; a match
                        // earlier or later in the list keeps it true.
                        if (nums == selectedGoods.size()) categorySelected = false;
                        selectedGoods.get(i).setSelecter(false);
                    }
                }else {
                    if (i == 0) {
                        selectedGoods.get(i).setSelecter(true);
                        categorySelected = true;
                        savePrice = selectedGoods.get(i).getSavePrice();
                        price = selectedGoods.get(i).getPrice();//real price
                        goodsNo = selectedGoods.get(i).getGoodsNo();
                        category = selectedGoods.get(i).getCategory();
                        typeName = selectedGoods.get(i).getTypeName();
                        selectedCategoryName = selectedGoods.get(i).getCategoryName();
                    } else {
                        selectedGoods.get(i).setSelecter(false);
                    }
                }

            }
            // Fallback when the preferred category is absent from this tab. It also overwrites
            // category, so later tab switches prefer this first item's category.
            if (!categorySelected){
                selectedGoods.get(0).setSelecter(true);
                savePrice = selectedGoods.get(0).getSavePrice();
                price = selectedGoods.get(0).getPrice();//real price
                goodsNo = selectedGoods.get(0).getGoodsNo();
                category = selectedGoods.get(0).getCategory();
                categorySelected = false;
                typeName = selectedGoods.get(0).getTypeName();
                selectedCategoryName = selectedGoods.get(0).getCategoryName();
            }

            // The explanation image always comes from the first good's details, whichever good is
            // selected, and it is decoded at its full size. RGB_565 uses 2 bytes per pixel instead
            // of 4, so a 1000×3000 image takes about 6 MB rather than 12 MB.
            if (selectedGoods.get(0).getDetails()!=null && !selectedGoods.get(0).getDetails().isEmpty())
                Glide.with(mActivity).load(IP.IP_IMAGE + selectedGoods.get(0).getDetails().get(0))
                        .format(DecodeFormat.PREFER_RGB_565)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(iv_explain);
            // Must run after the fields above are set, since it reads price and savePrice.
            refreshPriceView();
            // Span count equals the number of goods, so all items sit in one row; for example, 3
            // goods give 3 columns.
            rv.setLayoutManager(new GridLayoutManager(mActivity, selectedGoods.size()));
            // Passing this fragment as the listener makes item taps arrive in selectItem_shop.
            shopAdapter = new ShopMemberItemGridAdapter_shop(mActivity, selectedGoods, ShopMemberFragment.this);
            rv.setAdapter(shopAdapter);
            // Reports which goods the user is now looking at, using the values just selected.
            if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsDetail(getContext(), goodsNo, typeName, selectedCategoryName, price, sourcePage);
        }
    }

    /**
     * Renewal label text from the "xf" argument; when non-empty, renew mode is on.
     */
    public String xfText = "";
    /**
     * Tab code that came with the "xf" argument, or 0 when renew mode is off.
     */
    public int xfType = 0;

    /**
     * Goods of the current tab, in server order; each item carries its own selected flag, which
     * the adapter draws.
     */
    public List<NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO> selectedGoods;

    public final void setData() {
    }

    /**
     * Intentionally empty: this screen lists only shop goods, so user-car selections never apply.
     */
    @Override
    public void selectItem_user(NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO vip) {
    }

    /**
     * Called by the grid adapter when an item is tapped. It copies that item's price, saving,
     * type, category and goodsNo so the next payment and any unpaid-order check use it. The price
     * view is then redrawn.
     */
    @Override
    public void selectItem_shop(NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO goodsVOSDTO) {
        price = goodsVOSDTO.getPrice();//real price
        savePrice = goodsVOSDTO.getSavePrice();
        goodsType = goodsVOSDTO.getType();
        category = goodsVOSDTO.getCategory();
        goodsNo = goodsVOSDTO.getGoodsNo();
        refreshPriceView();
        if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsClick(getContext(), goodsNo,typeName, selectedCategoryName, price);
    }

    /**
     * Shows the current price and a "save" badge. With price empty it returns without changing
     * either view. The badge is hidden when savePrice is empty or exactly "0"; for example, "20"
     * shows it with the text 立省20.
     */
    public final void refreshPriceView() {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        tv_price.setText(price);
        if ( !savePrice.isEmpty() && !savePrice.equals("0")
                && !savePrice.equals(0.00) && !savePrice.equals(0.0)) {
            tv_save.setVisibility(View.VISIBLE);
            tv_save.setText("立省" + savePrice);
        } else {
            tv_save.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, so this fragment does not consume the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Creates the dialog lazily and shows it through runOnUiThread, so it can be called from
     * network callbacks as well as from the UI thread.
     */
    public void showLoadingDialog() {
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

    /**
     * Dismisses on the UI thread only if the dialog is showing. The finally block always clears
     * the field, so the next showLoadingDialog builds a new dialog.
     */
    public void dismissLoadingDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {
        } finally {
            dialog = null;
        }
    }

    /**
     * Confirms a finished payment with the server; from is "1" for Alipay and "2" for WeChat and
     * is sent as payType. It first reports the share task, then checks the network, shows the
     * dialog and sends orderNo. When the server answers with true data and cartTag is empty, the
     * list is reloaded in mode "1", which shows the purchase dialog.
     */
    public final void notifyPaySuccess(String from) {
        requestShareTask();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Reuses the shared dialog field if one exists; the share-task callback may also dismiss
        // this same dialog.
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
        OkHttpResUtils.post().url(IP.VIP_SUCCESS)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key)
                .addParams_2("platformType", "android")
                .addParams_2("orderNo", orderNo)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", from)
                .build().execute(new ResultResCallBack<PaySuccess>() {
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
                        if (response.getCode() == 0) {
                            if (response.isData()){
                                if (cartTag.equals("")) getData("1");
                            }
                        } else {
                            // This message means the login is no longer valid, so the user is sent
                            // out through DataError.exitApp.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                                return;
                            }
                            // Empty messages and the order-number-required message are swallowed
                            // without a toast.
                            if (TextUtils.isEmpty(response.getMsg()) || response.getMsg().equals("订单号必输")) {
                                return;
                            }
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
        // These lines run right after the request is queued, without waiting for its result. They
        // set the "pre" preference to 1 if it is still 0 and tell other screens to refresh via
        // RefreshEvent.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("pre", 0) == 0)
            SharedPreferencesUtils.getInstances(mActivity).putInt("pre", 1);
        EventBus.getDefault().post(new RefreshEvent(true));
        cartTag.equals("car");
    }

    /**
     * Reports task type "5" to the share-task endpoint after a payment. Only failures are shown,
     * as toasts, and the response is otherwise ignored; either callback closes the loading dialog
     * if one exists.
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
                .build().execute(new ResultResCallBack<PaySuccess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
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
                            // Same logged-out check as the other requests: that message ends the
                            // session.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                                return;
                            }
                            if (TextUtils.isEmpty(response.getMsg())) {
                                return;
                            }
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates a WeChat order (payType "2") for goodsNo. It needs network, a stored key and a
     * non-empty goodsNo. On success it stores the returned order number and hands a PayReq built
     * from the server's signed fields to the WeChat SDK. The result comes back later as an
     * EventModel through the EventBus subscriber.
     */
    public final void payVipWx() {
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
        OkHttpResUtils.post().url(IP.VIP_WX)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", goodsNo)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "2")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayWXModel>() {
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
                    // Stored now because notifyPaySuccess sends it to the server once the payment
                    // result arrives.
                    orderNo = response.getData().getOut_trade_no();
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = response.getData().getPartnerid();
                    payReq.prepayId = response.getData().getPrepayid();
                    // Fixed package value that the WeChat app-pay request expects; the other
                    // fields are taken unchanged from the server so that the server-made signature
                    // still matches them.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = response.getData().getNoncestr();
                    payReq.timeStamp = response.getData().getTimestamp();
                    payReq.sign = response.getData().getSign();
                    wxApi.sendReq(payReq);
                } else {
                    // Logged-out message ends the session; other non-empty messages are shown as a
                    // toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                        return;
                    }
                    if (TextUtils.isEmpty(response.getMsg())) {
                        return;
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Creates an Alipay order (payType "1") for goodsNo under the same preconditions as payVipWx.
     * On success it stores the order number and passes the returned order string to doAlipayPay.
     */
    public final void payVipAlipay() {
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
        OkHttpResUtils.post().url(IP.VIP_ZFB)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("priceListId", goodsNo)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("payType", "1")
                .addParams_2("body", "VIP付款")
                .addParams_2("subject", "VIP付款")
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultResCallBack<PayZFBModel>() {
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
                    String url = response.getData().getBody();
                    // Kept for notifyPaySuccess, which confirms this order once Alipay reports
                    // success.
                    orderNo = response.getData().getOutTradeNo();
                    doAlipayPay(url);
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                        return;
                    }
                    if (TextUtils.isEmpty(response.getMsg())) {
                        return;
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Passing true
     * lets the SDK show its own loading UI. The result map is sent to payHandler with what 123 so
     * that it is handled on the handler's thread, not the worker.
     */
    private void doAlipayPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 123;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }

        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment. It handles only what 123, the Alipay result. Status "9000" leads to
     * notifyPaySuccess("1") and a tracking event with Feedback "1". Any other status, such as a
     * cancel, leads to checkNoPlayOrder and Feedback "0".
     */
    public Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            String resultStatus;
            switch (msg.what) {
                case 123:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        notifyPaySuccess("1");
                        ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                        arrayList.add(new BuriedPoint.PayloadsBean("Price",payPrice));
                        arrayList.add(new BuriedPoint.PayloadsBean("Feedback","1"));
                        BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click", arrayList);
                        if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo,typeName, selectedCategoryName, price, "支付宝", sourcePage, 1, resultStatus);
                    } else {
                        checkNoPlayOrder("1");
                        ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                        arrayList.add(new BuriedPoint.PayloadsBean("Price",payPrice));
                        arrayList.add(new BuriedPoint.PayloadsBean("Feedback","0"));
                        BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click", arrayList);
                        if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, selectedCategoryName, price, "支付宝", sourcePage, 0, resultStatus);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Receives WeChat pay results on the main thread. A "paySuccess" event counts only with code
     * "3333333"; isFastDoubleClick3 drops a repeat delivery that arrives too quickly, so the order
     * is confirmed once. A "payError" event triggers the unpaid-order check. Both send tracking
     * with Feedback "1" or "0" and the event's result code, or an empty string when that code is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel messageEvent) {
        String nameStr = "";
        if (messageEvent.getStr().equals("paySuccess")) {
            if (messageEvent.getStr().equals("paySuccess")) {
                if (messageEvent.getCode().equals("3333333")) {
                    if (CommonUtils.isFastDoubleClick3()) return;
                    notifyPaySuccess("2");
                    Log.i("niu", "支付成功通知");
                    ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                    arrayList.add(new BuriedPoint.PayloadsBean("Price",payPrice));
                    arrayList.add(new BuriedPoint.PayloadsBean("Feedback","1"));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click", arrayList);
                    if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, selectedCategoryName, price, "微信", sourcePage, 1, messageEvent.getResultCode() != null ? messageEvent.getResultCode() : "");
                }
            }
        }
        if (messageEvent.getStr().equals("payError")) {
            checkNoPlayOrder("1");
            ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
            arrayList.add(new BuriedPoint.PayloadsBean("Price",payPrice));
            arrayList.add(new BuriedPoint.PayloadsBean("Feedback","0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Top_Service","TopSev_Buy_Click","click", arrayList);
            if (!TextUtils.isEmpty(sourcePage)) UmengTrackUtils.VipGoodsBuyResult(getContext(), goodsNo, typeName, selectedCategoryName, price, "微信", sourcePage, 0, messageEvent.getResultCode() != null ? messageEvent.getResultCode() : nameStr);
        }
    }

    /**
     * Resumes an existing unpaid order through WeChat using the stored orderNo, without a loading
     * dialog. Code 5 shows a "cannot buy" toast, code 2 returns silently, and code 0 with data
     * starts WeChat pay the same way as payVipWx. Any other code gets the usual message handling.
     */
    public final void payPartnerWx() {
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
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("orderNo", orderNo)
                .addParams_2("appSource", "1")
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<PayWXModel>() {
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
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                    return;
                }
                if (response.getCode() == 2) {
                    return;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = response.getData().getPartnerid();
                    payReq.prepayId = response.getData().getPrepayid();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = response.getData().getNoncestr();
                    payReq.timeStamp = response.getData().getTimestamp();
                    payReq.sign = response.getData().getSign();
                    wxApi.sendReq(payReq);
                } else {
                    if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                        return;
                    }
                    if (TextUtils.isEmpty(response.getMsg())) {
                        return;
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Alipay counterpart of payPartnerWx: the same order number and code handling, but a
     * successful response's order string goes to doAlipayPay.
     */
    public final void payPartnerAlipay() {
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
                .addParams_2("appSource", "1")
                .addParams_2("orderNo", orderNo)
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<PartnerZFBModel>() {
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
                if (response.getCode() == 5) {
                    ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                    return;
                }
                if (response.getCode() == 2) {
                    return;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    String url = response.getData().getBody();
                    doAlipayPay(url);
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                        return;
                    }
                    if (TextUtils.isEmpty(response.getMsg())) {
                        return;
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the current goodsType has an unpaid order; the from argument is not
     * sent. Only status 1 opens a dialog with the remaining seconds. If the user continues, the
     * returned order number is stored and payment resumes on the channel chosen last. Any other
     * status, or a failed request, shows nothing.
     */
    public final void checkNoPlayOrder(String from) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.NO_PALY)
                .addParams_2("key", key)
                .addParams_2("goodsType", goodsType+"")
                .build().execute(new ResultResCallBack<NoPlayOrderResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                // A failed check resets payStatus to 0, so no pending order is assumed.
                payStatus = 0;
            }

            @Override
            public void onResponse(NoPlayOrderResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        if (response.getData().getStatus() == 1) {
                            payStatus = response.getData().getStatus();

                            new NewMemberCenterDialogTwoButton(mActivity, 0, "温馨提示", "","", response.getData().getExpireTimeSecond(),"继续支付", "取消",new NewMemberCenterDialogTwoButton.onYesOnclickListener() {

                                @Override
                                public void onYesClick() {
                                    // The order number is taken at click time because the
                                    // payPartner methods send orderNo from the field.
                                    orderNo = response.getData().getOrderNo();
                                    if (payChannel.equals("wx")) {
                                        payPartnerWx();
                                    } else {
                                        payPartnerAlipay();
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
}
