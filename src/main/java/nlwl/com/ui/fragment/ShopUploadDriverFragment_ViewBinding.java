/*
 * Fills ShopUploadDriverFragment's five @BindView fields from the inflated view and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type, passing the field name as a description. unbind nulls the same five fields and can run
 * only once.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class ShopUploadDriverFragment_ViewBinding implements Unbinder {
    public ShopUploadDriverFragment target;

    @UiThread
    public ShopUploadDriverFragment_ViewBinding(ShopUploadDriverFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when no view with this id
        // exists or the view has another type.
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.btnYaoqing = Utils.findRequiredViewAsType(source, R.id.btn_yaoqing, "field 'btnYaoqing'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopUploadDriverFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null until it is bound again.
        target.ll01 = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.loadingLayout = null;
        target.btnYaoqing = null;
    }
}
