/*
 * Binds the engine brand screen's back button, list and side index bar into the activity's fields.
 * The activity itself becomes the back button's click listener, and its onClick dispatches on view
 * id. unbind clears the three fields and throws on a second call; it does not remove the back
 * button's listener.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.SideIndexBar;


public class SynoLinEngineBrandSelectActivity_ViewBinding implements Unbinder {
  public SynoLinEngineBrandSelectActivity target;

  @UiThread
  public SynoLinEngineBrandSelectActivity_ViewBinding(
      SynoLinEngineBrandSelectActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.sib = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sib'", SideIndexBar.class);
    // Each id in the array is wired to the same listener; the array holds only ib_back, which is
    // looked up a second time here.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinEngineBrandSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.sib = null;
  }
}
