/*
 * Connects an UpdataTyreRepairShopMessageActivity to the views of its inflated layout and later
 * lets go of them. The constructor looks up eighteen views by resource id, casts each to its
 * widget type and stores it in the matching activity field. It then registers the activity itself
 * as the click listener on seven of those views. unbind reverses the field assignments so the
 * activity no longer holds the views. It works once per binding, since a second call throws.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class UpdataTyreRepairShopMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; its null state is what marks the binding as
     * already cleared.
     */
    private UpdataTyreRepairShopMessageActivity target;

    @UiThread
    public UpdataTyreRepairShopMessageActivity_ViewBinding(UpdataTyreRepairShopMessageActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has another type, the
        // lookup fails with an exception whose message uses the quoted field description, so the
        // layout and these fields must change together.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
        target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
        target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
        target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
        target.llAddTvRepairType = Utils.findRequiredViewAsType(source, R.id.ll_add_tv_repair_type, "field 'llAddTvRepairType'", LinearLayout.class);
        target.tvLuntaiBrand = Utils.findRequiredViewAsType(source, R.id.tv_luntai_brand, "field 'tvLuntaiBrand'", TextView.class);
        target.llAddLuntaiBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_luntai_brand, "field 'llAddLuntaiBrand'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
        target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
        // The same activity handles the clicks of every listed view, so its onClick has to tell
        // them apart by view id. These views keep the listener after unbind, because unbind only
        // clears the fields.
        for (int id : new int[] {R.id.ib_back, R.id.ll_add_address, R.id.tv_switch, R.id.btn_preserve, R.id.ll_add_tv_repair_type, R.id.ib_camera, R.id.ll_add_luntai_brand}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdataTyreRepairShopMessageActivity target = this.target;
        // Guards against a double unbind: the first call nulls the reference, so any later call
        // ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvSwitch = null;
        target.ibCamera = null;
        target.edShopName = null;
        target.edName = null;
        target.edPhone = null;
        target.edPhone2 = null;
        target.edPhone3 = null;
        target.tvRepairType = null;
        target.llAddTvRepairType = null;
        target.tvLuntaiBrand = null;
        target.llAddLuntaiBrand = null;
        target.tvAddress = null;
        target.llAddAddress = null;
        target.edDescribe = null;
        target.sv = null;
        target.btnPreserve = null;
        target.llSwitch = null;
    }
}
