/*
 * Looks up each view the shop main fragment needs in an inflated layout and stores it in that
 * fragment's public fields, then clears those fields again in unbind. The constructor does every
 * lookup at once, and unbind works once per binding instance: a second call throws.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;

import nlwl.com.ui.R;


public class ShopMainFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment; set to null by unbind, which is how a repeated call
     * is detected.
     */
    public ShopMainFragment target;

    @UiThread
    public ShopMainFragment_ViewBinding(ShopMainFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field when the id is absent from source, so a layout lacking any of these ids fails here
        // instead of leaving a null field.
        target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        target.tvGouwucheNumber = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche_number, "field 'tvGouwucheNumber'", TextView.class);
        target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind fails on the check above.
        this.target = null;

        // Nulling the view references lets the views be collected while the fragment object lives
        // on.
        target.simpleMarqueeView = null;
        target.llSearch = null;
        target.rlTop = null;
        target.rvGoodsType = null;
        target.rvOption = null;
        target.tvGouwucheNumber = null;
        target.rlCart = null;
        target.ivNull = null;
        target.tvNull = null;
        target.llNull = null;
    }
}
