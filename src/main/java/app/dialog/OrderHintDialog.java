/*
 * Shows a message with confirm and cancel buttons in a dialog that only those buttons can close.
 * Confirm runs the callback and then dismisses; cancel only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import callback.ConfirmCallback;

import nlwl.com.ui.R;

public class OrderHintDialog {
    public Context context;

    public OrderHintDialog(Context context) {
        this.context = context;
    }

    public void show(ConfirmCallback callback, String message) {
        Dialog dialog = new Dialog(context, R.style.NobackDialog);
        View view = View.inflate(context, R.layout.dialog_order_hint, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback confirm does nothing and leaves the dialog open, so cancel
                // is the only way out.
                if (callback != null) {
                    callback.confirm();
                    dialog.dismiss();
                }
            }
        });
        
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        dialog.setContentView(view);
        // Neither the back key nor an outside tap dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
