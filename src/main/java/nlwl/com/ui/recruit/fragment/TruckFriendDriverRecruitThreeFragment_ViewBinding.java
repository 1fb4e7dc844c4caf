/*
 * Assigns the fragment's list and loading views from the inflated layout, and clears them again on
 * unbind.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

public class TruckFriendDriverRecruitThreeFragment_ViewBinding implements Unbinder {
    private TruckFriendDriverRecruitThreeFragment target;

    @UiThread
    public TruckFriendDriverRecruitThreeFragment_ViewBinding(TruckFriendDriverRecruitThreeFragment target, View source) {
        this.target = target;

        // Throws when the required view is missing from the layout or has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendDriverRecruitThreeFragment target = this.target;
        // Unbind works once; a second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llLoading = null;
    }
}
