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

    /**
     * The dialog is not cancelable, so only its two buttons close it. Confirm runs the callback
     * first and dismisses only when a callback was given.
     */
    public void showConfirmDialog(ConfirmCallback callback, String message) {
        Dialog dialog = new Dialog(context, 2132017456);
        View contentView = View.inflate(context, 2131558941, null);
        TextView titleView = contentView.findViewById(2131364682);
        titleView.setText(message);

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        dialog.setCancelable(false);
        dialog.show();
    }
}
