/*
 * Connects the RecyclerView, WyhRefreshLayout and LoadingLayout of TruckFriendQiuzhuFragment to
 * its fields, looking each one up in source and checking its type. This is the Unbinder the
 * fragment keeps from ButterKnife.bind and releases in onDestroyView; unbind clears all three
 * fields, so network callbacks that finish late find them null.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendQiuzhuFragment_ViewBinding implements Unbinder {
    public TruckFriendQiuzhuFragment target;

    @UiThread
    public TruckFriendQiuzhuFragment_ViewBinding(TruckFriendQiuzhuFragment target,
                                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is missing or
        // has another type, so binding fails early rather than leaving a null field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendQiuzhuFragment target = this.target;
        // A second call throws, because target is cleared on the first call before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.loadingLayout = null;
    }
}
