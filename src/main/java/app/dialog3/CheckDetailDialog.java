/*
 * Shows the result of a car-type check with a detail link and a close icon. Each control dismisses
 * the dialog first and then calls the listener's onDetail or onClose. The listener is called with
 * no null check, so the constructor must get a non-null one.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseDialog;

import nlwl.com.ui.R;

public final class CheckDetailDialog extends BaseDialog {
    public final CheckDetailListener listener;
    /**
     * Starts false and is returned by isCancelable; nothing in this class changes it.
     */
    public boolean dismissable = false;

    public CheckDetailDialog(Context context, CheckDetailListener clickListener) {
        super(context);
        this.listener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_car_type_result;
    }

    @Override
    public void initView() {
        TextView detailView = (TextView) this.findViewById(R.id.tv_detail_check);
        detailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                CheckDetailDialog.this.dismiss();
                CheckDetailDialog.this.listener.onDetail();
            }
        });
        ImageView closeView = (ImageView) this.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                CheckDetailDialog.this.dismiss();
                CheckDetailDialog.this.listener.onClose();
            }
        });

    }

    @Override
    public boolean isCancelable() {
        return dismissable;
    }

    public interface CheckDetailListener {
        void onDetail();
        void onClose();
    }

}
