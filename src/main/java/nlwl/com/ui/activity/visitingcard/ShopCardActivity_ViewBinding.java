/*
 * Finds each of ShopCardActivity's bound views in the given root by resource id, stores them in
 * its public fields, and makes four of them use the activity as their click listener. unbind then
 * clears every one of those fields and can run only once.
 */
package nlwl.com.ui.activity.visitingcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import butterknife.internal.Utils;

public class ShopCardActivity_ViewBinding implements Unbinder {
    public ShopCardActivity target;

    @UiThread
    public ShopCardActivity_ViewBinding(ShopCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the expected
        // class.
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, 2131362587, "field 'indicator'", CircleIndicator.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, 2131362077, "field 'btnShare'", Button.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, 2131362714, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, 2131362773, "field 'ivRight'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, 2131362601, "field 'iv'", ImageView.class);
        target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", ScrollView.class);
        target.rv_indicator = Utils.findRequiredViewAsType(source, 2131363935, "field 'rv_indicator'", RecyclerView.class);
        // These four ids are the ones bound to btnShare, ivLeft, ivRight and ibBack above, which
        // is why the activity's onClick switches on exactly those views.
        for (int id : new int[] {2131362077, 2131362714, 2131362773, 2131362538}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCardActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so this binding no longer holds the activity.
        this.target = null;

        target.ibBack = null;
        target.banner = null;
        target.indicator = null;
        target.tvNumber = null;
        target.btnShare = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.iv = null;
        target.sv = null;
        target.rv_indicator = null;
    }
}
