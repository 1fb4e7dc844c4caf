/*
 * Binds the views of DriveMemberCenterActivity to its fields by resource id and clears them again
 * on unbind. The one-argument constructor delegates to the two-argument one with the window's
 * decor view as the search root. Every lookup is required, so a missing id throws during
 * construction. unbind may succeed only once; a second call throws IllegalStateException.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

public class DriveMemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings have already been cleared.
     */
    public DriveMemberCenterActivity target;

    @UiThread
    public DriveMemberCenterActivity_ViewBinding(DriveMemberCenterActivity target) {
        // Searching from the decor view covers the whole window, so the activity's layout must
        // already be set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveMemberCenterActivity_ViewBinding(DriveMemberCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class; the quoted text only names the field in that error message.
        target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, 2131365022, "field 'tv_vip'", TextView.class);
        target.tv_sxq = Utils.findRequiredViewAsType(source, 2131364966, "field 'tv_sxq'", TextView.class);
        target.tv_zxb = Utils.findRequiredViewAsType(source, 2131365094, "field 'tv_zxb'", TextView.class);
        target.ivzfb = Utils.findRequiredViewAsType(source, 2131362863, "field 'ivzfb'", ImageView.class);
        target.ivwx = Utils.findRequiredViewAsType(source, 2131362853, "field 'ivwx'", ImageView.class);
        target.iv_explain = Utils.findRequiredViewAsType(source, 2131362675, "field 'iv_explain'", ImageView.class);
        target.ib_back = Utils.findRequiredViewAsType(source, 2131362538, "field 'ib_back'", ImageView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, 2131364529, "field 'tv_hint'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, 2131364795, "field 'tv_price'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, 2131364871, "field 'tv_save'", TextView.class);
        target.tv_xf = Utils.findRequiredViewAsType(source, 2131364077, "field 'tv_xf'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, 2131364432, "field 'tv_end_time'", TextView.class);
        // ll_goPlay is fetched with findRequiredView, which checks only that the view exists and
        // passes no class to check it against.
        target.ll_goPlay = Utils.findRequiredView(source, 2131363082, "field 'll_goPlay'");
        target.ll_wx = Utils.findRequiredViewAsType(source, 2131363318, "field 'll_wx'", LinearLayout.class);
        target.ll_zfb = Utils.findRequiredViewAsType(source, 2131363336, "field 'll_zfb'", LinearLayout.class);
        target.ll_xy = Utils.findRequiredViewAsType(source, 2131363324, "field 'll_xy'", LinearLayout.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, 2131363175, "field 'll_phone'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveMemberCenterActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so this binding is unusable after unbind even if
        // a later line fails.
        this.target = null;

        // Nulling every bound field means the activity no longer holds references to views after
        // unbinding.
        target.rv = null;
        target.tv_vip = null;
        target.tv_sxq = null;
        target.tv_zxb = null;
        target.ivzfb = null;
        target.ivwx = null;
        target.iv_explain = null;
        target.ib_back = null;
        target.tv_hint = null;
        target.tv_price = null;
        target.tv_save = null;
        target.tv_xf = null;
        target.tv_end_time = null;
        target.ll_goPlay = null;
        target.ll_wx = null;
        target.ll_zfb = null;
        target.ll_xy = null;
        target.ll_phone = null;
        target.loadingLayout = null;
    }
}
