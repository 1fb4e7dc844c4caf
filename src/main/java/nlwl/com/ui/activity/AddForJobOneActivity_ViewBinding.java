/*
 * Binds views from an inflated layout into the fields of AddForJobOneActivity and makes that
 * activity the click handler for the back button, the next button and eleven MyLinearLayout rows.
 * The constructor does every lookup at once. unbind may then run once, and it drops the target and
 * every view reference the constructor set.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import nlwl.com.ui.custom.MyLinearLayout;

import butterknife.internal.Utils;

public class AddForJobOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
   */
  public AddForJobOneActivity target;

  @UiThread
  public AddForJobOneActivity_ViewBinding(AddForJobOneActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", MyLinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", MyLinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", MyLinearLayout.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll_04, "field 'll04'", MyLinearLayout.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", MyLinearLayout.class);
    target.ll06 = Utils.findRequiredViewAsType(source, R.id.ll_06, "field 'll06'", MyLinearLayout.class);
    target.ll07 = Utils.findRequiredViewAsType(source, R.id.ll_07, "field 'll07'", MyLinearLayout.class);
    target.ll08 = Utils.findRequiredViewAsType(source, R.id.ll_08, "field 'll08'", MyLinearLayout.class);
    target.ll09 = Utils.findRequiredViewAsType(source, R.id.ll_09, "field 'll09'", MyLinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", MyLinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", MyLinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // tv_title and tv_shenche are bound but get no listener. Each of these thirteen ids sends taps
    // to the activity's onClick, which must tell them apart by view id.
    for (int id : new int[] {R.id.btn_next, R.id.ib_back, R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.ll_05, R.id.ll_06, R.id.ll_07, R.id.ll_08, R.id.ll_09, R.id.ll_10, R.id.ll_11}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddForJobOneActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no layout references, but the listeners set in
    // the constructor stay attached to the views.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll05 = null;
    target.ll06 = null;
    target.ll07 = null;
    target.ll08 = null;
    target.ll09 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.btnNext = null;
  }
}
