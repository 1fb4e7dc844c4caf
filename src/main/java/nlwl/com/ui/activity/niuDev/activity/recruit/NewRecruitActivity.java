/*
 * Shows two job list pages in a ViewPager2, with a bottom bar that slides out of view or back as
 * the pages report "up" or "down" scrolling. Swiping is off, so the page changes only through
 * launch extras or the ll_find toggle. That toggle reads the tv_select label text as its state and
 * saves the choice as selectType in shared preferences. A publish button opens a two-way dialog
 * leading to driver or repair forms. Back press either restarts a home screen picked by the stored
 * "type" when opened from a push, or checks the user's published records on the server and may
 * show a timed prompt before closing.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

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
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import util.DpConverter;

import listener.ConfirmDialogListener;
import listener.ScrollListener;

/**
 * Implements ScrollListener so the pages can drive the bottom bar through scorll.
 */
public class NewRecruitActivity extends NiuBaseActivity implements ScrollListener {

    public List<Fragment> fragmentList;
    /**
     * Value of the "typefrom" extra; 1 opens page 1 whatever selectType says.
     */
    public int type = 0;
    /**
     * Value of the "postion" extra, passed unchanged to both pages.
     */
    public int postion = 0;
    public LinearLayout ll_find;
    public LinearLayout ll_have;
    public ViewPager2 viewPager2;
    /**
     * 0 for page 0, 1 for page 1; read from and written to the "selectType" preference.
     */
    public int selectType = 0;
    public TextView tv_qz_mp;
    public TextView tv_select;
    public LinearLayout rlBottom;
    public String umPointPage = "";
    /**
     * Set when the "pushtype" extra is "push"; changes what onBackPressed does.
     */
    public boolean isPushStart = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_new;
    }

    // Slides the bottom bar out (what 0) or back in (what 1), one growing step every 2 ms
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick moves the margin by arg1 and sends the next tick with arg1 + 1, so the
            // slide speeds up. For instance, with a start of 150 px and marginHeight 288 px, the
            // margin goes 149, 147, 144, … and is clamped at -288 on tick 30 (1 + … + 30 = 465 ≥
            // 438).
            if (msg.what == 0) {
                // Re-checked on every tick, so when setDisplay flips isHide, a queued hide tick
                // does nothing and the chain stops.
                if (isHide) {
                    rlBottomParams.bottomMargin = rlBottomParams.bottomMargin - msg.arg1;
                    if (rlBottomParams.bottomMargin <= -marginHeight) {
                        rlBottomParams.bottomMargin = -marginHeight;
                        rlBottom.requestLayout();
                    } else {
                        rlBottom.requestLayout();
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = msg.arg1 + 1;
                        mHandler.sendMessageDelayed(message, 2L);
                    }
                }

            }

            if (msg.what == 1) {

                // A queued show tick likewise stops once setHide sets isHide again.
                if (!isHide) {
                    rlBottomParams.bottomMargin = rlBottomParams.bottomMargin + msg.arg1;
                    if (rlBottomParams.bottomMargin >= 0) {
                        // Reaching 0 snaps the bar to 50 dp, the same margin intitView starts it
                        // at.
                        rlBottomParams.bottomMargin = DpConverter.dpToPx(50.0F);
                        rlBottom.requestLayout();
                    } else {
                        rlBottom.requestLayout();
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1 + 1;
                        mHandler.sendMessageDelayed(message, 2L);
                    }
                }
            }

        }
    };
    /**
     * Starts true, so the first "up" from scorll is what first sets it false.
     */
    public boolean isHide = true;
    /**
     * Pixel value of 96 dp; the hide animation stops at minus this margin.
     */
    public int marginHeight;
    public ViewGroup.MarginLayoutParams rlBottomParams;
    public String s = "";
    /**
     * True when the server reports at least one published record; it suppresses the prompt in
     * finishac.
     */
    public boolean isShowDialog = false;

    @Override
    public void initData() {

    }

    @Override
    public void intitView() {
        viewPager2 = findViewById(R.id.viewPager2);
        ll_have = findViewById(R.id.ll_have);
        ll_find = findViewById(R.id.ll_find);
        tv_qz_mp = findViewById(R.id.tv_qz_mp);
        tv_select = findViewById(R.id.tv_select);
        rlBottom = findViewById(R.id.rl_bottom);

        ll_find.setOnClickListener(this);
        ll_have.setOnClickListener(this);

        type = getIntent().getIntExtra("typefrom", 0);
        postion = getIntent().getIntExtra("postion", 0);

        // Page 0 is RecruitFragment and page 1 is JobohuntFragment; the indexes used by
        // setCurrentItem and selectType depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecruitFragment.newInstance(this, this, postion));
        fragments.add(JobohuntFragment.newInstance(this, this, postion));

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager2.setAdapter(adapter);
        // With swiping off, the label text and the current page stay in step.
        viewPager2.setUserInputEnabled(false);
        selectType = SharedPreferencesUtils.getInstances(this).getInt("selectType", 0);
        // typefrom 1 forces page 1, and selectType follows it so the labels below match.
        if (type == 1) {
            viewPager2.setCurrentItem(1);
            selectType = 1;
        } else {
            if (selectType == 1) {
                viewPager2.setCurrentItem(1);
            }
        }
        // The labels are what onClick later compares against, so they must match the page shown
        // here.
        if (selectType == 1) {
            tv_select.setText("我要招人");
            tv_qz_mp.setText("发布招聘信息");
        } else {
            tv_select.setText("我要找工作");
            tv_qz_mp.setText("发布求职名片");
        }

        // Kept for the Handler, which edits this same params object on each tick.
        rlBottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        rlBottomParams.bottomMargin = DpConverter.dpToPx(50.0F);
        rlBottom.requestLayout();
        // Uses a different converter than the 50 dp line above; both give pixels.
        marginHeight = DensityUtil.dip2px(mActivity, 96.0F);

        // getStringExtra is read twice; the null check guards the equals call.
        if (getIntent().getStringExtra("pushtype") != null) {
            if (getIntent().getStringExtra("pushtype").equals("push")) {
                isPushStart = true;
            }
        }
        if (getIntent().getStringExtra("umPointPage") != null) {
            umPointPage = getIntent().getStringExtra("umPointPage");
            // Reports the caller's umPointPage only when the extra is present.
            UmengTrackUtils.JobFunction(NewRecruitActivity.this, umPointPage);
        }
    }

    @Override
    public void onBackPressed() {
        // A push launch may have no screen below it, so a home screen is started instead of the
        // normal exit path.
        if (isPushStart) {
            String typeStr = SharedPreferencesUtils.getInstances(this).getString("type");
            // A missing or empty "type" preference counts as 0, which matches no branch.
            int type = TextUtils.isEmpty(typeStr) ? 0 : Integer.valueOf(typeStr);
            // Cleared first, so if no branch matches, the next back press goes through getData.
            isPushStart = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK with CLEAR_TASK leaves the started home screen as the only activity in
                // a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else
            getData();
    }

    /**
     * Serves the prebuilt fragments by index instead of creating new ones.
     */
    public class MyFragmentPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragmentList = new ArrayList<>();

        public MyFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fList) {
            super(fragmentManager, lifecycle);
            this.fragmentList = fList;
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // Toggles between the two pages, using the tv_select text as the current state.
        if (id == R.id.ll_find) {
            // "我要找工作" means page 0 is showing, so this switches to page 1 and saves 1 for the next
            // launch.
            if (tv_select.getText().toString().equals("我要找工作")) {
                viewPager2.setCurrentItem(1);
                SharedPreferencesUtils.getInstances(this).putInt("selectType", 1);
                tv_select.setText("我要招人");
                tv_qz_mp.setText("发布招聘信息");
                // JobRoleChange gets 1 when moving to page 1 and 2 when moving back to page 0.
                umposint(1);
            } else {
                SharedPreferencesUtils.getInstances(this).putInt("selectType", 0);
                viewPager2.setCurrentItem(0);
                tv_select.setText("我要找工作");
                tv_qz_mp.setText("发布求职名片");
                umposint(2);
            }

        } else if (id == R.id.ll_have) {
            // Sets name and name2 from the current label; the dialog callbacks below branch on
            // these strings.
            if (tv_select.getText().toString().equals("我要找工作")) {
                name = "发布司机名片";
                name2 = "发布修理工名片";
                UmengTrackUtils.JobSubmitButtonClick(NewRecruitActivity.this, 2,"列表页");
            } else {
                name = "发布司机招聘";
                name2 = "发布修理工招聘";
                UmengTrackUtils.JobSubmitButtonClick(NewRecruitActivity.this, 1,"列表页");
            }
            // Yes opens a driver form and No a repair form; the name text picks the recruit or
            // seek-job version.
            DialogHintUtils.showAlertFaBu(NewRecruitActivity.this, name, name2, new ConfirmDialogListener() {
                @Override
                public void No() {
                    if (name2.equals("发布修理工招聘")) {
                        UmengTrackUtils.JobSubmitSelectType(getApplicationContext(),2);
                        AddUpdateThreeRecruitRepairActivity.launch((Activity) getThis());
                    } else {
                        AddUpdateThreeSeekJobRepairActivity.launch((Activity) getThis());
                        UmengTrackUtils.JobSubmitSelectType(getApplicationContext(),2);
                    }

                }

                @Override
                public void Yes() {
                    if (name.equals("发布司机招聘")) {
                        AddUpdateThreeRecruitDriverActivity.launch((Context) getThis());
                        UmengTrackUtils.JobSubmitSelectType(getApplicationContext(),1);
                    } else {
                        AddUpdateThreeSeekJobDriverActivity.start((Context) getThis());
                        UmengTrackUtils.JobSubmitSelectType(getApplicationContext(),1);
                    }

                }
            });
        }
    }

    private void umposint(int position) {
        UmengTrackUtils.JobRoleChange(NewRecruitActivity.this, position);
    }

    /**
     * Runs on a normal back press; every path ends in finish(), except the publish dialog in
     * finishac.
     */
    public void getData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key sends the user through DataError.exitApp before this screen closes.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            finish();
            return;
        }
        // Without a connection the server check and prompt are skipped and the screen just closes.
        if (!NetUtils.isConnected(mActivity)) {
            finish();
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MY_FORJOB)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<SellCarListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finish();
                    }

                    @Override
                    public void onResponse(SellCarListModel response, int id) {
                        // Any non-zero code or missing data closes the screen without a prompt.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getCount() > 0) {
                                isShowDialog = true;
                            } else {
                                isShowDialog = false;
                            }
                            finishac();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Default to the seek-job card labels; only an ll_have click changes them, and finishac's
     * chooser reuses whatever values they hold.
     */
    public String name = "发布司机名片";
    public String name2 = "发布修理工名片";

    /**
     * Shows the publish prompt or closes the screen. The "fbtime" preference holds the earliest
     * time the prompt may appear again.
     */
    private void finishac() {
        long Time = SharedPreferencesUtils.getInstances(mActivity).getLong("fbtime");
        long currentTime = System.currentTimeMillis();

        // The publish prompt is shown at most once per interval and only when nothing is published yet
        if (currentTime > Time && !isShowDialog) {
            // 8,640,000 ms is 144 minutes. The next allowed time is saved before the dialog shows,
            // so closing it still starts the wait.
            long nextShowTime = currentTime + 8640000L;
            SharedPreferencesUtils.getInstances(mActivity).putLong("fbtime", nextShowTime);

            s = "没有找到合适的工作？发布名片信息，为您匹配精准的招聘信息！";
            // tv_select is null only if intitView has not run; the default text is then used.
            if (tv_select != null) {
                if (tv_select.getText().toString().equals("我要找工作")) {
                    s = "没有找到合适的工作？发布名片信息，为您匹配精准的招聘信息！";
                } else {
                    s = "先去发布你的求职名片吧，让老板主动联系你！";

                }
            }

            DialogHintUtils.showqzzp(NewRecruitActivity.this, s, new ConfirmDialogListener() {
                @Override
                public void No() {
                    UmengTrackUtils.JobAlertClick(getThis(),"列表页","关闭");
                    // Closing the prompt also closes this screen.
                    finish();
                }

                @Override
                public void Yes() {
                    // Choosing to publish does not call finish(), so this screen stays open under
                    // the chooser and form.
                    UmengTrackUtils.JobAlertClick(getThis(),"列表页","去发布");

                    DialogHintUtils.showAlertFaBu(NewRecruitActivity.this, name, name2, new ConfirmDialogListener() {
                        @Override
                        public void No() {
                            // Same routing as the ll_have dialog, without the JobSubmitSelectType
                            // tracking.
                            if (name2.equals("发布修理工招聘")) {
                                AddUpdateThreeRecruitRepairActivity.launch((Activity) getThis());
                            } else {
                                AddUpdateThreeSeekJobRepairActivity.launch((Activity) getThis());
                            }

                        }

                        @Override
                        public void Yes() {
                            if (name.equals("发布司机招聘")) {
                                AddUpdateThreeRecruitDriverActivity.launch((Context) getThis());
                            } else {
                                AddUpdateThreeSeekJobDriverActivity.start((Context) getThis());
                            }

                        }
                    });
                }
            });
        } else {
            finish();
        }

    }


    /**
     * Any text other than "up" or "down" is ignored.
     */
    @Override
    public void scorll(String msg) {

        if (msg.equals("up")) {
            setDisplay();
        }
        if (msg.equals("down")) {
            setHide();
        }
    }

    /**
     * Sets isHide before sending, so any hide ticks already queued stop at their next check.
     */
    private void setDisplay() {
        isHide = false;
        // Covers a call that arrives before intitView has stored the params.
        if (rlBottomParams == null) {
            rlBottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }

        Message msg1 = new Message();
        msg1.what = 1;
        // The first step is 1 px; the Handler raises it by 1 px on each later tick.
        msg1.arg1 = 1;
        mHandler.sendMessage(msg1);
    }

    /**
     * Mirror of setDisplay; it starts the accelerating slide down to -marginHeight.
     */
    private void setHide() {
        isHide = true;
        if (rlBottomParams == null) {
            rlBottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }

        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 1;
        mHandler.sendMessage(msg);

    }


}
