/*
 * Connects SelectCarBrandActivity to its layout. The constructor looks up two required ListViews,
 * stores them in the activity's fields and registers the activity as click listener on one more
 * view. unbind clears the stored view fields and may be called only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectCarBrandActivity_ViewBinding implements Unbinder {
  public SelectCarBrandActivity target;

  @UiThread
  public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target, View source) {
    this.target = target;

    target.lvProvince = Utils.findRequiredViewAsType(source, 2131363369, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, 2131363367, "field 'lvCity'", ListView.class);
    for (int id : new int[] {2131362654}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarBrandActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProvince = null;
    target.lvCity = null;
  }
}
