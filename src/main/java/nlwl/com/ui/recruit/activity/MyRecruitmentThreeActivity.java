/*
 * Hosts a three-tab ViewPager for recruit posts, job-seeking posts and favorites. A shared top
 * edit button sits above it, and a bottom bar shows either an add entry or select-all and delete
 * controls. Each tab keeps its own editing and select-all flags. selectTab, toggleEdit and the two
 * EventBus handlers redraw the edit button and bottom bar from the flags of currentPage. The
 * fragments report back through RecruitStatusEvent (select-all state) and LoadStateEvent (whether
 * a list has data), and the activity drives them with edit, select and delete calls. Pressing back
 * after opening from a push restarts a home screen chosen by the stored user type.
 */
package nlwl.com.ui.recruit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import event.LoadStateEvent;
import event.RecruitStatusEvent;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.recruit.fragment.CollectMyActivityThreeFragment;
import nlwl.com.ui.recruit.fragment.RecruitMyActivityThreeFragment;
import nlwl.com.ui.recruit.fragment.SeekJobMyActivityThreeFragment;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的招聘求职
 */
public class MyRecruitmentThreeActivity extends BaseRecruitActivity {

    /**
     * These views are assigned by MyRecruitmentThreeActivity_ViewBinding and are usable only
     * between binding and unbind. onViewClicked receives clicks from five of them.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete_a1b)
    TextView tvDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_add_recruit)
    LinearLayout llAddRecruit;
    @BindView(R.id.fl_operation)
    FrameLayout flOperation;
    /**
     * 上次页面
     */
    private int lastPage = 0;//0招聘页1求职页

    /**
     * 标题
     */
    String[] titles = new String[]{"招人信息", "找活信息", "我的收藏"};
    /**
     * 页面
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * 当前页面
     */
    private int currentPage = 0;//0招聘页1求职页2收藏页
    /**
     * 是否点击编辑
     */
    private boolean seekJobEditing = false;
    /**
     * Each tab keeps its own editing flag, so applyTabState can restore a tab's "编辑"/"取消" label
     * when the user swipes back to it. toggleEdit flips a flag, and a LoadStateEvent with no data
     * clears it.
     */
    private boolean recruitEditing = false;
    private boolean collectEditing = false;

    /**
     * 是否全选
     */
    private boolean seekJobSelectAll = false;
    /**
     * The select-all flags are set from RecruitStatusEvent and cleared when editing ends or a list
     * becomes empty. updateSelectAllText reads them to pick the label and color.
     */
    private boolean recruitSelectAll = false;
    private boolean collectSelectAll = false;

    /**
     * 是否点击推送进入
     */
    private boolean openedFromPush = false;

