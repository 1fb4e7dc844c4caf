/*
 * Base class for shop activities. onCreate inflates getLayoutId, stores the activity in mActivity
 * and, unless isLogin() returns true, runs intitView and then initData. Subclasses point
 * mWrRefreshLayout and mRcHome at views, then call initResflrsh and initRecycler to wire refresh
 * callbacks and a vlayout DelegateAdapter whose sub-adapters go into adapters. showLoading and
 * closeLoading share the single dialog field, and the class-based start helpers all end in one
 * Intent builder. call() dials a number once the phone permission is granted and records each call
 * with a business label read from preferences.
 */
package nlwl.com.ui.shoppingmall.niudev.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import navigation.ActivityStarter;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import login.LoginStateUtils;

public abstract class NiuBaseActivity extends BaseActivity implements WyhRefreshLayout.OnRefreshListener, View.OnClickListener, ActivityStarter {
    /**
     * Set to this in onCreate before intitView and initData, so the dialog and start helpers that
     * use it work only from that point on.
     */
    public Activity mActivity;


    public void call(CharSequence phoneNumber, String btnFrom) {
        // The RxPermissions instance is created on first use and reused by later calls.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEach emits one result for the single requested permission; the dialing and
        // logging below run only when it is granted.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
            if (permission.granted) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToastLong(NiuBaseActivity.this, "电话号码为空");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                try {
                    // Checked again with ContextCompat because an ACTION_CALL intent needs the
                    // permission actually granted when it is started.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                    // The stored type picks the label sent with the call record: a stored "" keeps
                    // the default supplier label because no case matches, "2", "3" and "4" map to
                    // their own labels, and any other value such as "1" leaves busType as "".
                    String type = SharedPreferencesUtils.getInstances(NiuBaseActivity.this).getString("type");
                    String busType = "";
                    if (TextUtils.isEmpty(type))
                        busType = "供应商";
                    switch (type) {
                        case "2":
                            busType = "配件商";
                            break;
                        case "3":
                            busType = "修理厂(店)";
                            break;
                        case "4":
                            busType = "流动补胎";
                            break;
                    }
                    // Recorded only after startActivity has returned; any exception from dialing
                    // or logging is printed and swallowed.
                    LoginStateUtils.recordCall(NiuBaseActivity.this, btnFrom, "0", busType);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Shown when the permission is refused; nothing is dialed or recorded in that
                // case.
                ToastUtils.showToastLong(this, "请开启拨打电话权限，否则无法拨打电话");
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void intitView();

    public abstract void initData();

    /**
     * Filled by initRecycler; adapters starts empty, and subclasses add sub-adapters to it before
     * passing it to delegateAdapter.setAdapters.
     */
    public VirtualLayoutManager layoutManager;
    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> adapters;
    public WyhRefreshLayout mWrRefreshLayout;
    public RecyclerView mRcHome;

    /**
     * Does nothing until mWrRefreshLayout is assigned. It registers this activity for onRefresh
     * and onLoadMore, enables load-more per isHaveLoadmore and passes isHaveRefresh to setRefresh.
     */
    public void initResflrsh(boolean isHaveRefresh, boolean isHaveLoadmore) {
        if (mWrRefreshLayout != null) {
            mWrRefreshLayout.setOnRefreshListener(this);
            mWrRefreshLayout.setLoadMoreEnabled(isHaveLoadmore);
            mWrRefreshLayout.setRefresh(isHaveRefresh);
        }
    }

    public void initRecycler(RecyclerView mRecyclerView) {
        if (mRecyclerView == null)
            return;

        // Each call replaces adapters, layoutManager and delegateAdapter, so any sub-adapters
        // added earlier are dropped.
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // A pool private to this list, capped at 10 recycled views for view type 0; other view
        // types keep the pool's default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        mRecyclerView.setAdapter(delegateAdapter);

    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Load-more is switched off together with the refresh indicator, so paging stays disabled
        // until initResflrsh enables it again.
        if (mWrRefreshLayout != null) {
            mWrRefreshLayout.setRefresh(false);
            mWrRefreshLayout.setLoadMoreEnabled(false);
        }
    }

    /**
     * Shared by showLoading and closeLoading; null means no dialog is current, and closeLoading
     * always resets it to null.
     */
    public DialogLoading dialog;

    public void showLoading() {
        // Built on mActivity, so showLoading needs onCreate to have run first.
        if (null == dialog) {
            dialog = new DialogLoading(mActivity);
        }
        final DialogLoading loading = dialog;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs the task at once on the UI thread but posts it from other
                // threads; if closeLoading cleared or replaced dialog before the posted task runs,
                // the stale dialog is not shown.
                if (loading == dialog) {
                    loading.show();
                }
            }
        });
    }

    public void closeLoading() {
        try {
            // The reference is captured before finally clears dialog, so the posted dismiss still
            // reaches the dialog that was showing.
            final DialogLoading shown = dialog;
            if (null != shown && shown.isShowing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shown.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            //此处最好处理
        } finally {
            // Cleared even when no dialog was showing, so the next showLoading always builds a
            // fresh dialog.
            dialog = null;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mActivity = this;
        // When isLogin() returns true, the view and data setup below is skipped for this creation.
        if (isLogin()) {
            return;
        }
        intitView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(NiuBaseActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Only back_iv is handled, which finishes the activity; null views and all other ids are
        // ignored.
        if (v != null) {
            switch (v.getId()) {
                case R.id.back_iv:
                    finish();
                    break;
            }
        }
    }

    public boolean needLogin() {
        return true;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * All class-based helpers end in the Bundle overload. A requestCode of -1 starts the activity
     * without expecting a result, because Android delivers results only for codes of 0 or more.
     */
    public void startActivity(Class<?> target) {
        startActivityForResult(target, -1);
    }

    public void startActivityForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    public void startActivity(Class<?> target, Bundle bundle) {
        startActivityForResult(target, bundle, -1);
    }

    public void startActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // Uses mActivity, so these helpers also rely on onCreate having set it.
        intent.setClass(mActivity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public ActivityStarter getActivityStarter() {
        return this;
    }

    public String getFriendRelationId(String friednRelationId) {
        // Only null becomes "0"; an empty string is returned unchanged.
        return friednRelationId == null ? "0" : friednRelationId;
    }
}
