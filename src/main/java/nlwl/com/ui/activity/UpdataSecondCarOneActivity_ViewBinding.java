/*
 * Attaches the view fields of UpdataSecondCarOneActivity to views under a root view, and detaches
 * them again. The constructor looks up thirty-one views by id, each checked against its widget
 * class and stored in the matching activity field. It then makes the activity the click listener
 * of fourteen of those views, so one onClick handles the back button, camera, next button and
 * every row that opens a picker. unbind may run only once; it clears the activity reference first
 * and then nulls each field.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class UpdataSecondCarOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is null after unbind, and that is what makes a second
   * unbind throw.
   */
  private UpdataSecondCarOneActivity target;

  @UiThread
  public UpdataSecondCarOneActivity_ViewBinding(UpdataSecondCarOneActivity target, View source) {
    // Kept so that unbind, which receives no arguments, knows which activity's fields to clear.
    this.target = target;

    // Each required lookup throws an exception that names the field when the id is absent under
    // source or the view has another class. A missing or retyped view in the layout is therefore
    // reported when the binding is built, not when the field is first used.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.llAddCarBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_car_brand, "field 'llAddCarBrand'", LinearLayout.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.llAddCarTime = Utils.findRequiredViewAsType(source, R.id.ll_add_car_time, "field 'llAddCarTime'", LinearLayout.class);
    target.edLicheng = Utils.findRequiredViewAsType(source, R.id.ed_licheng, "field 'edLicheng'", EditText.class);
    target.edCarPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_price, "field 'edCarPrice'", EditText.class);
    target.tvCarRanliao = Utils.findRequiredViewAsType(source, R.id.tv_car_ranliao, "field 'tvCarRanliao'", TextView.class);
    target.llAddCarRanliao = Utils.findRequiredViewAsType(source, R.id.ll_add_car_ranliao, "field 'llAddCarRanliao'", LinearLayout.class);
    target.tvGongyou = Utils.findRequiredViewAsType(source, R.id.tv_gongyou, "field 'tvGongyou'", TextView.class);
    target.llAddGongyou = Utils.findRequiredViewAsType(source, R.id.ll_add_gongyou, "field 'llAddGongyou'", LinearLayout.class);
    target.edMali = Utils.findRequiredViewAsType(source, R.id.ed_mali, "field 'edMali'", EditText.class);
    target.tvFdjBrand = Utils.findRequiredViewAsType(source, R.id.tv_fdj_brand, "field 'tvFdjBrand'", TextView.class);
    target.llAddCarFdjBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_car_fdj_brand, "field 'llAddCarFdjBrand'", LinearLayout.class);
    target.tvCarPaifang = Utils.findRequiredViewAsType(source, R.id.tv_car_paifang, "field 'tvCarPaifang'", TextView.class);
    target.llCarPaifang = Utils.findRequiredViewAsType(source, R.id.ll_car_paifang, "field 'llCarPaifang'", LinearLayout.class);
    target.tvCarQudong = Utils.findRequiredViewAsType(source, R.id.tv_car_qudong, "field 'tvCarQudong'", TextView.class);
    target.llAddCarQudong = Utils.findRequiredViewAsType(source, R.id.ll_add_car_qudong, "field 'llAddCarQudong'", LinearLayout.class);
    target.tvCarGuakao = Utils.findRequiredViewAsType(source, R.id.tv_car_guakao, "field 'tvCarGuakao'", TextView.class);
    target.llCarGuakao = Utils.findRequiredViewAsType(source, R.id.ll_car_guakao, "field 'llCarGuakao'", LinearLayout.class);
    // Two separate text views share the size row: tvCarTypeChicun and tvCarChicun. Only the
    // surrounding llAddCarChicun row receives clicks.
    target.tvCarTypeChicun = Utils.findRequiredViewAsType(source, R.id.tv_car_type_chicun, "field 'tvCarTypeChicun'", TextView.class);
    target.tvCarChicun = Utils.findRequiredViewAsType(source, R.id.tv_car_chicun, "field 'tvCarChicun'", TextView.class);
    target.llAddCarChicun = Utils.findRequiredViewAsType(source, R.id.ll_add_car_chicun, "field 'llAddCarChicun'", LinearLayout.class);
    // The description is shown through an ImageView inside llAddDescribe. Taps are registered on
    // the row, not on the image.
    target.ivDescribe = Utils.findRequiredViewAsType(source, R.id.iv_describe, "field 'ivDescribe'", ImageView.class);
    target.llAddDescribe = Utils.findRequiredViewAsType(source, R.id.ll_add_describe, "field 'llAddDescribe'", LinearLayout.class);
    // btnNext is both stored as a field and registered for clicks below, so the activity can
    // change the button and also react to it.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
    // The fourteen ids here are the clickable rows and buttons. The text views, edit texts,
    // tvTitle, tvShenche and ivDescribe get no listener from this loop. tvCarType and llAddCarType
    // are bound last, but llAddCarType is still registered here.
    for (int id : new int[] {R.id.btn_next, R.id.ll_car_guakao, R.id.ll_car_paifang, R.id.ll_add_car_qudong, R.id.ll_add_car_ranliao, R.id.ll_add_gongyou, R.id.ib_back, R.id.ll_add_car_brand, R.id.ll_add_car_fdj_brand, R.id.ll_add_describe, R.id.ib_camera, R.id.ll_add_car_type, R.id.ll_add_car_chicun, R.id.ll_add_car_time}) {
      // setOnClickListener(target) only compiles if the activity implements View.OnClickListener.
      // Every listed view gets that same instance.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataSecondCarOneActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields that a newer
    // binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the field clearing so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referencing its
    // views once unbound.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.tvCarBrand = null;
    target.llAddCarBrand = null;
    target.tvCarTime = null;
    target.llAddCarTime = null;
    target.edLicheng = null;
    target.edCarPrice = null;
    target.tvCarRanliao = null;
    target.llAddCarRanliao = null;
    target.tvGongyou = null;
    target.llAddGongyou = null;
    target.edMali = null;
    target.tvFdjBrand = null;
    target.llAddCarFdjBrand = null;
    target.tvCarPaifang = null;
    target.llCarPaifang = null;
    target.tvCarQudong = null;
    target.llAddCarQudong = null;
    target.tvCarGuakao = null;
    target.llCarGuakao = null;
    target.tvCarTypeChicun = null;
    target.tvCarChicun = null;
    target.llAddCarChicun = null;
    target.ivDescribe = null;
    target.llAddDescribe = null;
    target.btnNext = null;
    target.tvCarType = null;
    target.llAddCarType = null;
  }
}
