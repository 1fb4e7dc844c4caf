/*
 * Lists exchangeable goods under three tabs. loadGoods shows a loading state and checks the
 * network. It then fetches every item for one goods type and sorts each one into a per-tab list by
 * its category string. initViewPager then wraps each list in a ShopGoodsFragmentOne page behind a
 * sliding tab strip. Any failure swaps the loading layout to an error view whose reload runs
 * loadGoods again.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melbelor.LoadingLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.ShopGoodsFragmentOne;
import nlwl.com.ui.model.ShootGoodsModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class GoodsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The tab count comes from this array, so it must stay the same length as fragments and in the
     * same order as the category lists.
     */
    public String[]                 tabTitles       = {"送给自己", "卡嫂礼物", "卡友功臣"};
    @BindView(R.id.ib_back)           public ImageButton     ibBack;
    @BindView(R.id.stl)           public SlidingTabLayout stl;
    @BindView(R.id.vp)           public ViewPager       vp;
    @BindView(R.id.loadingLayout)           public LoadingLayout   loadingLayout;
    public List<Fragment>           fragments;
    public ShopGoodsFragmentOne     sendSelfFragment;
    public ShopGoodsFragmentOne     giftFragment;
    public ShopGoodsFragmentOne     friendFragment;
    public FragmentAdapter          pagerAdapter;
    /**
     * The three lists are filled in place by loadGoods and handed to the fragments by reference;
     * they are never cleared, so each successful load adds to them.
     */
    public List<ShootGoodsModel.DataBean> sendSelfGoods = new ArrayList<>();
    public List<ShootGoodsModel.DataBean> giftGoods = new ArrayList<>();
    public List<ShootGoodsModel.DataBean> friendGoods = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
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

        loadGoods();
    }

    /**
     * Runs from onCreate and from every reload tap on the error view; the loading view is shown
     * first so that both the offline path and the server path replace it.
     */
    public final void loadGoods() {
        loadingLayout.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadGoods();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key is replaced by the literal "no key", so the request always carries a
        // key parameter, even with no stored key.
        if (TextUtils.isEmpty(key)) {
            key = "no key";
        }
        OkHttpResUtils.post().url(IP.SHOOTGOODS)
            .addParams("key", key)
            .addParams("goodsType", "8")
            .build().execute(new ResultResCallBack<ShootGoodsModel>() {
                @Override
                public void onResponse(ShootGoodsModel shootGoodsModel, int id) {
                    if (shootGoodsModel.getCode() == 0 && shootGoodsModel.getData() != null) {
                        List<ShootGoodsModel.DataBean> shootGoodsModelData = shootGoodsModel.getData();
                        // Each item is tested against all three categories, and items whose
                        // category is none of "2", "3" or "4" appear in no tab; getCategory() must
                        // not be null here.
                        for (ShootGoodsModel.DataBean dataBean : shootGoodsModelData) {
                            if (dataBean.getCategory().equals("2")) {//送给自己
                                sendSelfGoods.add(dataBean);
                            }
                            if (dataBean.getCategory().equals("3")) {//卡嫂礼物
                                giftGoods.add(dataBean);
                            }
                            if (dataBean.getCategory().equals("4")) {//卡友功臣
                                friendGoods.add(dataBean);
                            }
                        }

                        // The pager is built only after every item has been sorted, so each
                        // fragment gets its full list when it is made.
                        initViewPager();
                    } else {
                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadGoods();
                            }
                        });
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Timeouts and refused connections get fixed texts and other exceptions show
                    // their own message; then the error view with reload is shown.
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }

                    loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadGoods();
                        }
                    });
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
        }
    }

    /**
     * Builds one fragment per category list in tab order, attaches the adapter and tab strip, and
     * only then swaps the loading view for the content.
     */
    public final void initViewPager() {

        fragments = new ArrayList<>();
        sendSelfFragment = new ShopGoodsFragmentOne(sendSelfGoods);
        giftFragment = new ShopGoodsFragmentOne(giftGoods);
        friendFragment = new ShopGoodsFragmentOne(friendGoods);

        fragments.add(sendSelfFragment);
        fragments.add(giftFragment);
        fragments.add(friendFragment);

        // A limit of 3 is more than the two neighbours any page can have among three pages, so all
        // pages stay alive and are not rebuilt when the user switches tabs.
        vp.setOffscreenPageLimit(3);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the adapter's getPageTitle, so it must be attached
        // after setAdapter.
        stl.setViewPager(vp);
        loadingLayout.showContent();
    }

    /**
     * Serves pages from the activity's fragments list and titles from tabTitles; getItem relies on
     * fragments being built before the adapter is set.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
