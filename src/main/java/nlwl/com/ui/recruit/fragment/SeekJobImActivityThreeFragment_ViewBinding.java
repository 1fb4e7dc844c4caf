/*
 * Fills the fragment's three view fields with views found by id in the inflated layout, and sets
 * them back to null on unbind. findRequiredViewAsType is expected to fail when a view is missing
 * or of the wrong type.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class SeekJobImActivityThreeFragment_ViewBinding implements Unbinder {
   public SeekJobImActivityThreeFragment target;

   @UiThread
   public SeekJobImActivityThreeFragment_ViewBinding(SeekJobImActivityThreeFragment target, View source) {
      this.target = target;

      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
      target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
      target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      SeekJobImActivityThreeFragment target = this.target;
      // A second unbind throws, because the first one already cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rv = null;
      target.dwRefreshLayout = null;
      target.llLoading = null;
   }
}
