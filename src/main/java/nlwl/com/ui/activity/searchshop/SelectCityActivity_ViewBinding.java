/*
 * Looks up the three views of SelectCityActivity by id and stores them in its fields, raising an
 * error if a view is missing or has another type. unbind nulls those fields.
 */
package nlwl.com.ui.activity.searchshop;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.SideIndexCityBar;

import butterknife.internal.Utils;
public class SelectCityActivity_ViewBinding implements Unbinder {
    public SelectCityActivity target;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.rvLetterList = Utils.findRequiredViewAsType(source, R.id.rv_letter_list, "field 'rvLetterList'", RecyclerView.class);
        target.sib = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sib'", SideIndexCityBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.rvLetterList = null;
        target.sib = null;
    }
}
