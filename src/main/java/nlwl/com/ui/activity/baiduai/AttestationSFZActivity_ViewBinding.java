/*
 * Binds the activity's view fields to views in the given layout. Clicks from the back button, both
 * photo views and the next button go to the activity's onClick. unbind clears those references and
 * may be called only once.
 */
package nlwl.com.ui.activity.baiduai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class AttestationSFZActivity_ViewBinding implements Unbinder {
  public AttestationSFZActivity target;

  @UiThread
  public AttestationSFZActivity_ViewBinding(AttestationSFZActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or is of another
    // type.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibSfzz = Utils.findRequiredViewAsType(source, 2131362558, "field 'ibSfzz'", ImageView.class);
    target.ibSfzf = Utils.findRequiredViewAsType(source, 2131362557, "field 'ibSfzf'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, 2131362323, "field 'edSfz'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    // The activity itself is the listener, so its onClick switch on view id handles all four
    // views.
    for (int id : new int[] {R.id.ib_back, R.id.ib_sfzf, R.id.ib_sfzz, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationSFZActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ibSfzz = null;
    target.ibSfzf = null;
    target.edName = null;
    target.edSfz = null;
    target.btnNext = null;
  }
}
