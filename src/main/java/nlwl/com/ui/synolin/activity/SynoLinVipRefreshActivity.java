/*
 * Shows the purchasable packages for one car listing and takes payment for the one the user picks,
 * through either WeChat or Alipay, optionally lowering the price with gold coins. initContent
 * attaches the two-column grid to the adapter made in initAdapter and loads the packages. Tapping
 * an enabled package fetches the coin balance, then opens a bottom payment dialog whose choice is
 * kept in coinDeductionEnabled and coinCount. The pay methods send goodsNo, coinCount and the car
 * id from parseIntent to the server, then pass the returned order to the matching payment SDK.
 * Success comes back through payHandler (Alipay) or a "paySuccess" EventModel on the EventBus, and
 * onPaySuccess then picks the follow-up from buyType.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.api.NetworkErrorCallback;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.CarBuyEvent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.NscSetMealPriceModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.SecondShareModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.synolin.adapter.SynoLinRefreshVipAdapter;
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
import nlwl.com.ui.utils.res.PostResFormBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginStateUtils;

import app.core.RequestParams;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * initContent attaches adapter to the grid, so adapter must already have been created by
 * initAdapter when initContent runs.
 */
public class SynoLinVipRefreshActivity extends BaseRecruitActivity {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.tv_sj_2)
    public TextView tvSj2;
    @BindView(R.id.rv_goods)
    public RecyclerView rvGoods;
    // 选中车辆静态变量
    public static SellCarListModel.DataBean.ResultBean selectedCar;
    // 是否启用金币抵扣
    public boolean coinDeductionEnabled = true;
    // 可抵扣金币数量
    public int coinCount = 0;

    /**
     * Shared loading dialog, created lazily the first time it is needed and reused afterwards. It
     * is used by loadSetMealPrices, both pay methods and shareCar, and each of their onAfter
     * callbacks dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * Set in onStart; onStop subtracts it from the current time to report how many milliseconds
     * the page was visible.
     */
    public long pageStartTime;

    public SynoLinRefreshVipAdapter adapter;

    /**
     * Car id from the launch intent. It is sent as "param" in the pay and share requests and
     * carried in each CarBuyEvent.
     */
    public String carId;

    /**
     * Purchase kind from the launch intent, defaulting to 2. onPaySuccess switches on it to choose
     * the follow-up after payment.
     */
    public int buyType;
//    支付宝支付结果回调
    public Handler payHandler = new Handler() {
        // The only sender shown is the Alipay worker thread in startZfbPay, and msg.what is not
        // checked.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map returned by PayTask.payV2, wrapped so its status can be
            // read.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Same follow-up as the "paySuccess" event, and it also records the order through
                // LoginStateUtils using the goods fields filled in by showCoinDialog.
                onPaySuccess(buyType);
                ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                LoginStateUtils.onPaySuccess(SynoLinVipRefreshActivity.this, goodsNo, goodsTitle, goodsPrice);
                arrayList.add(new BuriedPoint.PayloadsBean("Price", price));
                arrayList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Refresh", "TruckRefresh_Buy_Click", "click", arrayList);
            } else {
                // Any status other than "9000" gets a toast and a Feedback "0" analytics record.
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_LONG).show();
                ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                arrayList.add(new BuriedPoint.PayloadsBean("Price", price));
                arrayList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Refresh", "TruckRefresh_Buy_Click", "click", arrayList);
            }
        }
    };
//    判断是否推送界面
    public boolean fromPush = false;
    /**
     * Filled in each time showCoinDialog is built. They are read when an Alipay payment succeeds
     * and when a WeChat order is saved with saveOrderMsg.
     */
    public String goodsNo, goodsTitle, goodsPrice;
    /**
     * Holds the last CarBuyEvent posted by onPaySuccess.
     */
    public CarBuyEvent refreshMessage;
    /**
     * Price string of the most recently tapped package, sent as the "Price" analytics value. It
     * starts empty until a package is tapped.
     */
    public String price="";

