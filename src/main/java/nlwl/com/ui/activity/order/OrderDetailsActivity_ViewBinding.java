/*
 * Binds views from an inflated layout onto fields of an OrderDetailsActivity, and releases them in
 * unbind. The constructor resolves twenty-three ids under the root view into typed fields, then
 * makes the activity the click listener of eight views. Some of those eight are also stored as
 * fields and others are not. The stored activity reference is the only state here. It is set by
 * the constructor and cleared by unbind, so unbind works once per binding.
 */
package nlwl.com.ui.activity.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.R;

import butterknife.internal.Utils;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target between construction and unbind; null means the bindings were already
     * released.
     */
    public OrderDetailsActivity activity;

    /**
     * Must run on the main thread with the full layout attached under view. Any id that is absent,
     * or whose view is not of the requested class, makes Butter Knife throw with the quoted field
     * name in its message.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity activity, View view) {
        this.activity = activity;
        activity.ibBack = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        // This id comes from the io.rong.imkit R class, not from the app's own R, so the layout
        // must contain a view carrying that library's tv_title id.
        activity.tvTitle = Utils.findRequiredViewAsType(view, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.tvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.tvPayState = Utils.findRequiredViewAsType(view, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        activity.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        activity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        activity.tv_play_price = Utils.findRequiredViewAsType(view, R.id.tv_play_price, "field 'tv_play_price'", TextView.class);
        // close_order is both kept as a field and listed among the click targets in the loop
        // below.
        activity.close_order = Utils.findRequiredViewAsType(view, R.id.close_order, "field 'close_order'", TextView.class);
        activity.tvValidTime = Utils.findRequiredViewAsType(view, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
        activity.again_play = Utils.findRequiredViewAsType(view, R.id.again_play, "field 'again_play'", TextView.class);
        activity.tv_close_time = Utils.findRequiredViewAsType(view, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
        activity.llEffect = Utils.findRequiredViewAsType(view, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
        activity.ll_paly_type = Utils.findRequiredViewAsType(view, R.id.ll_paly_type, "field 'll_paly_type'", LinearLayout.class);
        activity.ll_play = Utils.findRequiredViewAsType(view, R.id.ll_play, "field 'll_play'", LinearLayout.class);
        activity.ll_close_time = Utils.findRequiredViewAsType(view, R.id.ll_close_time, "field 'll_close_time'", LinearLayout.class);
        // Fetched as a RelativeLayout, so the activity's llHeight field must be declared with a
        // type that accepts one.
        activity.llHeight =  Utils.findRequiredViewAsType(view, R.id.ll_height, "field 'llHeight'", RelativeLayout.class);
        activity.lol = Utils.findRequiredViewAsType(view, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
        activity.ivzfb = Utils.findRequiredViewAsType(view, R.id.iv_zfb, "field 'ivzfb'", ImageView.class);
        activity.ivwx = Utils.findRequiredViewAsType(view, R.id.iv_wx, "field 'ivwx'", ImageView.class);
        activity.nodata = Utils.findRequiredViewAsType(view, R.id.ll_nodata, "field 'nodata'", LinearLayout.class);
        activity.ll_xy = Utils.findRequiredViewAsType(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
        // All eight ids route clicks to one onClick. Six of them, ll_zfb, ll_wx, playorder, phone,
        // tvsevice and dredge, get no field. The activity sees those only as the View passed to
        // onClick.
        for (int id : new int[] {R.id.ib_back, R.id.ll_zfb, R.id.ll_wx, R.id.playorder, R.id.phone, R.id.tvsevice, R.id.dredge, R.id.close_order}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(activity);
        }
    }

    /**
     * Overriding subclasses must call this method as well, as CallSuper demands.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity activity = this.activity;
        // Guards against a second unbind; the reference is nulled on the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are reset, so a repeat call hits the guard above even if a
        // later line were to throw.
        this.activity = null;

        activity.ibBack = null;
        activity.tvTitle = null;
        activity.tvNumber = null;
        activity.tvPayType = null;
        activity.tvTime = null;
        activity.tvPayState = null;
        activity.tvType = null;
        activity.tvPrice = null;
        activity.tv_play_price = null;
        activity.close_order = null;
        activity.tvValidTime = null;
        activity.again_play = null;
        activity.tv_close_time = null;
        activity.llEffect = null;
        activity.ll_paly_type = null;
        activity.ll_play = null;
        activity.ll_close_time = null;
        activity.llHeight = null;
        activity.lol = null;
        activity.ivzfb = null;
        activity.ivwx = null;
        activity.nodata = null;
        activity.ll_xy = null;
    }
}
