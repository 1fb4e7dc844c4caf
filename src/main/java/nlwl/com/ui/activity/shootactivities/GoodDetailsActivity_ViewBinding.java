/*
 * Connects GoodDetailsActivity's fields and click handler to the views in its layout for
 * ButterKnife, and releases them again in unbind.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
    public GoodDetailsActivity target;

    @UiThread
    public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.ivImg = Utils.findRequiredViewAsType(source, 2131362704, "field 'ivImg'", ImageView.class);
        target.ivImgSl = Utils.findRequiredViewAsType(source, 2131362705, "field 'ivImgSl'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
        target.btnDuihuan = Utils.findRequiredViewAsType(source, 2131362035, "field 'btnDuihuan'", Button.class);
        // The back button and the exchange button both send their clicks to the activity's
        // onClick, which tells them apart by id.
        for (int id : new int[] {R.id.ib_back, R.id.btn_start}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.ivImg = null;
        target.ivImgSl = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.btnDuihuan = null;
    }
}
