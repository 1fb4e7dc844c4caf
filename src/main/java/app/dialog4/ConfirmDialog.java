/*
 * Shows a non-cancelable dialog with the given message. tv_confirm calls ConfirmCallback.confirm
 * and then closes the dialog, while tv_cancel just closes it.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.rong.sight.R;

import callback.ConfirmCallback;

public class ConfirmDialog {
    public Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void showConfirmDialog(ConfirmCallback callback, String message) {
        Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        View contentView = View.inflate(context, R.layout.item_confirm, null);
        TextView titleView = contentView.findViewById(R.id.title_view_b4a);
        titleView.setText(message);

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only after confirm returns, and not at all when callback
                // is null; tv_cancel still closes it in that case.
                if (callback != null) {
                    callback.confirm();
                    dialog.dismiss();
                }
            }
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        // Back presses and outside taps are ignored, so one of the two buttons must be tapped to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
}
