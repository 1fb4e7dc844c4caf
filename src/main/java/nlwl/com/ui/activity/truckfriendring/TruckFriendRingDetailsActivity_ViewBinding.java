/*
 * Binds TruckFriendRingDetailsActivity's views for Butter Knife: a back and a more button, a
 * comment list, a comment input with its send button, a title and a refresh layout. The
 * constructor assigns each view to the activity field of the same name. It then routes two
 * buttons' clicks to the activity's onClick. unbind clears every field and can run only once.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

public class TruckFriendRingDetailsActivity_ViewBinding implements Unbinder {
  public TruckFriendRingDetailsActivity target;

  @UiThread
  public TruckFriendRingDetailsActivity_ViewBinding(TruckFriendRingDetailsActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.ibMore = Utils.findRequiredViewAsType(source, 2131362552, "field 'ibMore'", ImageButton.class);
    target.lvComment = Utils.findRequiredViewAsType(source, 2131363368, "field 'lvComment'", ListView.class);
    target.edComment = Utils.findRequiredViewAsType(source, 2131362288, "field 'edComment'", EditText.class);
    target.btnComment = Utils.findRequiredViewAsType(source, 2131362022, "field 'btnComment'", Button.class);
    // This lookup uses the tv_title constant from io.rong.imkit.R, not a numeric literal like the
    // others.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    // These are the ids used above for btnComment and ibBack; ibMore and the other views get no
    // click listener here.
    for (int id : new int[] {2131362022, 2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendRingDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibMore = null;
    target.lvComment = null;
    target.edComment = null;
    target.btnComment = null;
    target.tvTitle = null;
    target.dwRefreshLayout = null;
  }
}
