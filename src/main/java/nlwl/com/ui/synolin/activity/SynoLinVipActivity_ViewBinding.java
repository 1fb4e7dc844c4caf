/*
 * Fills SynoLinVipActivity's eleven view fields from the root view. Clicks on the back button and
 * the two option rows (ll01, ll02) go to target.onViewClicked. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks until the main thread re-enables it, so
 * a quick double tap triggers the handler once. References to the three clickable views are kept
 * so unbind can remove their listeners. The target must be unbound only once.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class SynoLinVipActivity_ViewBinding implements Unbinder {
    private SynoLinVipActivity target;

    /**
     * Held only so unbind can detach click listeners; the other bound views get no listeners.
     */
    private View ibBackView;
    private View ll01View;
    private View ll02View;

    @UiThread
    public SynoLinVipActivity_ViewBinding(final SynoLinVipActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also get the listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // The target is captured by the anonymous listener, so clicks reach it until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
        target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
        target.tvy1 = Utils.findRequiredViewAsType(source, R.id.tv_y1, "field 'tvy1'", TextView.class);
        target.tvQSj1 = Utils.findRequiredViewAsType(source, R.id.tv_qSj1, "field 'tvQSj1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
        target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
        ll01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
        target.tvy2 = Utils.findRequiredViewAsType(source, R.id.tv_y2, "field 'tvy2'", TextView.class);
        target.tvQSj2 = Utils.findRequiredViewAsType(source, R.id.tv_qSj2, "field 'tvQSj2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
        target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
        ll02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SynoLinVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before anything else, so a repeated unbind throws at the check above.
        this.target = null;

        target.ibBack = null;
        target.tvSj = null;
        target.tvP1 = null;
        target.tvy1 = null;
        target.tvQSj1 = null;
        target.ll01 = null;
        target.tvP2 = null;
        target.tvy2 = null;
        target.tvQSj2 = null;
        target.ll02 = null;
        target.llHeight = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listeners once bindings are cleared.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ll01View.setOnClickListener(null);
        ll01View = null;
        ll02View.setOnClickListener(null);
        ll02View = null;
    }
}
