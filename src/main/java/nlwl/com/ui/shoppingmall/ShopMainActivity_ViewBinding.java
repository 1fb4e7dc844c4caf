/*
 * Fills the shop home screen's view fields from a root view and registers that activity as the
 * click listener for the search bar and the cart button. unbind clears the fields and breaks the
 * link to the activity.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;


import nlwl.com.ui.R;

public class ShopMainActivity_ViewBinding implements Unbinder {
    public ShopMainActivity target;

    @UiThread
    public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or has a different view
        // type. A field is never left silently null.
        target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rvGoodsType, "field 'rvGoodsType'", RecyclerView.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rvOption, "field 'rvOption'", RecyclerView.class);
        target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tvGouwucheNumber = Utils.findRequiredViewAsType(source, R.id.tvGouwucheNumber, "field 'tvGouwucheNumber'", TextView.class);
        // The ids here must match the cases handled in the activity's onClick, or clicks on them
        // do nothing.
        for (int id : new int[] {R.id.llSearch, R.id.btnGouwuche}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMainActivity target = this.target;
        // A second unbind throws, because the target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsType = null;
        target.rvOption = null;
        target.simpleMarqueeView = null;
        target.llSearch = null;
        target.rlTop = null;
        target.tvGouwucheNumber = null;
    }
}
