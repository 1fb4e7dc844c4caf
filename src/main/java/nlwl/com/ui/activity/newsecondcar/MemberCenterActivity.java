/*
 * Shows a member-center screen built from a list of entries, each tagged with a numeric type. The
 * list comes either from JSON in the launching intent or from a server request. initData turns
 * each entry into a visible row with a click target. The stacked-package container is rebuilt from
 * the entry's truck refresh list. Tapping the VIP row or the stacked row first requests prices,
 * and only a successful reply opens the next screen. EventBus purchase events trigger a reload, a
 * back press after a push launch routes to a home screen chosen by the stored user type, and
 * analytics are logged on stop and destroy.
 */
package nlwl.com.ui.activity.newsecondcar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shop_vip.SecondCarConsultActivity;
import nlwl.com.ui.activity.shop_vip.ShopCallphonePackageActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscSetMealPriceModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.synolin.activity.SynoLinVipActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.CarBuyEvent;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * The fields share state between the load path and the click handlers. dataList is replaced on
 * every load and then read by initData. initData sets vipData and stackData, which the row
 * listeners read later. loadingDialog is created once and reused by both price requests. The
 * instance is registered with EventBus in onCreate and unregistered in onDestroy.
 */
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.rl_vip)
    public RelativeLayout rlVip;

    @BindView(R.id.rl_optimization)
    public RelativeLayout rlOptimization;

    @BindView(R.id.ll_chongdie)
    public LinearLayout llChongdie;

    @BindView(R.id.tv_sj3)
    public TextView tvSj3;

    @BindView(R.id.tv_kaitong3)
    public TextView tvKaitong3;

    @BindView(R.id.ll_height)
    public LinearLayout llHeight;

    @BindView(R.id.lr_zhiding)
    public RelativeLayout lrZhiding;

    @BindView(R.id.tv_sj1)
    public TextView tvSj1;

    @BindView(R.id.rl_partner)
    public RelativeLayout rlPartner;

    @BindView(R.id.tv_partner_state)
    public TextView tvPartnerState;

    @BindView(R.id.tv_optimization_state)
    public TextView tvOptimizationState;

    @BindView(R.id.rl_callpackage)
    public RelativeLayout rlCallpackage;

    @BindView(R.id.tv_state)
    public TextView tvState;

    @BindView(R.id.rl_siliao)
    public RelativeLayout rlSiliao;

    @BindView(R.id.tv_siliao)
    public TextView tvSiliao;


    /**
     * Entries of the current member-center response, assigned from intent JSON or from
     * fetchMemberCenter just before each initData call. initData reads it without a null check, so
     * it must be assigned before initData runs.
     */
    public List<MemberCenterModel.DataBean> dataList;

    /**
     * Set true in onCreate only when the intent's "type" extra is "push" and a key is stored.
     * onBackPressed reads it and resets it to false.
     */
    public boolean fromPush = false;
    //置顶
    public MemberCenterModel.DataBean topData;

    /**
     * Stays null until initData processes a type 9 entry. After that it holds the last such entry
     * seen.
     */
    public MemberCenterModel.DataBean vipData;

    /**
     * Created by the first price request and reused afterwards. Every response and error callback
     * of the two price requests dismisses it.
     */
    public DialogLoading loadingDialog;

    //叠加数据
    public MemberCenterModel.DataBean stackData;

    /**
     * Stamped in onStart and subtracted in onStop, so the logged residence time covers one visible
     * period in milliseconds. For example, onStart at 1000 and onStop at 6500 reports 5500.
     */
    public long startTime;

    /**
     * Runs on the main thread, so the reload's initData may touch views safely. equals is called
     * on getStr(), so the event must carry a non-null string, and only an exact match reloads the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("goumaiSuccess")) {
            fetchMemberCenter();
        }
    }


    /**
     * Walks dataList once and tests each entry against every known type code independently, so an
     * entry whose type matches none is skipped. A later entry of the same type overwrites the text
     * and listener set by an earlier one. Rows are made visible here but never hidden again by
     * this method.
     */
    public final void initData() {

        // Size is read on each pass; an empty list leaves every row in its layout default state.
        for (int i = 0; i < dataList.size(); i++) {
            //购买合伙人
            if (dataList.get(i).getType() == 5) {
                // The partner row becomes visible and opens PartnerMainActivity through mActivity
                // when tapped.
                rlPartner.setVisibility(View.VISIBLE);
                rlPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mActivity.startActivity(new Intent(mActivity, PartnerMainActivity.class));

                    }
                });

                // TextUtils.isEmpty is true for both null and "", so either value hides the
                // partner state label with GONE, which also removes its space.
                if (TextUtils.isEmpty(dataList.get(i).getStatusName())) {
                    tvPartnerState.setVisibility(View.GONE);
                } else {
                    tvPartnerState.setText(dataList.get(i).getStatusName());
                }

            }
            //优质车源
            if (dataList.get(i).getType() == 12) {
                // Tapping the optimization row opens ShopOptimizationActivity and then logs a
                // click with VipType 3.
                rlOptimization.setVisibility(View.VISIBLE);
                rlOptimization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
                        // 埋点
                        BuriedPointUtils.clickBuriedPoint(mActivity,
                                "Inter_Vip", "VipService_Click", "click",
                                "VipType", "3");
                    }
                });

                // The status name is set as it is, even when empty, and the label's visibility is
                // not changed.
                tvOptimizationState.setText(dataList.get(i).getStatusName());

            }

            //私聊权益
            if (dataList.get(i).getType() == 14) {
                // The row for type 14 opens SecondCarConsultActivity and, unlike the neighbouring
                // rows, logs no click event.
                rlSiliao.setVisibility(View.VISIBLE);
                rlSiliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.startActivity(new Intent(mActivity, SecondCarConsultActivity.class));
                    }
                });

                tvSiliao.setText(dataList.get(i).getStatusName());

                // INVISIBLE keeps the label's layout space when the status name is empty, unlike
                // the GONE used for the partner label.
                tvSiliao.setVisibility(TextUtils.isEmpty(dataList.get(i).getStatusName())?View.INVISIBLE:View.VISIBLE);
            }

            //拨号套餐
            if (dataList.get(i).getType() == 11) {
                // For type 11, the row is shown, the status text is set, and a tap opens
                // ShopCallphonePackageActivity and logs VipType 6.
                rlCallpackage.setVisibility(View.VISIBLE);
                tvState.setText(dataList.get(i).getStatusName());
                rlCallpackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mActivity.startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));
                        // 埋点
                        BuriedPointUtils.clickBuriedPoint(mActivity,
                                "Inter_Vip", "VipService_Click", "click",
                                "VipType", "6");

                    }
                });
            }

            //成为二手车定制
            if (dataList.get(i).getType() == 9) {
                // Kept so fetchVipPrices can pass this entry to SynoLinVipActivity as "data1".
                // The rlVip listener is attached only when a type 9 entry exists.
                vipData = dataList.get(i);
                // The listener only starts the price request. Navigation happens later in
                // fetchVipPrices' success callback. rlVip's visibility is not changed here.
                rlVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 获取付费定制的价格等信息
                        fetchVipPrices();
                    }
                });
                // tvSj1 shows the type 9 status name directly, with no empty check.
                tvSj1.setText(dataList.get(i).getStatusName());
            }

            //套餐叠加
            if (dataList.get(i).getType() == 10) {
                // Clearing first means each reload rebuilds the stacked rows from scratch, so a
                // reload after a purchase event does not append duplicates.
                llChongdie.removeAllViews();
                // Kept in a field so the status and truck refresh checks below, and later loads,
                // can read the same entry.
                stackData = dataList.get(i);
                // A tap goes through fetchSetMealPrices, whose success callback opens
                // NewMemberCenterActivity at scroll position 4.
                llChongdie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchSetMealPrices();
                    }
                });

                // Status -1 and status 0 each add one item_memebercenter1 row showing the status
                // name and an empty count. Status 1 builds rows from the truck refresh list. Any
                // other status leaves the container empty.
                if (stackData.getStatus() == -1) {

                    View packageRow = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter1, llChongdie, false);
                    TextView pricePackageName = packageRow.findViewById(R.id.tv_sjmc);
                    TextView pricePackageResdidue = packageRow.findViewById(R.id.tv_sjnum);

                    pricePackageName.setText(stackData.getStatusName());
                    // The count field is blanked explicitly, so no layout text shows through when
                    // there is no count to give.
                    pricePackageResdidue.setText("");

                    llChongdie.addView(packageRow);
                }

                if (stackData.getStatus() == 0) {

                    View packageRow = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter1, llChongdie, false);
                    TextView pricePackageName = packageRow.findViewById(R.id.tv_sjmc);
                    TextView pricePackageResdidue = packageRow.findViewById(R.id.tv_sjnum);

                    pricePackageName.setText(stackData.getStatusName());
                    pricePackageResdidue.setText("");

                    llChongdie.addView(packageRow);
                }
                // Three size checks pick the layout. Size 1 gives one item_memebercenter1 row.
                // Size 2 gives an item_memebercenter2 head and an item_memebercenter3 bottom.
                // Above 2, middle item_memebercenter rows sit between the head and the bottom. An
                // empty list adds no rows.
                if (stackData.getStatus() == 1) {

                    // With a single entry, the name field shows its expiry text and the count
                    // field shows its surplus number between the fixed prefix and suffix strings.
                    if (stackData.getTruckRefreshData().size() == 1) {
                        View packageRow = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter1, llChongdie, false);
                        TextView pricePackageName = packageRow.findViewById(R.id.tv_sjmc);
                        TextView pricePackageResdidue = packageRow.findViewById(R.id.tv_sjnum);

                        pricePackageResdidue.setText("剩余" + stackData.getTruckRefreshData().get(0).getSurplusNumber() + "次");

                        pricePackageName.setText(stackData.getTruckRefreshData().get(0).getExpire());

                        llChongdie.addView(packageRow);
                    }

                    // The head row uses the tv_sjTime and tv_sjPriceNum ids, while the bottom row
                    // uses tv_sjmc and tv_sjnum. Each inflated layout must contain the ids it is
                    // looked up by.
                    if (stackData.getTruckRefreshData().size() == 2) {
                        //头部显示
                        View viewHead = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter2, llChongdie, false);
                        TextView pricePackageNameHead = viewHead.findViewById(R.id.tv_sjTime);
                        TextView pricePackageResdidueHead = viewHead.findViewById(R.id.tv_sjPriceNum);

                        pricePackageNameHead.setText(stackData.getTruckRefreshData().get(0).getExpire());
                        pricePackageResdidueHead.setText("剩余" + stackData.getTruckRefreshData().get(0).getSurplusNumber() + "次");

                        llChongdie.addView(viewHead);

                        //底部显示
                        View viewBottom = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter3, llChongdie, false);
                        TextView pricePackageNameBottom = viewBottom.findViewById(R.id.tv_sjmc);
                        TextView pricePackageResdidueBottom = viewBottom.findViewById(R.id.tv_sjnum);

                        pricePackageNameBottom.setText(stackData.getTruckRefreshData().get(1).getExpire());
                        pricePackageResdidueBottom.setText("剩余" + stackData.getTruckRefreshData().get(1).getSurplusNumber() + "次");

                        llChongdie.addView(viewBottom);


                    }

                    // The loop gives index 0 the head layout, the last index the bottom layout,
                    // and every other index the centre layout. For example, four entries give head
                    // 0, centre 1 and 2, and bottom 3. For two entries it would yield the same
                    // pair as the block above.
                    if (stackData.getTruckRefreshData().size() > 2) {

                        // 套餐叠加数据
                        for (int j = 0; j < stackData.getTruckRefreshData().size(); j++) {
                            // The j == 0 test comes first. Because the size here is above 2, index
                            // 0 and the last index are always different, so no entry gets both
                            // layouts.
                            if (j == 0) {
                                //头部显示
                                View viewHead = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter2, llChongdie, false);
                                TextView pricePackageNameHead = viewHead.findViewById(R.id.tv_sjTime);
                                TextView pricePackageResdidueHead = viewHead.findViewById(R.id.tv_sjPriceNum);

                                pricePackageNameHead.setText(stackData.getTruckRefreshData().get(j).getExpire());
                                pricePackageResdidueHead.setText("剩余" + stackData.getTruckRefreshData().get(j).getSurplusNumber() + "次");
                                llChongdie.addView(viewHead);

                            } else if (j == stackData.getTruckRefreshData().size() - 1) {
                                // 底部显示
                                View viewBottom = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter3, llChongdie, false);
                                TextView pricePackageNameBottom = viewBottom.findViewById(R.id.tv_sjmc);
                                TextView pricePackageResdidueBottom = viewBottom.findViewById(R.id.tv_sjnum);

                                pricePackageNameBottom.setText(stackData.getTruckRefreshData().get(j).getExpire());
                                pricePackageResdidueBottom.setText("剩余" + stackData.getTruckRefreshData().get(j).getSurplusNumber() + "次");
                                llChongdie.addView(viewBottom);

                            } else {
                                // 中间显示
                                View viewCenter = LayoutInflater.from(mActivity).inflate(R.layout.item_memebercenter, llChongdie, false);
                                TextView pricePackageNameCenter = viewCenter.findViewById(R.id.tv_sjTime);
                                TextView pricePackageResdidueCenter = viewCenter.findViewById(R.id.tv_sjPriceNum);
                                // The centre rows use the same id pair as the head layout,
                                // tv_sjTime and tv_sjPriceNum.
                                pricePackageNameCenter.setText(stackData.getTruckRefreshData().get(j).getExpire());
                                pricePackageResdidueCenter.setText("剩余" + stackData.getTruckRefreshData().get(j).getSurplusNumber() + "次");

                                llChongdie.addView(viewCenter);

                            }

                        }

                    }


                }
            }

            //车辆置顶
            if (dataList.get(i).getType() == 1) {
                // Kept in topData. The row opens ShopVipMainActivity and logs VipType 3, the same
                // value the optimization row logs.
                topData = dataList.get(i);
                lrZhiding.setVisibility(View.VISIBLE);
                tvSj3.setText(dataList.get(i).getStatusName());
                lrZhiding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                        mActivity.startActivity(intent);
                        // 埋点
                        BuriedPointUtils.clickBuriedPoint(mActivity,
                                "Inter_Vip", "VipService_Click", "click",
                                "VipType", "3");
                    }
                });

            }
        }
    }

    /**
     * Only a push launch changes back behaviour. The stored "type" string is parsed, and for
     * values 1 to 7 the matching home activity is started in a cleared task and the method returns
     * before super. Any other value finishes and then falls through to super.onBackPressed.
     */
    @Override
    public void onBackPressed() {

        if (fromPush) {
            // The stored value must parse as an integer, because Integer.valueOf throws
            // NumberFormatException for text that does not.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Reset before branching, so the flag is spent after one back press.
            fromPush = false;
            if (type == 1) {

                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task's activities, which
                // leaves the chosen home screen alone on a fresh stack. finish() also ends this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 2) {

                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 3) {

                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 4) {

                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 5) {

                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 6) {

                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            } else if (type == 7) {

                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // Unknown types end the screen without choosing a home screen, then continue to
                // the default back handling below.
                finish();
            }
        }


        super.onBackPressed();
    }

    /**
     * Only ib_back is handled. It goes through onBackPressed, so a push-launched page still lands
     * on a home screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 19 and up the status bar is made translucent and tinted white through
        // SystemBarTintManager. From API 21 the translucent flags set here are cleared again and
        // replaced by a transparent status bar colour below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.white);
            statusBarHelper.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // An ARGB value with zero alpha makes the status bar fully transparent over the
                // full-screen layout requested above.
                window.setStatusBarColor(0x00000000);
            }
        }

        // Registration happens before any early return, so onDestroy's unregister always has a
        // matching registration.
        EventBus.getDefault().register(this);


        // When isLogin() returns true, onCreate stops here and neither the intent JSON nor the
        // server is used to fill the rows.
        if (isLogin()) {
            return;
        }

        // The "data" extra holds member-center JSON. It is used only when no "type" extra is
        // present.
        String data = getIntent().getStringExtra("data");

        // When "type" is "push" or "task", a missing stored key sends the user to
        // LoginVisitorActivity and finishes. Otherwise the list is fetched from the server. Any
        // other "type" value loads nothing.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push") || getIntent().getStringExtra("type").equals("task")) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    finish();
                } else {
                    // Only "push" sets fromPush; "task" fetches the same data but keeps normal
                    // back behaviour.
                    if (getIntent().getStringExtra("type").equals("push")) {
                        fromPush = true;
                    }
                    fetchMemberCenter();
                }
            }
        } else {

            if (!TextUtils.isEmpty(data)) {
                // The JSON is parsed with Gson, and initData runs at once with no network call. An
                // empty or missing extra leaves the screen unfilled.
                MemberCenterModel memberCenterModel = new Gson().fromJson(data, MemberCenterModel.class);

                dataList = memberCenterModel.getData();

                initData();
            }

        }

    }

    /**
     * Unregisters to pair with the registration in onCreate, then logs a back-click event whenever
     * the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // 埋点
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Vip",
                "Vip_Back_Click", "click");
    }

    /**
     * A second subscriber on the main thread. A successful car purchase reloads the list the same
     * way as the "goumaiSuccess" event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCarBuySuccess(CarBuyEvent event) {
        if (event.isSuccess()) {
            fetchMemberCenter();
        }
    }

    /**
     * Starts the timing window that onStop reports.
     */
    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        // The elapsed time is logged on every stop, so a screen shown several times reports
        // several separate periods.
        super.onStop();
        // 埋点
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Vip", "VipPage_View",
                "view", (System.currentTimeMillis() - startTime));
    }

    /**
     * Posts the stored key to NSC_MEMBER_CENTER. When the key is empty, DataError.exitApp runs and
     * nothing is sent. A code of 0 replaces dataList and runs initData again.
     */
    public final void fetchMemberCenter() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.NSC_MEMBER_CENTER)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel response, int id) {
                        if (response.getCode() == 0) {
                            dataList = response.getData();
                            initData();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The timeout and connect failures get fixed toasts. Any other exception
                        // shows its message, and the "" prefix turns a null message into the text
                        // "null" instead of passing null.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks connectivity, shows the shared loading dialog, reads the key and posts it to
     * NSC_SET_MEAL_PRICE2. The reply body is not read: code 0 only gates navigation to
     * NewMemberCenterActivity with "scrollToPosition" 4, followed by a VipType 1 click log.
     */
    public final void fetchSetMealPrices() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Both branches show the dialog. The null test only decides whether a new one must be
        // created first, so later calls reuse the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.NSC_SET_MEAL_PRICE2)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<NscSetMealPriceModel>() {
                    @Override
                    public void onResponse(NscSetMealPriceModel response, int id) {
                        // Dismissed before the code is checked, so the dialog closes for success
                        // and failure replies alike.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(mActivity, NewMemberCenterActivity.class).putExtra("scrollToPosition",4);
                            MemberCenterActivity.this.startActivity(intent);

                            // 埋点
                            BuriedPointUtils.clickBuriedPoint(mActivity,
                                    "Inter_Vip", "VipService_Click", "click",
                                    "VipType", "1");
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // On a failed reply, the fixed message exits through
                            // DataError.exitApp. Any other non-empty message is shown as a toast.
                            // An empty message produces no feedback.
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // The error path dismisses the dialog after the toast, so the dialog
                        // closes on network failure as well.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Requests VIP prices and opens SynoLinVipActivity with the type 9 entry and the goods
     * list.
     */
    public final void fetchVipPrices() {
        // Follows the same order as fetchSetMealPrices: connectivity check, dialog, key check,
        // then a post to NSC_VIP_PRICE2.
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
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.NSC_VIP_PRICE2)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<NscVipPriceModel>() {
                    @Override
                    public void onResponse(NscVipPriceModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(mActivity, SynoLinVipActivity.class);
                            // vipData was captured by initData from the type 9 entry. The rlVip
                            // listener that leads here is attached only in that same branch.
                            intent.putExtra("data1", vipData);
                            // The goods list is cast to a raw ArrayList for
                            // putParcelableArrayListExtra. The list object returned must therefore
                            // be an ArrayList at runtime, or the cast throws ClassCastException.
                            intent.putParcelableArrayListExtra("data2", (ArrayList) response.getData().getGoodsInfo());
                            mActivity.startActivity(intent);

                            // 埋点
                            BuriedPointUtils.clickBuriedPoint(mActivity,
                                    "Inter_Vip", "VipService_Click", "click",
                                    "VipType", "2");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // The error path dismisses the shared dialog last, after the
                        // exception-specific toast has been shown.
                        loadingDialog.dismiss();
                    }
                });
    }
}
