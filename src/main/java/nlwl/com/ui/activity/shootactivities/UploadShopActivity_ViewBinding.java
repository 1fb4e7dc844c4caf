/*
 * Connects UploadShopActivity's annotated view fields and its click handler to the inflated
 * layout, and clears those fields again on unbind.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class UploadShopActivity_ViewBinding implements Unbinder {
    public UploadShopActivity target;


    @UiThread
    public UploadShopActivity_ViewBinding(UploadShopActivity target, View source) {
        this.target = target;

        target.ibBack = Utils
                .findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'",ImageButton.class);

        target.rv = Utils
                .findRequiredViewAsType(source, R.id.rv, "field 'rv'",RecyclerView.class);
        target.tvAddress = Utils
                .findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",TextView.class);
        target.rv2 = Utils
                .findRequiredViewAsType(source, R.id.rv2, "field 'rv2'",RecyclerView.class);
        // Each of the four clickable ids must exist in the layout. All of them route to the
        // activity's onClick, which switches on the view id.
        for (int id : new int[] {R.id.ll_upload, R.id.ib_back, R.id.iv_add, R.id.ll_dw}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadShopActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibBack = null;

        target.rv = null;
        target.tvAddress = null;
        target.rv2 = null;
    }
}
