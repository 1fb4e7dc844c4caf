/*
 * ButterKnife binder for GuideShopImagesActivity. The constructor looks up each required view
 * under the given root, casts it, stores it in the activity's field, and sends clicks on back,
 * next, the shop image and delete to the activity's onClick. unbind nulls those fields and may run
 * only once.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.rong.imkit.R;

import nlwl.com.ui.custom.IVGridView;

import butterknife.internal.Utils;
public class GuideShopImagesActivity_ViewBinding implements Unbinder {
    public GuideShopImagesActivity target;

    @UiThread
    public GuideShopImagesActivity_ViewBinding(GuideShopImagesActivity target, View view) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivShop = Utils.findRequiredViewAsType(view, 2131362794, "field 'ivShop'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(view, 2131362662, "field 'ivDel'", ImageView.class);
        target.gv = Utils.findRequiredViewAsType(view, 2131362517, "field 'gv'", IVGridView.class);
        target.btnNext = Utils.findRequiredViewAsType(view, 2131362056, "field 'btnNext'", Button.class);
        target.RvPoint = Utils.findRequiredViewAsType(view, 2131363948, "field 'RvPoint'", RecyclerView.class);
        target.ivExample = Utils.findRequiredViewAsType(view, 2131362672, "field 'ivExample'", ImageView.class);
        // All four views share the activity as their listener, and its onClick tells them apart by
        // view id.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.iv_shop, R.id.iv_del}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    /**
     * target is cleared first, so a second call finds it null and throws. Click listeners set in
     * the constructor stay on the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuideShopImagesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.ivShop = null;
        target.ivDel = null;
        target.gv = null;
        target.btnNext = null;
        target.RvPoint = null;
        target.ivExample = null;
    }
}
