/*
 * Connects an AddForJobTwoActivity to its inflated layout. The constructor fills all sixteen bound
 * fields from the view tree and makes the activity the click listener of seven views; unbind
 * clears the fields again. Clicks on back, next and the five selectable rows all reach the
 * activity's onClick, which tells them apart by view id. The constructor must finish before any
 * field is used, and unbind may be called only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

/**
 * 找活（第二步）
 */
public class AddForJobTwoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has been cleared.
     */
    public AddForJobTwoActivity target;

    @UiThread
    public AddForJobTwoActivity_ViewBinding(AddForJobTwoActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, with the
        // quoted field name in the message, so a layout that lacks one of these ids fails as soon
        // as the screen binds.
        target.ibBack = Utils.findRequiredViewAsType(source,R.id.ib_back,"field 'ibBack'",ImageButton.class);
        target.tvTitle= Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.tvShenche= Utils.findRequiredViewAsType(source,R.id.tv_shenche,"field 'tvShenche'",TextView.class);
        target.tvDiqu= Utils.findRequiredViewAsType(source,R.id.tv_diqu,"field 'tvDiqu'",TextView.class);
        target.llAddDiqu= Utils.findRequiredViewAsType(source,R.id.ll_add_diqu,"field 'llAddDiqu'",LinearLayout.class);
        target.edJialing= Utils.findRequiredViewAsType(source,R.id.ed_jialing,"field 'edJialing'",EditText.class);
        target.tvJiazhao= Utils.findRequiredViewAsType(source,R.id.tv_jiazhao,"field 'tvJiazhao'",TextView.class);
        target.llAddJiazhao= Utils.findRequiredViewAsType(source,R.id.ll_add_jiazhao,"field 'llAddJiazhao'",LinearLayout.class);
        target.tvCarType1= Utils.findRequiredViewAsType(source,R.id.tv_car_type1,"field 'tvCarType1'",TextView.class);
        target.llAddCarType1= Utils.findRequiredViewAsType(source,R.id.ll_add_car_type1,"field 'llAddCarType1'",LinearLayout.class);
        target.tvXinzi= Utils.findRequiredViewAsType(source,R.id.tv_xinzi,"field 'tvXinzi'",TextView.class);
        target.llAddXinzi= Utils.findRequiredViewAsType(source,R.id.ll_add_xinzi,"field 'llAddXinzi'",LinearLayout.class);
        target.ivDescribe= Utils.findRequiredViewAsType(source,R.id.iv_describe,"field 'ivDescribe'",ImageView.class);
        target.llAddDescribe= Utils.findRequiredViewAsType(source,R.id.ll_add_describe,"field 'llAddDescribe'",LinearLayout.class);
        target.btnNext= Utils.findRequiredViewAsType(source,R.id.btn_next,"field 'btnNext'",Button.class);
        target.edPhone= Utils.findRequiredViewAsType(source,R.id.ed_phone,"field 'edPhone'",EditText.class);

        // The whole row layouts are clickable, not only their text views; each of these ids
        // matches a case in AddForJobTwoActivity.onClick.
        for (int id : new int[] {R.id.btn_next, R.id.ib_back, R.id.ll_add_diqu, R.id.ll_add_jiazhao, R.id.ll_add_car_type1, R.id.ll_add_xinzi, R.id.ll_add_describe}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddForJobTwoActivity target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are reset; the listeners set in the constructor stay on the views.
        target.ibBack=null;
        target.tvTitle=null;
        target.tvShenche=null;
        target.tvDiqu=null;
        target.llAddDiqu=null;
        target.edJialing=null;
        target.tvJiazhao=null;
        target.llAddJiazhao=null;
        target.tvCarType1=null;
        target.llAddCarType1=null;
        target.tvXinzi=null;
        target.llAddXinzi=null;
        target.ivDescribe=null;
        target.llAddDescribe=null;
        target.btnNext=null;
        target.edPhone=null;
    }
}
