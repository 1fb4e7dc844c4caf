/*
 * Hosts two fragment tabs, recruit postings and job-seeking entries, that share one edit text and
 * one delete bar. Those controls toggle a per-tab delete mode, mark every item for deletion, and
 * post the ids of marked items to a delete endpoint. The activity keeps each tab's edit mode and
 * has-items flag itself, and currentPage decides which tab's state drives the shared views.
 * Switching pages re-applies the chosen tab's state to those views. A successful delete reloads
 * that fragment and leaves edit mode. A specific no-permission message is passed to
 * DataError.exitApp instead.
 */
package nlwl.com.ui.recruit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.recruit.fragment.ForJobMyActivityTwoFragment;
import nlwl.com.ui.recruit.fragment.RecruitMyActivityTwoFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import app.api.NetworkErrorCallback;

/**
 * 我的招聘求职类,包括招聘管理和找活管理
 */
@Deprecated
public class MyRecruitmentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp_zhaopin_qiuzhi)
    public ViewPager vpZhaopinQiuzhi;
    @BindView(R.id.tv_bianji)
    public TextView tvBianji;
    @BindView(R.id.btn_all)
    public Button btnAll;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    public String[] titles = {"岗位管理", "我的简历"};
    public List<Fragment> fragments = new ArrayList<>();
    public RecruitMyActivityTwoFragment recruitFragment;
    public ForJobMyActivityTwoFragment forJobFragment;
    public int currentPage = 0;//默认选中0 招聘页面,如果选中1 找活页面
    /**
     * Created on the first delete request and reused by later ones. Each request's onAfter
     * dismisses it.
     */
    public DialogLoading loadingDialog;
    public boolean forJobEditMode = false;//是否是删除模式
    public boolean recruitEditMode = false;//是否是删除模式
    /**
     * Comma-joined ids built by the delete methods and reset to empty at the start of each one.
     * For example, marked items with ids "a" and "c" give "a,c".
     */
    public String selectedIds = "";
    public boolean forJobHasItems = false;//找活模块是否有items数据
    public boolean recruitHasItems = false;//招人模块是否有items数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recruitment);
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        // The "page" extra picks the starting tab and is 0 when absent.
        currentPage = getIntent().getIntExtra("page", 0);
        // A limit of 2 covers both pages, so neither fragment's view is rebuilt when switching
        // tabs.
        vpZhaopinQiuzhi.setOffscreenPageLimit(2);
        recruitFragment = new RecruitMyActivityTwoFragment();
        fragments.add(recruitFragment);
        forJobFragment = new ForJobMyActivityTwoFragment();
        fragments.add(forJobFragment);
        MyRecruitmentPagerAdapter pagerAdapter = new MyRecruitmentPagerAdapter(getSupportFragmentManager());
        vpZhaopinQiuzhi.setAdapter(pagerAdapter);
        vpZhaopinQiuzhi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tvBianji and llDelete are one set of views shared by both tabs, so every page
                // change rebuilds them from the selected tab's flags. Visibility is set first from
                // the has-items flag. The edit-mode check runs second and decides the final text
                // and delete-bar visibility.
                currentPage = position;
                if (currentPage == 0) {
                    if (recruitHasItems) {
                        tvBianji.setVisibility(View.VISIBLE);
                    } else {
                        tvBianji.setVisibility(View.GONE);
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                    }
                    if (recruitEditMode) {
                        tvBianji.setText("取消");
                        llDelete.setVisibility(View.VISIBLE);
                    } else {
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                    }
                }
                if (currentPage == 1) {
                    if (forJobHasItems) {
                        tvBianji.setVisibility(View.VISIBLE);
                    } else {
                        tvBianji.setVisibility(View.GONE);
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                    }
                    if (forJobEditMode) {
                        tvBianji.setText("取消");
                        llDelete.setVisibility(View.VISIBLE);
                        // Only the job tab's branch pushes the edit state into its fragment
                        // through setLoading.
                        forJobFragment.setLoading(true);
                    } else {
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                        forJobFragment.setLoading(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        stl.setViewPager(vpZhaopinQiuzhi);
        vpZhaopinQiuzhi.setCurrentItem(currentPage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_bianji:
                if (currentPage == 0) {
                    // Toggling is refused with a toast when the current tab's list is empty, so
                    // edit mode is never entered with nothing to edit.
                    if (recruitFragment.getResults().size() == 0) {
                        ToastUtilsHelper.showShortCenter("没有编辑对象");
                        return;
                    }
                    // Flips the mode, updates the shared controls and the fragment, then notifies
                    // the adapter so every row redraws for the new mode.
                    recruitEditMode = !recruitEditMode;
                    if (recruitEditMode) {
                        tvBianji.setText("取消");
                        llDelete.setVisibility(View.VISIBLE);
                        recruitFragment.setLoading(true);
                    } else {
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                        recruitFragment.setLoading(false);
                    }
                    recruitFragment.getAdapter().notifyDataSetChanged();
                }
                if (currentPage == 1) {
                    if (forJobFragment.getDataList().size() == 0) {
                        ToastUtilsHelper.showShortCenter("没有编辑对象");
                        return;
                    }
                    forJobEditMode = !forJobEditMode;
                    if (forJobEditMode) {
                        tvBianji.setText("取消");
                        llDelete.setVisibility(View.VISIBLE);
                        forJobFragment.setLoading(true);
                    } else {
                        tvBianji.setText("编辑");
                        llDelete.setVisibility(View.GONE);
                        forJobFragment.setLoading(false);
                    }
                    forJobFragment.getAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.btn_all:
                if (currentPage == 0) {
                    // Marks every item of the current tab for deletion. It never clears marks, so
                    // pressing it again changes nothing.
                    for (int i = 0; i < recruitFragment.getResults().size(); i++) {
                        recruitFragment.getResults().get(i).setDelete(true);
                    }
                    recruitFragment.getAdapter().notifyDataSetChanged();
                }
                if (currentPage == 1) {
                    for (int i = 0; i < forJobFragment.getDataList().size(); i++) {
                        forJobFragment.getDataList().get(i).setDelete(true);
                    }
                    forJobFragment.getAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                if (currentPage == 0) {
                    // The delete button only sends marked items of the visible tab. The other
                    // tab's marks stay as they are.
                    deleteRecruitItems();
                }
                if (currentPage == 1) {
                    deleteForJobItems();
                }
                break;
        }
    }

    /**
     * Records whether the recruit tab has items. The shared views change only if that tab is
     * showing, and otherwise onPageSelected applies the flag later. An empty list hides both the
     * edit text and the delete bar but leaves recruitEditMode as it was.
     */
    public void setRecruitHasItems(boolean hasItems) {
        recruitHasItems = hasItems;
        if (currentPage == 0) {
            if (recruitHasItems) {
                tvBianji.setVisibility(View.VISIBLE);
            } else {
                tvBianji.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of setRecruitHasItems for the job tab, so it only touches the shared views while
     * currentPage is 1.
     */
    public void setForJobHasItems(boolean hasItems) {
        forJobHasItems = hasItems;
        if (currentPage == 1) {
            if (forJobHasItems) {
                tvBianji.setVisibility(View.VISIBLE);
            } else {
                tvBianji.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    public class MyRecruitmentPagerAdapter extends FragmentPagerAdapter {

        public MyRecruitmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes fragments as filled in initData: 0 is recruitFragment and 1 is
            // forJobFragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match titles and fragments, which getItem and getPageTitle index
            // directly.
            return 2;
        }
    }

    /**
     * 删除找活数据
     */
    public final void deleteForJobItems() {
        // Without a connection the method stops before collecting ids or showing the dialog.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        selectedIds = "";
        // Joins the ids of marked items in list order. For example, items 7 (marked), 8 (unmarked)
        // and 9 (marked) give "7,9". The first match is stored without a comma because selectedIds
        // is still empty at that point.
        for (int i = 0; i < forJobFragment.getDataList().size(); i++) {
            if (forJobFragment.getDataList().get(i).isDelete()) {
                if (TextUtils.isEmpty(selectedIds)) {
                    selectedIds = forJobFragment.getDataList().get(i).getId();
                } else {
                    selectedIds = selectedIds + "," + forJobFragment.getDataList().get(i).getId();
                }
            }
        }
        // If no item is marked, the string stays empty, so a toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }
        // The dialog is created lazily on first use and then reused, so both branches end by
        // showing the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Posts the session "key" from SharedPreferences together with the comma-joined ids.
        OkHttpResUtils.post()
                .url(IP.MY_FORJOB_DELETE)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("ids", selectedIds)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        // Dismisses the loading dialog shown before the request once the request
                        // has finished.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 means the delete succeeded. The list is reloaded and edit mode
                        // ends. The shared views are reset only if the job tab is still showing,
                        // because the user may have switched tabs while the request ran.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("删除成功");
                            forJobFragment.loadData();
                            forJobEditMode = false;
                            if (currentPage == 1) {
                                tvBianji.setText("编辑");
                                llDelete.setVisibility(View.GONE);
                                forJobFragment.setLoading(false);
                            }
                        } else {
                            // On failure, the exact no-permission message goes to
                            // DataError.exitApp. Otherwise only code 1 shows the server's message,
                            // and any other code gives no feedback.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (response.getCode() == 1) {
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 删除招人数据
     */
    public final void deleteRecruitItems() {
        // The network check, id collection and empty-selection guard match deleteForJobItems, but
        // read recruitFragment.getResults() and post to IP.MY_RECRUIT_DELETE.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        selectedIds = "";
        for (int i = 0; i < recruitFragment.getResults().size(); i++) {
            if (recruitFragment.getResults().get(i).isDelete()) {
                if (TextUtils.isEmpty(selectedIds)) {
                    selectedIds = recruitFragment.getResults().get(i).getId();
                } else {
                    selectedIds = selectedIds + "," + recruitFragment.getResults().get(i).getId();
                }
            }
        }
        // With nothing marked the id string stays empty, so only a toast is shown and no request
        // is sent.
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.MY_RECRUIT_DELETE)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("ids", selectedIds)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 reloads the recruit list and clears recruitEditMode. The shared
                        // edit text and delete bar are reset only if the recruit tab is still the
                        // current page.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("删除成功");
                            recruitFragment.loadData();
                            recruitEditMode = false;
                            if (currentPage == 0) {
                                tvBianji.setText("编辑");
                                llDelete.setVisibility(View.GONE);
                                recruitFragment.setLoading(false);
                            }
                        } else {
                            // The same failure handling as the job delete: the no-permission
                            // message goes to DataError.exitApp, code 1 shows the server message,
                            // and any other code gives no feedback.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (response.getCode() == 1) {
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
