/*
 * Binds views from an inflated layout onto fields of an OrderCallphonePayActivity, and later
 * releases them. The constructor finds each view by id under the given root, casts it to the
 * field's type and stores it on the activity. It then registers the activity as the click listener
 * of three views. unbind must follow construction and may run only once: it drops the stored
 * activity and nulls every field the constructor set.
 */
package nlwl.com.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.R;

import butterknife.internal.Utils;

public class OrderCallphonePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind treats null as "already cleared".
     */
    public OrderCallphonePayActivity activity;

    /**
     * Must run on the main thread once the layout is in place under view. If any id is missing, or
     * its view is a different class, Butter Knife throws, and the error text includes the quoted
     * field description.
     */
    @UiThread
    public OrderCallphonePayActivity_ViewBinding(OrderCallphonePayActivity activity, View view) {
        this.activity = activity;
        // The iv_back view is stored here as an ImageButton and is also given a click listener in
        // the loop below.
        activity.ibBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ibBack'", ImageButton.class);
        activity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        activity.tvFg = Utils.findRequiredViewAsType(view, R.id.tv_fg, "field 'tvFg'", TextView.class);
        activity.ivShop = Utils.findRequiredViewAsType(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvPayState = Utils.findRequiredViewAsType(view, R.id.tv_payState, "field 'tvPayState'", TextView.class);
        activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.tvExplain = Utils.findRequiredViewAsType(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        activity.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        activity.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        activity.btnPay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        activity.lol = Utils.findRequiredViewAsType(view, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
        activity.llHeight = Utils.findRequiredViewAsType(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
        activity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The activity itself must implement View.OnClickListener. A click on any of these three
        // views, for example tv_explain, goes to the same onClick, which can tell them apart by
        // the clicked view's id.
        for (int id : new int[] {R.id.iv_back, R.id.tv_explain, R.id.tv_payState}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(activity);
        }
    }

    /**
     * CallSuper obliges any overriding subclass to call this method too.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderCallphonePayActivity activity = this.activity;
        // A second unbind finds the reference already cleared and fails loudly instead of doing
        // nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding stops referencing the activity even though the view fields
        // are reset afterwards.
        this.activity = null;

        activity.ibBack = null;
        activity.tvShopName = null;
        activity.tvFg = null;
        activity.ivShop = null;
        activity.tvName = null;
        activity.tvPayState = null;
        activity.tvPhone = null;
        activity.tvExplain = null;
        activity.tvState = null;
        activity.tvTips = null;
        activity.btnPay = null;
        activity.lol = null;
        activity.llHeight = null;
        activity.tvPrice = null;
    }
}
