/*
 * Looks up every view the store goods fragment declares with @BindView and assigns it to that
 * fragment's fields, then nulls them again in unbind. Only fields are bound here; click handling
 * is set up by the fragment itself in initData. unbind works once per instance: the second call
 * throws.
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


public class StoreAllFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as already cleared.
     */
    public StoreAllFragment target;

    @UiThread
    public StoreAllFragment_ViewBinding(StoreAllFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field when the id is absent from source, so a layout lacking any of these ids fails at
        // bind time instead of leaving a null field.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
        target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
        target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
        target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        target.llXiaoliang = Utils.findRequiredViewAsType(source, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The view at this id must be a CustomeLinaerLayout, or the typed lookup throws.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomeLinaerLayout.class);
        target.cr = Utils.findRequiredViewAsType(source, R.id.cr, "field 'cr'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails on the check above.
        this.target = null;

        // Nulling each reference lets the view tree be collected while the fragment object
        // survives.
        target.ibBack = null;
        target.rlTop = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.ivGuanzhu = null;
        target.tvGuanzhu = null;
        target.btnGuanzhu = null;
        target.tvTuijian = null;
        target.llTuijian = null;
        target.tvXiaoliang = null;
        target.llXiaoliang = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.llPrice = null;
        target.appBar = null;
        target.rvContent = null;
        target.nestedScrollView = null;
        target.cr = null;
    }
}
