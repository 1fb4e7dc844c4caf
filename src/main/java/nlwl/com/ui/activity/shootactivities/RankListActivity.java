/*
 * Shows two leaderboards passed in by the caller, stacked in one container with one visible at a
 * time. onCreate tints the system bars and reads both lists, their titles and the area name from
 * the Intent. It then builds a RankFragmentOne and a RankFragmentTwo and adds both with the second
 * hidden. switchFragment flips visibility and needs initFragments to have run first, because it
 * uses fragmentManager and fragments.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.RankFragmentOne;
import nlwl.com.ui.fragment.RankFragmentTwo;
import nlwl.com.ui.model.ShootRankModel;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 排行榜
 */
public class RankListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl) public FrameLayout fl;
    public FragmentManager         fragmentManager;
    public List<Fragment>          fragments;
    public RankFragmentOne         rankOneFragment;
    public RankFragmentTwo         rankTwoFragment;
    /**
     * The first list, from "data1", goes to RankFragmentOne.
     */
    public List<ShootRankModel.DataBean.RankDataBean> rankData;
    /**
     * The second list, from "data2", goes to RankFragmentTwo together with rank2Name.
     */
    public List<ShootRankModel.DataBean.AreaRankDataBean> areaRankData;
    public String rankTitle1;
    public String rankTitle2;
    public String rank2Name;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        rankData = getIntent().getParcelableArrayListExtra("data1");
        areaRankData = getIntent().getParcelableArrayListExtra("data2");
        rankTitle1 = getIntent().getStringExtra("rank1");
        rankTitle2 = getIntent().getStringExtra("rank2");
        rank2Name = getIntent().getStringExtra("rank2name");
        initFragments();
    }

    @Override public void onClick(View v) {

    }

    /**
     * An index of 1 shows the first board and any other value, such as 2 or 0, shows the second;
     * both fragments stay attached, so their state is kept while hidden.
     */
    public void switchFragment(int index) {
        if (index == 1) {
            fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).commit();
        } else {
            fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).commit();
        }
    }

    public final void initFragments() {
        fragments = new ArrayList<>();

        rankOneFragment = new RankFragmentOne(rankData,"",rankTitle1);
        rankTwoFragment = new RankFragmentTwo(areaRankData,rank2Name,rankTitle2);
        fragments.add(rankOneFragment);
        fragments.add(rankTwoFragment);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments already in the container, such as ones the framework restored after a
        // recreation, are removed in the same transaction so they don't stack under the new pair.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl) {
                transaction.remove(restored);
            }
        }
        // Both are added under the tags "0" and "1" and only the first is shown, so the first
        // leaderboard is visible on open.
        transaction
            .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
            .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
            .commit();
    }

}
