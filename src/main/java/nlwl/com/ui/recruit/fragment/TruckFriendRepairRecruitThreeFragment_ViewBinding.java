/*
 * Connects TruckFriendRepairRecruitThreeFragment to its layout: the constructor looks up the
 * RecyclerView and the LoadingLayout by id in the given root view and assigns them to the
 * fragment's fields, and unbind clears them.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendRepairRecruitThreeFragment_ViewBinding implements Unbinder {
    public TruckFriendRepairRecruitThreeFragment target;

    @UiThread
    public TruckFriendRepairRecruitThreeFragment_ViewBinding(TruckFriendRepairRecruitThreeFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or has the
        // wrong view type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendRepairRecruitThreeFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llLoading = null;
    }
}
