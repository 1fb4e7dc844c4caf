/*
 * Drives a daily sign-in screen: a seven-column sign calendar, the user's coin total, cumulative
 * and consecutive sign-in counts, and two task lists, novice and daily. Every load posts the "key"
 * read from SharedPreferences to a server endpoint; when it is empty the work stops and
 * DataError.exitApp runs instead. reloadData fires the calendar, sign-info and both task requests
 * together, and signing in, claiming a calendar gift or claiming a task reward each re-request
 * part of that data afterwards. The signed flag gates the sign-in button, the two expanded flags
 * choose between a short and a full task view, and the cached task lists let the toggles switch
 * views without a request. Tapping a task opens another screen chosen by its link type and sets
 * needRefresh, so onRestart reloads the page when the user comes back.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import nlwl.com.ui.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import ha.TaskActionListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.CardCurrencyDev.adapter.DayTaskAdapter;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.MySignDayAdapter;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.NewTaskAdapter;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.WebAgreementActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.DriverAttestActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.recruit.activity.RecruitmentThreeActivity;
import nlwl.com.ui.shoppingmall.model.reponse.GetGiftResponse;
import nlwl.com.ui.shoppingmall.model.reponse.GetTaskResponse;
import nlwl.com.ui.shoppingmall.model.reponse.GetTaskRewardResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignCalendarResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignMsgResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.CarHintDialog;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Implements TaskActionListener: onDoTask, onGiftClick and onReceiveReward are overridden below,
 * and the activity passes itself to each of the three adapters it builds in initData.
 */
public class DaySignCardActivity extends NiuBaseActivity implements TaskActionListener {

    /**
     * Hidden, together with taskContainer and the novice toggle, when the novice task response is
     * empty or a task response has null data.
     */
    public TextView coinText;
    /**
     * Bound to R.id.empty_layout; hidden in the same cases as coinText.
     */
    public LinearLayout taskContainer;
    public TextView myCardCurrencyButton;
    public TextView sumText;
    public TextView signStatusText;
    public TextView comingSoonText;
    public TextView dateText;
    public TextView signInButton;
    public RecyclerView signCalendarView;
    public RecyclerView noviceTaskList;
    public RecyclerView dailyTaskList;
    public RelativeLayout noviceToggleLayout;
    public RelativeLayout dailyToggleLayout;
    public TextView noviceToggleText;
    public TextView dailyToggleText;
    public ImageView noviceToggleIcon;
    public ImageView dailyToggleIcon;

    public LoadingLayout loadingLayout;
    public NestedScrollView scrollView;


    /**
     * false means the list shows the adapter's setTopTasks view with a "查看更多" label; true means
     * setTasks with a "收起" label. onClick flips these, and reloadData and onReceiveReward read
     * them to choose what to request.
     */
    public boolean noviceExpanded = false; // 控制任务列表展开/收起的状态变量
    public boolean dailyExpanded = false; // 控制任务列表展开/收起的状态变量
    /**
     * Overwritten from each successful sign-info response; the same value is shown on
     * myCardCurrencyButton.
     */
    public int coin; // 当前拥有的卡币数

    /**
     * Kept as a string because it is only concatenated into the status text and the button label.
     */
    public String continuousDays = ""; // 连续签到天数

    /**
     * Starts false, so a tap made before the first sign-info response arrives still reaches
     * signIn; each later sign-info response overwrites it.
     */
    public boolean signed = false; // 今天是否已经签到

    /**
     * Cleared at the start of every loadSignCalendar call and refilled from a successful response;
     * the adapter gets the response list directly, not this one.
     */
    public List<SignCalendarResponse.DataDTO.ListDTO> signCalendarList;//日历

    public MySignDayAdapter signDayAdapter;
    public NewTaskAdapter newTaskAdapter;
    public DayTaskAdapter dayTaskAdapter;

