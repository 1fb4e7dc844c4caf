/*
 * Binds ForJobActivityFragment's views for ButterKnife: the constructor finds each view in source
 * by id, checks its type and assigns it to the fragment's public field. unbind reverses this by
 * setting every one of those fields to null, and it may run only once.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class ForJobActivityFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings are already cleared.
     */
    public ForJobActivityFragment target;

    @UiThread
    public ForJobActivityFragment_ViewBinding(ForJobActivityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or of another type, and uses the
        // "field '…'" text to name the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The remaining lookups pass the view id as an integer literal instead of an R.id
        // constant.
        target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
        target.tvJingyan = Utils.findRequiredViewAsType(source, 2131364589, "field 'tvJingyan'", TextView.class);
        target.tvJiazhaoType = Utils.findRequiredViewAsType(source, 2131364586, "field 'tvJiazhaoType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131364980, "field 'tvTime'", TextView.class);
        target.tvCartype = Utils.findRequiredViewAsType(source, 2131364319, "field 'tvCartype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, 2131362654, "field 'ivClose'", ImageView.class);
        target.btnSwitch = Utils.findRequiredViewAsType(source, 2131362085, "field 'btnSwitch'", Button.class);
        target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", LinearLayout.class);
        target.svTyreRepair = Utils.findRequiredViewAsType(source, 2131364074, "field 'svTyreRepair'", ScrollView.class);
        target.llLoading =
                Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
        target.btnShuaxin = Utils.findRequiredViewAsType(source, 2131362082, "field 'btnShuaxin'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForJobActivityFragment target = this.target;
        // A second call to unbind fails here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared so the binding no longer keeps the fragment.
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.tvJingyan = null;
        target.tvJiazhaoType = null;
        target.tvTime = null;
        target.tvCartype = null;
        target.tvAddress = null;
        target.ivClose = null;
        target.btnSwitch = null;
        target.ll01 = null;
        target.svTyreRepair = null;
        target.llLoading = null;
        target.btnShuaxin = null;
    }
}
