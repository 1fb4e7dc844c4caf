/*
 * Wires the activity's annotated view fields to views found by id in the source view, and makes
 * the activity the click listener for the back and share buttons. unbind sets those fields to null
 * and releases the activity. A second call to unbind throws.
 */
package nlwl.com.ui.activity.visitingcard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class VisitingCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings were already
     * cleared.
     */
    private VisitingCardActivity target;

    @UiThread
    public VisitingCardActivity_ViewBinding(VisitingCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has the
        // wrong class, naming the field in its message.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
        target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        target.llPhone2 = Utils.findRequiredViewAsType(source, R.id.ll_phone2, "field 'llPhone2'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
        // Both buttons go to the activity's single onClick, which tells them apart by view id.
        for (int id : new int[] {R.id.ib_back, R.id.btn_share}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitingCardActivity target = this.target;
        // Guards against calling unbind twice.
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        // The reference is cleared before the fields so that this object no longer holds the
        // activity.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvShopName = null;
        target.tvName = null;
        target.tvScope = null;
        target.llRepair = null;
        target.tvPhone1 = null;
        target.tvPhone2 = null;
        target.llPhone2 = null;
        target.tvAddress = null;
        target.ivType = null;
        target.ivEwm = null;
        target.llCard = null;
        target.btnShare = null;
        target.llQuan = null;
    }
}
