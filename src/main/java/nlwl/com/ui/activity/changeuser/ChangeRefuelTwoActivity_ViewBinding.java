/*
 * Wires an activity's views to its fields and sends their clicks back to it, in the ButterKnife
 * binding style. The constructor finds each required view in the given root by id, casts it to the
 * field's type and stores it on the target. It then registers the target itself as the click
 * listener on thirteen views. unbind later drops every field reference, so it must follow the
 * constructor and run only once.
 */
package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;
public class ChangeRefuelTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null afterwards marks the bindings as cleared.
   */
  public ChangeRefuelTwoActivity target;

  /**
   * Must run on the UI thread with a source view whose hierarchy already holds every id below. A
   * missing id or a view of another type makes the lookup throw rather than leave a field null,
   * and each quoted string only names the field in that error.
   */
  @UiThread
  public ChangeRefuelTwoActivity_ViewBinding(ChangeRefuelTwoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, 2131362324, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, 2131362323, "field 'edSfz'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, 2131362315, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, 2131362316, "field 'edPhone3'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, 2131362278, "field 'edAddress'", EditText.class);
    target.ivYy1 = Utils.findRequiredViewAsType(source, 2131362860, "field 'ivYy1'", ImageView.class);
    target.ivLs2 = Utils.findRequiredViewAsType(source, 2131362720, "field 'ivLs2'", ImageView.class);
    target.ivShop6 = Utils.findRequiredViewAsType(source, 2131362799, "field 'ivShop6'", ImageView.class);
    target.ivShop7 = Utils.findRequiredViewAsType(source, 2131362800, "field 'ivShop7'", ImageView.class);
    target.ivShop8 = Utils.findRequiredViewAsType(source, 2131362801, "field 'ivShop8'", ImageView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, 2131362292, "field 'edDescribe'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, 2131362019, "field 'btnChange'", Button.class);
    target.cbArg = Utils.findRequiredViewAsType(source, 2131362141, "field 'cbArg'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, 2131364231, "field 'tvAgreement'", TextView.class);
    target.ivQita1 = Utils.findRequiredViewAsType(source, 2131362765, "field 'ivQita1'", ImageView.class);
    target.llQita1 = Utils.findRequiredViewAsType(source, 2131363205, "field 'llQita1'", LinearLayout.class);
    target.ivQita2 = Utils.findRequiredViewAsType(source, 2131362766, "field 'ivQita2'", ImageView.class);
    target.llQita2 = Utils.findRequiredViewAsType(source, 2131363206, "field 'llQita2'", LinearLayout.class);
    target.ivQita3 = Utils.findRequiredViewAsType(source, 2131362767, "field 'ivQita3'", ImageView.class);
    target.llQita3 = Utils.findRequiredViewAsType(source, 2131363207, "field 'llQita3'", LinearLayout.class);
    target.ivQita4 = Utils.findRequiredViewAsType(source, 2131362768, "field 'ivQita4'", ImageView.class);
    target.llQita4 = Utils.findRequiredViewAsType(source, 2131363208, "field 'llQita4'", LinearLayout.class);
    // Some of these ids are also bound to fields above, such as the back button, the change button
    // and the four Qita layouts, while others only take clicks. All thirteen share one listener,
    // the target, so the activity must implement View.OnClickListener and tell the views apart by
    // the View it is passed.
    for (int id : new int[] {2131362538, 2131362019, R.id.ll_ysz, R.id.ll_ls2, R.id.ll_shop6, R.id.ll_shop7, R.id.ll_shop8, 2131363205, 2131363206, 2131363207, 2131363208, R.id.btn_location, R.id.btn_sfz}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRefuelTwoActivity target = this.target;
    // The target is copied into a local before this.target is cleared, so a second call fails here
    // with IllegalStateException instead of acting on an already-unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the layout, and the activity must not use
    // these fields after unbind.
    target.ibBack = null;
    target.edShopName = null;
    target.edName = null;
    target.edSfz = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edAddress = null;
    target.ivYy1 = null;
    target.ivLs2 = null;
    target.ivShop6 = null;
    target.ivShop7 = null;
    target.ivShop8 = null;
    target.edDescribe = null;
    target.btnChange = null;
    target.cbArg = null;
    target.tvAgreement = null;
    target.ivQita1 = null;
    target.llQita1 = null;
    target.ivQita2 = null;
    target.llQita2 = null;
    target.ivQita3 = null;
    target.llQita3 = null;
    target.ivQita4 = null;
    target.llQita4 = null;
  }
}
