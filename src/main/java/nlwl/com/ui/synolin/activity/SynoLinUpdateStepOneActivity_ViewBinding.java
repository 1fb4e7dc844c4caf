/*
 * Looks up SynoLinUpdateStepOneActivity's views under a root view, stores them in its fields and
 * makes the activity the click listener for fourteen of them. Every lookup happens in the
 * constructor, so binding fails at once if the layout lacks one of these views or holds it as
 * another class. unbind reverses only the field assignments.
 */
package nlwl.com.ui.synolin.activity;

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
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * Binds the 31 view fields of SynoLinUpdateStepOneActivity from the given root view. The
 * target is held until unbind is called.
 */
public class SynoLinUpdateStepOneActivity_ViewBinding implements Unbinder {
  public SynoLinUpdateStepOneActivity target;

  @UiThread
  public SynoLinUpdateStepOneActivity_ViewBinding(SynoLinUpdateStepOneActivity target,
      View source) {
    this.target = target;

    // If the ID is absent from source or the view is not an ImageButton, this throws, and the
    // quoted field name appears in the message.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    // tv_title resolves through io.rong.imkit.R, the R class imported here, while the other fields
    // use literal IDs; the click loop below takes all of its IDs from that same class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, 2131362541, "field 'ibCamera'", ImageButton.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, 2131364279, "field 'tvCarBrand'", TextView.class);
    target.llAddCarBrand = Utils.findRequiredViewAsType(source, 2131362933, "field 'llAddCarBrand'", LinearLayout.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, 2131364307, "field 'tvCarTime'", TextView.class);
    target.llAddCarTime = Utils.findRequiredViewAsType(source, 2131362940, "field 'llAddCarTime'", LinearLayout.class);
    target.edLicheng = Utils.findRequiredViewAsType(source, 2131362308, "field 'edLicheng'", EditText.class);
    target.edCarPrice = Utils.findRequiredViewAsType(source, 2131362284, "field 'edCarPrice'", EditText.class);
    target.tvCarRanliao = Utils.findRequiredViewAsType(source, 2131364305, "field 'tvCarRanliao'", TextView.class);
    target.llAddCarRanliao = Utils.findRequiredViewAsType(source, 2131362939, "field 'llAddCarRanliao'", LinearLayout.class);
    target.tvGongyou = Utils.findRequiredViewAsType(source, 2131364490, "field 'tvGongyou'", TextView.class);
    target.llAddGongyou = Utils.findRequiredViewAsType(source, 2131362948, "field 'llAddGongyou'", LinearLayout.class);
    target.edMali = Utils.findRequiredViewAsType(source, 2131362309, "field 'edMali'", EditText.class);
    target.tvFdjBrand = Utils.findRequiredViewAsType(source, 2131364445, "field 'tvFdjBrand'", TextView.class);
    target.llAddCarFdjBrand = Utils.findRequiredViewAsType(source, 2131362935, "field 'llAddCarFdjBrand'", LinearLayout.class);
    target.tvCarPaifang = Utils.findRequiredViewAsType(source, 2131364303, "field 'tvCarPaifang'", TextView.class);
    target.llCarPaifang = Utils.findRequiredViewAsType(source, 2131363002, "field 'llCarPaifang'", LinearLayout.class);
    target.tvCarQudong = Utils.findRequiredViewAsType(source, 2131364304, "field 'tvCarQudong'", TextView.class);
    target.llAddCarQudong = Utils.findRequiredViewAsType(source, 2131362938, "field 'llAddCarQudong'", LinearLayout.class);
    target.tvCarGuakao = Utils.findRequiredViewAsType(source, 2131364298, "field 'tvCarGuakao'", TextView.class);
    target.llCarGuakao = Utils.findRequiredViewAsType(source, 2131363001, "field 'llCarGuakao'", LinearLayout.class);
    target.tvCarTypeChicun = Utils.findRequiredViewAsType(source, 2131364310, "field 'tvCarTypeChicun'", TextView.class);
    target.tvCarChicun = Utils.findRequiredViewAsType(source, 2131364281, "field 'tvCarChicun'", TextView.class);
    target.llAddCarChicun = Utils.findRequiredViewAsType(source, 2131362934, "field 'llAddCarChicun'", LinearLayout.class);
    target.ivDescribe = Utils.findRequiredViewAsType(source, 2131362664, "field 'ivDescribe'", ImageView.class);
    target.llAddDescribe = Utils.findRequiredViewAsType(source, 2131362945, "field 'llAddDescribe'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, 2131364308, "field 'tvCarType'", TextView.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, 2131362941, "field 'llAddCarType'", LinearLayout.class);
    // All fourteen views share the activity as their OnClickListener, so the activity must
    // implement that interface and its single onClick must tell the views apart. Each view is
    // looked up again rather than taken from the fields, and a missing one throws with the onClick
    // label.
    for (int id : new int[] {R.id.ll_car_guakao, R.id.ib_back, R.id.ll_add_car_time, R.id.ll_add_car_fdj_brand, R.id.btn_next, R.id.ll_add_car_ranliao, R.id.ll_add_gongyou, R.id.ll_car_paifang, R.id.ll_add_car_qudong, R.id.ll_add_describe, R.id.ib_camera, R.id.ll_add_car_chicun, R.id.ll_add_car_type, R.id.ll_add_car_brand}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Nulls every field so the activity no longer holds these views; the click listeners set in the
   * constructor stay attached to their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SynoLinUpdateStepOneActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