    /**
     * Last fetched tasks of each kind; the toggles in onClick hand these to the adapters, so
     * collapsing or expanding needs no network call. loadTasks replaces both with new empty lists
     * on every call.
     */
    public List<GetTaskResponse.DataDTO> noviceTasks = new ArrayList<>();
    public List<GetTaskResponse.DataDTO> dailyTasks = new ArrayList<>();

    /**
     * "limt" picks setTopTasks and "more" picks setTasks when a task response arrives. The value
     * is never sent to the server; only taskType is.
     */
    public String dailyType = "limt";
    public String noviceType = "limt";
    /**
     * Set by onDoTask before it opens another screen; nothing in this class sets it back to false,
     * so every later onRestart reloads.
     */
    public boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        // Inflated by the base class; all the view ids looked up in intitView must exist in this
        // layout.
        return R.layout.activity_day_sign_card;
    }

    @Override
    public void intitView() {
        // setStatusBarColor needs API 21 and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so both
        // wait for API 23; the bar turns white with dark icons. Older devices keep the theme's
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //23以上，修改状态栏颜色
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        coinText = (TextView) findViewById(R.id.coin_text);
        taskContainer = (LinearLayout) findViewById(R.id.empty_layout);
        myCardCurrencyButton = (TextView) findViewById(R.id.my_card_currency_button);
        sumText = (TextView) findViewById(R.id.sum_text);
        signStatusText = (TextView) findViewById(R.id.sign_status_text);
        comingSoonText = (TextView) findViewById(R.id.coming_soon_text);
        dateText = (TextView) findViewById(R.id.date_text);
        signInButton = (TextView) findViewById(R.id.sign_in_button);
        signCalendarView = (RecyclerView) findViewById(R.id.sign_calendar_view);
        noviceTaskList = (RecyclerView) findViewById(R.id.novice_task_list);
        dailyTaskList = (RecyclerView) findViewById(R.id.daily_task_list);
        noviceToggleLayout = (RelativeLayout) findViewById(R.id.novice_toggle_layout);
        dailyToggleLayout = (RelativeLayout) findViewById(R.id.daily_toggle_layout);
        noviceToggleText = (TextView) findViewById(R.id.novice_toggle_text);
        dailyToggleText = (TextView) findViewById(R.id.daily_toggle_text);
        noviceToggleIcon = (ImageView) findViewById(R.id.novice_toggle_icon);
        dailyToggleIcon = (ImageView) findViewById(R.id.daily_toggle_icon);
        loadingLayout = (LoadingLayout) findViewById(R.id.ll_loading);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        // The five clickable views all go to onClick below, which switches on the view id.
        signInButton.setOnClickListener(this);
        myCardCurrencyButton.setOnClickListener(this);
        dailyToggleLayout.setOnClickListener(this);
        noviceToggleLayout.setOnClickListener(this);
        comingSoonText.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // The list and the three adapters are created before reloadData runs, because the response
        // callbacks write into them.
        signCalendarList = new ArrayList<>();
        signDayAdapter = new MySignDayAdapter(this, this);
        // Seven columns lay the days out one week per row; a 30-entry month, for example, fills
        // four full rows and two cells of a fifth.
        signCalendarView.setLayoutManager(new GridLayoutManager(this, 7)); // GridLayoutManager，设置跨度为7
        signCalendarView.setAdapter(signDayAdapter);

        newTaskAdapter = new NewTaskAdapter(this, this);
        noviceTaskList.setLayoutManager(new LinearLayoutManager(this));
        noviceTaskList.setAdapter(newTaskAdapter);

        dayTaskAdapter = new DayTaskAdapter(this, this);
        dailyTaskList.setLayoutManager(new LinearLayoutManager(this));
        dailyTaskList.setAdapter(dayTaskAdapter);

        // 加载数据
        reloadData("yes");

    }

    @Override
    public void onClick(View view) {
        // Lets the base activity handle any view ids it knows before this switch runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sign_in_button:// 签到按钮
                // Drops a second quick tap, so one press cannot fire two sign-in requests.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                // Once the server reports today as signed, the button only shows a toast and sends
                // nothing.
                if (signed) {
                    ToastUtils.showToastSignShort(this);
                } else {
                    signIn();
                }
                break;
            case R.id.novice_toggle_layout:
                // Collapsing gives the cached list to setTopTasks and expanding gives it to
                // setTasks; both use noviceTasks as fetched, without a new request.
                if (noviceExpanded) {
                    noviceToggleText.setText("查看更多新手任务");
                    noviceToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                    noviceExpanded = false;
                    newTaskAdapter.setTopTasks(noviceTasks);
                } else {
                    noviceToggleText.setText("收起");
                    noviceToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                    noviceExpanded = true;
                    newTaskAdapter.setTasks(noviceTasks);
                }
                break;
            case R.id.daily_toggle_layout:
                // Same toggle as the novice one, using dailyTasks and dayTaskAdapter.
                if (dailyExpanded) {
                    dailyToggleText.setText("查看更多日常任务");
                    dailyToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                    dailyExpanded = false;
                    dayTaskAdapter.setTopTasks(dailyTasks);
                } else {
                    dailyToggleText.setText("收起");
                    dailyToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                    dailyExpanded = true;
                    dayTaskAdapter.setTasks(dailyTasks);
                }
                break;
            case R.id.my_card_currency_button:
                // Opens the card-coin screen with the extra "type" set to "1".
                startActivity(new Intent(this, MyCardCurrencyActivity.class).putExtra("type", "1"));
                break;

            case R.id.coming_soon_text:
                ToastUtils.showToastShort(this, "即将上线，敬请期待");
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Reloads with the full-screen loader once any task screen has been opened from here.
        if (needRefresh) {
            reloadData("yes");
        }
    }

    // 加载数据
    public final void reloadData(String isShowLoading) {
        // 加载签到日历数据
        loadSignCalendar(isShowLoading);

        // Takes no loader flag and always calls loadingLayout.showLoading, so the loader appears
        // even when isShowLoading is "no".
        loadSignInfo();

        // Only moves a type to "more"; it is the expanded flags at this moment that decide whether
        // each list comes back short or full.
        if (dailyExpanded) {
            dailyType = "more";
        }

        if (noviceExpanded) {
            noviceType = "more";
        }

        // 加载日常任务数据
        loadTasks("DAILY", dailyType, isShowLoading);

        // 加载新手任务数据
        loadTasks("NOVICE", noviceType, isShowLoading);
    }


    /**
     * 加载日历
     */
    public void loadSignCalendar(String isShowLoading) {
        // Cleared before the key check, so an empty key also leaves the list empty.
        signCalendarList.clear();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key the request is never sent and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // isShowLoading is compared with equals, so it must not be null. Only "yes" calls
        // loadingLayout.showLoading().
        if (isShowLoading.equals("yes")) {
            loadingLayout.showLoading();
        }

        OkHttpResUtils.post()
                .url(IP.SignCalendar)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<SignCalendarResponse>() {

                    @Override
                    public void onResponse(SignCalendarResponse response, int id) {
                        // The base-class closeLoading and finishRefresh run before the code is
                        // checked, so a failed response also ends any dialog or pull-to-refresh
                        // state.
                        closeLoading();
                        finishRefresh();
                        // Code 0 is success; any other code only logs the server message and
                        // leaves the calendar as it was.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // The same response list goes into signCalendarList and into the
                                // adapter.
                                signCalendarList.addAll(response.getData().getList());
                                signDayAdapter.setDays(response.getData().getList());

                                // An empty currentDate leaves the date text unchanged.
                                if (!TextUtils.isEmpty(response.getData().getCurrentDate())) {
                                    dateText.setText(response.getData().getCurrentDate());
                                }

                            }
                        } else {// 其他返回值
                            LogUtils.e(response.getMsg());
                        }

                        // Runs for success and error codes alike, so the page is never left on the
                        // loader after a response.
                        loadingLayout.showContent();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs; the calendar keeps whatever the adapter
                        // last held.
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        closeLoading();
                        finishRefresh();
                        loadingLayout.showContent();
                    }
                });
    }


    /**
     * 加载卡币、累计数和连续签到天数
     */
    public void loadSignInfo() {
        // Called before the key check, so with an empty key the loader stays up until another
        // request's callback shows content.
        loadingLayout.showLoading();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.UserSignInfo)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<SignMsgResponse>() {

                    @Override
                    public void onResponse(SignMsgResponse response, int id) {
                        finishRefresh();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // With coin 120, sum 15 and continuousSignDays 3, the button reads
                                // "我的卡币:120", the sum shows "15", and the status reads "您已经连续签到 3
                                // 天，坚持每天签到获得更多奖励".
                                coin = response.getData().getCoin();
                                myCardCurrencyButton.setText("我的卡币:" + response.getData().getCoin());
                                sumText.setText(response.getData().getSum() + "");
                                continuousDays = response.getData().getContinuousSignDays() + "";
                                signStatusText.setText("您已经连续签到 " + continuousDays + " 天，坚持每天签到获得更多奖励");
                                // Also decides the button: signed shows "已连续签到3天" on the lighter
                                // background, unsigned shows "立即签到" on the solid one.
                                signed = response.getData().isSigned();
                                if (signed) {
                                    signInButton.setText("已连续签到" + continuousDays + "天");
                                    signInButton.setBackgroundResource(R.drawable.bg_solid_99f08500_r_6);
                                } else {
                                    signInButton.setText("立即签到");
                                    signInButton.setBackgroundResource(R.drawable.bg_solid_f08500_r_6_n);
                                }
                            }
                        } else {// 其他返回值
                            LogUtils.e(response.getMsg());
                        }

                        // Reached for every code, so a non-zero code still clears the loader.
                        loadingLayout.showContent();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        // The button and counters keep their previous values when the request
                        // fails.
                        finishRefresh();
                        loadingLayout.showContent();
                    }
                });
    }


    /**
     * 签到
     */
    public void signIn() {
        // No loader is shown when the request starts, but closeLoading still runs in both
        // callbacks.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Created before the request and shown only if the response has code 0 and non-null data.
        CarHintDialog hintDialog = new CarHintDialog(mActivity);

        OkHttpResUtils.post()
                .url(IP.Signin)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<SignResponse>() {

                    @Override
                    public void onResponse(SignResponse response, int id) {
                        closeLoading();
                        finishRefresh();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // The arguments are a title, the consecutive-day count, the exp
                                // and coin rewards each prefixed with "+", and the interval; with
                                // expReward 5 and coinReward 10 the dialog gets "+5" and "+10".
                                hintDialog.setData("签到成功", response.getData().getContinuousDays() + "",
                                        "+" + response.getData().getExpReward(), "+" + response.getData().getCoinReward(), response.getData().getInterval() + "");
                                hintDialog.show();
                                // "no" refreshes the calendar and task lists without calling
                                // loadingLayout.showLoading(). loadSignInfo calls it regardless.
                                reloadData("no");
                            }
                        } else {// 其他返回值
                            // On a failure code nothing is reloaded, so the button stays as it
                            // was.
                            LogUtils.e(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        closeLoading();
                        finishRefresh();
                    }
                });
    }


    @Override
    public void onDoTask(GetTaskResponse.DataDTO bean) {
        // Set before the switch, so even link type 11, which stays on this page, and link types
        // with no case mark the page for a reload.
        needRefresh = true;
        // Each case opens one screen or scrolls; a link type with no case does nothing besides
        // setting needRefresh.
        switch (bean.getLinkType()) {
            case 1://申请司机认证
                startActivity(new Intent(this, DriverAttestActivity.class));
                break;
            case 2:
            case 7:
                // Link types 2 and 7 open DriverLakesActivity with a "gotype" chosen by the stored
                // role name; with no stored role "gotype" is "1".
                if (SharedPreferencesUtils.getInstances(mActivity).getString("typeMsg") != null){
                        String typeMsg = SharedPreferencesUtils.getInstances(mActivity).getString("typeMsg");
                        // 司机 gives "1", 补胎商家 "2", 修理商家 "3", 配件商家 "4", 综合服务商家 "5", 审车商家 "6" and
                        // 吊车商家 "7"; a role name matching none of these opens nothing.
                        if (typeMsg.equals("司机")) {//司机
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "1"));
                        }
                        if (typeMsg.equals("配件商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "4"));
                        }
                        if (typeMsg.equals("修理商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "3"));
                        }
                        if (typeMsg.equals("补胎商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "2"));
                        }
                        if (typeMsg.equals("审车商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "6"));
                        }
                        if (typeMsg.equals("综合服务商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "5"));
                        }
                        if (typeMsg.equals("吊车商家")) {
                            startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype", "7"));
                        }

                }else {
                    startActivity(new Intent(DaySignCardActivity.this, DriverLakesActivity.class).putExtra("gotype","1"));
                }
                break;
            case 3://活动
                // Link type 3 opens the activity web page with no extras.
                mActivity.startActivity(new Intent(mActivity, ActionWebviewActivity.class));
                break;
            case 4://买车
                mActivity.startActivity(new Intent(mActivity, SynoLinListActivity.class));
                break;
            case 5:
            case 8:
                // Link types 5 and 8 lead to the same screen.
                mActivity.startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                break;
            case 6://成为会员
                // Drivers go to the driver member centre with "type"="task"; everyone else goes to
                // the shop member centre with "type"="type".
                if (ShenceTrackUtils.isDriver()) {
                    startActivity(new Intent(DaySignCardActivity.this, DriveMemberCenterActivity.class).putExtra("type", "task"));
                } else {
                    startActivity(new Intent(DaySignCardActivity.this, ShopMemberCenterActivity.class).putExtra("type", "type"));
                }
                break;
            case 9: //去招募
                mActivity.startActivity(new Intent(mActivity, RecruitmentThreeActivity.class));
                break;
            case 10://跳转链接
                // Link type 10 opens a fixed web page, adding the stored userId as its "id" query
                // parameter.
                mActivity.startActivity(new Intent(mActivity, WebAgreementActivity.class).putExtra("url", "https://www.signapp.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=" + SharedPreferencesUtils.getInstances(mActivity).getString("userId")));
                break;
            case 11://当前页面，滚动到顶部
                // Link type 11 scrolls this page back to the top and opens nothing.
                scrollView.scrollTo(0, 0);
                break;
            case 12:
                // Link type 12: a driver, or a user with no stored role, opens
                // FindTyreRepairActivity; any other role goes through openCompanyShop, which
                // fetches the company before opening its shop page.
                if (SharedPreferencesUtils.getInstances(mActivity).getString("typeMsg") != null){
                    String typeMsg = SharedPreferencesUtils.getInstances(mActivity).getString("typeMsg");
                    if (typeMsg.equals("司机")) {//司机
                        mActivity.startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                    } else {
                        openCompanyShop(typeMsg);
                    }
                }else {
                    mActivity.startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                }
                break;
        }
    }

    @Override
    public void onGiftClick(String day, String type) {
        // Called for a tap on a calendar gift, where day is the tapped day and type is that gift's
        // state label.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // receive is true only for "待领取" and is sent as the string "true" or "false"; the other
        // states still send a request, so the dialog can show the reward amounts.
        boolean receive = type.equals("待领取");


        // Created up front and shown only on a successful response; which title it gets depends on
        // type.
        CarHintDialog hintDialog = new CarHintDialog(mActivity);

        OkHttpResUtils.post()
                .url(IP.ReceiveReward)
                .addParams("day", day + "")
                .addParams("key", key)
                .addParams("receive", receive + "")
                .build()
                .execute(new ResultResCallBack<GetGiftResponse>() {

                    @Override
                    public void onResponse(GetGiftResponse response, int id) {
                        closeLoading();
                        finishRefresh();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // The title follows the gift state: "未解锁", "领取成功" or "已领取". Any
                                // other type string shows no dialog but still refreshes below.
                                if (type.equals("未解锁")) {
                                    hintDialog.setData("未解锁", day, "+" + response.getData().getExpReward(),
                                            "+" + response.getData().getCoinReward(), "");
                                    hintDialog.show();
                                } else if (type.equals("待领取")) {
                                    hintDialog.setData("领取成功", day, "+" + response.getData().getExpReward(),
                                            "+" + response.getData().getCoinReward(), "");
                                    hintDialog.show();
                                } else if (type.equals("已领取")) {
                                    hintDialog.setData("已领取", day, "+" + response.getData().getExpReward(),
                                            "+" + response.getData().getCoinReward(), "");
                                    hintDialog.show();
                                }

                                // Only the sign info and the calendar are reloaded, not the task
                                // lists; "no" keeps the calendar request from showing the loader,
                                // though loadSignInfo shows it anyway.
                                loadSignInfo();
                                loadSignCalendar("no");
                            }
                        } else {// 其他返回值
                            // On a failure code nothing is reloaded and no dialog appears.
                            LogUtils.e(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        closeLoading();
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onReceiveReward(GetTaskResponse.DataDTO bean) {
        // Called when a task's reward is claimed; the task is identified to the server by
        // bean.get_id().
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Base-class loading dialog; it is closed as the first step of both callbacks.
        showLoading();

        OkHttpResUtils.post()
                .url(IP.MissionReward)
                .addParams("key", key)
                .addParams("taskId", bean.get_id())
                .build()
                .execute(new ResultResCallBack<GetTaskRewardResponse>() {

                    @Override
                    public void onResponse(GetTaskRewardResponse response, int id) {
                        closeLoading();
                        // On success the coin total is reloaded and both task lists are
                        // re-requested, so the claimed task's state updates.
                        if (response.getCode() == 0) {
                            if (response != null) {
                                loadSignInfo();
                                ToastUtils.showToastShort(DaySignCardActivity.this, "领取成功");

                                // Each list is re-requested in the view that matches its expanded
                                // flag, and its label and icon are set now; the task callback sets
                                // them again to the same values when it arrives.
                                if (dailyExpanded) {
                                    loadTasks("DAILY", "more", "no");
                                    dailyToggleText.setText("收起");
                                    dailyToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                                } else {
                                    loadTasks("DAILY", "limt", "no");
                                    dailyToggleText.setText("查看更多日常任务");
                                    dailyToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                                }

                                if (noviceExpanded) {
                                    noviceToggleText.setText("收起");
                                    noviceToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                                    loadTasks("NOVICE", "more", "no");
                                } else {
                                    noviceToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                                    noviceToggleText.setText("查看更多新手任务");
                                    loadTasks("NOVICE", "limt", "no");
                                }
                            }
                        } else {// 其他返回值
                            LogUtils.e(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        // A failed claim only closes the dialog; the lists keep their old state.
                        closeLoading();
                    }
                });
    }

    /**
     * Fetches one kind of task, "DAILY" or "NOVICE", and renders it as the short (type "limt") or
     * full (any other type) view, caching the result for the toggles. isShowLoading must not be
     * null, because it is compared with equals.
     */
    public void loadTasks(String taskType, String type, String isShowLoading) {
        // Both caches are swapped for new empty lists whatever taskType is; the callers here make
        // a DAILY and a NOVICE call back to back, so both swaps happen before either response
        // comes in and each callback then fills its own list.
        noviceTasks = new ArrayList<>();
        dailyTasks = new ArrayList<>();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (isShowLoading.equals("yes")) {
            loadingLayout.showLoading();
        }
        // Only key and taskType go to the server; type only decides how the response is shown.
        OkHttpResUtils.post()
                .url(IP.FindTasksByType)
                .addParams("key", key)
                .addParams("taskType", taskType)
                .build()
                .execute(new ResultResCallBack<GetTaskResponse>() {

                    @Override
                    public void onResponse(GetTaskResponse response, int id) {
                        finishRefresh();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // The daily list is rendered and cached even when empty; only the
                                // novice branch treats an empty list specially.
                                if (taskType.equals("DAILY")) { //日常任务
                                    if (type.equals("limt")) {
                                        // For "limt" the adapter's setTopTasks gets the full
                                        // response, exactly as onClick's collapse does with the
                                        // cached list.
                                        dayTaskAdapter.setTopTasks(response.getData());
                                        dailyToggleText.setText("查看更多日常任务");
                                        dailyToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                                    } else {
                                        dailyToggleText.setText("收起");
                                        dayTaskAdapter.setTasks(response.getData());
                                        dailyToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                                    }

                                    if (!dailyTasks.isEmpty()) {
                                        dailyTasks.clear();
                                    }
                                    dailyTasks.addAll(response.getData());

                                } else if (taskType.equals("NOVICE")) { //新手任务
                                    // An empty novice list hides taskContainer, coinText and the
                                    // novice toggle instead of rendering.
                                    if (!response.getData().isEmpty()) {
                                        if (type.equals("limt")) {
                                            newTaskAdapter.setTopTasks(response.getData());
                                            noviceToggleText.setText("查看更多新手任务");
                                            noviceToggleIcon.setImageResource(R.drawable.icon_shop_zhankai);
                                        } else {
                                            newTaskAdapter.setTasks(response.getData());
                                            noviceToggleText.setText("收起");
                                            noviceToggleIcon.setImageResource(R.drawable.icon_shop_shouqi);
                                        }

                                        if (!noviceTasks.isEmpty()) {
                                            noviceTasks.clear();
                                        }
                                        noviceTasks.addAll(response.getData());

                                    } else {
                                        taskContainer.setVisibility(View.GONE);
                                        coinText.setVisibility(View.GONE);
                                        noviceToggleLayout.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                // Null data hides the same three views for either task type, daily
                                // included.
                                taskContainer.setVisibility(View.GONE);
                                coinText.setVisibility(View.GONE);
                                noviceToggleLayout.setVisibility(View.GONE);
                            }

                        } else {// 其他返回值
                            LogUtils.e(response.getMsg());
                        }

                        // Reached for every code, so the loader is cleared even when the server
                        // reports an error.
                        loadingLayout.showContent();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        finishRefresh();
                        loadingLayout.showContent();
                    }
                });


    }

    /**
     * Fetches the signed-in user's company record and opens its shop detail page; used by link
     * type 12 for users who are not drivers. It uses the dialog field inherited from the base
     * class.
     */
    public final void openCompanyShop(String typeMsg) {
        // Checked before anything else, so with no network only the toast appears and no dialog is
        // shown.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Creates the shared loading dialog on first use and reuses it after that.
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

        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A timeout and a refused connection get fixed messages; any other
                        // exception shows its own message text.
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
                    public void onResponse(CompanyMsgModel bean, int id) {

                        // Dismissed before the response is examined, so every outcome below runs
                        // with the dialog closed.
                        dialog.dismiss();

                        if (bean.getCode() == 0 && bean.getData() != null) {

                            // workStatus 0 stores shopSwitch true and any other value stores
                            // false, before the shop page opens.
                            if (bean.getData().getWorkStatus() == 0) {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                            }

                            if (bean != null) {
                                // The page gets the company id and user type as strings, the audit
                                // status as the server sent it, and gotype as the int 1.
                                Intent intent = new Intent(mActivity, NewShopDetailActivity.class);
                                intent.putExtra("id", bean.getData().get_id() + "");
                                intent.putExtra("shenhe", bean.getData().getAuditStatus());
                                intent.putExtra("gotype", 1);
                                intent.putExtra("usertype", bean.getData().getUserType() + "");

                                startActivity(intent);
                            }

                        } else if (bean != null && bean.getMsg() != null && bean.getMsg().equals("无权限访问!")) {
                            // That exact server message leads to DataError.exitApp instead of a
                            // toast.
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            // Any other non-empty server message is shown as a long toast; an
                            // empty one shows nothing.
                            ToastUtils.showToastLong(mActivity, "" + bean.getMsg());
                        }
                    }
                });
    }
}
