/*
 * Binds the picker activity's two lists and back button to their view ids and sends back-button
 * clicks to onViewClicked. unbind clears these fields and removes the click listener.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressGaodeActivity_ViewBinding implements Unbinder {
    public SelectAddressGaodeActivity target;

    public View ibBackView;

    @UiThread
    public SelectAddressGaodeActivity_ViewBinding(final SelectAddressGaodeActivity target, View source) {
        this.target = target;

        target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        // The back button view is kept in ibBackView because unbind must remove its click listener
        // later.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // This listener lets rapid repeat clicks through only once, so finish is not called
        // several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressGaodeActivity target = this.target;
        // Clearing target first means a second unbind call fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProvince = null;
        target.lvCity = null;
        target.ibBack = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
