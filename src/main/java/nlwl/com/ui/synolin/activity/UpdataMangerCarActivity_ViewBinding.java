/*
 * Binds the views of UpdataMangerCarActivity from a root view into the activity's fields, and
 * routes clicks on ten of them to the activity's onClick handler. The constructor does all lookups
 * and listener wiring at once. unbind later clears the activity's references and may run only once
 * per binding.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;


public class UpdataMangerCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind nulls it so that a second
   * unbind can be detected.
   */
  public UpdataMangerCarActivity target;

  /**
   * Each field is assigned with findRequiredViewAsType, which throws if the id is missing from
   * source or the view is not of the given class, so the layout and these field types must stay in
   * step.
   */
  @UiThread
  public UpdataMangerCarActivity_ViewBinding(UpdataMangerCarActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    // Unlike its neighbours, the title is looked up through the R.id constant of the imported R
    // class rather than a literal id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, 2131362541, "field 'ibCamera'", ImageButton.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, 2131364302, "field 'tvCarNumber'", TextView.class);
    target.llAddCarNumber = Utils.findRequiredViewAsType(source, 2131362937, "field 'llAddCarNumber'", LinearLayout.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, 2131364279, "field 'tvCarBrand'", TextView.class);
    target.llAddCarBrand = Utils.findRequiredViewAsType(source, 2131362933, "field 'llAddCarBrand'", LinearLayout.class);
    target.tvFdjBrand = Utils.findRequiredViewAsType(source, 2131364445, "field 'tvFdjBrand'", TextView.class);
    target.llAddFdjBrand = Utils.findRequiredViewAsType(source, 2131362947, "field 'llAddFdjBrand'", LinearLayout.class);
    target.edVin = Utils.findRequiredViewAsType(source, 2131362331, "field 'edVin'", EditText.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, 2131364307, "field 'tvCarTime'", TextView.class);
    target.llAddCarTime = Utils.findRequiredViewAsType(source, 2131362940, "field 'llAddCarTime'", LinearLayout.class);
    target.edMali = Utils.findRequiredViewAsType(source, 2131362309, "field 'edMali'", EditText.class);
    target.llAddXinzi = Utils.findRequiredViewAsType(source, 2131362961, "field 'llAddXinzi'", LinearLayout.class);
    target.tvCarNianjianTime = Utils.findRequiredViewAsType(source, 2131364300, "field 'tvCarNianjianTime'", TextView.class);
    target.llAddCarNianjianTime = Utils.findRequiredViewAsType(source, 2131362936, "field 'llAddCarNianjianTime'", LinearLayout.class);
    target.tvCarTypeChicun = Utils.findRequiredViewAsType(source, 2131364310, "field 'tvCarTypeChicun'", TextView.class);
    target.tvCarChicun = Utils.findRequiredViewAsType(source, 2131364281, "field 'tvCarChicun'", TextView.class);
    target.llAddCarChicun = Utils.findRequiredViewAsType(source, 2131362934, "field 'llAddCarChicun'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, 2131364308, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, 2131362941, "field 'llAddCarType'", LinearLayout.class);
    // Only these ten ids get a click listener; fields such as tvShenche, edVin, edMali and
    // llAddXinzi are bound but get no click routing here.
    for (int id : new int[] {R.id.btn_next, R.id.ll_add_car_nianjian_time, R.id.ll_add_car_time, R.id.ll_add_fdj_brand, R.id.ll_add_car_brand, R.id.ll_add_car_chicun, R.id.ib_back, R.id.ll_add_car_number, R.id.ib_camera, R.id.ll_add_car_type}) {
      // The activity itself is passed as the listener, so it must implement View.OnClickListener,
      // and its one onClick method receives all ten clicks.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataMangerCarActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; click listeners
    // set in the constructor are not removed here.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.tvCarNumber = null;
    target.llAddCarNumber = null;
    target.tvCarBrand = null;
    target.llAddCarBrand = null;
    target.tvFdjBrand = null;
    target.llAddFdjBrand = null;
    target.edVin = null;
    target.tvCarTime = null;
    target.llAddCarTime = null;
    target.edMali = null;
    target.llAddXinzi = null;
    target.tvCarNianjianTime = null;
    target.llAddCarNianjianTime = null;
    target.tvCarTypeChicun = null;
    target.tvCarChicun = null;
    target.llAddCarChicun = null;
    target.btnNext = null;
    target.tvCarType = null;
    target.llAddCarType = null;
  }
}
