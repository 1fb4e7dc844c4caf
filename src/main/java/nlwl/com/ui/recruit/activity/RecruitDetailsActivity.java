/*
 * Shows one or more recruitment or job-seeking posts as swipeable pages in a ViewPager2, with one
 * fragment per post. Callers start it through one of the static starters. Each starter puts a
 * RecruitDetailsArg into the intent and copies its enabled flag into the static isFromSeek.
 * parseIntent reads the arg back, and initContent builds the pages from it. A push launch instead
 * builds the arg in onCreate from intent extras and marks itself, so that back opens a home screen
 * chosen by a stored type. Lifecycle callbacks report view time and an exit event.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.core.ListUtils;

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
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.RecruitDriverDetailsFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.RecruitRepairDetailsFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.SeekJobDriverDetailFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.SeekJobRepairDetailsFragment;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.dialog.SlideGuideDialog;
import nlwl.com.ui.recruit.adapter.FragmentPagerAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class RecruitDetailsActivity extends BaseRecruitActivity {

    /**
     * Static, because enabled is not written to the parcel. Every starter and the push path set
     * it, and every fragment created here receives it.
     */
    public static boolean isFromSeek;
    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;
    /**
     * Null until parseIntent or the push path in onCreate fills it. createFragment reads its
     * recruit type, so it must be set before any pages are built.
     */
    public RecruitDetailsArg recruitArg;//招聘职位

    /**
     * Set only by the push path in onCreate. While true, back opens a home screen instead of the
     * previous one.
     */
    public boolean pushLaunched = false;
    /**
     * Reset in each onStart, so onStop reports only the latest visible period.
     */
    public long startTime;

    /**
     * The extra key must match the one parseIntent reads. isFromSeek is set before the launch, so
     * fragments created later see this caller's value and not a previous launch's.
     */
    public static void startFromContext(Context context, RecruitDetailsArg recruitDetailsArg) {
        Intent intent = new Intent(context, RecruitDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", recruitDetailsArg);
        isFromSeek=recruitDetailsArg.getEnabled();
        context.startActivity(intent);
    }
    /**
     * Same as startFromContext, but the launch goes through the fragment.
     */
    public static void startFromFragment(Fragment fragment, RecruitDetailsArg recruitDetailsArg) {
        Intent intent = new Intent(fragment.getActivity(), RecruitDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", recruitDetailsArg);
        isFromSeek=recruitDetailsArg.getEnabled();
        fragment.startActivity(intent);
    }
    /**
     * Same as startFromContext, but launched from a FragmentActivity.
     */
    public static void startFromActivity(FragmentActivity activity, RecruitDetailsArg recruitDetailsArg) {
        Intent intent = new Intent(activity, RecruitDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", recruitDetailsArg);
        isFromSeek=recruitDetailsArg.getEnabled();
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_details;
    }

    @Override
    public void initContent() {
        if (null != recruitArg) {
            List<Fragment> fragments = createFragments(recruitArg);
            FragmentPagerAdapter sectionPagerAdapter = new FragmentPagerAdapter(getThis(), fragments);
            vpContent.setAdapter(sectionPagerAdapter);
            // Count is the index of the first page to show; for example, three tags with count 1
            // open on the second page, with no scroll animation.
            if(ListUtils.isNotEmpty(recruitArg.getTags())){
                vpContent.setCurrentItem(recruitArg.getCount(), false);
            }
            // Keeps up to three pages on each side of the current one alive, so nearby posts are
            // already built when swiped to.
            vpContent.setOffscreenPageLimit(3);
        }
        // Called even when recruitArg is null, because showGuideDialog makes its own check.
        showGuideDialog();
    }

    public void showGuideDialog(){
        // The guide only applies when there is a tag list, which is the only case with more than
        // one page to swipe.
        if(null!=recruitArg&&ListUtils.isNotEmpty(recruitArg.getTags())){
            boolean has_recruit_guide = SharedPreferencesUtils.getInstances(getThis()).getBoolean("key_recruit_guide");
            if(!has_recruit_guide){
                // The flag is stored before the dialog is shown, so the guide appears only once,
                // even if it is dismissed at once.
                SharedPreferencesUtils.getInstances(getThis()).putBoolean("key_recruit_guide", true);
                new SlideGuideDialog().show(getSupportFragmentManager(), "SlideGuideDialog");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (pushLaunched) {
            // The stored type must be a whole number. Values 1 to 7 pick a home activity, and any
            // other value just finishes.
            String type = SharedPreferencesUtils.getInstances(this).getString("type");
            int porsition=Integer.valueOf(type);
            // Cleared first, so that later back presses are not redirected again.
            pushLaunched=false;
            if(porsition==1){
                //司机
                Intent new_activity = new Intent(activity, HomeDriverActivity.class);
                // NEW_TASK with CLEAR_TASK drops the current back stack, so the home screen
                // becomes the task root. The return skips super.onBackPressed.
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else if(porsition==2){
                //配件
                Intent new_activity = new Intent(activity, HomePairtsActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else if(porsition==3){
                //维修
                Intent new_activity = new Intent(activity, HomeRepairActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else if(porsition==4){
                //轮胎
                Intent new_activity = new Intent(activity, HomeTyreRepairActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else if(porsition==5){
                //深车
                Intent new_activity = new Intent(activity, HomeShenCheActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else  if(porsition==6){
                //加油
                Intent new_activity = new Intent(activity, HomeRefuelActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }  else  if(porsition==7){
                //吊车
                Intent new_activity = new Intent(activity, HomeCraneActivity.class);
                new_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new_activity);
                finish();
                return;
            }else{
                // After finish, control falls through to super.onBackPressed below.
                finish();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only push launches take this path; other launches keep the recruitArg that parseIntent
        // set.
        if (null != getIntent().getStringExtra("type") && getIntent().getStringExtra("type").equals("push")) {
            // 收到推送
            String key = SharedPreferencesUtils.getInstances(activity).getString("key");
            // With no stored key, the login screen opens and this activity closes.
            if (TextUtils.isEmpty(key)) {
                startActivity(new Intent(activity, LoginVisitorActivity.class));
                finish();
            } else {
                if (null != getIntent().getStringExtra("id") && null != getIntent().getStringExtra("goType")) {
                    String goType = getIntent().getStringExtra("goType");
                    // The push id becomes the title. With no tags set, createFragments passes it
                    // as the single page's item string.
                    String title = getIntent().getStringExtra("id");
                    pushLaunched = true;
                    recruitArg = new RecruitDetailsArg();
                    recruitArg.setTitle(title);
                    // goType must be a whole number; createFragment uses it to choose the fragment
                    // class.
                    recruitArg.setRecruitType(Integer.valueOf(goType));
                    recruitArg.setPinned(true);
                    recruitArg.setFavorite(false);
                    // The static flag is reset so a value from an earlier launch does not reach
                    // the pushed page.
                    isFromSeek = false;
                    recruitArg.setEnabled(isFromSeek);
                    initContent();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logged every time the activity is destroyed.
        BuriedPointUtils.clickBuriedPoint(activity,"Inter_Job_Detail", "RecruitDetail_Back_Click", "click");
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime= System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The duration is in milliseconds since the most recent onStart.
        BuriedPointUtils.residenceTimeBuriedPoint(activity,"Inter_Job_Detail", "RecruitDetailPage_View", "view", (System.currentTimeMillis()-startTime));
    }

    @Override
    public void parseIntent(Intent intent) {
        // Stays null if the extra is missing, and initContent then builds no pages.
        recruitArg = intent.getParcelableExtra("_KEY_TO_QUERY_RECRUIT_ARG_");
    }

    public final List<Fragment> createFragments(RecruitDetailsArg recruitDetailsArg) {
        List<Fragment> fragments = new ArrayList<>();
        // A tag list gives one page per tag id; otherwise there is a single page built from the
        // title.
        if (ListUtils.isNotEmpty(recruitDetailsArg.getTags())) {
            List<String> tags = recruitDetailsArg.getTags();
            for (int i = 0; i < tags.size(); i++) {
                String id = tags.get(i);
                // Tag pages are never pinned or marked as favorite; the arg's pinned and favorite
                // flags only affect the single-page case.
                fragments.add(createFragment(id, false, false));
            }
        } else {
            fragments.add(createFragment(recruitDetailsArg.getTitle(), recruitDetailsArg.getPinned(), recruitDetailsArg.getFavorite()));
        }
        return fragments;
    }


    public final Fragment createFragment(String itemJson, boolean isPinned, boolean isFavorite) {
        // The switch reads the recruitArg field and not the parameter, so every page gets the same
        // fragment class.
        switch (recruitArg.getRecruitType()) {
            case 1:
                //司机
                return RecruitDriverDetailsFragment.newInstance(itemJson,isPinned,isFavorite,this,isFromSeek);
            case 2:
                //维修
                return RecruitRepairDetailsFragment.newInstance(itemJson,isPinned,isFavorite,this,isFromSeek);
            case 3:
                //求职司机
                return SeekJobDriverDetailFragment.newInstance(itemJson,isPinned,isFavorite,this,isFromSeek);
            case 4:
                //求职维修
                return SeekJobRepairDetailsFragment.newInstance(itemJson,isPinned,isFavorite,this,isFromSeek);
        }
        // A recruit type outside 1 to 4 gives an empty placeholder fragment.
        return new Fragment();
    }
}
