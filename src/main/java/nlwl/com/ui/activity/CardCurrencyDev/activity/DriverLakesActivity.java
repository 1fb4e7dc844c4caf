/*
 * Hosts three truck-friend fragments in a ViewPager under a sliding tab strip, with the user's
 * avatar, a message entry and a publish button above them. The "gotype" intent extra, which
 * defaults to "1", chooses the tab titles in onCreate. It is read again on every page change to
 * decide whether the publish button is visible. initData builds the fragment list, loads the
 * avatar and wires the pager, adapter and tab strip together; the adapter serves fragments and
 * titles by the same index. Tapping publish opens a bottom dialog whose two choices start the
 * posting screens and record a click event.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.TruckFriendMsgActivity;
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.activity.truckfriendring.SelectTagActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.fragment.TruckFriendDongtaiFragment;
import nlwl.com.ui.fragment.TruckFriendRepairPairtsFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import listener.InviteAttestListener;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 卡币 江湖
 */
public class DriverLakesActivity extends FragmentActivity implements View.OnClickListener, InviteAttestListener {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvPublish;
    public ImageView ivHead;
    public LinearLayout llMessage;

    /**
     * Holds the index of the page selected last, written in onPageSelected.
     */
    public int selectedPage;
    /**
     * Filled once in initData in tab order; the adapter reads pages from it by position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter adapter;
    /**
     * These default titles are kept when gotype is "1" or any unlisted value.
     */
    public String[] tabTitles = {"  求助  ", "  动态  ", "机修动态"};
    public Dialog actionDialog;


    /**
     * Circle-crop options for the avatar, using the same drawable as both placeholder and error
     * image.
     */
    public RequestOptions options;

    /**
     * Stays "1" when the intent has no gotype extra. Any other string is kept as given, even one
     * outside "1" to "7".
     */
    public String goType = "1";

    public TruckFriendQiuzhuFragment truckFriendQiuzhuFragment;
    public TruckFriendDongtaiFragment truckFriendDongtaiFragment;
    public TruckFriendRepairPairtsFragment truckFriendRepairPairtsFragment;

