/*
 * Connects two views of TruckFriendDriverSeekJobThreeFragment to its fields. The constructor looks
 * up the RecyclerView and the LoadingLayout in source by id and type and assigns them to the
 * fragment, and unbind later sets both fields back to null.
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

public class TruckFriendDriverSeekJobThreeFragment_ViewBinding implements Unbinder {
    public TruckFriendDriverSeekJobThreeFragment target;

    @UiThread
    public TruckFriendDriverSeekJobThreeFragment_ViewBinding(TruckFriendDriverSeekJobThreeFragment target,
                                                       View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendDriverSeekJobThreeFragment target = this.target;
        // Unbinding works only once: target is cleared before the fields are, so a second call
        // throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llLoading = null;
    }
}
