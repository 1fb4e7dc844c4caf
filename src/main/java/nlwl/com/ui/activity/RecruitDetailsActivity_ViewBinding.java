/*
 * Binds RecruitDetailsActivity's views in the generated ButterKnife style. The constructor looks
 * up each id in the source view, checks its type, and assigns it to the matching public field. It
 * also makes the activity the click listener of the back button. unbind nulls all of those fields
 * and drops the target, so the binding can be cleared only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings have already been cleared.
     */
    public RecruitDetailsActivity target;

    @UiThread
    public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field description is used in that error message.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
        target.tvManNumber = Utils.findRequiredViewAsType(source, R.id.tv_man_number, "field 'tvManNumber'", TextView.class);
        target.tvJiazhao = Utils.findRequiredViewAsType(source, R.id.tv_jiazhao, "field 'tvJiazhao'", TextView.class);
        target.tvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", ImageView.class);
        target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", ImageView.class);
        target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", ImageView.class);
        target.ivCar4 = Utils.findRequiredViewAsType(source, R.id.iv_car_4, "field 'ivCar4'", ImageView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        // Only ib_back is routed to the activity's onClick, which is why its switch handles just
        // that id.
        for (int id : new int[] {R.id.ib_back}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitDetailsActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind hits the guard above.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvJingyan = null;
        target.tvManNumber = null;
        target.tvJiazhao = null;
        target.tvDiyu = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.ivCar1 = null;
        target.ivCar2 = null;
        target.ivCar3 = null;
        target.ivCar4 = null;
        target.sv = null;
        target.tvContact = null;
        target.llPhone = null;
        target.llBottom = null;
        target.llLoading = null;
    }
}
