package nlwl.com.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.TruckFriendMsgActivity;
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.synolin.fragment.SynoLinListForTruckFriendRingFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Tab host for the truck-friend ring. Its five pages, tab badges and the publish dialog are set up
 * lazily, the first time the fragment is shown.
 */
public class TruckFriendRingQiuShenTwoFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;

    @BindView(R.id.tv_fabu_truck_friend_ring)
    public TextView tvFabuTruckFriendRing;
    @BindView(R.id.iv_tx)
    public ImageView ivTx;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.rl_msg)
    public LinearLayout rlMsg;

    public RequestOptions requestOptions;
    public List<Fragment> fragments = new ArrayList<>();
    public TitlePagerAdapter pagerAdapter;
    /**
     * Titles are matched to the fragments by index, and getCount() uses this length. Adding or
     * removing a title needs a matching change in initData(), or getItem() goes out of bounds.
     */
    public String titles[] = {"司机求助", "司机动态", "轮胎天地", "修补动态", "二手车"};
    @BindView(R.id.vp)
    public ViewPager vp;
    public Dialog dialog;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    public App app;
    public int currentPage = 0;
    /**
     * Cleared the first time onHiddenChanged(false) runs, so initData() builds the pages and adds
     * the page listener only once.
     */
    public boolean needsInit = true;

    /**
     * The add order below must follow the titles order, because getItem(i) and getPageTitle(i)
     * share the same index.
     */
    public final void initData() {
        fragments.add(TruckFriendQiuzhuFragment.newInstance());
        TruckFriendDongtaiFragment truckFriendDongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(truckFriendDongtaiFragment);
        TruckFriendEssayFragment truckFriendEssayFragment = new TruckFriendEssayFragment();
        fragments.add(truckFriendEssayFragment);
        TruckFriendRepairPairtsFragment truckFriendRepairPairtsFragment = new TruckFriendRepairPairtsFragment();
        fragments.add(truckFriendRepairPairtsFragment);
        SynoLinListForTruckFriendRingFragment synoLinListForTruckFriendRingFragment = new SynoLinListForTruckFriendRingFragment();
        fragments.add(synoLinListForTruckFriendRingFragment);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
                refreshTabCounts();
                // Only page 3 ("修补动态") shows the publish button. Every other page hides it.
                if (position == 3) {
                    tvFabuTruckFriendRing.setVisibility(View.VISIBLE);
                } else {
                    tvFabuTruckFriendRing.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 covers all other pages from any position, so none of the five fragments is
        // destroyed while swiping.
        vp.setOffscreenPageLimit(5);
        pagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        stl.setViewPager(vp);
        stl.showMsg(0, 0);

        refreshTabCounts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tx:
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                // The level is sent as a String, for example "3" for an int of 3.
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(mActivity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                mActivity.startActivity(intent);
                break;
            case R.id.rl_msg:
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));
                break;
            case R.id.tv_fabu_truck_friend_ring:
                showAddDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // mActivity is set before any other use. onClick, onStart and the dialog all read it.
        rootView = inflater.inflate(R.layout.fragment_truck_friend_ring_qiu_shen_two, container, false);
        ButterKnife.bind(this, rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        // This cast fails unless the host application class is App.
        app = (App) mActivity.getApplication();
        // Built here because onStart() passes it to the avatar load, and onStart() runs after
        // onCreateView().
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);
        return rootView;
    }

    public class TitlePagerAdapter extends FragmentPagerAdapter {

        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // initData() already ends with refreshTabCounts(), so the first show refreshes the badges
        // twice. Later shows refresh them once.
        if (!hidden && needsInit) {
            needsInit = false;
            initData();
        }
        if (!hidden) {
            refreshTabCounts();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Glide.with(mActivity)
                .load(IP.IP_IMAGE + SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))
                .apply(requestOptions)
                .into(ivTx);
    }

    public final void showAddDialog() {
        // The listeners below read the dialog field when clicked, so they dismiss whichever dialog
        // this method created last.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.item_truck_friend_ring_qiu_shen_two, null);


        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        root.findViewById(R.id.view_2f3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                // The type label and its id go together: "机修动态" uses "4" and "动态" below uses "1".
                intent.putExtra("tvTruckFriendType", "机修动态");
                intent.putExtra("tvTruckFriendId", "4");
                startActivity(intent);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        root.findViewById(R.id.view_2fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "动态");
                intent.putExtra("tvTruckFriendId", "1");
                startActivity(intent);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // With BOTTOM gravity, lp.y is measured from the bottom edge instead of the top.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = -100;// 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The navigation bar height is added so the 195dp content stays visible above the bar. For
        // example, at density 3 that is 585px plus the bar's height.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195)
                    + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    // Resets the count of the current tab, posts the update and refreshes the tab badges.
    public final void refreshTabCounts() {
        // Page 0 uses pageSize, page 1 role, page 2 count and page 3 pageNo. Page 4 has no
        // counter, so nothing is reset there. The four badge updates below use the same mapping.
        if (currentPage == 0) {
            app.setPageSize(0);
        }
        if (currentPage == 1) {
            app.setRole(0);
        }
        if (currentPage == 2) {
            app.setCount(0);
        }
        if (currentPage == 3) {
            app.setPageNo(0);
        }
        // The "homenumber" event with 0 is posted on every refresh, whatever the page.
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getCount());
        stl.showMsg(3, app.getPageNo());
    }
}
