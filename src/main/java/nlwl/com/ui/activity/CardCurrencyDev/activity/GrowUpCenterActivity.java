/*
 * Shows the user's growth center: a cached avatar and nickname, a pager with one level page per
 * entry in the server's level list, and two task sections (daily and novice) that show either a
 * short list or the full list. onCreate reads the cached profile, binds views in init, then calls
 * fleshData, which sends the level request and one task request per section; each request shows
 * and hides the shared loadingLayout. The task adapters call back through TaskActionListener:
 * onDoTask opens a screen chosen by the task's link type and sets needsRefresh so onRestart
 * reloads, and onReceiveReward claims a reward and then reloads. The expanded flags and the two
 * mode strings decide whether a reload shows top tasks or all tasks, and the static accessors at
 * the end expose views and flags by activity instance.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import java.io.Serializable;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import ha.TaskActionListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CardCurrencyDev.LevelFragment;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.DayTaskAdapter;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.NewTaskAdapter;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.WebAgreementActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.DriverAttestActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.shop_message.CraneMessageActivity;
import nlwl.com.ui.activity.shop_message.PairtsMessageActivity;
import nlwl.com.ui.activity.shop_message.QiuShenMessageActivity;
import nlwl.com.ui.activity.shop_message.RefuelMessageActivity;
import nlwl.com.ui.activity.shop_message.RepairMessageActivity;
import nlwl.com.ui.activity.shop_message.TyreRepairMessageActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.recruit.activity.RecruitmentThreeActivity;
import nlwl.com.ui.shoppingmall.model.reponse.GetTaskResponse;
import nlwl.com.ui.shoppingmall.model.reponse.GetTaskRewardResponse;
import nlwl.com.ui.shoppingmall.model.reponse.GrowUpResponse;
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
 * Acts as the TaskActionListener handed to both task adapters, and as the click listener for the
 * two toggle rows, which onClick tells apart by view id.
 */
public class GrowUpCenterActivity extends AddressBaseActivity implements TaskActionListener, View.OnClickListener {
    public ViewPager viewPager;
    public TextView noviceTitle;
    public LinearLayout noviceContainer;
    public GrowUpPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    public LoadingLayout loadingLayout;
    public DayTaskAdapter dailyAdapter;
    public RecyclerView noviceRecycler, dailyRecycler;
    public NewTaskAdapter noviceAdapter;
    public RelativeLayout noviceToggleLayout, dailyToggleLayout;
    public TextView noviceToggleText, dailyToggleText;
    public ImageView noviceToggleIcon, dailyToggleIcon;
    /**
     * These flags track what the user currently sees in each section. Only onClick flips them;
     * fleshData and onReceiveReward read them to pick the load mode.
     */
    public boolean noviceExpanded = false, dailyExpanded = false;
    /**
     * These lists cache the last server list for each section, so a toggle can re-render without a
     * request. Each loadTasks call replaces both with new empty lists before its response arrives.
     */
    public List<GetTaskResponse.DataDTO> noviceTasks, dailyTasks;
    /**
     * A one-based level from the server; buildLevelPages maps it to page index currentLevel - 1
     * and keeps the old value when the response has no data.
     */
    public int currentLevel;
    /**
     * Assigned to this in onCreate before init runs. Click handlers, task routing and network
     * callbacks use it as their Context.
     */
    public Activity hostActivity;
    public ImageView avatarView;
    public TextView nicknameView;
    /**
     * With these empty defaults, a missing preference gives a blank nickname and the default
     * avatar.
     */
    public String headImg = "", nickname = "";
    /**
     * onDoTask sets this before leaving for another screen. Once it is true, every later onRestart
     * reloads, because nothing shown sets it back to false.
     */
    public boolean needsRefresh = false;
    public RequestOptions requestOptions;
    // "limt" shows only the first tasks, "more" shows the full list
    public String dailyMode = "limt", noviceMode = "limt";
    /**
     * openMerchantMessage creates this on first use and reuses it after that.
     */
    public DialogLoading loadingDialog;//商家信息加载

