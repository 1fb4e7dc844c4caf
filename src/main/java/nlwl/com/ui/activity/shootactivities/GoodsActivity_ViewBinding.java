/*
 * Connects GoodsActivity's back button, tab strip, pager and loading layout to their layout views
 * for ButterKnife, and releases them in unbind.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.melbelor.LoadingLayout;

import butterknife.internal.Utils;

public class GoodsActivity_ViewBinding implements Unbinder {
    public GoodsActivity target;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
        this.target = target;

        // Each lookup casts the view to the field's type, and the quoted text names the field in
        // the error raised if the view is missing.
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.stl = Utils.findRequiredViewAsType(source, 2131364058, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, 2131365172, "field 'vp'", ViewPager.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
        // Only the back button is wired to the activity's onClick.
        for (int id : new int[] {2131362538}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // Taking target and nulling it first makes a repeated unbind throw rather than clear the
        // fields twice.
        GoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.stl = null;
        target.vp = null;
        target.loadingLayout = null;
    }
}
