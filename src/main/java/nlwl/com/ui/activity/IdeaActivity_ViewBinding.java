/*
 * Binds five IdeaActivity views by id and sets the activity as click listener for the back and
 * submit buttons, which is how onClick is reached. unbind clears the view fields but not the
 * listeners, and it may run only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class IdeaActivity_ViewBinding implements Unbinder {
  public IdeaActivity target;

  @UiThread
  public IdeaActivity_ViewBinding(IdeaActivity target, View source) {
    this.target = target;

    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.edDescribe, "field 'edDescribe'", EditText.class);
    target.llAddName = Utils.findRequiredViewAsType(source, R.id.llAddName, "field 'llAddName'", LinearLayout.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.btnIdeaRecord = Utils.findRequiredViewAsType(source, R.id.btnIdeaRecord, "field 'btnIdeaRecord'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    // Both ids must also be handled in IdeaActivity.onClick; adding a clickable view needs an
    // entry here and a case there.
    for (int id : new int[] {R.id.ibBack, R.id.btnIdeaRecord}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaActivity target = this.target;
    // A repeated call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDescribe = null;
    target.llAddName = null;
    target.tvLength = null;
    target.btnIdeaRecord = null;
    target.ibBack = null;
  }
}
