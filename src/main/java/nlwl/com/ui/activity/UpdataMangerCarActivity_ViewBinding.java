/*
 * Looks up the activity's views in a root view and stores them in the activity's fields, then
 * makes the activity the click listener for ten of those views. The constructor does all the
 * binding; unbind() later clears the fields. The two share one piece of state, the stored target:
 * it is non-null while bound and null once cleared. Calls must run in the order construct, then
 * unbind once.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class UpdataMangerCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Becomes null on unbind, which is how a second unbind is detected.
   */
  private UpdataMangerCarActivity target;

  @UiThread
  public UpdataMangerCarActivity_ViewBinding(UpdataMangerCarActivity target, View source) {
    this.target = target;

    // The fields are assigned one by one, so a failed lookup leaves any earlier fields already
    // set.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.llAddCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_add_car_number, "field 'llAddCarNumber'", LinearLayout.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.llAddCarBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_car_brand, "field 'llAddCarBrand'", LinearLayout.class);
    target.tvFdjBrand = Utils.findRequiredViewAsType(source, R.id.tv_fdj_brand, "field 'tvFdjBrand'", TextView.class);
    target.llAddFdjBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_fdj_brand, "field 'llAddFdjBrand'", LinearLayout.class);
    target.edVin = Utils.findRequiredViewAsType(source, R.id.ed_vin, "field 'edVin'", EditText.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.llAddCarTime = Utils.findRequiredViewAsType(source, R.id.ll_add_car_time, "field 'llAddCarTime'", LinearLayout.class);
    target.edMali = Utils.findRequiredViewAsType(source, R.id.ed_mali, "field 'edMali'", EditText.class);
    target.llAddXinzi = Utils.findRequiredViewAsType(source, R.id.ll_add_xinzi, "field 'llAddXinzi'", LinearLayout.class);
    target.tvCarNianjianTime = Utils.findRequiredViewAsType(source, R.id.tv_car_nianjian_time, "field 'tvCarNianjianTime'", TextView.class);
    target.llAddCarNianjianTime = Utils.findRequiredViewAsType(source, R.id.ll_add_car_nianjian_time, "field 'llAddCarNianjianTime'", LinearLayout.class);
    target.tvCarTypeChicun = Utils.findRequiredViewAsType(source, R.id.tv_car_type_chicun, "field 'tvCarTypeChicun'", TextView.class);
    target.tvCarChicun = Utils.findRequiredViewAsType(source, R.id.tv_car_chicun, "field 'tvCarChicun'", TextView.class);
    target.llAddCarChicun = Utils.findRequiredViewAsType(source, R.id.ll_add_car_chicun, "field 'llAddCarChicun'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
    // All ten ids share one listener, the activity itself, so its onClick must tell them apart by
    // view id. Bound views not in this list, such as tvTitle, edVin, edMali and llAddXinzi, get no
    // click handler here.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.ib_camera, R.id.ll_add_car_brand, R.id.ll_add_fdj_brand, R.id.ll_add_car_time, R.id.ll_add_car_nianjian_time, R.id.ll_add_car_type, R.id.ll_add_car_chicun, R.id.ll_add_car_number}) {
      // The "method 'onClick'" text is used only in the error raised when a view is missing.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataMangerCarActivity target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails, the binding still counts as
    // released.
    this.target = null;

    // Nulling each field drops the activity's references to the views. The click listeners set on
    // the views are left in place.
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
