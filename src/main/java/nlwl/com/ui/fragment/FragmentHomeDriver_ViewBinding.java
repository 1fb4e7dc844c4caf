/*
 * Connects a FragmentHomeDriver's view fields to the views of its inflated layout, then
 * disconnects them. The constructor looks up eight views by resource id under source, checks each
 * one's class and stores it on the fragment. unbind nulls the same fields and the stored fragment
 * reference. Build one binding per inflated view and unbind it once when that view goes away,
 * because a second unbind throws.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.R;
import nlwl.com.ui.custom.CustomeDriverRecyclerView;

import butterknife.internal.Utils;
public class FragmentHomeDriver_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind treats null here as a repeated
     * call.
     */
    public FragmentHomeDriver target;

    @UiThread
    public FragmentHomeDriver_ViewBinding(FragmentHomeDriver target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // under source or the view is not the requested class, so a mismatched layout fails when
        // binding rather than later.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeDriverRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.llTishen = Utils.findRequiredViewAsType(source, R.id.ll_tishen, "field 'llTishen'", LinearLayout.class);
        target.llCs = Utils.findRequiredViewAsType(source, R.id.ll_cs, "field 'llCs'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHomeDriver target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.ivClose = null;
        target.btnLogin = null;
        target.llTishen = null;
        target.llCs = null;
        target.llLoading = null;
        target.ivShare = null;
    }
}
