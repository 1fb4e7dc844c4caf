/*
 * Binds nineteen view fields of SecondCarActivity from a root view, among them a tag container, a
 * list view, a pull-to-refresh layout and a loading layout. It also registers the activity as
 * click listener for five ids. unbind reverses the field assignments and may be called only once;
 * the constructor and unbind must list the same fields.
 */
package nlwl.com.ui.activity.secondcar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;


public class SecondCarActivity_ViewBinding implements Unbinder {
    public SecondCarActivity target;

    @UiThread
    public SecondCarActivity_ViewBinding(SecondCarActivity secondCarActivity, View view) {
        this.target = secondCarActivity;
        // Each lookup is required, so the first missing id throws and stops the constructor,
        // leaving the later fields unset.
        secondCarActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        secondCarActivity.tvFabu = Utils.findRequiredViewAsType(view, 2131364438, "field 'tvFabu'", TextView.class);
        secondCarActivity.tvDiyu = Utils.findRequiredViewAsType(view, 2131364405, "field 'tvDiyu'", TextView.class);
        secondCarActivity.llDiyu = Utils.findRequiredViewAsType(view, 2131363048, "field 'llDiyu'", LinearLayout.class);
        secondCarActivity.tvCarType = Utils.findRequiredViewAsType(view, 2131364308, "field 'tvCarType'", TextView.class);
        secondCarActivity.llCarType = Utils.findRequiredViewAsType(view, 2131363004, "field 'llCarType'", LinearLayout.class);
        secondCarActivity.tvPrice = Utils.findRequiredViewAsType(view, 2131364795, "field 'tvPrice'", TextView.class);
        secondCarActivity.llPrice = Utils.findRequiredViewAsType(view, 2131363196, "field 'llPrice'", LinearLayout.class);
        secondCarActivity.tvLicheng = Utils.findRequiredViewAsType(view, 2131364624, "field 'tvLicheng'", TextView.class);
        secondCarActivity.llLicheng = Utils.findRequiredViewAsType(view, 2131363128, "field 'llLicheng'", LinearLayout.class);
        // These three types come from third-party libraries; the view at each id must be an
        // instance of that class or the typed lookup fails.
        secondCarActivity.tagView = Utils.findRequiredViewAsType(view, 2131364096, "field 'tagView'", TagContainerLayout.class);
        secondCarActivity.lv = Utils.findRequiredViewAsType(view, 2131363364, "field 'lv'", ListView.class);
        secondCarActivity.dwRefreshLayout = Utils.findRequiredViewAsType(view, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        secondCarActivity.llLoading = Utils.findRequiredViewAsType(view, 2131363132, "field 'llLoading'", LoadingLayout.class);
        secondCarActivity.ivCarType = Utils.findRequiredViewAsType(view, 2131362644, "field 'ivCarType'", ImageView.class);
        secondCarActivity.ivPrice = Utils.findRequiredViewAsType(view, 2131362762, "field 'ivPrice'", ImageView.class);
        secondCarActivity.ivLicheng = Utils.findRequiredViewAsType(view, 2131362716, "field 'ivLicheng'", ImageView.class);
        secondCarActivity.llHeightSub = Utils.findRequiredViewAsType(view, 2131363100, "field 'llHeightSub'", LinearLayout.class);
        secondCarActivity.llHeight = Utils.findRequiredViewAsType(view, 2131363099, "field 'llHeight'", LinearLayout.class);
        // Five ids get the listener: R.id.ib_back, R.id.ll_car_type, and three literals equal to
        // those used above for tvDiyu, llPrice and llLicheng. Other bound views, such as tvFabu,
        // tagView and lv, get no listener here. The activity must implement View.OnClickListener
        // for this call to compile.
        for (int id : new int[] {R.id.ib_back, 2131364405, R.id.ll_car_type, 2131363196, 2131363128}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(secondCarActivity);
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SecondCarActivity secondCarActivity = this.target;
        // A repeated unbind finds target already null and throws rather than clearing fields
        // twice.
        if (secondCarActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared; the local copy is still
        // used for the clearing below.
        this.target = null;
        secondCarActivity.ibBack = null;
        secondCarActivity.tvFabu = null;
        secondCarActivity.tvDiyu = null;
        secondCarActivity.llDiyu = null;
        secondCarActivity.tvCarType = null;
        secondCarActivity.llCarType = null;
        secondCarActivity.tvPrice = null;
        secondCarActivity.llPrice = null;
        secondCarActivity.tvLicheng = null;
        secondCarActivity.llLicheng = null;
        secondCarActivity.tagView = null;
        secondCarActivity.lv = null;
        secondCarActivity.dwRefreshLayout = null;
        secondCarActivity.llLoading = null;
        secondCarActivity.ivCarType = null;
        secondCarActivity.ivPrice = null;
        secondCarActivity.ivLicheng = null;
        secondCarActivity.llHeightSub = null;
        secondCarActivity.llHeight = null;
    }
}