//    支付结果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Success from an event runs the same onPaySuccess follow-up and analytics as the Alipay
        // handler, but skips LoginStateUtils.onPaySuccess.
        if (event.getStr().equals("paySuccess")) {
            onPaySuccess(buyType);
            ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
            arrayList.add(new BuriedPoint.PayloadsBean("Price", price));
            arrayList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Refresh", "TruckRefresh_Buy_Click", "click", arrayList);
        }
        // A "payError" event only records analytics with Feedback "0" and shows no message to the
        // user.
        if (event.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
            arrayList.add(new BuriedPoint.PayloadsBean("Price", price));
            arrayList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Truck_Refresh", "TruckRefresh_Buy_Click", "click", arrayList);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_mall;
    }

    @Override
    public void initBeforeContent() {
        // Tints the system status bar with the brand colour before the content view is set.
        SystemBarTintManager tintManager = new SystemBarTintManager(getThis());
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getCompatColor(R.color.syno_lin_select_car_brand_0031));
    }

//    初始化数据
    @Override
    public void initContent() {
        // When opened from a push with no stored login key, the user is sent to the login screen
        // and this screen closes. The return stops the grid and button setup from running.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key"))) {
                startActivity(new Intent(activity, LoginVisitorActivity.class));
                finish();
                return;
            } else {
                fromPush = true;
            }
        }
        // Lays out the packages two per row.
        rvGoods.setLayoutManager(new GridLayoutManager(getThis(), 2));
        rvGoods.setAdapter(adapter);
        // The toolbar back button posts a CarBuyEvent with false for this car before closing. The
        // system back path in onBackPressed posts nothing.
        ibBack.setOnClickListener(v -> {
            EventBus.getDefault().post(new CarBuyEvent(carId, false));
            SynoLinVipRefreshActivity.this.finish();
        });
        // Loads the packages as the last step, after the grid and its adapter are in place.
        loadSetMealPrices();
    }


//    获取carID
    public final String getCarIdParam() {
        // Turns an empty car id into null, so the pay methods can leave out the "param" field
        // entirely.
        if (!TextUtils.isEmpty(carId)) {
            return carId;
        }
        return null;
    }

//    关闭界面延迟
    public final void finishDelayed() {
        // Closes the screen three seconds later on the main thread, so the success toast can stay
        // visible first.
        new Handler(Looper.getMainLooper()).postDelayed(SynoLinVipRefreshActivity.this::finish, 3000L);
    }

//    非空时显示状态文字
    public final void setPriceText(String text) {
        // Empty text leaves whatever tvSj2 already shows.
        if (!TextUtils.isEmpty(text)) {
            tvSj2.setText(text);
        }
    }
