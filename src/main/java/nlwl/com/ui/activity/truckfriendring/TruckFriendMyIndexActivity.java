/*
 * Shows a user's truck-friend-ring home page: a header with avatar, nickname and level, three
 * count labels that act as tabs, and a ViewPager holding three fragments. onCreate reads the
 * user's id, nickname, level and avatar either from intent extras or, when opened from a push,
 * from SharedPreferences. It then hands the id to each fragment and wires the pager to the tab
 * styling. getData posts to the server on every onStart and on each "notice" EventBus event, and
 * writes the returned counts into the tab labels. When the page came from a push, back navigation
 * restarts a home activity chosen by the stored "type" instead of returning to the previous
 * screen.
 */
package nlwl.com.ui.activity.truckfriendring;

import nlwl.com.ui.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.IndexMyFragmentCollect;
import nlwl.com.ui.fragment.IndexMyFragmentOne;
import nlwl.com.ui.fragment.IndexMyFragmentTwo;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.TruckFriendCountsModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 卡友圈-个人主页
 */
public class TruckFriendMyIndexActivity extends BaseActivity implements View.OnClickListener {
    //  静态空头像 默认头像
    private static final int STATIC_NULL_TXID = R.drawable.moren2;

    /**
     * 返回按钮
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    /**
     * 头像icon
     */
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;

    /**
     * 昵称
     */
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;

    /**
     * 等级
     */
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;

    /**
     * 动态
     */
    @BindView(R.id.tv_index_one)
    public TextView tvIndexOne;

    /**
     * 收藏
     */
    @BindView(R.id.tv_index_two)
    public TextView tvIndexTwo;

    /**
     * 关注
     */
    @BindView(R.id.tv_index_three)
    public TextView tvIndexThree;

    /**
     * 显示区域viewpager
     */
    @BindView(R.id.vp)
    public ViewPager vp;


    /**
     * ViewPager对应的适配器
     */
    public FragmentTabAdapter pagerAdapter;

    /**
     * 点击对应的fragment
     */
    public List<Fragment> fragments = new ArrayList<>();


    /**
     * ViewPager对应的选择项
     */
    public int currentTab = 1;

    /**
     * Filled once in onCreate, from intent extras on the normal path or from stored preferences on
     * the push path; userId stays null if onCreate returns at the isLogin check.
     */
    public String userId;
    public String headImg;
    public String nickname;
    public String level = "1";


    /**
     * 头像的option
     */
    public RequestOptions glideOptions;
    /**
     * Holds the "formtitle" extra and is sent as pageTitle by getData; it stays "" when the extra
     * is absent.
     */
    public String formTitle = "";

