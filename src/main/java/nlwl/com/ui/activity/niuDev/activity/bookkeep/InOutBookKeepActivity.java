/*
 * Hosts a two-tab screen for entering a bookkeeping record, with an out tab and an in tab, and can
 * open prefilled with an existing record for editing. onCreate styles the system bars, reads the
 * intent extras and calls initData, which builds both fragments and binds them to the pager and
 * the tab strip. When launched with guide set to 1, it then runs a three-page overlay guide, and
 * finishing that guide posts a sample record through caredBook. Pressing back may first ask once
 * for written feedback, which saveIdea submits.
 */
package nlwl.com.ui.activity.niuDev.activity.bookkeep;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import com.app.hubert.guide.model.GuidePage;

import com.flyco.tablayout.SlidingTabLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.fragment.BookKeepInFragment;
import nlwl.com.ui.activity.niuDev.fragment.BookKeepOutFragment;
import nlwl.com.ui.activity.niuDev.weight.MyJSQView;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.IdeaModel;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.AlertEditCallback;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;

/**
 * The fragments, the titles and the adapter must stay aligned by index: position 0 is the out
 * fragment under the first title, and position 1 is the in fragment under the second.
 */
public class InOutBookKeepActivity extends BaseActivity implements View.OnClickListener {

    public BookKeepInFragment bookKeepInFragment;
    public BookKeepOutFragment bookKeepOutFragment;
    public List<Fragment> fragments;
    public ViewPager vp;
    public String[] titles = {"支出", "收入"};
    public SlidingTabLayout stl;
    /**
     * Tracks the selected pager position and is kept current by the page-change listener set up in
     * initData.
     */
    public int currentIndex = 0;
    /**
     * Read from the "guide" intent extra, defaulting to 0. A value of 1 starts the overlay guide
     * and also selects the event payload in caredBook.
     */
    public int guide = 0;
    public LinearLayout ll_height;
    /**
     * Set true just before setNewGuide runs and set back to false once the guide is shown, so it
     * only forces that single showing.
     */
    public boolean guideIsSHow = false;
    /**
     * True when an existing record arrived in the "update" extra. onBackPressed uses it to skip
     * the feedback prompt while editing.
     */
    public boolean isedit = false;
    /**
     * The record being edited, or null when a new entry is being made. It is handed to both
     * fragments.
     */
    public BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO bean;
    public String amount = "", name = "", cartyid = "";
    public ImageButton ibBack;

    /**
     * Must run after onCreate has bound vp and stl, and after bean and guide are read from the
     * intent, because both fragments are built from those values.
     */
    private void initData() {
        // In edit mode this copies the category name, the amount and the id out of the record;
        // otherwise the three fields keep their empty-string defaults.
        if (bean != null) {
            name = bean.getCategoryName();
            amount = bean.getAmount();
            cartyid = bean.get_id();
        }
        fragments = new ArrayList<>();
        bookKeepInFragment = new BookKeepInFragment();
        bookKeepInFragment = BookKeepInFragment.newInstance(this,bean);
        bookKeepOutFragment = new BookKeepOutFragment();
        bookKeepOutFragment = BookKeepOutFragment.newInstance(this, guide,bean);
        // The add order sets the pager order, and it matches titles, so the out fragment is the
        // first tab.
        fragments.add(bookKeepOutFragment);
        fragments.add(bookKeepInFragment);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        vp.setOffscreenPageLimit(2);
        // With this behavior only the visible page's fragment is moved to resumed; the other one
        // stays at started.
        adapter = new VpAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        // For an existing record of type 1, the pager and the tab strip open on the in tab. Any
        // other type leaves the default out tab selected.
        if (bean != null) {
            if (bean.getType() == 1) {
                vp.setCurrentItem(1);
                stl.setCurrentTab(1);
            }
        }
    }

    public VpAdapter adapter;

