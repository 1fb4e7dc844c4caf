/*
 * Binds CardListActivity's annotated fields to views in the given layout by id, using
 * ButterKnife's helpers. Each lookup fails if the view is missing or has the wrong type. The back
 * and add buttons get the activity as their click listener, so its onClick handles both. unbind
 * nulls every bound field and throws if it is called a second time.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

public class CardListActivity_ViewBinding implements Unbinder {
  public CardListActivity target;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAddBank = Utils.findRequiredViewAsType(source, R.id.ib_addBank, "field 'ibAddBank'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // Only these two ids are wired; the other bound views get no click handling here.
    for (int id : new int[] {R.id.ib_back, R.id.ib_addBank}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ibAddBank = null;
    target.lv = null;
    target.llLoading = null;
  }
}
