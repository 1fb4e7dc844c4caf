/*
 * Binds AddRecruitTwoActivity's view fields to views looked up by id in the source view, and makes
 * the activity the click listener for eight of those ids. unbind clears every field and works only
 * once.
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

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class AddRecruitTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  public AddRecruitTwoActivity target;

  @UiThread
  public AddRecruitTwoActivity_ViewBinding(AddRecruitTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.tvJialing = Utils.findRequiredViewAsType(source, R.id.tv_jialing, "field 'tvJialing'", TextView.class);
    target.llAddJialing = Utils.findRequiredViewAsType(source, R.id.ll_add_jialing, "field 'llAddJialing'", LinearLayout.class);
    target.edManNumber = Utils.findRequiredViewAsType(source, R.id.ed_man_number, "field 'edManNumber'", EditText.class);
    target.tvXinzi = Utils.findRequiredViewAsType(source, R.id.tv_xinzi, "field 'tvXinzi'", TextView.class);
    target.llAddXinzi = Utils.findRequiredViewAsType(source, R.id.ll_add_xinzi, "field 'llAddXinzi'", LinearLayout.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.llAddQuyu = Utils.findRequiredViewAsType(source, R.id.ll_add_quyu, "field 'llAddQuyu'", LinearLayout.class);
    target.tvJiazhaoType = Utils.findRequiredViewAsType(source, R.id.tv_jiazhao_type, "field 'tvJiazhaoType'", TextView.class);
    target.llAddJiazhaoType = Utils.findRequiredViewAsType(source, R.id.ll_add_jiazhao_type, "field 'llAddJiazhaoType'", LinearLayout.class);
    target.ivDescribe = Utils.findRequiredViewAsType(source, R.id.iv_describe, "field 'ivDescribe'", ImageView.class);
    target.llAddDescribe = Utils.findRequiredViewAsType(source, R.id.ll_add_describe, "field 'llAddDescribe'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // These ids match the cases in the activity's onClick. The text views and the description icon
    // get no listener.
    for (int id : new int[] {R.id.ib_back, R.id.ib_camera, R.id.ll_add_jialing, R.id.ll_add_xinzi, R.id.ll_add_quyu, R.id.ll_add_jiazhao_type, R.id.ll_add_describe, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecruitTwoActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding references to its views after unbinding.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.tvJialing = null;
    target.llAddJialing = null;
    target.edManNumber = null;
    target.tvXinzi = null;
    target.llAddXinzi = null;
    target.tvQuyu = null;
    target.llAddQuyu = null;
    target.tvJiazhaoType = null;
    target.llAddJiazhaoType = null;
    target.ivDescribe = null;
    target.llAddDescribe = null;
    target.btnNext = null;
  }
}
