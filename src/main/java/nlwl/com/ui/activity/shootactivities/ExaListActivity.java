/*
 * Shows a screen with two tabs under a sliding tab strip, each tab backed by its own fragment.
 * onCreate inflates the layout, binds views through ButterKnife, tints or clears the system bars
 * depending on the platform level, and only then builds the pager, because setupViewPager uses the
 * bound vp and stl fields. The inner TabPagerAdapter reads the outer titles array and fragments
 * list, so both must hold entries in the same order: titles gives the page count and labels,
 * fragments the content. The back button, wired to onClick by the binding class, closes the
 * activity.
 */
package nlwl.com.ui.activity.shootactivities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.ShopUploadDriverFragment;
import nlwl.com.ui.fragment.ShopUploadShoopFragment;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 商家审核、司机审核上传列表页面
 */
public class ExaListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Its length is the page count; index 0 labels the shop fragment and index 1 the driver
     * fragment, matching the order they are added to fragments.
     */
    public String[] titles = {"商家审核", "司机审核"};
    public List<Fragment> fragments;
    public ShopUploadShoopFragment shopFragment;
    public ShopUploadDriverFragment driverFragment;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_exalist);
        ButterKnife.bind(this);
        // From KitKat the status bar is made translucent and tinted with the whilte colour
        // resource through SystemBarTintManager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager helper = new SystemBarTintManager(this);
            helper.setStatusBarTintEnabled(true);
            helper.setNavigationBarTintEnabled(true);
            helper.setStatusBarTintResource(R.color.whilte);
            helper.setNavigationBarTintResource(R.color.whilte);
            // From Lollipop the translucent flags are removed again and the window draws its own
            // transparent status bar, with content laid out behind it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = ExaListActivity.this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }
        setupViewPager();
    }

    public final void setupViewPager() {
        fragments = new ArrayList<>();
        shopFragment = new ShopUploadShoopFragment();
        driverFragment = new ShopUploadDriverFragment();
        fragments.add(shopFragment);
        fragments.add(driverFragment);

        // With two pages, a limit of 2 keeps both fragments attached while the user switches tabs.
        vp.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tab strip reads the page count and titles from the
        // adapter of vp.
        stl.setViewPager(vp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
        }
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Taken from titles, not fragments; a fragment without a title is never shown, and a
            // title without a fragment makes getItem throw IndexOutOfBoundsException.
            return titles.length;
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the same instances built in setupViewPager rather than new fragments.
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
