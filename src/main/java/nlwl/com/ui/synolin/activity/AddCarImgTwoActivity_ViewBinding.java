/*
 * Connects an AddCarImgTwoActivity to the views of its inflated layout. The constructor looks up
 * two text views and six image views by id and stores them in the activity's public fields, then
 * makes the activity the click listener for eight views. Four of those eight, the car containers
 * and the two camera containers, are not kept in any field. unbind releases the stored view
 * references and leaves this binding unusable for a second call.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import nlwl.com.ui.R;

public class AddCarImgTwoActivity_ViewBinding implements Unbinder {
  public AddCarImgTwoActivity target;

  @UiThread
  public AddCarImgTwoActivity_ViewBinding(AddCarImgTwoActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.text_yes, "field 'ibY'", TextView.class);
    target.ivSfz1 = Utils.findRequiredViewAsType(source, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
    target.ivSfz2 = Utils.findRequiredViewAsType(source, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car1, "field 'ivCar1'", ImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car2, "field 'ivCar2'", ImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car3, "field 'ivCar3'", ImageView.class);
    target.ivCar4 = Utils.findRequiredViewAsType(source, R.id.iv_car4, "field 'ivCar4'", ImageView.class);
    // The activity's single onClick receives all eight views, so it must tell them apart by view
    // id; text_yes and text_no are both stored in fields and registered for clicks.
    for (int id : new int[] {R.id.text_yes, R.id.text_no, R.id.ll_car1, R.id.ll_car2, R.id.ll_car3, R.id.ll_car4, R.id.ll_open_camera1, R.id.ll_open_camera2}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarImgTwoActivity target = this.target;
    // Because this.target is nulled before the fields are reset, a repeated unbind throws here.
    // Only the field references are cleared; the click listeners set in the constructor stay on
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.ivSfz1 = null;
    target.ivSfz2 = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.ivCar4 = null;
  }
}
