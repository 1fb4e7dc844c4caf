/*
 * Connects the views of one inflated layout to the fields of AddTruckFrientRingContentActivity and
 * later releases them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target, then makes the activity the click handler of four views.
 * unbind drops the field references and can run only once per binding, because it nulls the stored
 * target and a second call throws.
 */
package nlwl.com.ui.activity.truckfriendring;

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

import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.R;

import nlwl.com.ui.custom.IVGridView;

import butterknife.internal.Utils;

/**
 * Class that supports binding of {@link AddTruckFrientRingContentActivity} views.
 */
public class AddTruckFrientRingContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public AddTruckFrientRingContentActivity target;

  @UiThread
  public AddTruckFrientRingContentActivity_ViewBinding(AddTruckFrientRingContentActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error, so each id here must exist in the
    // layout.
    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llTruckFriendType = Utils.findRequiredViewAsType(source, R.id.ll_truckfriend_type, "field 'llTruckFriendType'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.ibAddImg = Utils.findRequiredViewAsType(source, R.id.ib_addImg, "field 'ibAddImg'", ImageButton.class);
    target.ibAddVideo = Utils.findRequiredViewAsType(source, R.id.ib_addVideo, "field 'ibAddVideo'", ImageButton.class);
    target.llAddImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_addImgVideo, "field 'llAddImgVideo'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", IVGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", IVGridView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ll_qx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'll_qx'", LinearLayout.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btnFabu, "field 'btnFabu'", Button.class);
    // The activity itself is passed as the listener, so it must implement View.OnClickListener;
    // bar_back gets a click handler but no field.
    for (int id : new int[] {R.id.btnFabu, R.id.bar_back, R.id.ib_n, R.id.ll_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTruckFrientRingContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the check above.
    this.target = null;

    // Only the view fields are reset; the click listeners set in the constructor stay on the
    // views.
    target.ibN = null;
    target.etTitle = null;
    target.llTruckFriendType = null;
    target.edContent = null;
    target.ibAddImg = null;
    target.ibAddVideo = null;
    target.llAddImgVideo = null;
    target.gv = null;
    target.gv2 = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tv_title = null;
    target.tag3 = null;
    target.llTag = null;
    target.tvAddress = null;
    target.switchButton = null;
    target.llAddress = null;
    target.ll_qx = null;
    target.btnFabu = null;
  }
}
