/*
 * Shows one store's page with two tabs, all goods and goods categories. The tabs are two fragments
 * stacked in one FrameLayout and switched by show and hide. The store id, name and logo come from
 * the launching Intent and are exposed through getters. An empty store id stops setup before any
 * fragment or tab exists. Each tab change releases every playing video before the switch.
 */
package nlwl.com.ui.shoppingmall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.shoppingmall.fragment.StoreAllFragment;
import nlwl.com.ui.shoppingmall.fragment.StoreTypeFragment;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.ViewFindUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.tlTab)
    public CommonTabLayout tlTab;

    /**
     * The three arrays are read by the same index when tabs are built, so they must keep the same
     * length and order.
     */
    public String[] tabTitles = {"全部商品", "商品分类"};
    public int[] selectedIcons = {R.drawable.icon_store_all_false, R.drawable.icon_store_type_false};
    public int[] unselectedIcons = {R.drawable.icon_store_all_true, R.drawable.icon_store_type_true};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    public String storeId;
    public String storeName;
    public String storeLogo;
    /**
     * Starts at 0 to match fragment "0", which is the one shown after setup.
     */
    public int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);

        storeName = getIntent().getStringExtra("storeName");
        storeLogo = getIntent().getStringExtra("storeLogo");
        storeId = getIntent().getStringExtra("storeId");
        // With an empty id, fragments stays null and no tab listener is set, so the tab handlers
        // below never run against a missing list.
        if (TextUtils.isEmpty(storeId)) {
            return;
        }

        initFragments();
        initView();
    }

    /**
     * Uses the tags "0" and "1" so that fragments the manager brings back after recreation are
     * reused instead of added again. When both are found, it resets the view to tab 0, matching
     * currentTab's initial value. If only one is found, a fresh pair is created and added.
     */
    public final void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        Fragment restored0 = fragmentManager.findFragmentByTag("0");
        Fragment restored1 = fragmentManager.findFragmentByTag("1");
        if (restored0 != null && restored1 != null) {
            fragments.add(restored0);
            fragments.add(restored1);
            fragmentManager.beginTransaction()
                    .show(restored0)
                    .hide(restored1)
                    .commit();
            return;
        }
        StoreAllFragment fragment1 = new StoreAllFragment();
        StoreTypeFragment fragment2 = new StoreTypeFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);

        // Both fragments are added in one transaction, with the second one hidden. Later tab
        // switches only toggle visibility, so each fragment keeps its state.
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0")
                .show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1")
                .hide(fragments.get(1))
                .commit();
    }

    public final void initView() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Tab i gets tabTitles[i] with unselectedIcons[i] and selectedIcons[i], in the order
            // TabEntity's constructor takes them.
            tabEntities.add(new TabEntity(tabTitles[i], unselectedIcons[i], selectedIcons[i]));
        }
        tlTab = ViewFindUtils.find(getWindow().getDecorView(), R.id.tlTab);
        tlTab.setTabData(tabEntities);
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                AnimationUtils.startAnimation(tlTab.getIconView(position));
            }

            @Override
            public void onTabSelect(int position) {
                AnimationUtils.startAnimation(tlTab.getIconView(position));
                // The icon animation runs even when the tab is already current. The guard only
                // skips a redundant transaction and video release.
                if (position == currentTab) return;
                currentTab = position;
                GSYVideoManager.releaseAllVideos();
                switch (position) {
                    case 0:
                        fragmentManager.beginTransaction()
                                .show(fragments.get(0))
                                .hide(fragments.get(1))
                                .commit();
                        break;
                    case 1:
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .show(fragments.get(1))
                                .commit();
                        break;
                }
            }
        });
    }

    /**
     * Return the values read from the Intent in onCreate. Name and logo can be null if the extras
     * were not supplied.
     */
    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }
}
