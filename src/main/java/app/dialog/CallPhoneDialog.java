/*
 * Asks the user to confirm a phone call in a dialog that only its own buttons can close. The
 * number is shown as formatted by PhoneFormatter, but the callback receives the raw string as
 * passed in.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import util.PhoneFormatter;

import callback.CallPhoneCallback;

import nlwl.com.ui.R;

public class CallPhoneDialog {
    public Context context;

    public CallPhoneDialog(Context context) {
        this.context = context;
    }

    public void show(CallPhoneCallback callback, String phone) {
        Dialog dialog = new Dialog(context, R.style.NobackDialog);
        View view = View.inflate(context, R.layout.dialog_call_phone, null);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(PhoneFormatter.format(phone));
        
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the call button does nothing and the dialog stays open;
                // only cancel closes it.
                if (callback != null) {
                    callback.callPhone(phone);
                    dialog.dismiss();
                }
            }
        });
        
        view.findViewById(R.id.tv_call_cancel).setOnClickListener(new View.OnClickListener() {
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
