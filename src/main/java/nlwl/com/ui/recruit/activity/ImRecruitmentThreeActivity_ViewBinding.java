/*
 * Binds the back button, tab strip and pager of an ImRecruitmentThreeActivity and routes
 * back-button clicks to its onViewClicked. The back button's view is also kept in ibBackView, so
 * unbind can detach the click listener in addition to nulling the three fields.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class ImRecruitmentThreeActivity_ViewBinding implements Unbinder {
  public ImRecruitmentThreeActivity target;

  /**
   * Held separately from target.ibBack because unbind nulls the activity's fields and the target
   * reference first, and it still needs this view to remove the listener.
   */
  public View ibBackView;

  @UiThread
  public ImRecruitmentThreeActivity_ViewBinding(ImRecruitmentThreeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first so that the same view can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImRecruitmentThreeActivity target = this.target;
    // Same guard as other bindings: a second unbind throws because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.stl = null;
    target.vpContent = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which holds a reference to the
    // activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
