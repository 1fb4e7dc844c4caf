/*
 * Connects the view fields of ChangeRefuelActivity to views found in a source view and clears them
 * again on unbind.
 */
package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
/**
 * It holds its target until unbind, and unbind can succeed only once.
 */
public class ChangeRefuelActivity_ViewBinding implements Unbinder {
  public ChangeRefuelActivity target;

  @UiThread
  public ChangeRefuelActivity_ViewBinding(ChangeRefuelActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, 2131362315, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, 2131362316, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, 2131362324, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, 2131362305, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, 2131362635, "field 'ivCamare'", ImageView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, 2131362278, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, 2131362292, "field 'edDescribe'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, 2131362019, "field 'btnChange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRefuelActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbind.
    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnChange = null;
  }
}