    /**
     * Reloads the level header and both task sections. A section the user expanded has its mode
     * promoted to "more", so a reload keeps it open; nothing here sets a mode back to "limt".
     * Example: with daily expanded, novice collapsed and both modes at the default, DAILY loads
     * with "more" and NOVICE loads with "limt".
     */
    public final void fleshData() {
        getData();
        if (dailyExpanded) {
            dailyMode="more";
        }
        if (noviceExpanded) {
            noviceMode="more";
        }
        // The three requests in this method are independent, and each callback calls showContent
        // when it finishes.
        loadTasks("DAILY",dailyMode);
        loadTasks("NOVICE",noviceMode);
    }

    /**
     * Without a stored session key it calls DataError.exitApp and sends no request. With a
     * response code of 0 it builds the level pages; any other code is only logged. Both success
     * and error restore the content view.
     */
    public final void getData() {
        String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(this);
            return;
        }
        // loadingLayout is bound in init, so this method must not run before init.
        loadingLayout.showLoading();
        OkHttpResUtils.post().url(IP.USER_GET)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<GrowUpResponse>() {
                    @Override
                    public void onResponse(GrowUpResponse response, int id) {
                        if (response.getCode() == 0) {
                            deliverGrowUpResponse(GrowUpCenterActivity.this, response);
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                        loadingLayout.showContent();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        loadingLayout.showContent();
                    }
                });
    }

    /**
     * Binds the views, wires the listeners and creates the two task adapters. It must run after
     * setContentView and before any load, because the load callbacks write to these views and
     * adapters.
     */
    public final void init() {
        noviceTitle = findViewById(R.id.titleView);
        noviceContainer = findViewById(R.id.noviceContainer);
        loadingLayout = findViewById(R.id.loadingLayout);
        noviceRecycler = findViewById(R.id.noviceRecycler);
        dailyRecycler = findViewById(R.id.dailyRecycler);
        noviceToggleLayout = findViewById(R.id.noviceToggleLayout);
        dailyToggleLayout = findViewById(R.id.dailyToggleLayout);
        noviceToggleText = findViewById(R.id.noviceToggleText);
        dailyToggleText = findViewById(R.id.dailyToggleText);
        noviceToggleIcon = findViewById(R.id.noviceToggleIcon);
        dailyToggleIcon = findViewById(R.id.dailyToggleIcon);
        // The pager starts empty; buildLevelPages fills it once the level response arrives.
        viewPager = (ViewPager) findViewById(R.id.levelView);

        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both rows go to onClick below rather than to separate anonymous listeners.
        dailyToggleLayout.setOnClickListener(this);
        noviceToggleLayout.setOnClickListener(this);

        // The adapter receives this twice: once as its Context and once as the TaskActionListener
        // that gets the do-task and claim callbacks.
        noviceAdapter = new NewTaskAdapter(this, this);
        noviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        noviceRecycler.setAdapter(noviceAdapter);

        dailyAdapter = new DayTaskAdapter(this, this);
        dailyRecycler.setLayoutManager(new LinearLayoutManager(this));
        dailyRecycler.setAdapter(dailyAdapter);


        findViewById(R.id.explainTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation page in the in-app web screen, passed through the "url"
                // extra.
                hostActivity.startActivity(new Intent(hostActivity, WebAgreementActivity.class)
                        .putExtra("url", "https://www.company.example/integral-explain.html")
                );
            }
        });

        findViewById(R.id.recordTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "title" and "type" extras are read by the record screen; "2" selects the
                // record kind shown here.
                hostActivity.startActivity(new Intent(hostActivity, MyCarNumRecordActivity.class)
                        .putExtra("title", "经验值记录")
                        .putExtra("type", "2")
                );
            }
        });

    }

    /**
     * Toggles one section using its cached list, with no network call. Collapsing renders the list
     * through setTopTasks, expanding renders it through setTasks. The label and arrow icon change
     * to match, and the flag flips so later reloads keep the new state.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dailyToggleLayout:
                if (dailyExpanded) {
                    dailyToggleText.setText("查看更多日常任务");
                    dailyToggleIcon.setImageResource(R.mipmap.icon_select_down_gray);
                    dailyExpanded = false;
                    // This renders whatever the last loadTasks stored. Before that response
                    // arrives, it is the empty list that loadTasks created.
                    dailyAdapter.setTopTasks(dailyTasks);
                } else {
                    dailyToggleText.setText("收起");
                    dailyToggleIcon.setImageResource(R.mipmap.icon_select_up_gray);
                    dailyExpanded = true;
                    dailyAdapter.setTasks(dailyTasks);
                }
                break;
            case R.id.noviceToggleLayout:
                if (noviceExpanded) {
                    noviceToggleText.setText("查看更多新手任务");
                    noviceToggleIcon.setImageResource(R.mipmap.icon_select_down_gray);
                    noviceExpanded = false;
                    noviceAdapter.setTopTasks(noviceTasks);
                } else {
                    noviceToggleText.setText("收起");
                    noviceToggleIcon.setImageResource(R.mipmap.icon_select_up_gray);
                    noviceExpanded = true;
                    // The novice branch mirrors the daily branch, using the novice adapter, label
                    // and icon.
                    noviceAdapter.setTasks(noviceTasks);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the content view, then hostActivity, then the avatar and nickname, then
     * init, then fleshData, so every view exists before a load callback touches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growup_center);
        hostActivity = this;

        new RequestOptions();
        // Crops the avatar to a circle and uses the default logo both as the placeholder and on
        // load error.
        requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.me_logo)
                .error(R.mipmap.me_logo);
        avatarView = findViewById(R.id.avatarView);
        nicknameView = findViewById(R.id.nicknameView);

        // Each preference is read once for the null check and again to assign it, so a null value
        // leaves the empty default in place.
        if (SharedPreferencesUtils.getInstances(this).getString("headImg") != null) {
            headImg = SharedPreferencesUtils.getInstances(this).getString("headImg");
        }
        if (SharedPreferencesUtils.getInstances(this).getString("nickname") != null) {
            nickname = SharedPreferencesUtils.getInstances(this).getString("nickname");
        }
        if (!TextUtils.isEmpty(headImg)) {
            // headImg may hold several comma-separated paths, and only the first one is shown,
            // prefixed with IP.IP_IMAGE. Example: "a.jpg,b.jpg" loads IP_IMAGE + "a.jpg".
            String[] images = headImg.split(",");
            Glide.with(this).load(IP.IP_IMAGE + images[0]).apply(requestOptions).into(avatarView);
        } else {
            Glide.with(this).load(R.mipmap.me_logo).apply(requestOptions).into(avatarView);
        }
        nicknameView.setText(nickname);
        // init must come before fleshData, because the loaders use loadingLayout and the adapters
        // that init creates.
        init();

        fleshData();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only after a task has sent the user to another screen, so an ordinary return to
        // this screen costs no requests.
        if (needsRefresh) {
            fleshData();
        }
    }

    /**
     * A static bridge that the level request callback uses to pass its response into
     * buildLevelPages on this instance.
     */
    public static void deliverGrowUpResponse(GrowUpCenterActivity activity, GrowUpResponse response) {
        activity.buildLevelPages(response);
    }

    /**
     * Opens a target screen chosen by the task's link type. A link type with no matching case
     * starts nothing, but needsRefresh has already been set.
     */
    @Override
    public void onDoTask(GetTaskResponse.DataDTO task) {
        // This is set before navigating, so that coming back to this screen reloads progress the
        // task may have changed.
        needsRefresh = true;
        switch (task.getLinkType()) {
            case 1:
                startActivity(new Intent(this, DriverAttestActivity.class));
                break;
            case 2:
            // Link types 2 and 7 open the same screen, with a gotype value chosen from the role
            // stored under "typeMsg". If no role is stored, the default is "1"; a stored role that
            // matches none of the listed strings starts nothing.
            case 7:
                if (SharedPreferencesUtils.getInstances(hostActivity).getString("typeMsg") != null) {
                    String typeMsg = SharedPreferencesUtils.getInstances(hostActivity).getString("typeMsg");
                    if (typeMsg.equals("司机")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "1"));
                    }
                    if (typeMsg.equals("配件商家")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "4"));
                    }
                    if (typeMsg.equals("修理商家")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "3"));
                    }
                    if (typeMsg.equals("补胎商家")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "2"));
                    }
                    if (typeMsg.equals("审车商家")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "6"));
                    }
                    if (typeMsg.equals("综合服务商家")) {
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "5"));
                    }
                    if (typeMsg.equals("吊车商家")){
                        startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "7"));
                    }
                } else {
                    startActivity(new Intent(this, DriverLakesActivity.class).putExtra("gotype", "1"));
                }
                break;
            case 3:
                hostActivity.startActivity(new Intent(hostActivity, ActionWebviewActivity.class));
                break;
            case 4:
                hostActivity.startActivity(new Intent(hostActivity, SynoLinListActivity.class));
                break;
            case 5:
            // Link types 5 and 8 share the tyre repair finder screen.
            case 8:
                hostActivity.startActivity(new Intent(hostActivity, FindTyreRepairActivity.class));
                break;
            case 6:
                // Which member center opens depends on ShenceTrackUtils.isDriver(); each screen
                // gets its own "type" extra value.
                if (ShenceTrackUtils.isDriver()) {
                    startActivity(new Intent(this, DriveMemberCenterActivity.class).putExtra("type", "task"));
                } else {
                    startActivity(new Intent(this, ShopMemberCenterActivity.class).putExtra("type", "type"));
                }
                break;
            case 9:
                hostActivity.startActivity(new Intent(hostActivity, RecruitmentThreeActivity.class));
                break;
            case 10:
                // The stored userId is appended as the id query parameter of the page URL.
                hostActivity.startActivity(new Intent(hostActivity, WebAgreementActivity.class)
                        .putExtra("url", " https://www.company.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=" + SharedPreferencesUtils.getInstances(hostActivity).getString("userId"))
                );
                break;
            case 11:
                hostActivity.startActivity(new Intent(hostActivity, DaySignCardActivity.class));
                break;
            case 12:
                // Link type 12: a driver, or a user with no stored role, goes to the tyre repair
                // finder. Every other role goes through openMerchantMessage, which first fetches
                // the company record.
                if (SharedPreferencesUtils.getInstances(hostActivity).getString("typeMsg") != null) {
                    String typeMsg = SharedPreferencesUtils.getInstances(hostActivity).getString("typeMsg");
                    if (typeMsg.equals("司机")) {
                        hostActivity.startActivity(new Intent(hostActivity, FindTyreRepairActivity.class));
                    }else {
                        openMerchantMessage(typeMsg);
                    }
                }else {
                    hostActivity.startActivity(new Intent(hostActivity, FindTyreRepairActivity.class));
                }
                break;
        }
    }

    /**
     * Checks connectivity, shows the shared loading dialog, fetches the company record with the
     * session key, and stores "shopSwitch" from its workStatus. It then opens the message screen
     * for the given role, passing the record along.
     */
    public final void openMerchantMessage(String typeMsg) {
        if (!NetUtils.isConnected(hostActivity)) {
            ToastUtils.showToastLong(hostActivity, "网络不可用");
            return;
        }
        // The dialog is built on first use and then reused, so repeated taps never stack several
        // dialogs.
        if (null == loadingDialog) {
            loadingDialog = new DialogLoading(hostActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(hostActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout and connection failures get fixed toasts; any other failure
                        // shows the exception message, which may read "null".
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(hostActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(hostActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(hostActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // workStatus 0 stores shopSwitch as true; any other value stores
                            // false.
                            if (response.getData().getWorkStatus() == 0) {
                                SharedPreferencesUtils.getInstances(hostActivity).putBoolean("shopSwitch", true);
                            } else {
                                SharedPreferencesUtils.getInstances(hostActivity).putBoolean("shopSwitch", false);
                            }
                            Intent intent = null;
                            // The role checks run one after another, and each role string can
                            // match at most one of them. A role with no matching check leaves
                            // intent null, and nothing opens.
                            if (typeMsg.equals("配件商家")) {
                                intent = new Intent(hostActivity, PairtsMessageActivity.class);
                            }
                            if (typeMsg.equals("修理商家")) {
                                intent = new Intent(hostActivity, RepairMessageActivity.class);
                            }
                            if (typeMsg.equals("补胎商家")) {
                                intent = new Intent(hostActivity, TyreRepairMessageActivity.class);
                            }
                            if (typeMsg.equals("审车商家")) {
                                intent = new Intent(hostActivity, QiuShenMessageActivity.class);
                            }
                            if (typeMsg.equals("综合服务商家")) {
                                intent = new Intent(hostActivity, RefuelMessageActivity.class);
                            }
                            if (typeMsg.equals("吊车商家")) {
                                intent = new Intent(hostActivity, CraneMessageActivity.class);
                            }
                            if (intent != null) {
                                // The company record is passed to the message screen as the "data"
                                // extra.
                                intent.putExtra("data", (Serializable) response.getData());
                                hostActivity.startActivity(intent);
                            }
                        } else {
                            // This one server message sends the user through DataError.exitApp;
                            // any other non-empty message is shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(hostActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(hostActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Pages over its own copy of the fragment list, so clearing the outer list does not change the
     * pages of an adapter that is already installed.
     */
    public class GrowUpPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;

        public GrowUpPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.fragments.addAll(fragments);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * This delegates to the base PagerAdapter, which reports every item as unchanged, so
         * notifyDataSetChanged does not recreate pages that already exist.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * Rebuilds the pager from a level response: one LevelFragment per entry in the response's
     * level list, a new adapter, then a jump to the page for the current level.
     */
    public final void buildLevelPages(GrowUpResponse response) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragments != null && !fragments.isEmpty()) {
            fragments.clear();
        }
        fragments = new ArrayList<>();
        // If the response has no data, the previous level stays, and so does the page jumped to.
        currentLevel = response.getData() != null ? response.getData().getCurrentLevel() : currentLevel;
        // fragments was just replaced by a new empty list, so this block runs on every call.
        if (fragments.isEmpty()) {
            if (response.getData() != null && !response.getData().getList().isEmpty()) {
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    // Each page receives only its index i, not the level entry itself.
                    fragments.add(LevelFragment.newInstance(i));
                }
            }
            // The offscreen limit equals the page count, so every page stays alive. ViewPager
            // raises a limit below 1 to its default when the list is empty.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Leaves a 40 px gap between neighbouring pages.
            viewPager.setPageMargin(40);
            if (viewPager != null) {
                viewPager.removeAllViews();
                viewPager.removeAllViewsInLayout();
            }
            pagerAdapter = new GrowUpPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Maps the one-based level to a zero-based index; ViewPager clamps the index into
            // range. Example: level 3 selects page 2, and level 0 gives -1, which is clamped to
            // page 0.
            viewPager.setCurrentItem(currentLevel - 1);
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one task type, "DAILY" or "NOVICE", which picks the branch that handles the
     * response. Mode "limt" renders top tasks, and any other mode renders the full list. The
     * server list replaces that section's cached list for later toggles.
     */
    public void loadTasks(String taskType, String mode) {
        // Both cached lists are reset on every call, whichever type was requested. The callbacks
        // read the fields when they run, so they fill the most recently created lists.
        noviceTasks = new ArrayList<>();
        dailyTasks = new ArrayList<>();
        String key = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(hostActivity);
            return;
        }
        loadingLayout.showLoading();
        OkHttpResUtils.post().url(IP.FindTasksByType)
                .addParams_2("key", key)
                .addParams_2("taskType", taskType)
                .build().execute(new ResultResCallBack<GetTaskResponse>() {
                    @Override
                    public void onResponse(GetTaskResponse response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // An empty daily list still renders and keeps its section visible.
                                if (taskType.equals("DAILY")) {
                                    if (mode.equals("limt")) {
                                        dailyAdapter.setTopTasks(response.getData());
                                        dailyToggleText.setText("查看更多日常任务");
                                        dailyToggleIcon.setImageResource(R.mipmap.icon_select_down_gray);
                                    } else {
                                        dailyToggleText.setText("收起");
                                        dailyAdapter.setTasks(response.getData());
                                        dailyToggleIcon.setImageResource(R.mipmap.icon_select_up_gray);
                                    }
                                    // The cached list is cleared and then refilled, so it matches
                                    // the server list with no duplicates.
                                    if (!dailyTasks.isEmpty()) {
                                        dailyTasks.clear();
                                    }
                                    dailyTasks.addAll(response.getData());
                                } else if (taskType.equals("NOVICE")) {
                                    // An empty novice list hides the whole novice section:
                                    // container, title and toggle row.
                                    if (!response.getData().isEmpty()) {
                                        if (mode.equals("limt")) {
                                            noviceAdapter.setTopTasks(response.getData());
                                            noviceToggleText.setText("查看更多新手任务");
                                            noviceToggleIcon.setImageResource(R.mipmap.icon_select_down_gray);
                                        } else {
                                            noviceAdapter.setTasks(response.getData());
                                            noviceToggleText.setText("收起");
                                            noviceToggleIcon.setImageResource(R.mipmap.icon_select_up_gray);
                                        }
                                        if (!noviceTasks.isEmpty()) {
                                            noviceTasks.clear();
                                        }
                                        noviceTasks.addAll(response.getData());
                                    } else {
                                        noviceContainer.setVisibility(View.GONE);
                                        noviceTitle.setVisibility(View.GONE);
                                        noviceToggleLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A response with null data hides the novice section, even when
                                // the request was for DAILY tasks.
                                noviceContainer.setVisibility(View.GONE);
                                noviceTitle.setVisibility(View.GONE);
                                noviceToggleLayout.setVisibility(View.GONE);
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                        loadingLayout.showContent();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        loadingLayout.showContent();
                    }
                });
    }

    /**
     * Claims the reward for one task by its id. On code 0 it reloads the header and both sections,
     * choosing each section's mode and label from its expanded flag.
     */
    @Override
    public void onReceiveReward(GetTaskResponse.DataDTO task) {
        String key = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(hostActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.MissionReward)
                .addParams_2("key", key)
                .addParams_2("taskId", task.get_id())
                .build().execute(new ResultResCallBack<GetTaskRewardResponse>() {
                    @Override
                    public void onResponse(GetTaskRewardResponse response, int id) {
                        if (response.getCode() == 0) {
                            if (response != null) {
                                // reloadData runs fleshData, which already requests both lists;
                                // the calls below request them again with explicit modes.
                                reloadData(GrowUpCenterActivity.this);
                                ToastUtils.showToastShort(GrowUpCenterActivity.this, "领取成功");
                                // An expanded section reloads in full with the "收起" label; a
                                // collapsed one reloads top tasks with its "查看更多" label.
                                if (isDailyExpanded(GrowUpCenterActivity.this)) {
                                    loadTasks("DAILY", "more");
                                    getDailyToggleText(GrowUpCenterActivity.this).setText("收起");
                                } else {
                                    loadTasks("DAILY", "limt");
                                    getDailyToggleText(GrowUpCenterActivity.this).setText("查看更多日常任务");
                                }
                                if (isNoviceExpanded(GrowUpCenterActivity.this)) {
                                    getNoviceToggleText(GrowUpCenterActivity.this).setText("收起");
                                    loadTasks("NOVICE", "more");
                                } else {
                                    getNoviceToggleText(GrowUpCenterActivity.this).setText("查看更多新手任务");
                                    loadTasks("NOVICE", "limt");
                                }
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                    }
                });
    }

    /**
     * Gift clicks are received here and have no effect on this screen.
     */
    @Override
    public void onGiftClick(String taskId, String type) {

    }

    /**
     * The static accessors below return fields of the given instance as they stand; view fields
     * are null until init has run.
     */
    public static DayTaskAdapter getDayTaskAdapter(GrowUpCenterActivity activity) {
        return activity.dailyAdapter;
    }

    public static NewTaskAdapter getNewTaskAdapter(GrowUpCenterActivity activity) {
        return activity.noviceAdapter;
    }

    public static TextView getNoviceToggleText(GrowUpCenterActivity activity) {
        return activity.noviceToggleText;
    }

    public static TextView getDailyToggleText(GrowUpCenterActivity activity) {
        return activity.dailyToggleText;
    }

    public static ImageView getNoviceToggleIcon(GrowUpCenterActivity activity) {
        return activity.noviceToggleIcon;
    }

    public static ImageView getDailyToggleIcon(GrowUpCenterActivity activity) {
        return activity.dailyToggleIcon;
    }

    public static boolean isNoviceExpanded(GrowUpCenterActivity activity) {
        return activity.noviceExpanded;
    }

    public static boolean isDailyExpanded(GrowUpCenterActivity activity) {
        return activity.dailyExpanded;
    }

    /**
     * Runs the full fleshData reload on the given instance; the reward callback uses this after a
     * successful claim.
     */
    public static void reloadData(GrowUpCenterActivity activity) {
        activity.fleshData();
    }

    public static RelativeLayout getNoviceToggleLayout(GrowUpCenterActivity activity) {
        return activity.noviceToggleLayout;
    }

    public static LinearLayout getNoviceContainer(GrowUpCenterActivity activity) {
        return activity.noviceContainer;
    }

    public static TextView getNoviceTitle(GrowUpCenterActivity activity) {
        return activity.noviceTitle;
    }

    public static LoadingLayout getLoadingLayout(GrowUpCenterActivity activity) {
        return activity.loadingLayout;
    }
}