//    查询套餐
    public final void loadSetMealPrices() {
        // Reuses one dialog instance across reloads, for example when the success dialog is
        // dismissed.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
        // Without a login key the app is exited through DataError and no request is sent.
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        postHttpBuilder().url(IP.NSC_SET_MEAL_PRICE2).addParams("key", getLoginKey()).build().execute(new NetworkErrorCallback<NscSetMealPriceModel>() {
            @Override
            public void onResponse(NscSetMealPriceModel model, int id) {
                // A good response needs code 0 and a goods list. The list replaces the adapter's
                // items, then the card status name is shown through setPriceText.
                if (model.getCode() == 0 && model.getData() != null && model.getData().getGoodsInfo() != null) {
                    adapter.setNewInstance(model.getData().getGoodsInfo());
                    setPriceText(model.getData().getCardInfo().getStatusName());
                } else if ("无权限访问!".equals(model.getMsg())) {
                    // The server's no-permission message is handled as a lost session and exits
                    // the app.
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(model.getMsg())) {
                    ToastUtilsHelper.showLongCenter("" + model.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after either outcome of the request, so the spinner is cleared on
                // failure as well.
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    public void initAdapter() {
        adapter = new SynoLinRefreshVipAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The callback's adapter parameter hides the field, so it is the same adapter,
                // reached through the generic base type.
                NscSetMealPriceModel.DataBean.GoodsInfoBean item = (NscSetMealPriceModel.DataBean.GoodsInfoBean) adapter.getItem(position);
                // Packages with enable equal to 0 do not respond to taps.
                if (item != null && item.getEnable() != 0) {
                    // The field is used here to highlight the tapped cell. showCoinDialog clears
                    // the highlight again when the dialog is dismissed.
                    SynoLinVipRefreshActivity.this.adapter.selectItem(position);
                    // Starts the coin-balance request; its response is what opens the payment
                    // dialog.
                    queryGoldNumber(item);
                    price=item.getPrice();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        SynoLinVipRefreshActivity vipRefreshActivity;
        if (fromPush) {
            // The role type is stored as a string and parsed here, and its value selects which
            // home screen to rebuild.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared first, so that a later back press takes the normal path.
            fromPush = false;
            switch (type) {
                case 1:
                    vipRefreshActivity= SynoLinVipRefreshActivity.this;
                    Intent driverIntent = new Intent(vipRefreshActivity.activity, HomeDriverActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so the chosen home
                    // screen becomes the only activity in it.
                    driverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    vipRefreshActivity.startActivity(driverIntent);
                    vipRefreshActivity.finish();
                    return;
                case 2:
                    Intent repairIntent = new Intent(activity, HomePairtsActivity.class);
                    repairIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(repairIntent);
                    finish();
                    return;
                case 3:
                    Intent intent = new Intent(activity, HomeRepairActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    return;
                case 4:
                    Intent tyreRepair = new Intent(activity, HomeTyreRepairActivity.class);
                    tyreRepair.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(tyreRepair);
                    finish();
                    return;
                case 5:
                    Intent shenche = new Intent(activity, HomeShenCheActivity.class);
                    shenche.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(shenche);
                    finish();
                    return;
                case 6:
                    Intent home = new Intent(activity, HomeRefuelActivity.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(home);
                    finish();
                    return;
                case 7:
                    Intent crane = new Intent(activity, HomeCraneActivity.class);
                    crane.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(crane);
                    finish();
                    return;
                // An unknown type finishes and then breaks rather than returning, so
                // super.onBackPressed also runs.
                default:
                    finish();
                    break;
            }
        }
        // Reached when the screen was not opened from a push, and also after the default case
        // above.
        super.onBackPressed();
    }

//    购买成功对话框
    public final void showPurchaseSuccessDialog() {
        Dialog dialog = new Dialog(activity, R.style.AppDialog);
        // Dismissing the dialog reloads the package list and posts a CarBuyEvent with true, so
        // other screens can update.
        dialog.setOnDismissListener(dialog1 -> {
            loadSetMealPrices();
            EventBus.getDefault().post(new CarBuyEvent(true));
        });
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.refresh_msg_dialog, null);
        // The title view id is taken from the imkit library's R class, not from the app's own R.
        TextView textView = linearLayout.findViewById(io.rong.imkit.R.id.tv_title);
        textView.setText("购买成功!");
        linearLayout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Bottom gravity plus the full screen width makes the dialog a bottom sheet. The x and y
        // values below are offsets from that position.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogMyAnim2);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        // When a navigation bar is showing, its height is added to the 250dp sheet so the content
        // is not hidden behind it.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            attributes.height = (DensityUtil.dip2px(activity, 250.0f) + VirtualKeyUtils.getNavigationBarHeight(activity));
        } else {
            attributes.height = DensityUtil.dip2px(activity, 250.0f);
        }
        window.setAttributes(attributes);
        dialog.show();
    }

//    购买成功跳转
    public final void onPaySuccess(int buyType) {
        // Types 3, 6 and 8 each show a toast and post a CarBuyEvent for carId, each with its own
        // message. Types 3 and 6 then close after three seconds, while 8 opens the share screen
        // instead. Every other value, including the default 2, shows the success dialog.
        switch (buyType) {
            case 3:
                ToastUtilsHelper.showShortCenter("购买成功 已发布!");
                refreshMessage=new CarBuyEvent(carId, true);
                refreshMessage.setMessage("发布成功");
                EventBus.getDefault().post(refreshMessage);
                SynoLinVipRefreshActivity.this.finishDelayed();
                break;
            case 6:
                ToastUtilsHelper.showShortCenter("刷新成功 已刷新!");
                refreshMessage=new CarBuyEvent(carId, true);
                refreshMessage.setMessage("刷新成功");
                EventBus.getDefault().post(refreshMessage);
                SynoLinVipRefreshActivity.this.finishDelayed();
                break;
            case 8:
                ToastUtilsHelper.showShortCenter("购买成功 二手车已上架!");
                refreshMessage=new CarBuyEvent(carId, true);
                refreshMessage.setMessage("上架成功");
                EventBus.getDefault().post(refreshMessage);
                // The share screen is opened with the same "发布成功" title used for type 3.
                shareCar(carId, "发布成功");
                break;
            default:
                showPurchaseSuccessDialog();
                break;
        }
        // Sets the "pre" flag to 1 on the first successful purchase; later purchases leave it
        // unchanged.
        if (SharedPreferencesUtils.getInstances(SynoLinVipRefreshActivity.this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(SynoLinVipRefreshActivity.this).putInt("pre", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records a back-click analytics event whenever the screen is destroyed, whatever caused
        // it.
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck_Refresh", "TruckRefresh_Back_Click", "click");
    }

    @Override
    public void onStart() {
        super.onStart();
        this.pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the visible time as now minus pageStartTime, in milliseconds.
        BuriedPointUtils.residenceTimeBuriedPoint(activity, "Inter_Truck_Refresh", "TruckRefreshPage_View", "view", System.currentTimeMillis() - this.pageStartTime);
    }

//    查询金币数量
    public final void queryGoldNumber(NscSetMealPriceModel.DataBean.GoodsInfoBean goodsInfoBean) {
        // Uses its own dialog, separate from loadingDialog, so the package list spinner is not
        // affected.
        DialogLoading dialogLoading = new DialogLoading(activity);
        dialogLoading.show();
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
        } else {
            OkHttpResUtils.post().url(IP.FIND_GOLD).addParams("key", getLoginKey()).build().execute(new NetworkErrorCallback<GoldNumberModel>() {
                @Override
                public void onAfter(int id) {
                    dialogLoading.dismiss();
                }

                @Override
                public void onResponse(GoldNumberModel model, int id) {
                    // A balance with code 0 opens the payment dialog for the tapped package.
                    if (model.getCode() == 0 && model.getData() != null) {
                        showCoinDialog(model.getData(), goodsInfoBean);
                    } else if ("无权限访问!".equals(model.getMsg())) {
                        DataError.exitApp(activity);
                    } else if (model.getCode() == 1) {
                        // Only code 1 shows the server message. Any other failure code is silent.
                        ToastUtilsHelper.showLongCenter("" + model.getMsg());
                    }
                }
            });
        }
    }

//    支付方式对话框（金币抵扣）
    public final void showCoinDialog(GoldNumberModel.DataBean dataBean, NscSetMealPriceModel.DataBean.GoodsInfoBean goodsInfoBean) {
        Dialog dialog = new Dialog(activity, R.style.AppDialog);
        // However the dialog closes, the package highlight is cleared.
        dialog.setOnDismissListener(dialog1 -> refreshAdapter());
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.refresh_dialog, null);
        LinearLayout linearLayout2 = linearLayout.findViewById(R.id.ll_gold);
        ImageView imageView = linearLayout.findViewById(R.id.iv_check);
        TextView coin_text = linearLayout.findViewById(R.id.tv_gold);
        TextView price = linearLayout.findViewById(R.id.tv_price);
        Button vxButton = linearLayout.findViewById(R.id.bt_vx);
        LinearLayout llprice = linearLayout.findViewById(R.id.ll_price);
        LinearLayout linearzfb = linearLayout.findViewById(R.id.ll_zfb);
//            金币比例1:10
        if (dataBean.getCount() > 0) {
            linearLayout2.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.dialog_check);
            coinDeductionEnabled = true;
            int maxCoin = (int) (10 * Double.valueOf(goodsInfoBean.getPrice()));
            // Only a balance strictly above the cap covers the full price. For price "9.9" and 200
            // coins, coinCount becomes 99, the price shows ¥0, and only the vx button remains.
            if (dataBean.getCount() > maxCoin) {
                coinCount = maxCoin;
                coin_text.setText(coinCount + "金币已抵扣【" + goodsInfoBean.getPrice() + "】元");
                price.setText("¥0");
                vxButton.setVisibility(View.VISIBLE);
                llprice.setVisibility(View.GONE);
                linearzfb.setVisibility(View.GONE);
            } else {
                // A balance at or below the cap is spent in full. For price "9.9" and 50 coins:
                // 5.0 yuan is deducted, 4.9 remains and shows as ¥4.9. A balance equal to the cap
                // shows ¥0.0, with both pay rows still visible.
                coinCount = dataBean.getCount();
                double jiner = dataBean.getCount() / 10.0;
                coin_text.setText(dataBean.getCount() + "金币已抵扣【" + jiner + "】元");
                double jiage = Double.valueOf(goodsInfoBean.getPrice()) - jiner;
                BigDecimal iTunes = new BigDecimal(jiage);
                // Rounding mode 4 is ROUND_HALF_UP, which hides the binary error in the
                // subtraction, for example 4.9000000000000004 becomes 4.9.
                iTunes = iTunes.setScale(2, 4);
                price.setText("¥" + iTunes.doubleValue());
                vxButton.setVisibility(View.GONE);
                llprice.setVisibility(View.VISIBLE);
                linearzfb.setVisibility(View.VISIBLE);
            }
            // Tapping the coin row toggles deduction. The displayed price and coinCount are
            // recomputed each time, and coinCount is what the pay requests send.
            linearLayout2.setOnClickListener(v -> {
                if (coinDeductionEnabled) {
                    coinDeductionEnabled = false;
                    // With deduction off, a coinCount of 0 means the next pay request uses no
                    // coins, and the full price is shown in grey-text mode.
                    coinCount = 0;
                    imageView.setImageResource(R.drawable.dialog_uncheck);
                    coin_text.setTextColor(Color.parseColor("#cccccc"));
                    price.setText("¥" + goodsInfoBean.getPrice());
                    vxButton.setVisibility(View.GONE);
                    llprice.setVisibility(View.VISIBLE);
                    linearzfb.setVisibility(View.VISIBLE);
                } else {
                    coinDeductionEnabled = true;
                    // Switching back on repeats the same cap rule as the first display: full cover
                    // above ten coins per yuan, otherwise the whole balance.
                    int maxCoin2 = (int) (10 * Double.valueOf(goodsInfoBean.getPrice()));
                    imageView.setImageResource(R.drawable.dialog_check);
                    coin_text.setTextColor(Color.parseColor("#444444"));
                    if (dataBean.getCount() > maxCoin2) {
                        coinCount = maxCoin2;
                        coin_text.setText(coinCount + "金币已抵扣【" + goodsInfoBean.getPrice() + "】元");
                        price.setText("¥0");
                        vxButton.setVisibility(View.VISIBLE);
                        llprice.setVisibility(View.GONE);
                        linearzfb.setVisibility(View.GONE);
                    } else {
                        double dou = dataBean.getCount() / 10.0;
                        coinCount = dataBean.getCount();
                        coin_text.setText(dataBean.getCount() + "金币已抵扣【" + dou + "】元");
                        price.setText("¥" + new BigDecimal(Double.valueOf(goodsInfoBean.getPrice()) - dou).setScale(2, 4).doubleValue());
                        vxButton.setVisibility(View.GONE);
                        llprice.setVisibility(View.VISIBLE);
                        linearzfb.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With no coins the coin row is hidden, and the full price is payable through either
            // provider.
            linearLayout2.setVisibility(View.GONE);
            price.setText("¥" + goodsInfoBean.getPrice());
            vxButton.setVisibility(View.GONE);
            llprice.setVisibility(View.VISIBLE);
            linearzfb.setVisibility(View.VISIBLE);
            coinCount = 0;
        }
        linearLayout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Captures the goods details for the order records written after payment.
        goodsNo = goodsInfoBean.getGoodsNo();
        goodsTitle = goodsInfoBean.getTitle();
        goodsPrice=SynoLinVipRefreshActivity.this.price;
        // The vx button is visible only when coins cover the whole price. It still goes through
        // startWxPay, with coinCount equal to the cap.
        vxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startWxPay(goodsInfoBean.getGoodsNo());
                checkGoodsPrice(goodsInfoBean);
            }
        });
        // The ll_price row also starts a WeChat payment, but with the partly reduced or full
        // price.
        linearLayout.findViewById(R.id.ll_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWxPay(goodsInfoBean.getGoodsNo());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                checkGoodsPrice(goodsInfoBean);
            }
        });
        // The Alipay row sends the same goodsNo and coinCount to a different endpoint.
        linearLayout.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startZfbPay(goodsInfoBean.getGoodsNo());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                checkGoodsPrice(goodsInfoBean);
            }
        });
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogMyAnim2);
        // Same bottom-sheet sizing as the success dialog, using a height of 280dp.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            attributes.height = (DensityUtil.dip2px(activity, 280.0f) + VirtualKeyUtils.getNavigationBarHeight(activity));
        } else {
            attributes.height = DensityUtil.dip2px(activity, 280.0f);
        }
        window.setAttributes(attributes);
        dialog.show();
    }

//    清除适配器选中状态
    public final void refreshAdapter() {
        // Removes the highlight set when a package was tapped.
        adapter.clearSelection();
    }

//    仅解析价格，结果未使用
    public final void checkGoodsPrice(NscSetMealPriceModel.DataBean.GoodsInfoBean goodsInfoBean) {
        // A null package or empty price is skipped. Otherwise the price string is parsed with
        // Double.valueOf, which throws on text that is not a number.
        if (goodsInfoBean != null && !TextUtils.isEmpty(goodsInfoBean.getPrice())) {
            Double.valueOf(goodsInfoBean.getPrice());
        }
    }


//    获取intent 值
    @Override
    public void parseIntent(Intent intent) {
        // Null when the extra is missing, in which case getCarIdParam also returns null and no
        // "param" is sent.
        this.carId = intent.getStringExtra("_KEY_TO_QUERY_CAR_ID_");
        // Falls back to 2, which in onPaySuccess leads to the generic success dialog.
        this.buyType = intent.getIntExtra("_KEY_TO_QUERY_BUY_TYPE_", 2);
    }

//    微信支付
    public final void startWxPay(String goodsNo) {
        // With no network only a toast is shown, and no spinner or request follows.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        } else if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Without a login key the app is exited and no order is created.
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        RequestParams requestParams = new RequestParams(IP.CPM_VX);
        requestParams.put("key", getLoginKey());
        requestParams.put("goodsNo", goodsNo);
        // coinCount comes from the payment dialog's current state, 0 when deduction is off or no
        // coins exist.
        requestParams.put("coinCount", "" + coinCount);
        // Province and city fall back to empty strings when they are not stored.
        requestParams.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        requestParams.put("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "");
        requestParams.put("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
        requestParams.put("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone"));
        requestParams.put("body", "付款");
        requestParams.put("appSource", "1");
        requestParams.put("subject", "付款");
        // The car id is attached only when present, tying the purchase to that car.
        if (!TextUtils.isEmpty(getCarIdParam())) {
            requestParams.put("param", getCarIdParam());
        }
        postHttpBuilder().url(requestParams.getUrl()).params(requestParams.getParams()).build().execute(new NetworkErrorCallback<PayWXModel>() {
            @Override
            public void onAfter(int id) {
                // The spinner is dismissed on every outcome, including when the WeChat app is
                // launched.
                SynoLinVipRefreshActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PayWXModel model, int id) {
                // Code 5 refuses the purchase. Code 2 is handled as already paid and goes straight
                // to onPaySuccess. Code 0 with data carries the signed fields needed to start a
                // WeChat payment.
                if (model.getCode() == 5) {
                    ToastUtilsHelper.showShortCenter("不能购买该刷新卷");
                } else if (model.getCode() == 2) {
                    SynoLinVipRefreshActivity.this.onPaySuccess(SynoLinVipRefreshActivity.this.buyType);
                } else if (model.getCode() == 0 && model.getData() != null) {
                    // Registers the app id with the WeChat SDK before sending the pay request.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = model.getData().getPartnerid();
                    request.prepayId = model.getData().getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app
                    // payments.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = model.getData().getNoncestr();
                    request.timeStamp = model.getData().getTimestamp();
                    request.sign = model.getData().getSign();
                    // sendReq only opens WeChat. The outcome does not come back through this
                    // callback; success is handled by the "paySuccess" event instead.
                    api.sendReq(request);
                    // Stores the goods details so the order can be recorded once the result
                    // arrives.
                    SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(SynoLinVipRefreshActivity.this.goodsNo, goodsTitle, goodsPrice);
                } else if (model == null || model.getMsg() == null || !model.getMsg().equals("无权限访问!")) {
                    if (!TextUtils.isEmpty(model.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + model.getMsg());
                    }
                } else {
                    DataError.exitApp(SynoLinVipRefreshActivity.this.activity);
                }
            }
        });
    }

//    支付宝支付
    public final void startZfbPay(String goodsNo) {
        // Same network, spinner and login checks as startWxPay, in the same order.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        } else if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        // Sends the same fields as the WeChat request to the Alipay order endpoint.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.CPM_ZFB).addParams("key", getLoginKey()).addParams("goodsNo", goodsNo).addParams("appSource", "1").addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province")).addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city")).addParams("coinCount", "" + coinCount).addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId")).addParams("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone")).addParams("body", "付款").addParams("subject", "付款");
        if (!TextUtils.isEmpty(getCarIdParam())) {
            postResFormBuilder.addParams("param", getCarIdParam());
        }

        postResFormBuilder.build().execute(new NetworkErrorCallback<PartnerZFBModel>() {
            @Override
            public void onAfter(int id) {
                SynoLinVipRefreshActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(PartnerZFBModel model, int id) {
                // Codes 5 and 2 are handled the same way as for WeChat. Code 0 carries the signed
                // Alipay order string in its data body.
                if (model.getCode() == 5) {
                    ToastUtilsHelper.showShortCenter("不能购买该刷新卷");
                } else if (model.getCode() == 2) {
                    SynoLinVipRefreshActivity.this.onPaySuccess(SynoLinVipRefreshActivity.this.buyType);
                } else if (model.getCode() == 0 && model.getData() != null) {
                    final String orderInfo = model.getData().getBody();

                    // PayTask.payV2 runs on a new thread and waits for the Alipay result. Passing
                    // true asks the SDK to show its own loading view. The result map is then
                    // handed to payHandler for handling on the thread that created it.
                    Runnable zfbPayRun = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    new Thread(zfbPayRun).start();
                } else if (model.getMsg() == null || !model.getMsg().equals("无权限访问!")) {
                    if (!TextUtils.isEmpty(model.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + model.getMsg());
                    }
                } else {
                    DataError.exitApp(activity);
                }
            }
        });
    }

//    二手车分享
    public final void shareCar(String carId, String title) {
        // Called after a type 8 purchase to fetch share data for the car, then open ShareActivity
        // with it.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        } else if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        // Requests share content for the car with type "10".
        postHttpBuilder().url(IP.SECOND_CAR_SHARE).addParams("key", getLoginKey()).addParams("param", carId).addParams("type", "10").build().execute(new NetworkErrorCallback<SecondShareModel>() {
            @Override
            public void onResponse(SecondShareModel model, int id) {
                // On success ShareActivity gets the static selectedCar, the share data, the title
                // and the car id.
                if (model.getCode() == 0 && model.getData() != null) {
                    startActivity(new Intent(SynoLinVipRefreshActivity.this.activity, ShareActivity.class).
                            putExtra("bean", (Serializable) SynoLinVipRefreshActivity.selectedCar).
                            putExtra("data", model.getData()).putExtra("title", title).putExtra("carId", carId));
                    // Opens the share screen with the carouse enter animation.
                    SynoLinVipRefreshActivity.this.activity.overridePendingTransition(R.anim.carouse, 0);
                } else if (model.getMsg() == null || !model.getMsg().equals("无权限访问!")) {
                    // Code 1 still opens the share screen with the returned data and also shows
                    // the server message. Other failure codes do nothing.
                    if (model.getCode() == 1) {
                        startActivity(new Intent(SynoLinVipRefreshActivity.this.activity, ShareActivity.class).putExtra("bean", (Serializable) SynoLinVipRefreshActivity.selectedCar).putExtra("data", model.getData()).putExtra("title", title).putExtra("carId", carId));
                        SynoLinVipRefreshActivity.this.activity.overridePendingTransition(R.anim.carouse, 0);
                        ToastUtilsHelper.showLongCenter("" + model.getMsg());
                    }
                } else {
                    // The no-permission message exits the app, as in the other requests.
                    DataError.exitApp(activity);
                }
            }

            @Override
            public void onAfter(int id) {
                SynoLinVipRefreshActivity.this.loadingDialog.dismiss();
            }
        });
    }
}
