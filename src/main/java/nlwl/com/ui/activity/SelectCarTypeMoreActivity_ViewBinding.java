/*
 * Connects SelectCarTypeMoreActivity to its layout. The constructor finds each required view,
 * casts it to the field's type and stores it in the activity. It then registers the activity as
 * click listener on the back button, the confirm button and the eleven tiles. unbind clears every
 * stored view field and is meant for one call only; the click listeners stay on the views.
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

public class SelectCarTypeMoreActivity_ViewBinding implements Unbinder {
  public SelectCarTypeMoreActivity target;

  @UiThread
  public SelectCarTypeMoreActivity_ViewBinding(SelectCarTypeMoreActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing from source or has another type makes the
    // lookup fail instead of leaving the field null. The description string names the field in
    // that failure.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", MyLinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, 2131362906, "field 'll02'", MyLinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, 2131362907, "field 'll03'", MyLinearLayout.class);
    target.ll04 = Utils.findRequiredViewAsType(source, 2131362908, "field 'll04'", MyLinearLayout.class);
    target.ll05 = Utils.findRequiredViewAsType(source, 2131362909, "field 'll05'", MyLinearLayout.class);
    target.ll06 = Utils.findRequiredViewAsType(source, 2131362910, "field 'll06'", MyLinearLayout.class);
    target.ll07 = Utils.findRequiredViewAsType(source, 2131362911, "field 'll07'", MyLinearLayout.class);
    target.ll08 = Utils.findRequiredViewAsType(source, 2131362912, "field 'll08'", MyLinearLayout.class);
    target.ll09 = Utils.findRequiredViewAsType(source, 2131362913, "field 'll09'", MyLinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, 2131362915, "field 'll10'", MyLinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, 2131362916, "field 'll11'", MyLinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    // setOnClickListener(target) needs the activity to be a View.OnClickListener, which it is, so
    // every tap ends in its onClick switch.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.ll_01, R.id.ll_02, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.ll_10, R.id.ll_11}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTypeMoreActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
