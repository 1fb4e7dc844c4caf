/*
 * Binds the activity's two list views from the inflated layout, and sets the activity as the click
 * listener of the close view. unbind clears the list fields and can run only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectAddressTwoActivity_ViewBinding implements Unbinder {
    public SelectAddressTwoActivity target;

    @UiThread
    public SelectAddressTwoActivity_ViewBinding(SelectAddressTwoActivity target, View source) {
        this.target = target;

        target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        // Every id in this array gets the activity as its click listener, which routes clicks to
        // onClick.
        for (int id : new int[] {R.id.iv_close}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressTwoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProvince = null;
        target.lvCity = null;
    }
}
