/*
 * Finds ibBack, fl and llLoading under source and stores them in the activity's fields, and
 * registers the activity as the click listener of ibBack. unbind sets those fields to null and can
 * run only once.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

public class AddUpdateRecruitActivity_ViewBinding implements Unbinder {
  public AddUpdateRecruitActivity target;

  @UiThread
  public AddUpdateRecruitActivity_ViewBinding(AddUpdateRecruitActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
    // ibBack is the only view sent to onClick; a missing view makes the lookup throw.
    for (int id : new int[] {R.id.ibBack}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    AddUpdateRecruitActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.fl = null;
    target.llLoading = null;
  }
}
