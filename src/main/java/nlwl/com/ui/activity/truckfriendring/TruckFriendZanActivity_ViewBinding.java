/*
 * Binds the activity's back button, list and loading layout from the given source view and routes
 * back button clicks to the activity's onClick. unbind clears those fields and allows only one
 * call.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

/**
 * Provides unbinding support for {@link TruckFriendZanActivity}.
 */
public class TruckFriendZanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the binding as cleared.
   */
  public TruckFriendZanActivity activity;

  @UiThread
  public TruckFriendZanActivity_ViewBinding(TruckFriendZanActivity activity, View source) {
    this.activity = activity;

    activity.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    activity.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Each listed id gets the activity as its click listener, so onClick switches on the view id.
    for (int id : new int[] {R.id.ibBack}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(activity);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendZanActivity activity = this.activity;
    // A second unbind call throws instead of clearing the fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ibBack = null;
    activity.lv = null;
    activity.loadingLayout = null;
  }
}
