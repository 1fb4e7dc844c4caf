/*
 * Shows one user's friend-ring home page: avatar, nickname, rank, a follow button and a two-page
 * ViewPager whose pages are feed fragments for that user. onCreate, and again onNewIntent, reads
 * the user from Intent extras, fills the header and builds the pager. onStart calls getData, which
 * posts two requests that refresh the tab counts and the follow state. The follow button posts a
 * follow request and, on success, sets the shared following flag. That flag blocks repeat requests
 * and is overwritten by each later getData result, while currentTab mirrors the pager page so tab
 * clicks and swipes share one style state.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.IndexFragmentOne;
import nlwl.com.ui.fragment.IndexFragmentTwo;
import nlwl.com.ui.model.JudgeNotice;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendCountsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * @class describe 朋友圈首页
 */

public class TruckFriendIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;
    @BindView(R.id.tv_index_one)
    public TextView tvIndexOne;
    @BindView(R.id.tv_index_two)
    public TextView tvIndexTwo;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_im)
    public TextView tvIm;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Index 0 holds fragmentOne and index 1 fragmentTwo; the adapter reads pages straight from
     * this list, so it must hold both before the pager asks for items.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TruckFriendPagerAdapter pagerAdapter;
    public RequestOptions mOption;
    /**
     * Id of the user whose page this is; it is sent with every request and handed to both
     * fragments, and getData sends nothing while it is null.
     */
    public String userId;
    public DialogLoading loadingDialog;
    public String headImg;
    public String level;
    public String nickname;

    /**
     * Tab number is 1-based (1 or 2) while pager positions are 0-based: page 0 maps to 1 and page
     * 1 to 2. Tab clicks compare against it to skip re-selecting the page already shown.
     */
    public int currentTab = 1;

    // 控制底部导航栏是否隐藏
    public boolean hideBottomBar = false;
    // 关注状态，true表示已关注，false表示未关注
    public boolean following = false;

    // 页面来源字段
    public String pageTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_truck_friend_index);
        ButterKnife.bind(this);

        // When isLogin() returns true, setup stops here, leaving the bound views unfilled and no
        // pager adapter set.
        if (isLogin()) {
            return;
        }

        // pageTitle keeps its empty default when the extra is missing; it is sent as the pageTitle
        // parameter by both the follow request and the count request.
        if (getIntent().getStringExtra("formtitle") != null){
            pageTitle = getIntent().getStringExtra("formtitle");
        }

        nickname = getIntent().getStringExtra("nickname");
        level = getIntent().getStringExtra("level");
        headImg = getIntent().getStringExtra("headimg");

        userId = getIntent().getStringExtra("userId");

        tvNotice.setOnClickListener(this);
        tvIm.setOnClickListener(this);

        mOption = new RequestOptions();
        // The first assignment is replaced at once; the options used crop to a circle and show the
        // default avatar both while loading and when loading fails.
        mOption = RequestOptions.circleCropTransform().placeholder(R.drawable.icon_mrtouxiang).error(R.drawable.icon_mrtouxiang);
        // glide加载图片
        Glide.with(mActivity).load(IP.IP_IMAGE + headImg).apply(mOption).into(ivTouxiang);

        // Integer.parseInt throws NumberFormatException when level is null or not a decimal
        // integer, so the level extra must hold such a number for the screen to open.
        tvUserRank.setText(LvUtils.getLvStr(Integer.parseInt(level)));

        // 昵称为空时显示空字符串
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        } else {
            tvNickname.setText("");
        }

        IndexFragmentOne fragmentOne = new IndexFragmentOne();
        IndexFragmentTwo fragmentTwo = new IndexFragmentTwo();

        fragmentOne.setUserId(userId);
        fragmentTwo.setUserId(userId);

        // Insertion order sets pager positions: fragmentOne is page 0 and fragmentTwo page 1.
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);

        // 初始化显示动态页面
        updateTabStyles(1);

        // The page listener is not called for the first page shown when the adapter is set, which
        // is why tab 1 styling is applied by hand just above.
        pagerAdapter = new TruckFriendPagerAdapter(getSupportFragmentManager());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Besides restyling, page 0 shows the bottom bar and page 1 hides it, but only
                // while hideBottomBar is false; when it is true the bar's visibility is left as it
                // is.
                if (position == 0) {
                    currentTab = 1;
                    updateTabStyles(currentTab);
                    // 控制底部导航栏是否隐藏
                    if (!hideBottomBar) {
                        llBottom.setVisibility(View.VISIBLE);
                    }

                } else {
                    currentTab = 2;
                    updateTabStyles(currentTab);
                    // 控制底部导航栏是否隐藏
                    if (!hideBottomBar) {
                        llBottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setAdapter(pagerAdapter);
    }

    /**
     * On a back press, when GSYVideoManager.backFromWindowFull reports it handled the press by
     * leaving full-screen video, true is returned so the activity does not finish; otherwise
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!GSYVideoManager.backFromWindowFull(mActivity)) {

            } else {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refills the header from the new Intent's extras without the isLogin check, and pageTitle
     * keeps its earlier value.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        nickname = intent.getStringExtra("nickname");
        level = intent.getStringExtra("level");
        headImg = intent.getStringExtra("headimg");
        userId = intent.getStringExtra("userId");

        tvNotice.setOnClickListener(this);
        tvIm.setOnClickListener(this);

        mOption = new RequestOptions();
        mOption = RequestOptions.circleCropTransform().placeholder(R.drawable.icon_mrtouxiang).error(R.drawable.icon_mrtouxiang);
        // glide加载图片
        Glide.with(mActivity).load(IP.IP_IMAGE + headImg).apply(mOption).into(ivTouxiang);

        // Rank here is "LV " followed by the raw level text, with no parsing; for example level
        // "5" shows "LV 5".
        tvUserRank.setText("LV " + level);

        // 昵称为空时显示空字符串
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        } else {
            // The empty text also clears a nickname shown from an earlier intent.
            tvNickname.setText("");
        }

        IndexFragmentOne fragmentOne = new IndexFragmentOne();
        IndexFragmentTwo fragmentTwo = new IndexFragmentTwo();

        fragmentOne.setUserId(userId);
        fragmentTwo.setUserId(userId);

        // 初始化显示动态页面
        updateTabStyles(1);

        pagerAdapter = new TruckFriendPagerAdapter(getSupportFragmentManager());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This listener restyles the tabs only and does not change the bottom bar's
                // visibility.
                if (position == 0) {
                    currentTab = 1;
                    updateTabStyles(currentTab);
                } else {
                    currentTab = 2;
                    updateTabStyles(currentTab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setAdapter(pagerAdapter);
    }

    /**
     * ib_back and both tab views get this listener from the view binding; tv_notice and tv_im get
     * it in onCreate and onNewIntent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.ib_back:
                finish();
                break;
            // 动态
            case R.id.tv_index_one:
                // Clicking the tab already shown does nothing; otherwise the pager moves and its
                // page listener updates currentTab and the styles.
                if (currentTab != 1) {
                    vp.setCurrentItem(0);
                }
                break;
            // 关注
            case R.id.tv_index_two:
                if (currentTab != 2) {
                    vp.setCurrentItem(1);
                }
                break;
            // 关注
            case R.id.tv_notice:
                // Once following is true, further clicks send nothing until getData reports the
                // user as not followed.
                if (following) {
                    return;
                }

                if (!NetUtils.isConnected(mActivity)) {
                    ToastUtils.showToastLong(mActivity, "网络不可用");
                    return;
                }

                // The non-cancelable dialog blocks further clicks while the request is in flight;
                // onError and onResponse both dismiss it.
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // The session key comes from shared preferences; when it is empty or missing,
                // DataError.exitApp is called and no request is sent.
                String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                if (TextUtils.isEmpty(key)) {
                    // 会话过期或token为空时，到登录页面
                    DataError.exitApp(mActivity);
                    return ;
                }

                // blogId is sent empty; province and city fall back to "" when the stored value is
                // null or empty, since TextUtils.isEmpty is true for both.
                OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                        .addParams("blogId", "")
                        .addParams("pageTitle", pageTitle)
                        .addParams("platformType", "android")
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                        .addParams("key", key)
                        .addParams("userId", userId + "")
                        .build().execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // 隐藏动画
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // 隐藏动画
                        loadingDialog.dismiss();

                        // Codes 0 and 2 both mark the button as followed with a grey label; only
                        // code 0 shows a success toast.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "关注成功");
                            tvNotice.setText("已关注");
                            tvNotice.setTextColor(Color.parseColor("#aaaaaa"));
                            following = true;
                        } else if (response.getCode() == 2) {
                            tvNotice.setText("已关注");
                            tvNotice.setTextColor(Color.parseColor("#aaaaaa"));
                            following = true;
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // 会话过期到登录页面
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            // The message check runs before this branch, so a code 1 reply
                            // carrying that message goes to exitApp instead of a toast; a reply
                            // with another code and another message only dismisses the dialog.
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
                break;
        }
    }

    // 切换tab选中样式
    public final void updateTabStyles(int position) {
        // Any value other than 1 selects the second tab; the selected tab gets orange text and the
        // btn_forty background, the other grey text and btn_forty_two.
        if (position == 1) {
            tvIndexOne.setTextColor(Color.parseColor("#f08500"));
            tvIndexOne.setBackgroundResource(R.drawable.btn_forty);
            tvIndexTwo.setTextColor(Color.parseColor("#444444"));
            tvIndexTwo.setBackgroundResource(R.drawable.btn_forty_two);
        } else {
            tvIndexOne.setTextColor(Color.parseColor("#444444"));
            tvIndexOne.setBackgroundResource(R.drawable.btn_forty_two);
            tvIndexTwo.setTextColor(Color.parseColor("#f08500"));
            tvIndexTwo.setBackgroundResource(R.drawable.btn_forty);
        }
    }

    /**
     * Serves the activity's fragment list to the pager by position.
     */
    public class TruckFriendPagerAdapter extends FragmentPagerAdapter {

        public TruckFriendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two fragments added in onCreate.
            return 2;
        }
    }

    // 获取动态及关注总数，判断是否已关注
    public final void getData() {

        // 当前网络是否可用
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        // Like the network check above, a missing userId or session key ends the call silently,
        // leaving counts and the follow label unchanged.
        if (userId == null) {
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 获取动态及关注总数
        OkHttpResUtils.post().url(IP.TRUCK_USER_NOCTION)
                .addParams("blogId", "")
                .addParams("pageTitle", pageTitle)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                .addParams("userId", userId)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<TruckFriendCountsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(TruckFriendCountsModel response, int id) {
                // The feed label adds three counts, e.g. 3 + 4 + 5 shows "动态(12)"; the second tab
                // shows the getNiticingCount value. The two requests run independently, so their
                // replies may arrive in either order.
                if (response.getCode() == 0) {
                    tvIndexOne.setText("动态(" + (response.getData().getTitle1Count() + response.getData().getTitle2Count() + response.getData().getTitle3Count()) + ")");
                    tvIndexTwo.setText("关注(" + response.getData().getNiticingCount() + ")");
                }
            }
        });

        // 判断是否已关注
        OkHttpResUtils.post().url(IP.JUDGE_NOTICE)
                .addParams("userId", userId)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<JudgeNotice>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(JudgeNotice response, int id) {
                // A code 0 reply sets following from its data flag and styles the button to match,
                // so a later click sends a follow request only when the server reported not
                // following; other codes leave both unchanged.
                if (response.getCode() == 0) {
                    if (response.isData()) {
                        following = true;
                        tvNotice.setText("已关注");
                        tvNotice.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        following = false;
                        tvNotice.setText("加关注");
                        tvNotice.setTextColor(Color.parseColor("#f08500"));
                    }
                }
            }
        });

    }

    /**
     * getData runs on every start, so counts and the follow state refresh each time the screen
     * becomes visible again, both after onCreate and after returning from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();

        // GSYVideoManager is told about every stop of this screen, after the base class has
        // handled it.
        GSYVideoManager.onPause();
    }
}
