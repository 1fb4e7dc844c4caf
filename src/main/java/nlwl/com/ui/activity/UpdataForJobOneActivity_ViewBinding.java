/*
 * Connects the activity's view fields to views found under a given root and makes the activity the
 * click listener for eight views. The constructor does the lookups and wiring, and unbind reverses
 * the field assignments.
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

/**
 * Holds the activity only until unbind, which uses the null target to detect a second call.
 */
public class UpdataForJobOneActivity_ViewBinding implements Unbinder {
  private UpdataForJobOneActivity target;

  @UiThread
  public UpdataForJobOneActivity_ViewBinding(UpdataForJobOneActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, 2131364402, "field 'tvDiqu'", TextView.class);
    target.llAddDiqu = Utils.findRequiredViewAsType(source, 2131362946, "field 'llAddDiqu'", LinearLayout.class);
    target.edJialing = Utils.findRequiredViewAsType(source, 2131362306, "field 'edJialing'", EditText.class);
    target.tvJiazhao = Utils.findRequiredViewAsType(source, 2131364585, "field 'tvJiazhao'", TextView.class);
    target.llAddJiazhao = Utils.findRequiredViewAsType(source, 2131362951, "field 'llAddJiazhao'", LinearLayout.class);
    target.tvCarType1 = Utils.findRequiredViewAsType(source, 2131364309, "field 'tvCarType1'", TextView.class);
    target.llAddCarType1 = Utils.findRequiredViewAsType(source, 2131362942, "field 'llAddCarType1'", LinearLayout.class);
    target.tvXinzi = Utils.findRequiredViewAsType(source, 2131365050, "field 'tvXinzi'", TextView.class);
    target.llAddXinzi = Utils.findRequiredViewAsType(source, 2131362961, "field 'llAddXinzi'", LinearLayout.class);
    target.ivDescribe = Utils.findRequiredViewAsType(source, 2131362664, "field 'ivDescribe'", ImageView.class);
    target.llAddDescribe = Utils.findRequiredViewAsType(source, 2131362945, "field 'llAddDescribe'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, 2131364308, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, 2131362941, "field 'llAddCarType'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    // Every listed view gets the same listener, the activity itself; its onClick then switches on
    // the view id, and these ids match the cases handled there.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.ll_add_car_type, R.id.ll_add_car_type1, R.id.ll_add_describe, R.id.ll_add_diqu, R.id.ll_add_xinzi, R.id.ll_add_jiazhao}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Clears the target first, so a second call throws, then nulls every bound field so the activity
   * no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdataForJobOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.tvDiqu = null;
    target.llAddDiqu = null;
    target.edJialing = null;
    target.tvJiazhao = null;
    target.llAddJiazhao = null;
    target.tvCarType1 = null;
    target.llAddCarType1 = null;
    target.tvXinzi = null;
    target.llAddXinzi = null;
    target.ivDescribe = null;
    target.llAddDescribe = null;
    target.btnNext = null;
    target.tvCarType = null;
    target.llAddCarType = null;
    target.edPhone = null;
  }
}
