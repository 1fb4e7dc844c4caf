/*
 * Assigns ShopUploadShoopFragment's annotated view fields from views looked up by id in the
 * inflated layout, and clears them on unbind. findRequiredViewAsType fails with the given field
 * description when a view is missing or has another type.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class ShopUploadShoopFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ShopUploadShoopFragment target;

    @UiThread
    public ShopUploadShoopFragment_ViewBinding(ShopUploadShoopFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopUploadShoopFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means later callbacks see null views, which the fragment's
        // loadingLayout null checks allow for.
        target.rv = null;
        target.dwRefreshLayout = null;
        target.loadingLayout = null;
        target.btnUpload = null;
        target.ll01 = null;
    }
}
