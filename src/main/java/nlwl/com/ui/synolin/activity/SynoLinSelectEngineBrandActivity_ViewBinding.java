/*
 * Connects the engine brand activity's view fields to the views in its layout and clears them on
 * unbind. The constructor finds each required view by id, checks its type and stores it on the
 * target. unbind nulls those fields and drops the target, so calling it twice throws.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.custom.quicksidebar.QuickSideBarTipsView;
import nlwl.com.ui.custom.quicksidebar.QuickSideBarView;


public class SynoLinSelectEngineBrandActivity_ViewBinding implements Unbinder {
    public SynoLinSelectEngineBrandActivity target;

    @UiThread
    public SynoLinSelectEngineBrandActivity_ViewBinding(SynoLinSelectEngineBrandActivity synoLinSelectEngineBrandActivity, View view) {
        // The target is kept so that unbind knows whose fields to clear.
        this.target = synoLinSelectEngineBrandActivity;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout
        // must provide all five views.
        synoLinSelectEngineBrandActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        synoLinSelectEngineBrandActivity.llLoading = Utils.findRequiredViewAsType(view, 2131363132, "field 'llLoading'", LoadingLayout.class);
        synoLinSelectEngineBrandActivity.rvContent = Utils.findRequiredViewAsType(view, 2131363920, "field 'rvContent'", RecyclerView.class);
        synoLinSelectEngineBrandActivity.qsbtv = Utils.findRequiredViewAsType(view, 2131363571, "field 'qsbtv'", QuickSideBarTipsView.class);
        synoLinSelectEngineBrandActivity.qsb = Utils.findRequiredViewAsType(view, 2131363570, "field 'qsb'", QuickSideBarView.class);
    }

    /**
     * Overriding subclasses must call this. Once it has run, the activity's null checks on
     * llLoading stop late callbacks from touching the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SynoLinSelectEngineBrandActivity synoLinSelectEngineBrand = this.target;
        if (synoLinSelectEngineBrand == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        synoLinSelectEngineBrand.ibBack = null;
        synoLinSelectEngineBrand.llLoading = null;
        synoLinSelectEngineBrand.rvContent = null;
        synoLinSelectEngineBrand.qsbtv = null;
        synoLinSelectEngineBrand.qsb = null;
    }
}
