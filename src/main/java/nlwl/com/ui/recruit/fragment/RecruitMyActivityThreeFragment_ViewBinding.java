/*
 * Binds the fragment's three views by resource id: the constructor looks up each required view in
 * source and assigns rv, dwRefreshLayout and llLoading on the target, and unbind clears those
 * fields and the target reference.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class RecruitMyActivityThreeFragment_ViewBinding implements Unbinder {
    public RecruitMyActivityThreeFragment target;

    @UiThread
    public RecruitMyActivityThreeFragment_ViewBinding(RecruitMyActivityThreeFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecruitMyActivityThreeFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.llLoading = null;
    }
}
