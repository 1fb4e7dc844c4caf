/*
 * Fills the activity's three view fields from the given root view and makes the activity the click
 * listener for the listed id, so taps reach its onClick; unbind then nulls those fields.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import butterknife.internal.Utils;

public class TruckFriendMsgActivity_ViewBinding implements Unbinder {
  public TruckFriendMsgActivity target;

  @UiThread
  public TruckFriendMsgActivity_ViewBinding(TruckFriendMsgActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    // Each id in the array gets the activity as its listener; findRequiredView fails with the
    // "method 'onClick'" text if the view is absent.
    for (int id : new int[] {2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendMsgActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.loadingLayout = null;
  }
}
