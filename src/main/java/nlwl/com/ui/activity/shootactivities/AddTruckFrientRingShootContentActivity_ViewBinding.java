/*
 * Connects sixteen view fields of AddTruckFrientRingShootContentActivity to views found inside a
 * given source view, and clears them again later. The constructor looks up each field by its
 * layout id through ButterKnife's Utils, which throws if an id is absent or the view has another
 * type, so the layout must contain every one of these ids. No click listeners are set here. unbind
 * nulls the stored target first and then every field it filled, and may run only once per binding
 * object.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.IVGridView;

import butterknife.internal.Utils;

public class AddTruckFrientRingShootContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set by the constructor and nulled by unbind, which relies on
   * that null to detect a second call.
   */
  public AddTruckFrientRingShootContentActivity target;

  @UiThread
  public AddTruckFrientRingShootContentActivity_ViewBinding(
      AddTruckFrientRingShootContentActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when a lookup fails; it
    // does not affect which view is found.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'",
        EditText.class);
    target.llTruckFriendType = Utils.findRequiredViewAsType(source, R.id.ll_truckFriendType, "field 'llTruckFriendType'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'",
        EditText.class);
    target.ibAddImg = Utils.findRequiredViewAsType(source, R.id.ib_addImg, "field 'ibAddImg'",
        ImageButton.class);
    target.ibAddVideo = Utils.findRequiredViewAsType(source, R.id.ib_addVideo, "field 'ibAddVideo'",
        ImageButton.class);
    target.llAddImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_addImgVideo, "field 'llAddImgVideo'",
        LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'",
        IVGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'",
        IVGridView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'",
        TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'",
        TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'",
        TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'",
        LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
        TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'",
        SwitchButton .class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'",
        Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTruckFrientRingShootContentActivity target = this.target;
    // A second call throws IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any later use of etTitle
    // through btnFabu in the activity reads null.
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
    target.tag3 = null;
    target.llTag = null;
    target.tvAddress = null;
    target.switchButton = null;
    target.llAddress = null;
    target.btnFabu = null;
  }
}
