/*
 * Shows the logged-in tyre-repair view of the truck-friend ring: three child lists in a ViewPager
 * under a SlidingTabLayout, plus a header avatar, a message entry and a publish button. Views are
 * bound in onCreateView, but the pages, adapter and badges are built only when onHiddenChanged
 * first reports the fragment visible, so the pager stays empty until that call arrives. Badge
 * counts live on the App object. updateTabBadges zeroes the counter of the current page and
 * redraws all three badges, on every page change and every time the fragment becomes visible. The
 * publish button appears only on the third tab and opens a bottom dialog that starts the content
 * editor.
 */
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
import nlwl.com.ui.recruit.fragment.TruckFriendRecruitmentFragment;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;

public class TruckFriendRingTyreRepairFragment extends BaseFragment implements View.OnClickListener{
    public App application ;


    public View rootView;

    /**
     * Index of the selected page, kept current by onPageSelected. updateTabBadges uses it to
     * choose which counter to clear; it starts at 0, so the first call clears tab 0.
     */
    public int currentPage = 0;

    /**
     * Pages in tab order, filled once by initData and read by the adapter, so its size and order
     * must match titles.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab captions, one per entry in fragments; their length sets the adapter's page count.
     */
    public String[] titles = {"司机求助","司机动态","修补动态"};

    public TyreRepairPagerAdapter adapter;

    @BindView(R.id.stl)
    public SlidingTabLayout stl;

    @BindView(R.id.vp)
    public ViewPager vp;


    public SynoLinListForTruckFriendRingFragment mSynoLinListForTruckFriendRingFragment;
    public TruckFriendRecruitmentFragment mTruckFriendRecruitmentFragment;
    public TruckFriendQiuzhuFragment mTruckFriendQiuzhuFragment;
    public TruckFriendDongtaiFragment mTruckFriendDongtaiFragment;

    /**
     * The page at index 2, the one whose selection shows the publish button.
     */
    public TruckFriendRepairPairtsFragment recruitmentFragment;

    @BindView(R.id.tv_fabu_truck_friend_ring)
    public TextView tvFabuTruckFriendRing;

    @BindView(R.id.iv_tx)
    public ImageView ivTx;

    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    @BindView(R.id.rl_msg)
    public LinearLayout rlMsg;


