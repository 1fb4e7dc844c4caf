/*
 * Binds DrawExplainActivity's three annotated fields to views in the given layout by id, failing
 * if a view is missing or of the wrong type. The back button is given the activity as its click
 * listener, which routes it to onClick. unbind nulls the fields and throws on a second call.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class DrawExplainActivity_ViewBinding implements Unbinder {
  public DrawExplainActivity target;

  @UiThread
  public DrawExplainActivity_ViewBinding(DrawExplainActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // The back button is the only view wired to onClick.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvExplain = null;
  }
}
