/*
 * ButterKnife binding for the fragment. The constructor looks up rv and llLoading in the source
 * view and assigns them to the target's fields. unbind clears both fields and drops the target.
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

public class TruckFriendRepairSeekJobThreeFragment_ViewBinding implements Unbinder {
    public TruckFriendRepairSeekJobThreeFragment target;

    @UiThread
    public TruckFriendRepairSeekJobThreeFragment_ViewBinding(TruckFriendRepairSeekJobThreeFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the view is missing or has
        // another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendRepairSeekJobThreeFragment target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llLoading = null;

    }
}
