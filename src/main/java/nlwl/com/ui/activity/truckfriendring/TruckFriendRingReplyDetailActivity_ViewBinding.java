/*
 * Fills the activity's four view fields by id and sets the activity as click listener on the close
 * and send buttons, which is how onClick gets those taps. unbind nulls the fields and throws
 * IllegalStateException if called a second time.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendRingReplyDetailActivity_ViewBinding implements Unbinder {
  public TruckFriendRingReplyDetailActivity target;

  @UiThread
  public TruckFriendRingReplyDetailActivity_ViewBinding(TruckFriendRingReplyDetailActivity target,
      View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", Button.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lv'", ListView.class);
    // Both buttons share the activity's one onClick, which tells them apart by view id.
    for (int id : new int[] {R.id.ibClose, R.id.btnComment}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendRingReplyDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.ibClose = null;
    target.edComment = null;
    target.btnComment = null;
    target.lv = null;
  }
}
