/*
 * Connects LocationActivity's back button and map view fields to their views, failing fast if
 * either is missing or of the wrong type. unbind() clears both fields and throws if called a
 * second time.
 */
package nlwl.com.ui.im;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class LocationActivity_ViewBinding implements Unbinder {
    public LocationActivity target;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        // The decor view is the root to search, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a second unbind call be detected.
        this.target = null;

        target.ibBack = null;
        target.map = null;
    }
}