    /**
     * 是否从详情页进入
     */
    private boolean openedFromPosition = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recruitment_three;
    }

    /**
     * These references start as the instances created in initContent. PageAdapter.instantiateItem
     * then replaces them with the fragments the FragmentManager actually attaches, so calls reach
     * the fragments on screen.
     */
    private RecruitMyActivityThreeFragment recruitFragment;
    private SeekJobMyActivityThreeFragment seekJobFragment;
    private CollectMyActivityThreeFragment collectFragment;

    @Override
    public void initContent() {
        //推送
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            openedFromPush = true;
            if (getIntent().getStringExtra("page") != null) {
                // A non-numeric "page" string throws NumberFormatException here. A number outside
                // 0–2 reaches setCurrentItem at the end of initContent, and ViewPager clamps it to
                // the valid range.
                currentPage = Integer.valueOf(getIntent().getStringExtra("page"));
            }
        }
        {
            //底部栏
            if (currentPage == 0) {
                // The pager starts on item 0, so a later setCurrentItem(0) changes nothing and
                // onPageSelected never fires. This call builds the bottom bar for that case. Other
                // start pages get it through selectTab when the page changes.
                updateOperationBar(currentPage);
            }
        }
        // A limit of 2 with three pages keeps all three fragments alive. Their references and list
        // states then stay valid while the user swipes between tabs.
        vpContent.setOffscreenPageLimit(2);
        {
            recruitFragment = new RecruitMyActivityThreeFragment();
            fragments.add(recruitFragment);

            seekJobFragment = new SeekJobMyActivityThreeFragment();
            fragments.add(seekJobFragment);

            collectFragment = new CollectMyActivityThreeFragment();
            fragments.add(collectFragment);
            // The adapter is set only after the list holds all three fragments, because getItem
            // indexes straight into fragments.
            vpContent.setAdapter(new PageAdapter(getSupportFragmentManager()));
        }
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // The collect-tab click is not tracked here when the screen came from a detail
                // page. That entry is already tracked once, with its own label, after
                // setCurrentTab(2).
                if (position == 2 && !openedFromPosition) {
                    UmengTrackUtils.JobMyCollectClick(getApplicationContext(), "我的招聘求职页");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // SlidingTabLayout builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        stl.setViewPager(vpContent);
        //来自详情页,跳转到收藏界面，变底部栏
        if (getIntent().getStringExtra("postion") != null) {
            openedFromPosition = true;
            stl.setCurrentTab(2);
            UmengTrackUtils.JobMyCollectClick(this, "详情页");
        }
        vpContent.setCurrentItem(currentPage);
    }

    /**
     * 选择页面
     *
     * @param page
     */
    private void selectTab(int page) {
        // currentPage must be updated first, because updateOperationBar ends in
        // updateSelectAllText, which reads the field and not the parameter. lastPage is updated
        // last and decides which add dialog showAddDialog builds.
        currentPage = page;
        applyTabState(page);
        updateOperationBar(page);
        lastPage = page;
    }

    /**
     * 应用当前tab的编辑状态到顶部按钮
     *
     * @param page 0招聘,1求职,2收藏
     */
    private void applyTabState(int page) {
        // For a page outside 0–2 this does nothing. For example, page 1 with an empty job list
        // hides the edit button while keeping its space, and the label still follows
        // seekJobEditing.
        if (page == 0) {
            setEditVisible(hasRecruitItems());
            setEditButtonText(recruitEditing);
        } else if (page == 1) {
            setEditVisible(hasSeekJobItems());
            setEditButtonText(seekJobEditing);
        } else if (page == 2) {
            setEditVisible(hasCollectItems());
            setEditButtonText(collectEditing);
        }
    }

    /**
     * 更新全选文字
     */
    private void updateSelectAllText() {
        // A true flag shows "取消全选" in add_tag_01fa; a false flag shows "全选" in add_tag_01f8. For
        // example, recruitSelectAll=true on tab 0 gives the first pair.
        if (currentPage == 0) {
            tvSelectAll.setTextColor(recruitSelectAll ? getCompatColor(R.color.add_tag_01fa) : getCompatColor(R.color.add_tag_01f8));
            tvSelectAll.setText(recruitSelectAll ? "取消全选" : "全选");
        } else if (currentPage == 1) {
            tvSelectAll.setTextColor(seekJobSelectAll ? getCompatColor(R.color.add_tag_01fa) : getCompatColor(R.color.add_tag_01f8));
            tvSelectAll.setText(seekJobSelectAll ? "取消全选" : "全选");
        } else if (currentPage == 2) {
            tvSelectAll.setTextColor(collectSelectAll ? getCompatColor(R.color.add_tag_01fa) : getCompatColor(R.color.add_tag_01f8));
            tvSelectAll.setText(collectSelectAll ? "取消全选" : "全选");
        }
    }

    /**
     * 更新底部操作栏
     */
    private void updateOperationBar(int currentPage) {
        // On tabs 0 and 1 the bar container always stays visible and shows either the add entry or
        // the edit row. Tab 2 has no add entry and hides the whole container unless collectEditing
        // is set. The parameter shadows the field, and every caller passes the field's value.
        if (currentPage == 0) {
            flOperation.setVisibility(View.VISIBLE);
            llAddRecruit.setVisibility(recruitEditing ? View.GONE : View.VISIBLE);
            llEdit.setVisibility(recruitEditing ? View.VISIBLE : View.GONE);
        } else if (currentPage == 1) {
            flOperation.setVisibility(View.VISIBLE);
            llAddRecruit.setVisibility(seekJobEditing ? View.GONE : View.VISIBLE);
            // On this tab the edit bar follows the seek-job editing flag.
            if (seekJobEditing) {
                llEdit.setVisibility(View.VISIBLE);
            } else {
                llEdit.setVisibility(View.GONE);
            }
        } else if (currentPage == 2) {
            llAddRecruit.setVisibility(View.GONE);
            flOperation.setVisibility(collectEditing ? View.VISIBLE : View.GONE);
            llEdit.setVisibility(collectEditing ? View.VISIBLE : View.GONE);
        }
        updateSelectAllText();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the title row does not shift when a
     * list empties.
     */
    private void setEditVisible(boolean visible) {
        if (visible) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.INVISIBLE);
        }
    }

    private void setEditButtonText(boolean editing) {
        tvEdit.setText(editing ? "取消" : "编辑");
    }

    /**
     * Delete goes to refreshCurrent, which deletes the current tab's selected items. Add uses
     * lastPage, which selectTab keeps equal to the selected tab.
     */
    @OnClick({R.id.ib_back, R.id.tv_edit, R.id.tv_select_all, R.id.tv_delete_a1b, R.id.ll_add_recruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                toggleEdit();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.tv_delete_a1b:
                refreshCurrent();
                break;
            case R.id.ll_add_recruit:
                showAddDialog(lastPage);
                break;
            default:
                break;
        }
    }

    /**
     * 显示添加对话框
     *
     * @param page 0招聘1求职
     */
    private void showAddDialog(int page) {
        // A page of 0 offers the two recruit forms; any other page offers the two job-seeking
        // forms. The tab-2 bar never shows the add entry, so in practice only 0 and 1 arrive here.
        final Dialog bottomDialog = new Dialog(getThis(), R.style.BottomDialogStyle);
        final LinearLayout contentView = (LinearLayout) LayoutInflater.from(getThis()).inflate(R.layout.item_my_recruitment_three, null);
        final ImageView iv1 = contentView.findViewById(R.id.iv1);
        final ImageView iv2 = contentView.findViewById(R.id.iv2);
        //友盟统计
        if (page == 0) {
            iv1.setImageResource(R.mipmap.my_recruitment_three_0090);
            iv2.setImageResource(R.mipmap.my_recruitment_three_0091);
            // The second argument, 1 for recruiting and 2 for job seeking, tells the two dialog
            // types apart in tracking.
            UmengTrackUtils.JobSubmitButtonClick(this, 1, "我的招聘求职页");
        } else {
            iv1.setImageResource(R.mipmap.my_recruitment_three_0059);
            iv2.setImageResource(R.mipmap.my_recruitment_three_0097);
            UmengTrackUtils.JobSubmitButtonClick(this, 2, "我的招聘求职页");
        }

        iv1.setOnClickListener(v -> {
            if (page == 0) {
                // Recruit forms start for a result with request codes 1024 (first image) and 1026
                // (second image). Job-seeking forms start with a plain startActivity.
                AddUpdateThreeRecruitDriverActivity.launchForResult(getThis(), 1024);
                //友盟，点提交界面的选择类型
                UmengTrackUtils.JobSubmitSelectType(getApplicationContext(), 1);
            } else {
                startActivity(new Intent(this, AddUpdateThreeSeekJobDriverActivity.class));
                //友盟，点提交界面的选择类型
                UmengTrackUtils.JobSubmitSelectType(getApplicationContext(), 1);
            }
            bottomDialog.dismiss();
        });
        // findViewById also matches the view itself, so this returns iv2 and the listener is set
        // on iv2.
        iv2.findViewById(R.id.iv2).setOnClickListener(v -> {
            if (page == 0) {
                AddUpdateThreeRecruitRepairActivity.launchForResult(getThis(), 1026);
                //友盟，点提交界面的选择类型
                UmengTrackUtils.JobSubmitSelectType(getApplicationContext(), 2);
            } else {
                startActivity(new Intent(this, AddUpdateThreeSeekJobRepairActivity.class));
                //友盟，点提交界面的选择类型
                UmengTrackUtils.JobSubmitSelectType(getApplicationContext(), 2);
            }
            bottomDialog.dismiss();
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        // With BOTTOM gravity, y is measured from the bottom edge, so -100 moves the dialog 100px
        // further down.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -100;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;

        // The height grows by the navigation bar when that bar is shown. For example, if
        // dip2px(180) gives 540 and the bar is 126px, the height is 666.
        if (VirtualKeyUtils.isNavigationBarShow(getThis())) {
            layoutParams.height = DensityUtil.dip2px(getThis(), 180) + VirtualKeyUtils.getNavigationBarHeight(getThis());
        } else {
            layoutParams.height = DensityUtil.dip2px(getThis(), 180);
        }
        window.setAttributes(layoutParams);
        bottomDialog.show();

    }

    /**
     * 切换全选
     */
    private void toggleSelectAll() {
        // This asks the current fragment for the opposite of its flag but does not change the flag
        // itself. The flag and label change only when the fragment posts a RecruitStatusEvent
        // back. The recruit fragment receives the value through setEditMode.
        if (currentPage == 0) {//招聘
            if (recruitFragment != null) //全选
            {
                recruitFragment.setEditMode(!recruitSelectAll);
            }
        } else if (currentPage == 1)//求职
        {
            if (seekJobFragment != null) //全选
            {
                seekJobFragment.selectAll(!seekJobSelectAll);
            }
        } else if (currentPage == 2) {
            if (collectFragment != null) {
                collectFragment.setSelectAll(!collectSelectAll);
            }
        }
    }

    /**
     * 删除当前页选中项
     */
    private void refreshCurrent() {
        // Only the branch for the current tab runs. Each branch checks the network first, so
        // offline a toast appears and nothing is deleted.
        if (currentPage == 0) {
            refreshRecruit();
        }
        if (currentPage == 1) {
            refreshSeekJob();
        }
        if (currentPage == 2) {
            refreshCollect();

        }
    }

    private void refreshSeekJob() {
        // When offline, the delete is skipped and only a toast appears. The user must press delete
        // again once connected.
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else {
            if (seekJobFragment != null) {
                seekJobFragment.deleteSelected();
            }
        }
    }

    private void refreshRecruit() {
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else {
            if (recruitFragment != null) {
                recruitFragment.deleteSelected();
            }
        }
    }

    private void refreshCollect() {
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else {
            if (collectFragment != null) {
                collectFragment.deleteSelected();
            }
        }

    }

    /**
     * An empty list (or a missing fragment) shows a toast and leaves the editing state unchanged.
     * Passing that check also guarantees the fragment is non-null for the calls below. Leaving edit
     * mode always resets select-all, so re-entering starts unselected.
     */
    private void toggleEdit() {
        if (currentPage == 0) {
            if (!hasRecruitItems()) {
                ToastUtilsHelper.showShortCenter("没有编辑对象");
                return;
            }
            recruitEditing = !recruitEditing;
            setEditButtonText(recruitEditing);
            if (recruitEditing) //编辑
            {
                flOperation.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
                llAddRecruit.setVisibility(View.GONE);
                // The recruit fragment is switched in and out of edit mode through setRefreshing.
                // The other two tabs use setEditMode.
                recruitFragment.setRefreshing(true);
            } else {
                flOperation.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                llAddRecruit.setVisibility(View.VISIBLE);
                recruitFragment.setRefreshing(false);
                recruitSelectAll = false;
            }
        } else if (currentPage == 1)//求职
        {
            if (!hasSeekJobItems()) {
                ToastUtilsHelper.showShortCenter("没有编辑对象");
                return;
            }
            seekJobEditing = !seekJobEditing;
            setEditButtonText(seekJobEditing);
            if (seekJobEditing) //编辑
            {
                flOperation.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
                llAddRecruit.setVisibility(View.GONE);
                seekJobFragment.setEditMode(true);
            } else {
                flOperation.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                llAddRecruit.setVisibility(View.VISIBLE);
                seekJobFragment.setEditMode(false);
                seekJobSelectAll = false;
            }
        } else if (currentPage == 2) {//收藏
            if (!hasCollectItems()) {
                ToastUtilsHelper.showShortCenter("没有编辑对象");
                return;
            }
            collectEditing = !collectEditing;
            setEditButtonText(collectEditing);
            if (collectEditing) {
                flOperation.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
                collectFragment.setEditMode(true);
            } else {
                flOperation.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                collectFragment.setEditMode(false);
                collectSelectAll = false;
            }
        }
        // This runs only when a tab actually toggled, because the empty-list branches return
        // early. It picks up a select-all flag that leaving edit mode just reset.
        updateSelectAllText();
    }

    /**
     * These return false while a fragment does not exist yet. Callers can therefore rely on a true
     * result meaning the fragment is non-null.
     */
    private boolean hasRecruitItems() {
        return recruitFragment != null && recruitFragment.hasData();
    }

    private boolean hasSeekJobItems() {
        return seekJobFragment != null && seekJobFragment.hasData();
    }

    private boolean hasCollectItems() {
        return collectFragment != null && collectFragment.hasData();
    }

    @Override
    public void onBackPressed() {
        if (openedFromPush) {
            //用户类型
            int current = Integer.valueOf(SharedPreferencesUtils.getInstances(MyRecruitmentThreeActivity.this).getString("type"));
            openedFromPush = false;
            // User types 1–7 each open their own home screen. NEW_TASK together with CLEAR_TASK
            // removes the existing task, so that screen becomes its root. Any other type finishes
            // here and still reaches super.onBackPressed.
            if (current == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (current == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void parseIntent(Intent intent) {
        // This reads "page" as an int and defaults to 0. A "page" sent as a string yields 0 here,
        // and the push path in initContent parses that string form instead.
        currentPage = intent.getIntExtra("page", 0);
    }

    /**
     * getCount is the length of titles, 3, so fragments must hold at least that many entries
     * before the adapter is used.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base method returns a fragment already registered for this position when one
            // exists, otherwise getItem's. Writing it back keeps the list and the typed references
            // pointing at the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0) recruitFragment = (RecruitMyActivityThreeFragment) fragment;
            else if (position == 1) seekJobFragment = (SeekJobMyActivityThreeFragment) fragment;
            else if (position == 2) collectFragment = (CollectMyActivityThreeFragment) fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Type 2 updates the recruit flag, 4 the job-seeking flag and 6 the favorites flag. Any other
     * type changes no flag but still redraws the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionDataSelect(RecruitStatusEvent event) {
        if (event.getType() == 2) {
            recruitSelectAll = event.isAllSelected();
        } else if (event.getType() == 4) {
            seekJobSelectAll = event.isAllSelected();
        } else if (event.getType() == 6) {
            collectSelectAll = event.isAllSelected();
        }
        updateSelectAllText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionDataChange(LoadStateEvent event) {
        // Flags are reset only when the event's page is the tab on screen. An empty-list event for
        // a background tab leaves that tab's flags as they were.
        if (event.getPage() == 0 && currentPage == 0) {
            if (!event.hasData()) {
                recruitEditing = false;
                recruitSelectAll = false;
            }
        } else if (currentPage == 1 && event.getPage() == 1) {
            if (!event.hasData()) {
                seekJobEditing = false;
                seekJobSelectAll = false;
            }
        } else if (currentPage == 2 && event.getPage() == 2) {
            if (!event.hasData()) {
                collectEditing = false;
                collectSelectAll = false;
            }
        }
        // Edit button visibility follows the event's data flag when the event is for the tab on
        // screen. The bar is then rebuilt from the possibly reset flags.
        if (event.getPage() == currentPage) {
            setEditVisible(event.hasData());
        }
        // The bottom bar is rebuilt for the current tab on every event, even when the event
        // concerns another page.
        updateOperationBar(currentPage);
    }
}
