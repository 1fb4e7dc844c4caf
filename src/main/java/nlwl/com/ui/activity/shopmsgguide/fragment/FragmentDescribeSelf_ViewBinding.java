/*
 * ButterKnife binding for FragmentDescribeSelf: the constructor finds the EditText with id
 * et_describe in the inflated root and stores it in etDescribe, and the lookup fails if the view
 * is missing or of another type. unbind clears the field and may run only once.
 */
package nlwl.com.ui.activity.shopmsgguide.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class FragmentDescribeSelf_ViewBinding implements Unbinder {
  public FragmentDescribeSelf target;

  @UiThread
  public FragmentDescribeSelf_ViewBinding(FragmentDescribeSelf target, View source) {
    this.target = target;

    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDescribeSelf target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescribe = null;
  }
}
