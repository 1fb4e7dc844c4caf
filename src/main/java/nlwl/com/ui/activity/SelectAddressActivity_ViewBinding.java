/*
 * Used by ButterKnife.bind to connect SelectAddressActivity to its layout: the constructor looks
 * up the required views and sets listeners, and unbind drops the field references once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

/**
 * Connects the two list fields and the close button to the views in the given layout root and clears them on unbind.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  public SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    // Each listed ID sends its clicks to the activity's onClick, which dispatches on the view ID.
    for (int id : new int[] {R.id.iv_close}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list fields are cleared; the close button's listener stays set on the view.
    target.lvProvince = null;
    target.lvCity = null;
  }
}
