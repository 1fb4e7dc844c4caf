/*
 * Binds the nine view fields of StoreTypeFragment to views in its inflated layout and clears them
 * on unbind. Each lookup must find a view of the expected type under source, so a layout that
 * lacks one of these ids makes binding fail right away. target marks whether the bindings are
 * live.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;


public class StoreTypeFragment_ViewBinding implements Unbinder {
    public StoreTypeFragment target;

    @UiThread
    public StoreTypeFragment_ViewBinding(StoreTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing under source or the view
        // has another type.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreTypeFragment target = this.target;
        // A repeated unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null removes the fragment's references to the old views.
        target.ibBack = null;
        target.rlTop = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.ivGuanzhu = null;
        target.tvGuanzhu = null;
        target.btnGuanzhu = null;
        target.rvType = null;
        target.rvList = null;
    }
}
