/*
 * Binds the fragment's three view fields from the inflated layout by resource id and clears them
 * again on unbind. findRequiredViewAsType makes the constructor fail if a view is missing or has
 * the wrong type. Only one unbind can succeed; a second call throws IllegalStateException.
 */
package nlwl.com.ui.synolin.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

public class SynoLinMsgFragment_ViewBinding implements Unbinder {
    public SynoLinMsgFragment target;

    @UiThread
    public SynoLinMsgFragment_ViewBinding(SynoLinMsgFragment target, View source) {
        this.target = target;

        target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
        target.wrlContent = Utils.findRequiredViewAsType(source, 2131365192, "field 'wrlContent'", WyhRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, 2131363920, "field 'rvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SynoLinMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which is what makes a second unbind throw. Nulling
        // the fields lets the fragment's null checks on llLoading skip work after unbind.
        this.target = null;

        target.llLoading = null;
        target.wrlContent = null;
        target.rvContent = null;
    }
}