    /**
     * The publish dialog, replaced on each showPublishDialog call; the option listeners dismiss
     * whichever dialog this field holds when they run.
     */
    public Dialog dialog;
    public final void shence (String event){
    }
    /**
     * Builds the three pages in tab order, wires the pager, adapter and tab strip, then draws the
     * first badges. Requires the ButterKnife views and application set in onCreateView, and must
     * run only once, because each call appends another three pages to fragments.
     */
    public final void initData() {
        mTruckFriendQiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(mTruckFriendQiuzhuFragment);
        mTruckFriendDongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(mTruckFriendDongtaiFragment);
        recruitmentFragment =new TruckFriendRepairPairtsFragment();
        fragments.add(recruitmentFragment);
        // Hidden at first because the starting page is index 0; onPageSelected shows it again for
        // index 2.
        tvFabuTruckFriendRing.setVisibility(View.GONE);

        vp.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Stops any video playing on the page being left before the new page takes over.
                GSYVideoManager.releaseAllVideos();
                currentPage =position;
                updateTabBadges();

                // the publish button is only offered on the repair tab
                if(position==2){
                    tvFabuTruckFriendRing.setVisibility(View.VISIBLE);
                }else{
                    tvFabuTruckFriendRing.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        } );
        // A limit of 5 exceeds the three pages, so every page stays created and keeps its state
        // while the user swipes.
        vp.setOffscreenPageLimit( 5 );
        adapter = new TyreRepairPagerAdapter( getChildFragmentManager() );
        vp.setAdapter(adapter);
        stl.setViewPager( vp );
        // Sets tab 0's badge to 0 before updateTabBadges redraws all three badges from the App
        // counters.
        stl.showMsg( 0,0);
        updateTabBadges();
    }

    /**
     * True until the first visible onHiddenChanged; guards initData so the pages are built once.
     */
    public boolean isInit = true;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden&&isInit) {
            // the tabs are built lazily the first time the fragment is shown
            isInit = !isInit;
            initData();
        }
        if(!hidden){
            // Each return to this fragment clears the current tab's counter and refreshes the
            // badges.
            updateTabBadges();
        }
        // The visibility is passed down to each created child so it can react to the parent being
        // hidden; the null checks skip children that have not been created.
        if(mTruckFriendQiuzhuFragment!=null){
            mTruckFriendQiuzhuFragment.setParentHidden(hidden);

        }
        if (mSynoLinListForTruckFriendRingFragment != null) {
            mSynoLinListForTruckFriendRingFragment.setParentHidden(hidden);
        }
        if (mTruckFriendRecruitmentFragment != null) {
            mTruckFriendRecruitmentFragment.setParentHidden(hidden);
        }
        if(mTruckFriendDongtaiFragment!=null){
            mTruckFriendDongtaiFragment.setParentHidden(hidden);
        }
        if(recruitmentFragment!=null){
            recruitmentFragment.setParentHidden(hidden);
        }
    }


    /**
     * Circle-crop options with a default drawable as placeholder and error image. They are built
     * in onCreateView, which runs before onStart uses them.
     */
    public RequestOptions glideOptions;

    @Override
    public void onStart() {
        super.onStart();
        // The avatar URL is the image host prefix joined with the stored headImg path. It is
        // reloaded on each start, so a changed head image shows up.
        Glide.with(mActivity).load(IP.IP_IMAGE+SharedPreferencesUtils.getInstances(mActivity).getString("headImg")).apply(glideOptions).into(ivTx);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate( R.layout.fragment_truck_friend_ring_tyre_repair,container,false);
        ButterKnife.bind(this,rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        application = (App)mActivity.getApplication();
        glideOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fabu_truck_friend_ring:
                showPublishDialog();
                break;
            case R.id.iv_tx:
                // Opens the user's own home page with profile fields read from SharedPreferences;
                // the int level becomes a string by appending "".
                Intent intent = new Intent(mActivity,TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname",SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                intent.putExtra("level",SharedPreferencesUtils.getInstances(mActivity).getInt("lv")+"");
                intent.putExtra("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg",SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                intent.putExtra("formTitle","个人主页");
                mActivity.startActivity(intent);
                break;
            case R.id.rl_msg:
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));

                break;
        }
    }


    /**
     * Serves the shared fragments list. The page count comes from titles, so getItem fails if
     * fragments holds fewer entries than titles.
     */
    public class TyreRepairPagerAdapter extends FragmentPagerAdapter {

        public TyreRepairPagerAdapter(FragmentManager fm) {
            super( fm );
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
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds a fresh bottom sheet on each call, with a cancel button and two publish options. Each
     * option starts AddTruckFrientRingContentActivity with a type label and id, then closes the
     * sheet.
     */
    public final void showPublishDialog() {
        dialog = null;
        dialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_truck_friend_ring_qiu_shen_two, null);
        //初始化界面控件
        root.findViewById( R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
        });

        // Repair post: type "机修动态" with id "4", passed to shence before the editor opens.
        root.findViewById( R.id.view_2f3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shence( "机修动态");
                Intent ttendAnsignUpIndividualActivity = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                ttendAnsignUpIndividualActivity.putExtra( "tvTruckFriendType", "机修动态" );
                ttendAnsignUpIndividualActivity.putExtra( "tvTruckFriendId", "4");
                startActivity(ttendAnsignUpIndividualActivity);
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
        });

        // General post: type "动态" with id "1".
        root.findViewById( R.id.view_2fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ttendAnsignUpIndividualActivity = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                ttendAnsignUpIndividualActivity.putExtra( "tvTruckFriendType", "动态" );
                ttendAnsignUpIndividualActivity.putExtra( "tvTruckFriendId", "1");
                startActivity(ttendAnsignUpIndividualActivity);
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
        });


        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom edge with a y offset of -100 and stretched to the full screen
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // When the navigation bar is visible, its height is added to the 195dp base so the options
        // are not covered. With a 130px bar, for example, the height becomes dip2px(195) + 130
        // pixels.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195); // 高度
        }

        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Clears the App counter of the current tab (setPageSize for 0, setRole for 1, setPageNo for
     * 2), posts a "homenumber" EventTruckModel with 0, then shows each counter as its tab's badge.
     * For example, on tab 1 with counters 3, 5 and 2, the badges become 3, 0 and 2.
     */
    public final void updateTabBadges() {

        // the counter of the current tab is cleared before the badges are redrawn
        if(currentPage==0){
            application.setPageSize(0);
        }
        if(currentPage==1){
            application.setRole(0);
        }
        if(currentPage==2){
            application.setPageNo(0);
        }
        // Each refresh tells subscribers on the default EventBus that the home count is 0.
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        stl.showMsg(0, application.getPageSize());
        stl.showMsg(1, application.getRole());
        stl.showMsg(2, application.getPageNo());


    }

}