    /**
     * 从推送过来的
     */
    public boolean fromPush = false;

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Only the "notice" code triggers a refresh of the header counts; events with any other
        // code are ignored.
        switch (event.getCode()) {
            case "notice":

                getData();
                break;
        }
    }

    /**
     * 顶部数据信息
     */
    public final void getData() {
        // onStart always runs after onCreate, so userId is null here only when onCreate returned
        // early at the isLogin check, and then no request is sent.
        if(NetUtils.isConnected(mActivity) && userId != null) {
            // Stored province and city are sent as "" when unset or empty, while "key" is sent
            // exactly as stored.
            OkHttpResUtils.post()
                    .url(IP.TRUCK_USER_NOCTION)
                    .addParams("blogId", "")
                    .addParams("pageTitle", formTitle)
                    .addParams("platformType", "android")

                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .addParams("userId",userId)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .build()
                    .execute(new ResultResCallBack<TruckFriendCountsModel>() {
                        @Override
                        public void onResponse(TruckFriendCountsModel response, int id) {
                            // Only code 0 updates the labels, and any other code leaves the
                            // previous text. The 动态 figure sums three title counts, so 2, 0 and 5
                            // show as 动态(7).
                            if (response.getCode() == 0) {
                                tvIndexOne.setText("动态(" + (response.getData().getTitle1Count() + response.getData().getTitle2Count() + response.getData().getTitle3Count()) + ")");
                                tvIndexThree.setText("关注(" + response.getData().getNiticingCount() + ")");
                                tvIndexTwo.setText("收藏(" + response.getData().getCollectionCount() + ")");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged, and the labels keep whatever they showed
                            // before.
                            e.printStackTrace();
                        }

                    });
        }
    }

    @Override
    public void onBackPressed() {
        // The stored "type" must parse as an integer, or Integer.valueOf throws. fromPush is
        // cleared before navigating, so any later back press takes the ordinary path.
        if (fromPush) {
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            fromPush = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task, so the chosen home
                // activity becomes its only root and this page cannot be returned to.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }

            // Reached only for a type outside 1 to 7. The page is finished here, and then the call
            // also falls through to super.onBackPressed.
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Labels are 1-based while pages are 0-based, so tab n selects page n-1. The currentTab
        // check skips setCurrentItem when that tab is already shown, and onPageSelected then
        // updates currentTab and the styles.
        switch (v.getId()) {
            case R.id.ib_back:

                // The on-screen back button calls onBackPressed directly, so it skips the
                // GSYVideoManager check in onKeyDown but still gets the push redirect.
                this.onBackPressed();

                break;
            case R.id.tv_index_one:

                if (currentTab != 1) {

                    vp.setCurrentItem(0);
                }

                break;
            case R.id.tv_index_two:

                if (currentTab != 2) {

                    vp.setCurrentItem(1);
                }

                break;
            case R.id.tv_index_three:

                if (currentTab != 3) {

                    vp.setCurrentItem(2);
                }

                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_my_index);
        // The extra is read before ButterKnife.bind and the early login return, so formTitle is
        // set on every path.
        if (getIntent().getStringExtra("formtitle") != null) {
            formTitle = getIntent().getStringExtra("formtitle");
        }
        //绑定黄油刀
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(TruckFriendMyIndexActivity.this);

        // When isLogin() returns true, all of the setup below is skipped: no user data, avatar,
        // fragments or pager adapter.
        if (isLogin()) {
            return;
        }

        /**
         * 传递对应的数据
         */
        if ((getIntent().getStringExtra("type") != null) &&
                getIntent().getStringExtra("type").equals("push")) {

            /**
             * 推送过来的数据
             */
            nickname = SharedPreferencesUtils.getInstances(mActivity).getString("nickname");
            // On the push path the intent's "level" extra only decides whether the stored level is
            // used; its own value is ignored, and without it the level is "1".
            if (getIntent().getStringExtra("level") != null) {
                level = SharedPreferencesUtils.getInstances(mActivity).getString("level");
            } else {
                level = "1";
            }
            headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headimg");
            userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            // Makes onBackPressed redirect to a home activity instead of simply closing.
            fromPush = true;
        } else {

            /**
             * 普通的跳转过来的数据
             */
            nickname = getIntent().getStringExtra("nickname");
            // Integer.parseInt below needs integer text, so callers on this path must pass a
            // numeric "level" extra; a missing extra fails the parse.
            level = getIntent().getStringExtra("level");
            headImg = getIntent().getStringExtra("headimg");
            userId = getIntent().getStringExtra("userId");
        }

        //设置头像
        new RequestOptions();
        // The default avatar drawable serves both as the placeholder while loading and as the
        // image shown on failure, and the loaded image is cropped to a circle.
        glideOptions = RequestOptions.circleCropTransform()
                .placeholder(STATIC_NULL_TXID)
                .error(STATIC_NULL_TXID);
        // headImg is appended to the IP.IP_IMAGE prefix, so it is expected to be a relative path.
        Glide.with(mActivity)
                .load(IP.IP_IMAGE + headImg)
                .apply(glideOptions)
                .into(ivTouxiang);

        //赋值等级
        tvUserRank.setText(LvUtils.getLvStr(Integer.parseInt(level)));

        // Nickname falls back in this order: the value gathered above, then the stored nickname,
        // then the stored phone number. On the push path the first two are the same stored value.
        if (!TextUtils.isEmpty(nickname)) {

            tvNickname.setText(nickname);
        } else {
            //使用本地保存的昵称，没有则显示手机号
            String nickname = SharedPreferencesUtils.getInstances(mActivity).getString("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                tvNickname.setText(nickname);
            } else {
                tvNickname.setText(SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
            }
        }

        // Order in the fragments list fixes the page index: page 0 is IndexMyFragmentOne, page 1
        // IndexMyFragmentCollect, and page 2 IndexMyFragmentTwo.
        IndexMyFragmentOne indexMyFragmentOne = new IndexMyFragmentOne();
        IndexMyFragmentCollect indexMyFragmentTwo = new IndexMyFragmentCollect();
        IndexMyFragmentTwo indexMyFragmentThree = new IndexMyFragmentTwo();

        indexMyFragmentOne.setUserId(userId);
        // IndexMyFragmentCollect receives the user id through onEvent, while the other two use
        // setUserId.
        indexMyFragmentTwo.onEvent(userId);
        indexMyFragmentThree.setUserId(userId);

        fragments.add(indexMyFragmentOne);
        fragments.add(indexMyFragmentTwo);
        fragments.add(indexMyFragmentThree);

        // Applies the tab-1 style by hand, because attaching the adapter on page 0 is not treated
        // here as a selection that would run onPageSelected.
        updateTabStyle(currentTab);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pager pages are 0-based but currentTab is 1-based, so page n becomes tab n+1. Swipes
            // and setCurrentItem both land here, and this is where currentTab changes after
            // creation.
            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    currentTab = 1;

                    updateTabStyle(currentTab);
                } else if (position == 1) {
                    currentTab = 2;

                    updateTabStyle(currentTab);
                } else {
                    currentTab = 3;

                    updateTabStyle(currentTab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Attached last, once fragments holds all three entries, because getItem reads that list
        // by position.
        vp.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the activity stops receiving "notice" events
        // once destroyed.
        EventBus.getDefault().unregister(TruckFriendMyIndexActivity.this);
    }

    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is offered to GSYVideoManager first. When it returns true, the event
            // is consumed and onBackPressed is not reached.
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * fragment的适配器
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        /**
         * getItem hands out the fragments prebuilt in onCreate instead of creating new ones.
         */
        public FragmentTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 3 to match the three fragments added in onCreate; if onCreate returned
            // early the list is empty, but no adapter is set in that case.
            return 3;
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, including returns from other screens, so the counts are refreshed
        // each time the page becomes visible.
        super.onStart();

        //顶部数据信息
        getData();
    }


    @Override
    public void onStop() {
        super.onStop();

        // Any video playback started from the fragments is released whenever the page is no longer
        // visible.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 改变对应的顶部图片
     */
    public final void updateTabStyle(int position) {

        // The selected tab gets #f08500 and background R.drawable.man_title_bg, and the others get #444444 and
        // R.drawable.man_title_bg2. Any value other than 1 or 2 selects tab 3.
        if (position == 1) {
            tvIndexOne.setTextColor(Color.parseColor("#f08500"));
            tvIndexOne.setBackgroundResource(R.drawable.man_title_bg);

            tvIndexTwo.setTextColor(Color.parseColor("#444444"));
            tvIndexTwo.setBackgroundResource(R.drawable.man_title_bg2);

            tvIndexThree.setTextColor(Color.parseColor("#444444"));
            tvIndexThree.setBackgroundResource(R.drawable.man_title_bg2);
        } else if (position == 2) {

            // Tab 2 (收藏) is selected; tabs 1 and 3 get the unselected colour and background.
            tvIndexOne.setTextColor(Color.parseColor("#444444"));
            tvIndexOne.setBackgroundResource(R.drawable.man_title_bg2);

            tvIndexTwo.setTextColor(Color.parseColor("#f08500"));
            tvIndexTwo.setBackgroundResource(R.drawable.man_title_bg);

            tvIndexThree.setTextColor(Color.parseColor("#444444"));
            tvIndexThree.setBackgroundResource(R.drawable.man_title_bg2);
        } else {

            // Reached for 3 and for any other value; only tab 3 (关注) gets the selected style.
            tvIndexOne.setTextColor(Color.parseColor("#444444"));
            tvIndexOne.setBackgroundResource(R.drawable.man_title_bg2);

            tvIndexTwo.setTextColor(Color.parseColor("#444444"));
            tvIndexTwo.setBackgroundResource(R.drawable.man_title_bg2);

            tvIndexThree.setTextColor(Color.parseColor("#f08500"));
            tvIndexThree.setBackgroundResource(R.drawable.man_title_bg);
        }
    }
}
