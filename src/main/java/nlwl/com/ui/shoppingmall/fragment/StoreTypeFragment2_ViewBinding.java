/*
 * Binds the thirteen view fields of StoreTypeFragment2 to views in an inflated layout and later
 * clears them. The constructor finds each id under source and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field, when a view
 * is missing or of the wrong type, so any mismatch with the layout makes binding fail at once.
 * unbind may be called only once per instance; afterwards target is null and the fragment holds no
 * view references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeLinaerLayout;


public class StoreTypeFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this instance fills. It is set to null by unbind, which is how a
     * second unbind is detected.
     */
    public StoreTypeFragment2 target;

    @UiThread
    public StoreTypeFragment2_ViewBinding(StoreTypeFragment2 target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomeLinaerLayout.class);
        target.cr = Utils.findRequiredViewAsType(source, R.id.cr, "field 'cr'", CoordinatorLayout.class);
        // Uses the same library id as the field's annotation, so this lookup matches the view that
        // annotation targets.
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreTypeFragment2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null removes the fragment's references to the view tree, so those
        // views can be released once the fragment no longer needs them.
        target.ibBack = null;
        target.rlTop = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.ivGuanzhu = null;
        target.tvGuanzhu = null;
        target.btnGuanzhu = null;
        target.rvType = null;
        target.rvList = null;
        target.appBar = null;
        target.nestedScrollView = null;
        target.cr = null;
        target.tvTitle = null;
    }
}
