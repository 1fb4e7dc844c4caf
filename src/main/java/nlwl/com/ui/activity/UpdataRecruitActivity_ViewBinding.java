/*
 * Finds the views of a recruit-editing form inside a given root view and stores each one in a
 * field of the target activity. It also makes that activity the click listener for eleven of those
 * views. Every lookup is required, so the layout must already be in source when the constructor
 * runs, and a missing or wrongly typed view makes it throw. The binding and the activity share
 * state only through the fields written here. unbind() later drops those view references and
 * rejects a second call.
 */
package nlwl.com.ui.activity;

import android.view.View;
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

public class UpdataRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, and that is how a repeated
   * unbind() is detected.
   */
  public UpdataRecruitActivity target;

  /**
   * Runs on the UI thread. Each lookup searches source by id and casts the view to the given
   * widget class. The quoted text only names the field in the exception thrown when the view is
   * absent or of another type. The first failing id stops the constructor, and the fields before
   * it stay assigned.
   */
  @UiThread
  public UpdataRecruitActivity_ViewBinding(UpdataRecruitActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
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
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llCloseRecruit = Utils.findRequiredViewAsType(source, R.id.ll_close_recruit, "field 'llCloseRecruit'", LinearLayout.class);
    target.llUpdata = Utils.findRequiredViewAsType(source, R.id.ll_updata, "field 'llUpdata'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Each of these eleven ids is also bound to a field above, so each view is fetched twice. They
    // all share target's single onClick, which has to tell them apart by the view it gets, and
    // target must be a View.OnClickListener for this to compile. tvTitle, tvShenche and the other
    // TextViews get no listener.
    for (int id : new int[] {R.id.ib_camera, R.id.ll_add_describe, R.id.ll_add_car_type, R.id.ll_add_quyu, R.id.ll_add_jiazhao_type, R.id.ll_add_xinzi, R.id.ll_add_jialing, R.id.ib_back, R.id.ll_close_recruit, R.id.ll_updata, R.id.ll_delete}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 24 fields the constructor set, so the activity holds no view references after
    // unbinding. The click listeners set in the constructor stay on the views.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.tvCarType = null;
    target.llAddCarType = null;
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
    target.edName = null;
    target.edPhone = null;
    target.llDelete = null;
    target.llCloseRecruit = null;
    target.llUpdata = null;
    target.llBottom = null;
    target.tvClose = null;
  }
}
