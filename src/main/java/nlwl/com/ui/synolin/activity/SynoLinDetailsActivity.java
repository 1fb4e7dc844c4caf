/*
 * Shows one or more detail pages in a ViewPager2, one SynoLinDetailsFragment per id taken from a
 * SynoLinDetailsEvent. Callers start it through the static launch methods, which put the event in
 * the intent and set the shared isTypeOne flag. parseIntent reads the extras, and initContent
 * builds the fragments, picks the starting page and registers the page-change callback that
 * records swipes. A push launch is handled in onCreate instead: it builds the event from an "id"
 * extra, needs a stored login key, and makes back navigation restart a home screen chosen by a
 * stored type.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import nlwl.com.ui.dialog.SlideGuideDialog;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.synolin.fragment.SynoLinDetailsFragment;
import nlwl.com.ui.recruit.adapter.FragmentPagerAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

public class SynoLinDetailsActivity extends BaseRecruitActivity {

    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;
    /**
     * Holds either a list of ids with a start position, or one id with edit, share and first-add
     * flags. It stays null when the intent has no parcel and it is not a push launch, and then no
     * pages are built.
     */
    public SynoLinDetailsEvent event;
    public String title;
    /**
     * Static; every launch sets it from its own event's type (the parcel does not carry the type),
     * and a push launch clears it.
     */
    public static boolean isTypeOne;
    /**
     * Set only by a push launch in onCreate, and cleared on the first back press, which then
     * restarts a home screen instead of simply going back.
     */
    public boolean isPushLaunch = false;
    public String sharePageName = "";//跳转到分享页来自于哪个页面

    @Override
    public int getLayoutId() {
        return R.layout.activity_normemex_car_details;
    }

    @Override
    public void parseIntent(Intent intent) {
        // The key must match the one the launch methods use when they put the event.
        event = intent.getParcelableExtra("_KEY_TO_QUERY_ARG_");
        title = intent.getStringExtra("title");
        // A missing or null extra keeps the empty-string default, so fragments never receive null
        // for sharePageName.
        if (getIntent().getStringExtra("sharePageName") != null) {
            sharePageName = getIntent().getStringExtra("sharePageName");
        }
    }

    @Override
    public void initContent() {
        if (event != null) {
            final List<Fragment> fragments = createFragments(event);
            final FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getThis(), fragments);
            vpContent.setAdapter(fragmentAdapter);
            //如果是集合
            if (ListUtils.isNotEmpty(event.getIds()))
                vpContent.setCurrentItem(event.getPosition(), false);
            // Keeps up to three pages on each side of the current one alive instead of rebuilding
            // them on swipe.
            vpContent.setOffscreenPageLimit(3);
            vpContent.registerOnPageChangeCallback(pageChangeCallback);
        }
        // Called even when event is null; showSlideGuide checks for that itself.
        showSlideGuide();
    }

    public String getPageTitle() {
        return title;
    }

    public static void launch(Context context, SynoLinDetailsEvent event) {
        Intent intent = new Intent(context, SynoLinDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_ARG_", event);
        // Must be set before startActivity because createFragment reads the static flag when the
        // pages are built.
        isTypeOne = event.getType() == 1;
        context.startActivity(intent);
    }

    public static void launch(Context context, SynoLinDetailsEvent event, String sharePageName) {
        Intent intent = new Intent(context, SynoLinDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_ARG_", event);
        isTypeOne = event.getType() == 1;
        intent.putExtra("sharePageName", sharePageName);
        context.startActivity(intent);
    }

    public static void launch(Context context, SynoLinDetailsEvent event, String title, String sharePageName) {
        Intent intent = new Intent(context, SynoLinDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_ARG_", event);
        isTypeOne = event.getType() == 1;
        intent.putExtra("title", title);
        intent.putExtra("sharePageName", sharePageName);
        intent.putExtra("fb", "fb");
        context.startActivity(intent);
    }

    public static void launch(Fragment fragment, SynoLinDetailsEvent event) {
        Intent intent = new Intent(fragment.getActivity(), SynoLinDetailsActivity.class);
        intent.putExtra("_KEY_TO_QUERY_ARG_", event);
        if (event.getType() == 1) {
            //判断是哪种类型
            isTypeOne = true;
        } else {
            isTypeOne = false;
        }
        fragment.startActivity(intent);
    }

    /**
     * With ids, each id gets a plain page with edit, share and first-add all off; otherwise one
     * page uses the event's own id and flags. For example, ids [a, b] gives two pages with every
     * flag false, while an empty list with showEdit true gives one page that shows edit.
     */
    public final List<Fragment> createFragments(SynoLinDetailsEvent event) {
        List<Fragment> fragments = new ArrayList<>();
        if (ListUtils.isNotEmpty(event.getIds())) {
            List<String> ids = event.getIds();
            for (String id : ids) {
                fragments.add(createFragment(id, false, false, false));
            }
        } else {
            fragments.add(createFragment(event.getId(), event.isShowEdit(), event.isShowShare(), event.isFirstAdd()));
        }
        return fragments;
    }

    public final Fragment createFragment(String id, boolean isShowEdit, boolean isShareShow, boolean isFirstAdd) {
        // Passes this activity, the current static isTypeOne and sharePageName into every page, so
        // both must be set before initContent runs.
        return SynoLinDetailsFragment.newInstance(id, isShowEdit, isShareShow, isFirstAdd, this, isTypeOne, sharePageName);
    }


    /**
     * Registered in initContent and unregistered in onDestroy. Each page selection reports a
     * "TruckDetailSlide" event; the other two overrides only call super.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            UmengTrackUtils.emptyMobClickAgent(activity, "TruckDetailSlide");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };


    /**
     * The guide shows only for multi-page launches, and only while the stored flag is unset. The
     * flag is written before the dialog is shown, so later launches skip it however the dialog is
     * closed.
     */
    public void showSlideGuide() {
        if (event != null && ListUtils.isNotEmpty(event.getIds())) {
            if (!SharedPreferencesUtils.getInstances(getThis()).getBoolean("key_normemex_car_guide")) {
                SharedPreferencesUtils.getInstances(getThis()).putBoolean("key_normemex_car_guide", true);
                new SlideGuideDialog().show(getSupportFragmentManager(), SlideGuideDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isPushLaunch) {
            // The stored type must be numeric text, since Integer.valueOf throws on anything else;
            // isPushLaunch is cleared right after reading it.
            Integer integer = Integer.valueOf(SharedPreferencesUtils.getInstances(SynoLinDetailsActivity.this).getString("type"));
            isPushLaunch = false;
            // Types 1 to 7 each open a home screen as a new task that clears the existing back
            // stack, then finish and return. The Integer unboxes for each comparison.
            if (integer == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (integer == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // For an unknown type the screen finishes and control still falls through to
                // super.onBackPressed below.
                finish();
            }
        }
        // Reached for every non-push launch and for an unknown stored type.
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an intent whose "type" extra equals "push" goes on; any other launch stops here
        // after the base setup.
        if (getIntent().getStringExtra("type") == null || !getIntent().getStringExtra("type").equals("push")) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String id = getIntent().getStringExtra("id");
        isPushLaunch = true;
        isTypeOne = false;

        // The event is built from the id extra alone, so it has no ids list and yields exactly one
        // page.
        event = new SynoLinDetailsEvent(id);
        event.setShowEdit(true);
        // Edit is hidden only when "isEdit" is exactly "1"; either branch overwrites the
        // setShowEdit(true) above.
        if (getIntent().getStringExtra("isEdit") != null && getIntent().getStringExtra("isEdit").equals("1")) {
            event.setShowEdit(false);
        } else {
            event.setShowEdit(true);
        }

        // Without a stored key, the visitor login screen opens and this one closes before any page
        // is built. With a key but no id extra, it just closes.
        if (TextUtils.isEmpty(key)) {
            startActivity(new Intent(activity, LoginVisitorActivity.class));
            finish();
        } else {
            if (getIntent().getStringExtra("id") == null) {
                finish();
            } else {
                initContent();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before dropping the reference so the pager stops calling it. The analytics
        // point below is logged on every destroy, including after a push back-press.
        vpContent.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = null;
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck_Detail", "TruckDetail_Back_Click", "click");
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
