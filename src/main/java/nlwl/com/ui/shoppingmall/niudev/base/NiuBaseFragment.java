/*
 * Fragment counterpart of the shop base activity. onCreateView stores the host in activity,
 * inflates getLayoutId once into rootView, and then runs initView and initData. Subclasses assign
 * refreshLayout and recyclerView there, then call initRefresh and initRecycler to wire refresh
 * callbacks and a vlayout DelegateAdapter. showLoading and closeLoading share the dialog field.
 */
package nlwl.com.ui.shoppingmall.niudev.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import navigation.ActivityStarter;

import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.utils.DialogLoading;

public abstract class NiuBaseFragment extends BaseFragment implements WyhRefreshLayout.OnRefreshListener, ActivityStarter {
    public WyhRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View rootView;
    public VirtualLayoutManager layoutManager;
    public DelegateAdapter adapter;
    public List<DelegateAdapter.Adapter> adapters;
    public Activity activity;

    public abstract void initView(View view);

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The inflated view is cached, but initView and initData still run on every onCreateView
        // call, including when the cached rootView is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void initRefresh(boolean isHaveRefresh, boolean isHaveLoadmore) {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setLoadMoreEnabled(isHaveLoadmore);
            refreshLayout.setRefresh(isHaveRefresh);
        }
    }

    public void initRecycler(RecyclerView mRecyclerView) {
        if (mRecyclerView == null)
            return;

        // Each call replaces adapters, layoutManager and adapter; sub-adapters are added to
        // adapters afterwards and passed to adapter.setAdapters.
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps recycled views of type 0 at 10 in a pool private to this list.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager, false);

        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            // Also disables load-more, which only initRefresh turns back on.
            refreshLayout.setRefresh(false);
            refreshLayout.setLoadMoreEnabled(false);
        }
    }

    public DialogLoading dialog;

    public void showLoading() {
        if (null == dialog) {
            // Built on the activity field, so this needs onCreateView to have run first.
            dialog = new DialogLoading(activity);
        }
        final DialogLoading loading = dialog;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the show when closeLoading already cleared or replaced dialog before the
                // posted runnable ran.
                if (loading == dialog) {
                    loading.show();
                }
            }
        });
    }

    public void closeLoading() {
        try {
            final DialogLoading loading = dialog;
            if (null != loading && loading.isShowing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            //此处最好处理
        } finally {
            // Always reset, so the next showLoading creates a new dialog while the captured one is
            // still dismissed.
            dialog = null;
        }
    }
}
