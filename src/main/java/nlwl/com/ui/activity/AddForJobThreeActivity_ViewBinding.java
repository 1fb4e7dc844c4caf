/*
 * Connects an AddForJobThreeActivity to its inflated layout. The constructor finds each required
 * view by id, stores it in the activity's public field, and makes the activity the click listener
 * of six views; unbind later clears those fields. The constructor must finish before the activity
 * reads any bound field, and unbind may run only once per binding.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

/**
 * 找活（第三步）
 */
public class AddForJobThreeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been cleared.
     */
    public AddForJobThreeActivity target;

    @UiThread
    public AddForJobThreeActivity_ViewBinding(AddForJobThreeActivity target, View source) {
        this.target = target;


        // Each lookup is required: a missing id or a view of another class throws, and the quoted
        // text names the field in that error.
        target.ibBack                   = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle                  = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShenche                = Utils.findRequiredViewAsType(source, R.id.tv_shenche,"field 'tvShenche'", TextView.class);


        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone,"field 'edPhone'" ,EditText.class);
        target.edSfz = Utils.findRequiredViewAsType(source, R.id.ed_sfz, "field 'edSfz'", EditText.class);
        target.ivSfz1 = Utils.findRequiredViewAsType(source, R.id.iv_sfz_1,"field 'ivSfz1'" ,ImageView.class);
        target.ivSfz2 = Utils.findRequiredViewAsType(source, R.id.iv_sfz_2,"field 'ivSfz2'" ,ImageView.class);
        target.ivXsz1 = Utils.findRequiredViewAsType(source, R.id.iv_xsz_1,"field 'ivXsz1'" ,ImageView.class);
        target.ivXsz2 = Utils.findRequiredViewAsType(source, R.id.iv_xsz_2,"field 'ivXsz2'" ,ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next,"field 'btnNext'" ,Button.class);
        // Back, next and the four photo image views all deliver their clicks to one handler on the
        // activity, so that handler has to tell them apart by view id.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.iv_sfz_1, R.id.iv_sfz_2, R.id.iv_xsz_1, R.id.iv_xsz_2}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddForJobThreeActivity target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the fields are reset; the click listeners set in the constructor stay on the views.
        target.ibBack = null;
        target.tvTitle = null;
        target.tvShenche = null;

        target.edName = null;
        target.edPhone = null;
        target.edSfz = null;
        target.ivSfz1 = null;
        target.ivSfz2 = null;
        target.ivXsz1 = null;
        target.ivXsz2 = null;
        target.btnNext = null;

    }
}
