/*
 * Shows two VIP plans read from the server and lets the user buy one through WeChat Pay or Alipay.
 * Index 0 is priced per month and index 1 per year. Plan and membership data come either from
 * Parcelable extras or from two parallel POST requests, whose replies are counted in tabClickCount
 * before updateViews fills the labels. Tapping a plan stores selectedIndex, and showPayDialog
 * stores price before getWXPay or getZFBPay builds an order from goodsInfoList at that index.
 * Alipay results return through payHandler and WeChat results through EventBus events; both
 * success paths open showBuySuccessDialog, whose dismissal reloads membership, and a launch with
 * type "push" changes back navigation to restart a home screen.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import login.LoginStateUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 二手车vip
 */
public class SynoLinVipActivity extends BaseRecruitActivity {

    //顶部返回按钮
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    //第1个月会员
    @BindView(R.id.ll_01)
    public LinearLayout ll01;
    //第1年会员
    @BindView(R.id.ll_02)
    public LinearLayout ll02;
    //第1个月会员的原价
    @BindView(R.id.tv_y1)
    public TextView tvy1;
    //第1年会员的原价
    @BindView(R.id.tv_y2)
    public TextView tvy2;
    //第1个月会员的优惠价
    @BindView(R.id.tv_p1)
    public TextView tvP1;
    //第1年会员的优惠价
    @BindView(R.id.tv_p2)
    public TextView tvP2;
    //第1个月会员的实付
    @BindView(R.id.tv_qSj1)
    public TextView tvQSj1;
    //第1年会员的实付
    @BindView(R.id.tv_qSj2)
    public TextView tvQSj2;
    //会员状态
    @BindView(R.id.tv_sj)
    public TextView tvSj;
    @BindView(R.id.ll_height_44a)
    public LinearLayout llHeight;

    /**
     * Index into goodsInfoList of the chosen plan: 0 for the ll01 monthly plan, 1 for the ll02
     * yearly plan. onViewClicked sets it before showPayDialog, and both payment requests read it
     * again.
     */
    public int selectedIndex = 0;

    /**
     * Holds whichever bottom sheet was built last, either the payment choice or the purchase
     * success sheet. Each builder replaces it, so the close-button listeners act on the dialog
     * currently stored here.
     */
    public Dialog payDialog;

    /**
     * Created lazily by the first network method and then reused. Every request's onAfter
     * dismisses it, so during the two parallel loads in loadVipPrices the first reply to finish
     * hides it.
     */
    public DialogLoading loadingDialog;

    /**
     * Constructed with the activity on the main thread, so handleMessage can show dialogs for the
     * Alipay result posted from the payment thread. It ignores msg.what and treats every message
     * as a result map.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast expects msg.obj to be the Map returned by PayTask.payV2 in getZFBPay.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息

            String resultStatus = payResult.getResultStatus();
            // resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Success runs the same steps as the paySuccess branch of the EventBus handler:
                // the success sheet, then a tracking event with the price and Feedback 1.
                showBuySuccessDialog();
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Vip", "TruckVip_Buy_Click", "click", payloadsBeans);

                // Also reports the goods number, title and price captured in getZFBPay. The WeChat
                // path saves the same values with saveOrderMsg instead.
                LoginStateUtils.onPaySuccess(SynoLinVipActivity.this, goodsNo, goodsTitle, selectedPrice);
            } else {
                // Every status other than 9000 lands here and is tracked with Feedback 0.
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_LONG).show();
                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
                payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Vip", "TruckVip_Buy_Click", "click", payloadsBeans);

            }
        }
    };

    /**
     * Type 9 membership entry from the latest loadVipPrices reply; it is passed to updateViews
     * once both loads have been counted.
     */
    public MemberCenterModel.DataBean memberData;
    /**
     * Membership entry currently shown. It comes from the data1 extra or from loadVipPrices, and
     * loadMemberCenter replaces it after a purchase.
     */
    public MemberCenterModel.DataBean selectedMember;

