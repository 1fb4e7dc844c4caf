/*
 * Binds the views of NewShopDetailActivity to its fields by resource id, registers click handlers,
 * and clears the fields again on unbind. The one-argument constructor searches from the window's
 * decor view. Every lookup is required, so a missing id throws during construction. Four of the
 * bound views also get the activity itself as their click listener, which means the activity's
 * onClick has to tell those views apart. unbind may succeed only once; a second call throws
 * IllegalStateException.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import nlwl.com.ui.custom.CustomeTagGroupView;

public class NewShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings have already been cleared.
     */
    public NewShopDetailActivity target;

    @UiThread
    public NewShopDetailActivity_ViewBinding(NewShopDetailActivity target) {
        // Searching from the decor view means the activity's layout must already be set when this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewShopDetailActivity_ViewBinding(NewShopDetailActivity target, View source) {
        this.target = target;

        // Each call throws if the id is missing or the view is not of the given class; the quoted
        // text only labels the error.
        target.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner.class);
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.ibShare = Utils.findRequiredViewAsType(source, 2131362559, "field 'ibShare'", ImageButton.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, 2131364921, "field 'tvShopName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, 2131364403, "field 'tvDistance'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, 2131364354, "field 'tvContact'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
        target.ibGps = Utils.findRequiredViewAsType(source, 2131362550, "field 'ibGps'", ImageButton.class);
        target.tvTyreBrand = Utils.findRequiredViewAsType(source, 2131365008, "field 'tvTyreBrand'", TextView.class);
        target.tagView = Utils.findRequiredViewAsType(source, 2131364096, "field 'tagView'", CustomeTagGroupView.class);
        target.tvShopDescribe = Utils.findRequiredViewAsType(source, 2131364920, "field 'tvShopDescribe'", TextView.class);
        target.tv_dygz = Utils.findRequiredViewAsType(source, 2131364423, "field 'tv_dygz'", TextView.class);
        target.llWeb = Utils.findRequiredViewAsType(source, 2131363311, "field 'llWeb'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", NestedScrollView.class);
        target.llIm = Utils.findRequiredViewAsType(source, 2131363104, "field 'llIm'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, 2131363175, "field 'llPhone'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, 2131362978, "field 'llBottom'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
        // These ids are the same ones bound above to ibBack, ibShare, llBottom and tv_dygz, so
        // clicks on those four views all reach the activity's onClick.
        for (int id : new int[] {2131362538, 2131362559, 2131362978, 2131364423}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NewShopDetailActivity target = this.target;
        // A second unbind throws instead of quietly repeating the clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled, but the click listeners set in the constructor are not removed
        // here.
        target.banner = null;
        target.ibBack = null;
        target.ibShare = null;
        target.tvShopName = null;
        target.tvDistance = null;
        target.tvContact = null;
        target.tvAddress = null;
        target.ibGps = null;
        target.tvTyreBrand = null;
        target.tagView = null;
        target.tvShopDescribe = null;
        target.tv_dygz = null;
        target.llWeb = null;
        target.sv = null;
        target.llIm = null;
        target.llPhone = null;
        target.llBottom = null;
        target.llLoading = null;
    }
}
