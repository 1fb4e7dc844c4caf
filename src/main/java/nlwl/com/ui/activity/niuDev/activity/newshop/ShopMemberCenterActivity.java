/*
 * Hosts a two-tab membership screen (merchant membership and used-car membership) in a ViewPager
 * that is driven by a SlidingTabLayoutNew. intitView reads the launch extras into fields:
 * category, goodsType, xf, source_page and the car details. It may send the user to login first.
 * initData then packs those fields into one Bundle, gives it to only one of the two fragments, and
 * picks the starting tab. A goodsType of 9, 10 or 14 sends the arguments to the used-car fragment
 * and opens tab 1; any other value uses the merchant fragment on tab 0.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayoutNew;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.fragment.CarMemberFragment;
import nlwl.com.ui.activity.niuDev.fragment.ShopMemberFragment;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ShopMemberCenterActivity extends NiuBaseActivity implements View.OnClickListener {
    public VpAdapter adapter;

    public ViewPager vp;
    public List<Fragment> fragments = new ArrayList<>();
    public SlidingTabLayoutNew stl;
    /**
     * Tab labels. Their length also sets the adapter's page count, so it must match the number of
     * fragments added in initData.
     */
    public String[] titles = {"商家会员", "二手车会员"};
    public ShopMemberFragment one_f;   //商家
    public CarMemberFragment two_f;//二手车
    public int category = 0;
    /**
     * The default of 13 selects the merchant tab, because initData compares this value against 9,
     * 10 and 14.
     */
    public int goodsType = 13;//9、10、14 打开二手车会员
    /**
     * Set only for "push" launches. onBackPressed reads it to choose between finishing and
     * rebuilding the home screen.
     */
    public boolean isPushStart = false;
    public String car = "";
    public String carId = "";
    public int buyType = 3;
    public String xf = "";
    public String source_page = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_member_center;
    }


    @Override
    public void intitView() {
        vp = (ViewPager) findViewById(R.id.vp);
        stl = (SlidingTabLayoutNew) findViewById(R.id.stl);
        // On KitKat and later, a tint manager colours the status and navigation bars. On Lollipop
        // and later, the next block clears the translucent flags again and switches to a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintResource(R.color.activities_video_00fb);
            tintManager.setStatusBarTintResource(R.color.activities_video_00fb);
        }

        //状态栏透明，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            /*
             * 表示 Activity 的布局会延伸到状态栏的区域内,
             * 但是不会隐藏它.
             */
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw beneath the status
            // bar while keeping the layout insets stable.
            decorView.setSystemUiVisibility(option);
            /*
             * 设置状态栏为透明的
             */
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Plain launches take category and goodsType from the extras, with defaults 0 and 13.
        // String extras are copied only when present, so the fields keep their "" defaults instead
        // of null.
        category = getIntent().getIntExtra("category", 0);
        goodsType = getIntent().getIntExtra("goodsType", 13);
        if (getIntent().getStringExtra("source_page") != null) {
            source_page = getIntent().getStringExtra("source_page");
        }
        if (getIntent().getStringExtra("xf") != null) {
            xf = getIntent().getStringExtra("xf");
        }
        if (getIntent().getStringExtra("type") != null) {
            // Push and task launches need a stored login key. Without one, the user goes to the
            // visitor login screen and this activity finishes, returning before the car extras are
            // read.
            if (getIntent().getStringExtra("type").equals("push") || getIntent().getStringExtra("type").equals("task")) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                    //没有登录
                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

                // Only push launches mark isPushStart. They re-read category, goodsType and xf; xf
                // is read without a null check here, and initData tests it with TextUtils.isEmpty.
                if (getIntent().getStringExtra("type").equals("push")) {
                    isPushStart = true;
                    category = Integer.valueOf(getIntent().getIntExtra("category", 0));
                    goodsType = Integer.valueOf(getIntent().getIntExtra("goodsType", 13));
                    xf = getIntent().getStringExtra("xf");
                }
            }
        }

        // The car extra gates the whole group: the car ID and the buy type (default 3) are read
        // only when it is present.
        if (getIntent().getStringExtra("car") != null) {
            car = getIntent().getStringExtra("car");
            carId = getIntent().getStringExtra("_KEY_TO_QUERY_CAR_ID_");
            buyType = getIntent().getIntExtra("_KEY_TO_QUERY_BUY_TYPE_", 3);
        }


    }

    @Override
    public void initData() {
        // One Bundle is filled, and only the fragment chosen below receives it; the other fragment
        // is created without these arguments.
        Bundle b = new Bundle();
        two_f = CarMemberFragment.newInstance(this);
        one_f = ShopMemberFragment.newInstance();
        b.putInt("category", category);
        b.putInt("goodsType", goodsType);
        b.putString("source_page", source_page);
        // A null or empty xf becomes "", so the receiving fragment always finds a non-null string
        // under that key.
        if (!TextUtils.isEmpty(xf)) {
            b.putString("xf", xf);
        } else {
            b.putString("xf", "");
        }

        // Example: goodsType 9 adds the car name, the car ID and a fixed buy type of 3, then
        // attaches the bundle to the used-car fragment. goodsType 10 or 14 attaches it without car
        // fields, and 13 attaches it to the merchant fragment.
        if (goodsType == 9 || goodsType == 10 || goodsType == 14) {
            if (goodsType == 9) {
                b.putString("car", car);
                b.putString("_KEY_TO_QUERY_CAR_ID_", carId);//车型ID
                b.putInt("_KEY_TO_QUERY_BUY_TYPE_", 3);
            }
            two_f.setArguments(b);
        } else {
            one_f.setArguments(b);
        }

        // Order matters: index 0 must be the merchant fragment and index 1 the used-car fragment,
        // to line up with titles and the tab selection below.
        fragments.add(one_f);
        fragments.add(two_f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page switch stops all GSYVideoPlayer videos, so playback does not continue
                // on the page just left.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 covers both pages, so neither fragment is torn down while the user swipes
        // between tabs.
        vp.setOffscreenPageLimit(2);
        adapter = new VpAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so it is bound after
        // setAdapter.
        stl.setViewPager(vp);
        // This is the same goodsType test as above, so the tab whose fragment received the
        // arguments is shown first.
        if (goodsType == 9 || goodsType == 10 || goodsType == 14) {
            vp.setCurrentItem(1);
            stl.setCurrentTab(1);
        }
        app = (App) mActivity.getApplication();

    }

    @Override
    public void onBackPressed() {
        if (isPushStart) {
            // The stored user type string is parsed to an int, and values 1 to 7 each map to one
            // home activity.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared first so that, if the type matches no branch, the activity stays open and
            // the next back press simply finishes it.
            isPushStart = false;
            //按用户类型回到对应的首页
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current back stack, so the home screen
                // becomes the root of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }


        } else {
            finish();
        }
    }

    /**
     * Serves the pre-built fragments list, so getItem hands back the instances created in initData
     * rather than building new ones.
     */
    public class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, from titles. fragments must hold at least as many entries, or getItem
            // throws IndexOutOfBoundsException.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