    public String goodsNo, goodsTitle, selectedPrice;//微信支付回调时通知后台的参数
    /**
     * Last successful plan-price reply; loadVipPrices reads its goods list when the member reply
     * arrives second.
     */
    public NscVipPriceModel vipPriceModel;
    /**
     * True only when the screen was opened with type push by a user with a stored key. It makes
     * onBackPressed start a home screen and is cleared on that first back press.
     */
    public boolean pendingPush = false;
    /**
     * Plans in display order. updateViews and the payment methods read entries 0 and 1 by index,
     * so at least two are needed.
     */
    public List<NscVipPriceModel.DataBean.GoodsInfoBean> goodsInfoList;
    /**
     * Price text of the plan last opened in showPayDialog. It is sent as the Price tracking
     * payload and copied to selectedPrice when an order starts; it stays empty until a plan is
     * tapped.
     */
    public String price = "";
    //页面开始显示的时间
    public long startTime;


    /**
     * Enables status bar tinting and sets the tint to colorPrimary.
     */
    @Override
    public void initBeforeContent() {
        getThis();
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getCompatColor(R.color.colorPrimary));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a push launch is checked for login. With no stored key the user is sent to
        // LoginVisitorActivity and this screen finishes before pendingPush is set.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            //未登录时跳转登录页
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key"))) {
                startActivity(new Intent(activity, LoginVisitorActivity.class));
                finish();
                return;
            }
            pendingPush = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every onStart, so each visible stretch is timed on its own and reported in
        // onStop.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends elapsed milliseconds since the matching onStart; for example, a start at 10000 and
        // a stop at 25000 reports 15000.
        BuriedPointUtils.residenceTimeBuriedPoint(activity, "Inter_Truck_Vip", "TruckVipPage_View", "view",
                System.currentTimeMillis() - startTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration. The back-click event is logged on every destroy,
        // whatever caused it.
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck_Vip", "TruckVip_Back_Click", "click");
    }

    @Override
    public void parseIntent(Intent intent) {
        // The type check reads getIntent() while the extras come from the intent argument. A push
        // launch always loads from the network; otherwise both data1 (membership) and data2
        // (plans) must be present, or the method falls back to loadVipPrices.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            loadVipPrices();
        } else {
            if (intent.getParcelableExtra("data1") == null || intent.getParcelableArrayListExtra("data2") == null) {
                loadVipPrices();
                return;
            }
            // With both extras supplied no request is made and memberData stays null; only
            // selectedMember and goodsInfoList are set.
            selectedMember = intent.getParcelableExtra("data1");
            goodsInfoList = intent.getParcelableArrayListExtra("data2");
            updateViews(selectedMember, goodsInfoList);
        }

    }

    @Override
    public void initContent() {
        // setFlags replaces the paint's whole flag set, so strike-through becomes the only flag on
        // the two original-price labels.
        tvy1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvy2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_driven_vip;
    }

    @OnClick({R.id.ib_back, R.id.ll_01, R.id.ll_02})
    public void onViewClicked(View view) {
        // A plan tap clears both highlights, marks the tapped plan, records its index and opens
        // the payment sheet. The highlight is cleared again when that sheet is dismissed.
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ll_01://1个月vip
                resetTabBackground();
                selectedIndex = 0;
                ll01.setBackgroundResource(R.drawable.yunka_yixuan);
                showPayDialog();
                break;
            case R.id.ll_02:
                resetTabBackground();
                selectedIndex = 1;
                ll02.setBackgroundResource(R.drawable.yunka_yixuan);
                showPayDialog();
                break;

        }
    }

    //已返回的请求数，两个请求都返回后才刷新界面
    public int tabClickCount = 0;

    /**
     * 重置会员选项的背景
     */
    public final void resetTabBackground() {
        ll01.setBackgroundResource(R.drawable.yunka_weixuan);
        ll02.setBackgroundResource(R.drawable.yunka_weixuan);
    }

    /**
     * 查询二手车vip 会员价格及会员信息
     */
    public final void loadVipPrices() {
        // Without a connection a toast is shown and nothing is fetched, so the labels keep their
        // current text.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Reset so this round's two replies are counted from zero; whichever successful reply
        // brings the count to 2 calls updateViews.
        tabClickCount = 0;
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // An empty login key sends the user through DataError.exitApp and neither request is made.
        String key = getLoginKey();
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Both requests are sent at once without waiting for each other, and their replies may
        // arrive in either order.
        postHttpBuilder()
                .url(IP.NSC_VIP_PRICE2)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<NscVipPriceModel>() {
            @Override
            public void onResponse(NscVipPriceModel response, int id) {

                // Code 0 stores the plan list. If the member reply was already counted, the count
                // goes from 1 to 2 here and the labels are filled now; otherwise the member
                // callback fills them.
                if (response.getCode() == 0) {
                    vipPriceModel = response;
                    goodsInfoList = vipPriceModel.getData().getGoodsInfo();
                    tabClickCount++;
                    if (tabClickCount >= 2) {
                        updateViews(memberData, vipPriceModel.getData().getGoodsInfo());
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //弹窗提示并退出登录
                    DataError.exitApp(activity);
                } else {
                    // Other failures toast the server message, and nothing is shown when that
                    // message is empty.
                    if (TextUtils.isEmpty(response.getMsg())) {
                        return;
                    }
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                // Runs after each request whatever the outcome, so the shared loading dialog is
                // dismissed by the first request to finish.
                loadingDialog.dismiss();
            }
        });

        postHttpBuilder()
                .url(IP.NSC_MEMBER_CENTER)
                .addParams("key", getLoginKey())
                .build()
                .execute(new NetworkErrorCallback<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel response, int id) {
                        if (response.getCode() == 0) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Only type 9 entries are counted. If the list holds none, the
                                // count stays below 2 for this round and updateViews is not called
                                // from it.
                                if (response.getData().get(i).getType() == 9) {//二手车 类型
                                    memberData = response.getData().get(i);
                                    // selectedMember follows memberData so later views and
                                    // refreshes start from the same entry.
                                    selectedMember = memberData;
                                    tabClickCount++;
                                    if (tabClickCount >= 2) {
                                        updateViews(memberData, vipPriceModel.getData().getGoodsInfo());
                                    }
                                }

                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            //弹窗提示并退出登录
                            DataError.exitApp(activity);
                        } else {
                            if (TextUtils.isEmpty(response.getMsg())) {
                                return;
                            }
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                });
    }

    /**
     * Index 0 fills the monthly labels and index 1 the yearly ones. Original prices get a ￥
     * prefix; paid lines add a unit, so a price of "30" at index 0 shows ￥30/月. The status label
     * keeps its old text when dataBean or its status name is null.
     */
    public final void updateViews(MemberCenterModel.DataBean dataBean, List<NscVipPriceModel.DataBean.GoodsInfoBean> info) {
        tvy1.setText("￥" + info.get(0).getOriginalPrice());
        tvy2.setText("￥" + info.get(1).getOriginalPrice());
        tvP1.setText(info.get(0).getPrice());
        tvP2.setText(info.get(1).getPrice());
        tvQSj1.setText("￥" + info.get(0).getPrice() + "/月");
        tvQSj2.setText("￥" + info.get(1).getPrice() + "/年");
        if (dataBean != null && dataBean.getStatusName() != null) {
            tvSj.setText(dataBean.getStatusName());
        }
    }

    @Override
    public void onBackPressed() {
        // For a push launch the stored user type picks a home screen, which starts in a new,
        // cleared task; for example, type 3 opens HomeRepairActivity. Integer.valueOf needs the
        // stored type to be numeric text.
        if (pendingPush) {
            String s = SharedPreferencesUtils.getInstances(this).getString("type");

            int type = Integer.valueOf(s);
            // Cleared before branching, so a later back press takes the normal path.
            pendingPush = false;
            // 按用户类型返回对应的首页
            if (type == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if (type == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if (type == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                // 设置新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            // A type outside 1 to 7 only finishes this screen, and super.onBackPressed below still
            // runs.
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Needs goodsInfoList loaded and selectedIndex set by a plan tap. Asks the server for a signed
     * Alipay order string for the chosen goods, sending the key, userId, phone and saved province
     * and city; a missing province or city is sent as an empty string.
     */
    public final void getZFBPay() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Captured before the request so payHandler's success path reports this order.
        // selectedPrice takes the price shown in the payment sheet.
        goodsNo = goodsInfoList.get(selectedIndex).getGoodsNo();
        goodsTitle = goodsInfoList.get(selectedIndex).getTitle();
        selectedPrice = price;
        // Runs before the request is built, so a price that fails to parse stops the order here.
        validatePrice(goodsInfoList.get(selectedIndex));
        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("goodsNo", goodsInfoList.get(selectedIndex).getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone"))
                .addParams("body", "付款")
                .addParams("subject", "付款")
                .build()
                .execute(new NetworkErrorCallback<PartnerZFBModel>() {
                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {
                        // Code 5 shows a refusal toast and stops. Code 2 is treated as an already
                        // completed purchase and opens the success sheet; code 0 with data starts
                        // the Alipay payment.
                        if (response.getCode() == 5) {
                            ToastUtilsHelper.showShortCenter("不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                            showBuySuccessDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            final String body = response.getData().getBody();

                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread. The true argument asks the SDK to show its loading view, and
                            // the result map goes to payHandler on the main thread.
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
                            //弹窗提示并退出登录
                            DataError.exitApp(activity);
                        } else {
                            if (TextUtils.isEmpty(response.getMsg())) {
                                return;
                            }
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Dismisses the loading dialog after every outcome, including before the
                        // Alipay thread finishes.
                        loadingDialog.dismiss();
                    }
                });
    }

    //微信支付接口请求实现
    public final void getWXPay() {
        // Same preconditions and order fields as getZFBPay, but the server returns the parts of a
        // WeChat Pay request instead of an order string.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The same capture as in getZFBPay; here the values are later persisted for the
        // asynchronous WeChat result.
        goodsNo = goodsInfoList.get(selectedIndex).getGoodsNo();
        goodsTitle = goodsInfoList.get(selectedIndex).getTitle();
        selectedPrice = price;
        validatePrice(goodsInfoList.get(selectedIndex));
        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams("key", key)
                .addParams("goodsNo", goodsInfoList.get(selectedIndex).getGoodsNo())
                .addParams("coinCount", "0")
                .addParams("appSource", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone"))
                .addParams("body", "付款")
                .addParams("appSource", "1")
                .addParams("subject", "付款")
                .build()
                .execute(new NetworkErrorCallback<PayWXModel>() {

                    @Override
                    public void onResponse(final PayWXModel response, int id) {
                        // Response codes mean the same as in getZFBPay: 5 refuses, 2 counts as
                        // already bought, and 0 with data starts payment.
                        if (response.getCode() == 5) {
                            ToastUtilsHelper.showShortCenter("不能购买该刷新卷");
                            return;
                        }

                        if (response.getCode() == 2) {
                            showBuySuccessDialog();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            // Registers the app id with the WeChat SDK, then fills PayReq from the
                            // server's partner id, prepay id, nonce, timestamp and signature. The
                            // package value is the fixed Sign=WXPay string used by WeChat app
                            // payments.
                            final IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID_PLACEHOLDER");
                            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                            PayReq request = new PayReq();
                            request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.sign = response.getData().getSign();
                            // sendReq only hands the request to WeChat, and the outcome arrives
                            // later. This activity learns it through the paySuccess and payError
                            // events in the EventBus handler.
                            api.sendReq(request);

                            // Persists the order values captured at the start of getWXPay, because
                            // the payment result comes back outside this callback.
                            SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(goodsNo, goodsTitle, selectedPrice);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            //弹窗提示并退出登录
                            DataError.exitApp(activity);
                        } else {
                            if (TextUtils.isEmpty(response.getMsg())) {
                                return;
                            }
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Returns early for a null plan or an empty price. Otherwise Double.valueOf parses the price
     * text and throws NumberFormatException for non-numeric text such as "12元".
     */
    public final void validatePrice(NscVipPriceModel.DataBean.GoodsInfoBean data) {
        if (data == null || TextUtils.isEmpty(data.getPrice())) {
            return;
        }
        Double aDouble = Double.valueOf(data.getPrice());
    }

    /**
     * Replaces payDialog with a bottom success sheet. Closing it with its button, a touch outside
     * or back runs the dismiss listener.
     */
    public final void showBuySuccessDialog() {
        //创建dialog对象 设置对应主题
        payDialog = null;
        payDialog = new Dialog(activity, R.style.dialog);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal refreshes membership through loadMemberCenter and posts a
                // goumaiSuccess EventModel for any other subscribers.
                loadMemberCenter();
                EventBus.getDefault().post(new EventModel("goumaiSuccess", "3333333"));
            }
        });
        LinearLayout llDialog = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_buy_success, null);

        llDialog.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });

        //设置dialog的弹出位置
        payDialog.setContentView(llDialog);
        payDialog.setCanceledOnTouchOutside(true);   //点击空白处取消弹窗
        Window window = payDialog.getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画
        window.setWindowAnimations(R.style.mDialogStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // With bottom gravity, y is measured from the bottom edge, so -100 shifts the sheet 100
        // pixels; the width spans the full screen in pixels.
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // When the navigation bar shows, its height is added to the 250 dp body; at density 3
            // that is about 750 px plus the bar.
            lp.height = DensityUtil.dip2px(activity, 250) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 250);
        }
        window.setAttributes(lp);
        payDialog.show();


        // The "pre" preference goes from 0 to 1 the first time a success sheet is shown and is not
        // reset here.
        if (SharedPreferencesUtils.getInstances(this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(this).putInt("pre", 1);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Answers true; onDestroy unregisters from EventBus, and the method below receives the
        // payment events.
        return true;
    }

    /**
     * Delivered on the main thread. paySuccess repeats the Alipay success steps except
     * LoginStateUtils.onPaySuccess, while payError only tracks Feedback 0; other strings, such as
     * goumaiSuccess, match neither branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("paySuccess")) {
            showBuySuccessDialog();
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Vip", "TruckVip_Buy_Click", "click", payloadsBeans);
        }
        if (event.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Vip", "TruckVip_Buy_Click", "click", payloadsBeans);
        }
    }

    /**
     * 显示充值dialog
     */
    public final void showPayDialog() {
        //创建dialog对象 设置对应主题
        price = goodsInfoList.get(selectedIndex).getPrice();
        // price is set just above, so tracking and orders use the amount the user sees in tvPrice.
        payDialog = null;
        payDialog = new Dialog(activity, R.style.dialog);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every kind of dismissal clears both plan highlights, including a payment button
                // closing the sheet.
                resetTabBackground();
            }
        });
        LinearLayout llDialog = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_buy_pay, null);
        TextView tvPrice = (TextView) llDialog.findViewById(R.id.tvPrice);
        tvPrice.setText("¥" + goodsInfoList.get(selectedIndex).getPrice());

        llDialog.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });

        llDialog.findViewById(R.id.tvWX).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                // The sheet closes first, then the order request starts for the current
                // selectedIndex.
                getWXPay();
            }
        });
        llDialog.findViewById(R.id.tvZFB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                getZFBPay();
            }
        });

        //设置dialog的弹出位置
        payDialog.setContentView(llDialog);
        payDialog.setCanceledOnTouchOutside(true);   //点击空白处取消弹窗
        Window window = payDialog.getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画
        window.setWindowAnimations(R.style.mDialogStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            // Sized like the success sheet but with a 270 dp body.
            lp.height = DensityUtil.dip2px(activity, 270) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 270);
        }
        window.setAttributes(lp);

        payDialog.show();
    }

    /**
     * Refreshes only the membership status after a purchase and reuses the plan list already held.
     * It shows no loading dialog, and failures other than the permission-denied message pass
     * silently.
     */
    public final void loadMemberCenter() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.NSC_MEMBER_CENTER)
                .addParams("key", key)
                .build()
                .execute(new NetworkErrorCallback<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel response, int id) {
                        if (response.getCode() == 0) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Each type 9 entry updates selectedMember and redraws the labels
                                // with goodsInfoList, which must still hold two plans.
                                if (response.getData().get(i).getType() == 9) {//二手车 类型

                                    selectedMember = response.getData().get(i);
                                    updateViews(selectedMember, goodsInfoList);
                                }
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            //弹窗提示并退出登录
                            DataError.exitApp(activity);
                        }
                    }

                });
    }
}
