/*
 * Binds every view field of SynoLinDetailsFragment by looking each id up in the inflated source
 * view. The fields form a navigation bar, a loading layout, a banner, title, price and stats
 * texts, and four description rows. It also binds a description text, a list, and two bottom bars
 * of action views. The constructor must run after the layout is inflated and before the fragment
 * touches these fields. unbind() then clears them so the fragment keeps no views after its view is
 * gone.
 */
package nlwl.com.ui.synolin.fragment;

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

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import io.rong.sight.R;


/**
 * Fills SynoLinDetailsFragment's view fields from the inflated source view. unbind() must null
 * the same set of fields.
 */
public class SynoLinDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses null here to detect a
     * repeated call.
     */
    public SynoLinDetailsFragment target;

    /**
     * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the quoted
     * field if an id is missing from source or has the wrong type. A layout change that drops any
     * of these ids therefore fails when the binding is created, not later.
     */
    @UiThread
    public SynoLinDetailsFragment_ViewBinding(SynoLinDetailsFragment target, View source) {
        this.target = target;

        // Most ids are integer literals rather than R.id references. Each literal must stay equal
        // to the id that the fragment's layout actually uses, or the lookup fails.
        target.rlNav = Utils.findRequiredViewAsType(source, 2131363856, "field 'rlNav'", RelativeLayout.class);
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        // This id comes from the imported io.rong.sight.R, not the app's own R. The lookup
        // succeeds only if that constant equals the id in this fragment's layout.
        target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner.class);
        target.ivShare = Utils.findRequiredViewAsType(source, 2131362790, "field 'ivShare'", ImageView.class);
        // Also resolved through a library R class, io.rong.imkit.R; the same matching rule
        // applies.
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
        target.tvViewNum = Utils.findRequiredViewAsType(source, 2131365021, "field 'tvViewNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
        target.tvCarAge = Utils.findRequiredViewAsType(source, 2131364278, "field 'tvCarAge'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, 2131364657, "field 'tvMileage'", TextView.class);
        // Bound with findRequiredView, so the field is typed as a plain View and no cast check is
        // made.
        target.vDesc12 = Utils.findRequiredView(source, 2131365125, "field 'vDesc12'");
        // The description views come in repeating groups: a plain View and a row LinearLayout,
        // followed by one LinearLayout plus a value TextView and a key TextView per description
        // slot.
        target.llDesc12 = Utils.findRequiredViewAsType(source, 2131363038, "field 'llDesc12'", LinearLayout.class);
        target.llCarDesc1 = Utils.findRequiredViewAsType(source, 2131362993, "field 'llCarDesc1'", LinearLayout.class);
        target.tvCarDescValue1 = Utils.findRequiredViewAsType(source, 2131364290, "field 'tvCarDescValue1'", TextView.class);
        target.tvCarDescKey1 = Utils.findRequiredViewAsType(source, 2131364282, "field 'tvCarDescKey1'", TextView.class);
        // Slot 8 is bound next to slot 1, and slot 2 comes last, after slot 7. Lookups search the
        // whole source tree, so this order does not need to match the on-screen order.
        target.llCarDesc8 = Utils.findRequiredViewAsType(source, 2131363000, "field 'llCarDesc8'", LinearLayout.class);
        target.tvCarDescValue8 = Utils.findRequiredViewAsType(source, 2131364297, "field 'tvCarDescValue8'", TextView.class);
        target.tvCarDescKey8 = Utils.findRequiredViewAsType(source, 2131364289, "field 'tvCarDescKey8'", TextView.class);
        target.vDesc34 = Utils.findRequiredView(source, 2131365126, "field 'vDesc34'");
        target.llDesc34 = Utils.findRequiredViewAsType(source, 2131363039, "field 'llDesc34'", LinearLayout.class);
        target.llCarDesc3 = Utils.findRequiredViewAsType(source, 2131362995, "field 'llCarDesc3'", LinearLayout.class);
        target.tvCarDescValue3 = Utils.findRequiredViewAsType(source, 2131364292, "field 'tvCarDescValue3'", TextView.class);
        target.tvCarDescKey3 = Utils.findRequiredViewAsType(source, 2131364284, "field 'tvCarDescKey3'", TextView.class);
        target.llCarDesc4 = Utils.findRequiredViewAsType(source, 2131362996, "field 'llCarDesc4'", LinearLayout.class);
        target.tvCarDescValue4 = Utils.findRequiredViewAsType(source, 2131364293, "field 'tvCarDescValue4'", TextView.class);
        target.tvCarDescKey4 = Utils.findRequiredViewAsType(source, 2131364285, "field 'tvCarDescKey4'", TextView.class);
        target.vDesc56 = Utils.findRequiredView(source, 2131365127, "field 'vDesc56'");
        target.llDesc56 = Utils.findRequiredViewAsType(source, 2131363040, "field 'llDesc56'", LinearLayout.class);
        target.llCarDesc5 = Utils.findRequiredViewAsType(source, 2131362997, "field 'llCarDesc5'", LinearLayout.class);
        target.tvCarDescValue5 = Utils.findRequiredViewAsType(source, 2131364294, "field 'tvCarDescValue5'", TextView.class);
        target.tvCarDescKey5 = Utils.findRequiredViewAsType(source, 2131364286, "field 'tvCarDescKey5'", TextView.class);
        target.llCarDesc6 = Utils.findRequiredViewAsType(source, 2131362998, "field 'llCarDesc6'", LinearLayout.class);
        target.tvCarDescValue6 = Utils.findRequiredViewAsType(source, 2131364295, "field 'tvCarDescValue6'", TextView.class);
        target.tvCarDescKey6 = Utils.findRequiredViewAsType(source, 2131364287, "field 'tvCarDescKey6'", TextView.class);
        target.vDesc78 = Utils.findRequiredView(source, 2131365128, "field 'vDesc78'");
        target.llDesc78 = Utils.findRequiredViewAsType(source, 2131363041, "field 'llDesc78'", LinearLayout.class);
        target.llCarDesc7 = Utils.findRequiredViewAsType(source, 2131362999, "field 'llCarDesc7'", LinearLayout.class);
        target.tvCarDescValue7 = Utils.findRequiredViewAsType(source, 2131364296, "field 'tvCarDescValue7'", TextView.class);
        target.tvCarDescKey7 = Utils.findRequiredViewAsType(source, 2131364288, "field 'tvCarDescKey7'", TextView.class);
        target.llCarDesc2 = Utils.findRequiredViewAsType(source, 2131362994, "field 'llCarDesc2'", LinearLayout.class);
        target.tvCarDescValue2 = Utils.findRequiredViewAsType(source, 2131364291, "field 'tvCarDescValue2'", TextView.class);
        target.tvCarDescKey2 = Utils.findRequiredViewAsType(source, 2131364283, "field 'tvCarDescKey2'", TextView.class);
        // The free-text description, separate from the keyed description slots above.
        target.tvDescribe = Utils.findRequiredViewAsType(source, 2131364383, "field 'tvDescribe'", TextView.class);
        // Only the RecyclerView itself is bound; its layout manager and adapter are left for the
        // fragment to set.
        target.rvWant = Utils.findRequiredViewAsType(source, 2131363962, "field 'rvWant'", RecyclerView.class);
        // Two bottom containers are bound: llBottom with the favourite, call, chat and mine-car
        // views, and llEditBottom with the edit and share views. Both are fetched regardless of
        // which one the fragment later shows.
        target.llBottom = Utils.findRequiredViewAsType(source, 2131362978, "field 'llBottom'", LinearLayout.class);
        target.tvFavorite = Utils.findRequiredViewAsType(source, 2131364442, "field 'tvFavorite'", TextView.class);
        target.tvCallPhone = Utils.findRequiredViewAsType(source, 2131364272, "field 'tvCallPhone'", TextView.class);
        target.tvIm = Utils.findRequiredViewAsType(source, 2131364549, "field 'tvIm'", TextView.class);
        target.tvMineCarOrBeg = Utils.findRequiredViewAsType(source, 2131364661, "field 'tvMineCarOrBeg'", TextView.class);
        target.llEditBottom = Utils.findRequiredViewAsType(source, 2131363055, "field 'llEditBottom'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, 2131363054, "field 'llEdit'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, 2131363252, "field 'llShare'", LinearLayout.class);
    }

    /**
     * Clears the binding in the same field set and order as the constructor. Any field added to
     * the constructor must also be nulled here, or the fragment keeps a reference to a destroyed
     * view.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so that this.target can be cleared before the
        // fields are nulled through the local.
        SynoLinDetailsFragment target = this.target;
        // A second call finds this.target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The navigation bar, loading layout, banner and summary texts are released first.
        target.rlNav = null;
        target.ibBack = null;
        target.tvNavTitle = null;
        target.llLoading = null;
        target.banner = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvViewNum = null;
        target.tvAddress = null;
        target.tvCarAge = null;
        target.tvMileage = null;
        // The description groups are released in the same order they were bound, including slot 2
        // last.
        target.vDesc12 = null;
        target.llDesc12 = null;
        target.llCarDesc1 = null;
        target.tvCarDescValue1 = null;
        target.tvCarDescKey1 = null;
        target.llCarDesc8 = null;
        target.tvCarDescValue8 = null;
        target.tvCarDescKey8 = null;
        target.vDesc34 = null;
        target.llDesc34 = null;
        target.llCarDesc3 = null;
        target.tvCarDescValue3 = null;
        target.tvCarDescKey3 = null;
        target.llCarDesc4 = null;
        target.tvCarDescValue4 = null;
        target.tvCarDescKey4 = null;
        target.vDesc56 = null;
        target.llDesc56 = null;
        target.llCarDesc5 = null;
        target.tvCarDescValue5 = null;
        target.tvCarDescKey5 = null;
        target.llCarDesc6 = null;
        target.tvCarDescValue6 = null;
        target.tvCarDescKey6 = null;
        target.vDesc78 = null;
        target.llDesc78 = null;
        target.llCarDesc7 = null;
        target.tvCarDescValue7 = null;
        target.tvCarDescKey7 = null;
        target.llCarDesc2 = null;
        target.tvCarDescValue2 = null;
        target.tvCarDescKey2 = null;
        // The description text and list are released; the RecyclerView keeps its own adapter, and
        // only the fragment's reference is dropped.
        target.tvDescribe = null;
        target.rvWant = null;
        target.llBottom = null;
        // The action views of both bottom bars are released last.
        target.tvFavorite = null;
        target.tvCallPhone = null;
        target.tvIm = null;
        target.tvMineCarOrBeg = null;
        target.llEditBottom = null;
        target.llEdit = null;
        target.llShare = null;
    }
}
