/*
 * Fills SearchActivity's view fields by looking each id up in a root view and casting it to the
 * field's type. It also makes the activity the click listener of five views whose ids match the
 * cases in its onClick. unbind later nulls the same fields, and may be called once.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.flyco.tablayout.CommonTabLayout;

import nlwl.com.ui.R;

public class SearchActivity_ViewBinding  implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type, so layout mismatches fail at bind time.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CommonTabLayout.class);
        target.ivClearRecord = Utils.findRequiredViewAsType(source, R.id.iv_clear_record, "field 'ivClearRecord'", ImageView.class);
        target.llSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'llSearchRecord'", LinearLayout.class);
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagContainerLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rvRetrieve = Utils.findRequiredViewAsType(source, R.id.rvRetrieve, "field 'rvRetrieve'", RecyclerView.class);
        target.llRetrieve = Utils.findRequiredViewAsType(source, R.id.ll_retrieve, "field 'llRetrieve'", LinearLayout.class);
        // Any new case in SearchActivity.onClick needs its id in this array, or clicks on that
        // view never arrive.
        for (int id : new int[] {R.id.iv_clear_record, R.id.ib_back, R.id.tv_search, R.id.ed_search, R.id.rl_search}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that any later call reaches the check above.
        this.target = null;

        // Drops the activity's references to its views once bindings are cleared.
        target.ibBack = null;
        target.edSearch = null;
        target.tvSearch = null;
        target.rlSearch = null;
        target.rlTop = null;
        target.stl = null;
        target.ivClearRecord = null;
        target.llSearchRecord = null;
        target.tagView = null;
        target.llSearch = null;
        target.rvRetrieve = null;
        target.llRetrieve = null;
    }
}
