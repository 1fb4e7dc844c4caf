/*
 * Connects the truck brand activity's view fields to the views in its layout and clears them again
 * on unbind. The constructor looks each view up by id with a type check and stores it on the
 * target activity. unbind nulls the same fields and drops the target, so a second call finds no
 * target and throws.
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


public class SynoLinSelectCarBrandActivity_ViewBinding implements Unbinder {
    public SynoLinSelectCarBrandActivity target;

    @UiThread
    public SynoLinSelectCarBrandActivity_ViewBinding(SynoLinSelectCarBrandActivity synoLinSelectCarBrandActivity, View view) {
        // The target is kept so that unbind can clear exactly the fields assigned here.
        this.target = synoLinSelectCarBrandActivity;
        // findRequiredViewAsType throws when a view is absent or has another type, so the layout
        // must contain every view assigned here.
        synoLinSelectCarBrandActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        synoLinSelectCarBrandActivity.llLoading = Utils.findRequiredViewAsType(view, 2131363132, "field 'llLoading'", LoadingLayout.class);
        synoLinSelectCarBrandActivity.rvCarBrand = Utils.findRequiredViewAsType(view, 2131363914, "field 'rvCarBrand'", RecyclerView.class);
        synoLinSelectCarBrandActivity.rvCarBrandChild = Utils.findRequiredViewAsType(view, 2131363915, "field 'rvCarBrandChild'", RecyclerView.class);
        synoLinSelectCarBrandActivity.qsbtv = Utils.findRequiredViewAsType(view, 2131363571, "field 'qsbtv'", QuickSideBarTipsView.class);
        synoLinSelectCarBrandActivity.qsb = Utils.findRequiredViewAsType(view, 2131363570, "field 'qsb'", QuickSideBarView.class);
    }

    /**
     * Subclasses that override this must call it. Afterwards the activity's null checks on
     * llLoading keep late load callbacks away from the cleared views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SynoLinSelectCarBrandActivity synoLinSelectCarBrand = this.target;
        if (synoLinSelectCarBrand == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        synoLinSelectCarBrand.ibBack = null;
        synoLinSelectCarBrand.llLoading = null;
        synoLinSelectCarBrand.rvCarBrand = null;
        synoLinSelectCarBrand.rvCarBrandChild = null;
        synoLinSelectCarBrand.qsbtv = null;
        synoLinSelectCarBrand.qsb = null;
    }
}
