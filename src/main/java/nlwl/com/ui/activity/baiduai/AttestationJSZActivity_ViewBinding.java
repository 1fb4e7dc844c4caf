/*
 * Connects an AttestationJSZActivity to its layout: the constructor looks up eight views by id,
 * casts them and stores them in the activity's fields. It then makes the activity the click
 * listener of six views, including two rows that have no field of their own. unbind nulls those
 * eight fields and clears its own reference, so a second call throws.
 */
package nlwl.com.ui.activity.baiduai;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class AttestationJSZActivity_ViewBinding implements Unbinder {
    private AttestationJSZActivity target;

    @UiThread
    public AttestationJSZActivity_ViewBinding(AttestationJSZActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the field description if the id is missing
        // or the view has another type.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibJszz = Utils.findRequiredViewAsType(source, R.id.ib_jszz, "field 'ibJszz'", ImageView.class);
        target.ibJszf = Utils.findRequiredViewAsType(source, R.id.ib_jszf, "field 'ibJszf'", ImageView.class);
        target.edFilesNumber = Utils.findRequiredViewAsType(source, R.id.ed_files_number, "field 'edFilesNumber'", EditText.class);
        target.edDrive = Utils.findRequiredViewAsType(source, R.id.ed_drive, "field 'edDrive'", TextView.class);
        target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edTime'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // The activity's onClick must handle each of these ids; ll_time and ll_drive_type are
        // looked up only to attach the listener, and binding fails if the layout lacks them.
        for (int id : new int[] {R.id.ib_jszz, R.id.ib_jszf, R.id.btn_next, R.id.ll_time, R.id.ll_drive_type, R.id.ib_back}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AttestationJSZActivity target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.ibJszz = null;
        target.ibJszf = null;
        target.edFilesNumber = null;
        target.edDrive = null;
        target.edTime = null;
        target.btnNext = null;
    }
}
