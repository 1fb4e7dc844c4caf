/*
 * Looks up ShootMainActivity's back button, marquee, recycler list and loading layout in the
 * source view and assigns them to the activity's fields. It then makes the activity the back
 * button's click listener. unbind clears those fields once; a second call throws
 * IllegalStateException because target is already null.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.melbelor.LoadingLayout;

import butterknife.internal.Utils;

public class ShootMainActivity_ViewBinding implements Unbinder {
  public ShootMainActivity target;

  @UiThread
  public ShootMainActivity_ViewBinding(ShootMainActivity target, View source) {
    this.target = target;

    // Each lookup fails the whole bind with an exception naming the field if the view is missing
    // or has a different type.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, 2131364012, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    for (int id : new int[] {2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.simpleMarqueeView = null;
    target.rv = null;
    target.loadingLayout = null;
  }
}