    /**
     * Serves pages straight from the fragments list, and takes its count from titles, so both
     * arrays need the same length.
     */
    public class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inoutbook);
        // From KitKat on, the status and navigation bars get a tint in the screen's background
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager h = new SystemBarTintManager(this);
            h.setStatusBarTintEnabled(true);
            h.setNavigationBarTintEnabled(true);
            h.setStatusBarTintResource(R.color.bg_color);
            h.setNavigationBarTintResource(R.color.bg_color);
            // From Lollipop on, the translucent flags are cleared again, and the window draws its
            // own bar backgrounds with a transparent status bar behind a layout that extends under
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window w = getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        findViewById(R.id.tvSave).setOnClickListener(this);
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        stl = (SlidingTabLayout) findViewById(R.id.stl);
        ll_height = (LinearLayout) findViewById(R.id.ll_height);
        vp = (ViewPager) findViewById(R.id.vp);
        // An "update" extra switches the screen into edit mode. It has to be read before initData,
        // which passes bean on to the fragments.
        guide = getIntent().getIntExtra("guide", 0);
        if (getIntent().getSerializableExtra("update") != null) {
            bean = (BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO) getIntent().getSerializableExtra("update");
            isedit = true;
        }
        initData();

        // The guide is started only after initData, because every guide page highlights ll_height.
        if (guide == 1) {
            guideIsSHow = true;
            setNewGuide();
        }
    }


    /**
     * Submits the feedback text typed into the back-press dialog. It returns early with a toast
     * when the device is offline or the text is empty.
     */
    private void saveIdea(String idea) {
        if (!NetUtils.isConnected(InOutBookKeepActivity.this)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(idea)) {
            ToastUtils.showToastLong(mActivity, "建议不能为空");
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.IDEA_ADD)
                .addParams_2("key", SharedPreferencesUtils.getInstances(InOutBookKeepActivity.this).getString("key"))
                .addParams_2("idea", idea)
                .build()
                .execute(new ResultResCallBack<IdeaModel>() {
                    // Any network error shows a timeout or failure toast and then closes the
                    // screen, so the user is not left on it after a failed submission.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        mActivity.finish();
                    }

                    @Override
                    public void onResponse(IdeaModel response, int id) {
                        // A null response does nothing, so the screen stays open. Code 0 thanks
                        // the user and closes the screen, the permission-denied message exits the
                        // app through DataError, and any other reply toasts a failure and closes
                        // the screen.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showToastLong(mActivity, "感谢您提供的宝贵建议!");
                                mActivity.finish();
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastLong(mActivity, "建议提交失败");
                                mActivity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Builds three guide pages under the label "guide1", each highlighting ll_height. On every
     * page, a type_back view clears the label, removes the overlay and reports a skip together
     * with that page's name.
     */
    private void setNewGuide() {
        Builder gp = NewbieGuide.with(this);
        gp.setLabel("guide1");
        GuidePage guidePage1 = GuidePage.newInstance();
        guidePage1.addHighLight(ll_height);
        guidePage1.setBackgroundColor(mActivity.getResources().getColor(R.color.statusbar_alpha));
        guidePage1.setLayoutRes(R.layout.guide_view_timetostatus,
                R.id.bt_seen);
        // Only the first page can be dismissed by tapping anywhere; the other two set this to
        // false.
        guidePage1.setEverywhereCancelable(true);
        guidePage1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view,
                                         final Controller controller) {
                View mimageView = view
                        .findViewById(R.id.type_back);
                mimageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "记一笔支出收入分类页");

                    }
                });
            }
        });
        gp.addGuidePage(guidePage1);


        GuidePage guidePage2 = GuidePage.newInstance();
        guidePage2.addHighLight(ll_height);
        guidePage2.setBackgroundColor(mActivity.getResources().getColor(R.color.statusbar_alpha));
        guidePage2.setLayoutRes(R.layout.guide_view_timetostatus1,
                R.id.iw_know_guide_contacttel);
        guidePage2.setEverywhereCancelable(false);
        guidePage2.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view,
                                         final Controller controller) {
                View mimageView = view
                        .findViewById(R.id.type_back);
                mimageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "支出项选择页");
                    }
                });
            }
        });
        gp.addGuidePage(guidePage2);

        GuidePage guidePage3 = GuidePage.newInstance();
        guidePage3.addHighLight(ll_height);
        guidePage3.setBackgroundColor(mActivity.getResources().getColor(R.color.statusbar_alpha));
        guidePage3.setLayoutRes(R.layout.guide_view_timetostatus2,
                R.id.bt_seen);
        guidePage3.setEverywhereCancelable(false);
        guidePage3.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view,
                                         final Controller controller) {
                // The last page shows a demo calculator view filled with "10.00" and drops the
                // click listener on its keyboard area.
                MyJSQView timeStatus = (MyJSQView) view
                        .findViewById(R.id.jsq_amount);
                view.findViewById(R.id.view_keyboard).setOnClickListener(null);
                timeStatus.tvAmount.setText("10.00");

                View mimageView = view
                        .findViewById(R.id.type_back);
                mimageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "金额点击完成页");

                    }
                });
                // Tapping bt_seen on the last page closes the guide and saves the demo record
                // through caredBook.
                View bt_seen = view.findViewById(R.id.bt_seen);
                bt_seen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        caredBook();
                    }
                });

            }
        });
        gp.addGuidePage(guidePage3);

        // Passes the flag that onCreate set to true, then clears it once show has been called.
        gp.alwaysShow(guideIsSHow);
        gp.show();
        guideIsSHow = false;
    }

    /**
     * Saves a fixed demo record with amount "10", type "2", deviceType "1", a preset category id
     * and today's date. With no stored key it exits through DataError; when offline it returns
     * without any message.
     */
    public void caredBook() {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        // The date parameter is formatted by TimeUtils from the current time in milliseconds,
        // passed as a string.
        OkHttpResUtils
                .post()
                .url(IP.SAVEORUPDATEBOOKKEEPING)
                .addParams_2("key", key)
                .addParams_2("categoryId", "862850b2-57e7-4049-b953-75fbecb45f45")
                .addParams_2("amount", "10")
                .addParams_2("deviceType", "1")
                .addParams_2("type", "2")
                .addParams_2("date", TimeUtils.getTextToDateThere("" + System.currentTimeMillis()))
                .build()
                .execute(new ResultResCallBack<BaseResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the screen stays open after the guide is
                        // gone.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(BaseResponse response, int id) {
                        if (response == null) {
                            return;
                        }
                        // On success it posts an "add" event and closes the screen. The payload is
                        // "1" when guide is 1 and "22" otherwise; reached through the guide, guide
                        // is 1, so listeners receive "1".
                        if (response.getCode() == 0) {
                            String s = "";
                            switch (guide) {
                                case 1:
                                    s = "1";
                                    break;
                                default:
                                    s = "22";
                                    break;
                            }
                            EventBus.getDefault().post(new EventModel("add", s));
                            finish();

                        } else {
                            // The permission-denied message exits the app. A code of 1 with a
                            // message shows that message, and any other failure is silent.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The feedback prompt appears only for a new entry and only while the "feedback" preference is
     * 2. Writing 3 before the dialog opens means the prompt appears once, even if the dialog is
     * dismissed.
     */
    @Override
    public void onBackPressed() {
        if (SharedPreferencesUtils.getInstances(this).getInt("feedback", 0) == 2 && !isedit) {
            SharedPreferencesUtils.getInstances(this).put("feedback", 3);
            DialogHintUtils.showAlertEdit(this, new AlertEditCallback() {
                @Override
                public void No(String s) {
                    // No with empty text just closes the screen, and No with text submits it
                    // through saveIdea, which closes the screen once the request completes.
                    if (TextUtils.isEmpty(s)) {
                        finish();
                    } else {
                        saveIdea(s);
                    }
                }

                // Yes only records the choice for tracking and leaves the user on the screen to
                // keep entering the record.
                @Override
                public void Yes(String s) {
                    UmengTrackUtils.BookkeepingContinueClick(getApplicationContext());
                }
            });

        } else {
            finish();
        }
    }
}