    /**
     * These are the title sets picked by gotype values 2 to 7. Each has three entries, matching
     * the three fragments in the list.
     */
    public String[] titlesType2 = {"司机求助", "司机动态", "修补动态"};
    public String[] titlesType3 = {"司机求助", "司机动态", "机修动态"};
    public String[] titlesType4 = {"司机求助", "司机动态", "机修动态"};
    public String[] titlesType5 = {"  求助  ", "  动态  ", "机修动态"};
    public String[] titlesType6 = {"司机求助", "司机动态", "机修动态"};
    public String[] titlesType7 = {"  求助  ", "  动态  ", "机修动态"};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_lakes);
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
        tvPublish = findViewById(R.id.tv_fabu_truck_friend_ring);
        ivHead = findViewById(R.id.iv_tx);

        TextView tv_title = findViewById(R.id.tv_msg);

        llMessage = findViewById(R.id.rl_msg);

        ivHead.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        tvPublish.setOnClickListener(this);

        options = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);
        // Only a non-null extra replaces the default, so goType is never null and the string
        // switches on it cannot throw.
        if (getIntent().getStringExtra("gotype") != null) {
            goType = getIntent().getStringExtra("gotype");
        }
        switch (goType) {
            case "1":
                // keeps the default titles
                break;
            case "2":
                tabTitles = titlesType2;
                break;
            case "3":
                tabTitles = titlesType3;
                break;
            case "4":
                tabTitles = titlesType4;
                break;
            case "5":
                tabTitles = titlesType5;
                break;
            case "6":
                tabTitles = titlesType6;
                break;
            case "7":
                tabTitles = titlesType7;
                break;
            default:
                break;
        }

        // initData runs after tabTitles is chosen, because the adapter and the tab strip read that
        // field for the count and the titles.
        initData();

        // Clicking view_347 closes the activity.
        findViewById(R.id.view_347).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the three fragments in tab order and loads the avatar from the stored headImg path,
     * prefixed with IP.IP_IMAGE. It then attaches the page listener, the adapter and the tab
     * strip.
     */
    public void initData() {

        truckFriendQiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(truckFriendQiuzhuFragment);

        truckFriendDongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(truckFriendDongtaiFragment);

        truckFriendRepairPairtsFragment = new TruckFriendRepairPairtsFragment();
        fragments.add(truckFriendRepairPairtsFragment);


        String headimg = IP.IP_IMAGE + SharedPreferencesUtils.getInstances(DriverLakesActivity.this).getString("headImg");
        Glide.with(this).load(headimg).apply(options).into(ivHead);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any playing video is released on every page change, so playback does not go on
                // for a page the user has left.
                GSYVideoManager.releaseAllVideos();
                selectedPage = position;
                // goType is mapped to a second code that groups the types for the publish button.
                // For example, "4" gives 5 and "6" gives 6, while "2", "3" and "7" give codes with
                // no case below, so the button keeps its visibility for them. An unknown goType
                // leaves -1, with the same effect.
                int goLongType = -1;
                switch (goType) {
                    case "1":
                        goLongType = 1;
                        break;
                    case "2":
                        goLongType = 3;
                        break;
                    case "3":
                        goLongType = 4;
                        break;
                    case "4":
                        goLongType = 5;
                        break;
                    case "5":
                        goLongType = 0;
                        break;
                    case "6":
                        goLongType = 6;
                        break;
                    case "7":
                        goLongType = 2;
                        break;
                    default:
                        break;
                }
                // the publish button is only shown on some pages, depending on the type
                switch (goLongType) {
                    // Codes 0 and 1 (goType "5" and "1") hide the button on position 2 or 4 and
                    // show it on any other position. For example, moving to position 1 shows it.
                    case 0:
                    case 1:
                        if (position == 4 || position == 2) {
                            tvPublish.setVisibility(View.GONE);
                        } else {
                            tvPublish.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Code 5 (goType "4") does the reverse and shows the button only on position
                    // 2.
                    case 5:
                        if (position == 2) {
                            tvPublish.setVisibility(View.VISIBLE);
                        } else {
                            tvPublish.setVisibility(View.GONE);
                        }
                        break;
                    // Code 6 (goType "6") hides the button only on position 2.
                    case 6:
                        if (position == 2) {
                            tvPublish.setVisibility(View.GONE);
                        } else {
                            tvPublish.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 is more than the three pages, so no fragment is destroyed and recreated
        // while paging.
        viewPager.setOffscreenPageLimit(5);
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab strip is linked after the adapter is set, so it can read the page count and
        // titles from that adapter.
        tabLayout.setViewPager(viewPager);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The profile screen gets the nickname, level, user id and avatar path from stored
            // preferences. The int "lv" is sent as a string.
            case R.id.iv_tx:
                Intent intent = new Intent(this, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(DriverLakesActivity.this).getString("nickname"));
                intent.putExtra("level", SharedPreferencesUtils.getInstances(DriverLakesActivity.this).getInt("lv") + "");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(DriverLakesActivity.this).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(DriverLakesActivity.this).getString("headImg"));
                intent.putExtra("formTitle", "个人主页");
                startActivity(intent);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(this, TruckFriendMsgActivity.class));
                break;
            case R.id.tv_fabu_truck_friend_ring:
                showActionDialog();
                break;
            default:
        }
    }

    /**
     * Serves fragments from the shared list and titles from tabTitles. getCount follows tabTitles,
     * so a position is valid for both only while the two have the same length.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    // 显示操作对话框
    public final void showActionDialog() {
        // Each call builds a new dialog and replaces the field. The click listeners below read the
        // field, so they act on the dialog built in this call.
        actionDialog = null;
        actionDialog = new Dialog(DriverLakesActivity.this, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.item_driver_lakes, null);

        // Each handler dismisses the dialog only when it is showing.
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionDialog.isShowing()) {
                    actionDialog.dismiss();

                }
            }
        });
        // This choice opens the tag selection screen with type 1 and records the help-post click
        // event.
        root.findViewById(R.id.view_2fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DriverLakesActivity.this, SelectTagActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(DriverLakesActivity.this, "Inter_Blog", "Social_HelpPost_Click", "click");
                if (actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
            }
        });
        // This choice opens the content editor with the type label "动态" and the id "1", and
        // records the status-post click event.
        root.findViewById(R.id.view_2f3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DriverLakesActivity.this, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "动态");
                intent.putExtra("tvTruckFriendId", "1");
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(DriverLakesActivity.this, "Inter_Blog", "Social_StatusPost_Click", "click");
                if (actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
            }
        });
        actionDialog.setContentView(root);
        // A tap outside the dialog also closes it.
        actionDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = actionDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        // The window spans the full screen width and sits at the bottom, with a y offset of -100
        // from that edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // 获取底部导航的高度
        if (VirtualKeyUtils.isNavigationBarShow(this)) {
            lp.height = DensityUtil.dip2px(this, 185) + VirtualKeyUtils.getNavigationBarHeight(this);
        } else {
            lp.height = DensityUtil.dip2px(this, 185);
        }
        dialogWindow.setAttributes(lp);
        actionDialog.show();
    }

    @Override
    public void onSelectedFragment(BaseFragment fragment) {

    }


}
