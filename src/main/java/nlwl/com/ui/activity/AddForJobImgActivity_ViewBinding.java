/*
 * Connects AddForJobImgActivity's annotated fields to views inside a given root view, and
 * registers the activity as click listener for its two buttons and four image slots. unbind later
 * sets those fields back to null.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class AddForJobImgActivity_ViewBinding implements Unbinder{
    public AddForJobImgActivity target;

    @UiThread
    public AddForJobImgActivity_ViewBinding(AddForJobImgActivity target, View source){
        this.target = target;

        // findRequiredViewAsType fails if a view with the id is absent or of another type, so the
        // layout must contain all six ids.
        target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
        target.ivSfz1 = Utils.findRequiredViewAsType(source, R.id.iv_sfz_01, "field 'ivSfz1'", ImageView.class);
        target.ivSfz2 = Utils.findRequiredViewAsType(source, R.id.iv_sfz_02, "field 'ivSfz2'", ImageView.class);
        target.ivXsz1 = Utils.findRequiredViewAsType(source, R.id.iv_xsz_01, "field 'ivXsz1'", ImageView.class);
        target.ivXsz2 = Utils.findRequiredViewAsType(source, R.id.iv_xsz_02, "field 'ivXsz2'", ImageView.class);
        // All six views send their clicks to the activity's single onClick, which switches on the
        // view id.
        for (int id : new int[] {R.id.ib_n, R.id.ib_y, R.id.iv_sfz_01, R.id.iv_sfz_02, R.id.iv_xsz_01, R.id.iv_xsz_02}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @CallSuper
    @Override
    public void unbind(){
        AddForJobImgActivity target = this.target;
        // A second unbind throws, because target is cleared on the first. The click listeners set
        // in the constructor are not removed.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibN = null;
        target.ibY = null;
        target.ivSfz1 = null;
        target.ivSfz2 = null;
        target.ivXsz1 = null;
        target.ivXsz2 = null;
    }
}
