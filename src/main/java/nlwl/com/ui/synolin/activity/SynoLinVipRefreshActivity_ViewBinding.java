/*
 * Fills four view fields of SynoLinVipRefreshActivity from the root view: a layout, the back
 * button, a text view and a RecyclerView. No click listeners are attached here. unbind nulls them
 * and the target, and a second call throws IllegalStateException.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class SynoLinVipRefreshActivity_ViewBinding implements Unbinder {
    private SynoLinVipRefreshActivity target;

    @UiThread
    public SynoLinVipRefreshActivity_ViewBinding(SynoLinVipRefreshActivity target, View source) {
        this.target = target;

        target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvSj2 = Utils.findRequiredViewAsType(source, R.id.tv_sj_2, "field 'tvSj2'", TextView.class);
        // The RecyclerView is only bound here; its adapter and layout manager are left to the
        // activity.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SynoLinVipRefreshActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeight = null;
        target.ibBack = null;
        target.tvSj2 = null;
        target.rvGoods = null;
    }
}
