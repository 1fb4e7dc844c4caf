/*
 * Shows the used-car message screen with two tabs. Each tab is a SynoLinMsgFragment swapped into
 * fl_content, and the beg-buy tab opens only for VIP users; everyone else gets a VIP dialog
 * instead. initContent wires up the tabs, shows the collect tab and asks the server for VIP
 * status, whose answer sets isVip and the tab icon. Buying from the dialog starts two requests,
 * and their successes are counted in requestCount before the member centre opens. Opening the
 * member centre clears shareLoadPending, so the next onResume fetches a share campaign once and
 * may offer it in a dialog.
 */
package nlwl.com.ui.synolin.activity;

import app.api.NetworkErrorCallback;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;


import event.CarBuyEvent;

import app.core.RequestParams;

import io.rong.imkit.R;

import listener.ConfirmDialogListener;

import app.log.Logger;

import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.synolin.dialog.SynoLinVipDialog;
import nlwl.com.ui.synolin.fragment.SynoLinMsgFragment;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The public view fields are filled by SynoLinMsgActivity_ViewBinding, which looks each one up by
 * id.
 */
public class SynoLinMsgActivity extends BaseRecruitActivity {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.v_collect)
    public View vCollect;
    @BindView(R.id.ll_beg_buy)
    public LinearLayout llBegBuy;
    @BindView(R.id.tv_beg_buy)
    public TextView tvBegBuy;
    @BindView(R.id.v_beg_buy)
    public View vBegBuy;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    /**
     * Each tab's fragment is registered in the fragment manager under its own tag.
     */
    public String collectTag = "collectTag";
    public String begBuyTag = "begBuyTag";

    /**
     * Starts false, so until refreshVipStatus succeeds, a click on the beg-buy tab shows the VIP
     * dialog instead of the tab.
     */
    public boolean isVip = false;

    /**
     * Each fragment is created on the first click of its tab and reused after that; showFragment
     * puts whichever one is chosen into the container.
     */
    public SynoLinMsgFragment collectFragment;
    public SynoLinMsgFragment begBuyFragment;
    /**
     * Set in onStart and subtracted in onStop to give how long the page was visible, in
     * milliseconds.
     */
    public long startTime;

    /**
     * Opens the screen with no extras, so parseIntent reports the message-centre source for it.
     */
    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, SynoLinMsgActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The pageName passed here decides which click source parseIntent reports.
     */
    public static void startWithMsgNumber(FragmentActivity activity, int seekMsgNumber, String pageName) {
        Intent intent = new Intent(activity, SynoLinMsgActivity.class);
        intent.putExtra("seekMsgNumber", seekMsgNumber);
        intent.putExtra("pageName", pageName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_msg;
    }

    @Override
    public void parseIntent(Intent intent) {
        int seekMsgNumber = intent.getIntExtra("seekMsgNumber", 0);
        // A non-null pageName reports a click only when it matches the used-car list page, so any
        // other value reports nothing; no pageName at all reports the message-centre source.
        if (intent.getStringExtra("pageName") != null) {
            if (intent.getStringExtra("pageName").equals("二手车列表页")) {
                UmengTrackUtils.TruckMsgClick(this, "二手车列表页");
            }
        } else {
            UmengTrackUtils.TruckMsgClick(this, "消息中心");
        }
    }

    @Override
    public void initContent() {
        ibBack.setOnClickListener(view -> {
            finish();
        });
        llBegBuy.setOnClickListener((view) -> {
            onBegBuyTabClick();
        });
        llCollect.setOnClickListener((view) -> {
            onCollectTabClick();
        });
        // The collect tab is shown first because it needs no VIP check, and isVip is still false
        // at this point.
        onCollectTabClick();

        // The VIP result arrives asynchronously and later updates isVip and the beg-buy icon.
        refreshVipStatus();
    }

    //为false时，下次onResume加载分享活动
    public boolean shareLoadPending = true;

    //加载分享信息
    public final void loadShareActivity() {
        // Without a stored login key there is nothing to ask for, so no request is sent.
        String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", "810")
                .addParams("id", "")
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse reponse, int id) {
                        // A dialog is offered only when the code is 0, data exists, the activity
                        // flag is non-zero and goPage is non-empty. An active campaign without
                        // goPage shows a toast instead, and every other case does nothing.
                        if (reponse.getCode() == 0) {
                            if (reponse.getData() != null) {
                                if (reponse.getData().getIsActivity() != 0) {
                                    if (!TextUtils.isEmpty(reponse.getData().getGoPage())){
                                        DialogHintUtils.showAlertAction(SynoLinMsgActivity.this, reponse.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                            @Override
                                            public void Yes() {
                                                // The web page receives goPage followed by
                                                // ?key=<login key>&id=<campaign id>, so its query
                                                // carries both values.
                                                shareLoadPending = true;
                                                startActivity(new Intent(getBaseContext(), ShareActionWebviewActivity.class)
                                                        .putExtra("sharedata", reponse.getData())
                                                        .putExtra("path", reponse.getData().getGoPage() + "?key=" + key + "&id=" + reponse.getData().get_id()));
                                            }

                                            @Override
                                            public void No() {

                                            }
                                        });
                                    }else {
                                        ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //已成功返回的请求数
    public int requestCount = 0;
    /**
     * Filled by the two requests in loadVipInfo.
     */
    public NscVipPriceModel vipPriceModel;
    public MemberCenterModel.DataBean memberDataBean;
    /**
     * Created on first use and reused by later calls to loadVipInfo.
     */
    public DialogLoading loadingDialog;

    //加载会员价格和会员中心数据，两者都返回后打开会员中心
    public final void loadVipInfo() {
        // Both checks come before any request: no network only shows a toast, and an empty login
        // key hands over to DataError.exitApp.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Reset so that each attempt needs two fresh successes. For example, price then member
        // data gives 1 then 2, and the second success opens the member centre whichever response
        // arrives first.
        requestCount = 0;
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }

        postHttpBuilder().url(IP.NSC_VIP_PRICE2)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<NscVipPriceModel>() {

                    @Override
                    public void onResponse(NscVipPriceModel nscVipPriceModel, int id) {
                        if (nscVipPriceModel.getCode() == 0) {
                            vipPriceModel = nscVipPriceModel;
                            requestCount++;
                            if (requestCount >= 2) {
                                openMemberCenter();
                            }
                        } else {
                            // The server's no-permission message ends the session through
                            // DataError.exitApp. Any other non-empty message is shown as a toast,
                            // and requestCount is not raised, so the member centre stays closed.
                            if (nscVipPriceModel != null && nscVipPriceModel.getMsg() != null && nscVipPriceModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (!TextUtils.isEmpty(nscVipPriceModel.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + nscVipPriceModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Each request dismisses the shared dialog when it ends, so the dialog
                        // closes as soon as the first of the two requests finishes.
                        loadingDialog.dismiss();
                    }
                });

        //获取会员中心数据
        postHttpBuilder().url(IP.NSC_MEMBER_CENTER)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<MemberCenterModel>() {

                    @Override
                    public void onResponse(MemberCenterModel memberCenterModel, int id) {
                        if (memberCenterModel.getCode() == 0) {
                            // Only an entry of type 9 is stored and counted; entries of other
                            // types are skipped.
                            for (int i = 0; i < memberCenterModel.getData().size(); i++) {
                                if (memberCenterModel.getData().get(i).getType() == 9) {
                                    memberDataBean = memberCenterModel.getData().get(i);
                                    requestCount++;
                                    if (requestCount >= 2) {
                                        openMemberCenter();
                                        // The click event is recorded only when this response is
                                        // the one that completes the pair.
                                        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck",
                                                "TruckDeal_Massage_Vip_Click", "click");
                                    }
                                }
                            }
                        } else {
                            if (memberCenterModel != null && memberCenterModel.getMsg() != null && memberCenterModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (!TextUtils.isEmpty(memberCenterModel.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + memberCenterModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records a back event each time the screen is destroyed.
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck", "TruckDeal_Massage_Back_View", "click");
    }

    @Override
    public void onResume() {
        super.onResume();
        // shareLoadPending is false only after openMemberCenter has run. Coming back from the
        // member centre therefore loads the share campaign once and then sets the flag back to
        // true.
        if (!shareLoadPending) {
            loadShareActivity();
            shareLoadPending = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports stop time minus startTime; for example, starting at 1000 ms and stopping at 6000
        // ms gives 5000.
        BuriedPointUtils.residenceTimeBuriedPoint(activity, "Inter_Truck", "TruckDeal_MassagePage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * Runs on the main thread, so a successful CarBuyEvent rechecks VIP status and can unlock the
     * beg-buy tab after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipGetEvent(CarBuyEvent event) {
        if (event.isSuccess()) {
            refreshVipStatus();
        }
    }

    public final void refreshVipStatus() {
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Each call makes its own loading dialog, which onAfter dismisses when the request ends.
        DialogLoading loading = new DialogLoading(getThis());
        loading.show();
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(getThis());
            return;
        }
        RequestParams params = new RequestParams(IP.NSC_VIP_TRUE);
        params.put("key", getLoginKey());
        this.postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel nscVipModel, int id) {
                        if (nscVipModel.getCode() == 0) {
                            // isData carries the VIP flag, and storing it here is what lets
                            // onBegBuyTabClick open the tab.
                            isVip = nscVipModel.isData();
                            setBegBuyIcon(isVip);
                        } else {
                            if (nscVipModel.getMsg() != null && nscVipModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getThis());
                                return;
                            }
                            if (!TextUtils.isEmpty(nscVipModel.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + nscVipModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loading.dismiss();
                    }
                });
    }

    public final void setBegBuyIcon(boolean vip) {
        // Non-VIP users see a drawable on the right of the beg-buy label, while VIP users get no
        // drawable.
        if (!vip) {
            Drawable drawable = ContextCompat.getDrawable(getThis(), R.mipmap.syno_lin_msg_0066);
            tvBegBuy.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvBegBuy.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public final void openMemberCenter() {
        // Cleared before leaving so that onResume loads the share campaign on return.
        shareLoadPending = false;
        if (ShenceTrackUtils.isDriver()) {
            // Drivers get the driver member centre and everyone else gets the shop one; both
            // receive goodsType and category 9.
            startActivity(new Intent(this, DriveMemberCenterActivity.class).putExtra("goodsType", 9).putExtra("category", 9));
        } else {
            startActivity(new Intent(this, ShopMemberCenterActivity.class).putExtra("goodsType", 9).putExtra("category", 9));
        }
    }

    public final void onBegBuyTabClick() {
        Logger.logError(tag + "setBegBuy");
        // The chosen tab gets the active colour and a visible underline view; the other tab gets
        // the inactive colour and an invisible one.
        if (isVip) {
            tvCollect.setTextColor(getCompatColor(R.color.add_tag_01fa));
            vCollect.setVisibility(View.INVISIBLE);
            tvBegBuy.setTextColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
            vBegBuy.setVisibility(View.VISIBLE);
            if (begBuyFragment == null) {
                // Built once with argument 1, while the collect tab uses 2.
                begBuyFragment = SynoLinMsgFragment.newInstance(1);
            }
            showFragment(begBuyFragment, begBuyTag);
        } else {
            showVipDialog();
        }
    }

    public final void onCollectTabClick() {
        tvCollect.setTextColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        vCollect.setVisibility(View.VISIBLE);
        tvBegBuy.setTextColor(getCompatColor(R.color.add_tag_01fa));
        vBegBuy.setVisibility(View.INVISIBLE);
        if (collectFragment == null) {
            collectFragment = SynoLinMsgFragment.newInstance(2);
        }
        showFragment(collectFragment, collectTag);
    }

    /**
     * replace removes whatever fragment is in fl_content, so only one tab's fragment is attached
     * at a time; both tabs' fragments pass through here despite the parameter name.
     */
    public final void showFragment(Fragment collectFragment, String tag) {
        FragmentTransaction tx = this.getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.fl_content, collectFragment, tag);
        // commitNow applies the swap at once; on a finishing or destroyed activity the transaction
        // is dropped without being committed.
        if (!isFinishing() && !isDestroyed()) {
            tx.commitNow();
        }
    }

    public final void showVipDialog() {
        SynoLinVipDialog vipDialog = SynoLinVipDialog.newInstance("您还没有开通二手车会员，开通即可拥有以下特权。", "二手车模块-通知消息-求购推荐");
        // The dialog's buy button starts loadVipInfo, which leads on to the member centre.
        vipDialog.setOnBuyClickListener(this::loadVipInfo);
        vipDialog.show(getSupportFragmentManager(), "dialog");
    }
}
