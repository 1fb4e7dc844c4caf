package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.time.TimeUtils2;

import listener.PhoneCallListener;

public class CallPhoneDialog {
    public Context context;

    public CallPhoneDialog(Context context) {
        this.context = context;
    }

    /**
     * The number is shown masked, but the unmasked number goes to callPhone. The dialog is not
     * cancelable, and the call button dismisses it only when a listener is set.
     */
    public void showCallDialog(PhoneCallListener listener, String phoneNumber) {
        Dialog dialog = new Dialog(context, 2132017456);
        View contentView = View.inflate(context, 2131558882, null);
        TextView phoneText = contentView.findViewById(2131364764);
        phoneText.setText(TimeUtils2.maskPhone(phoneNumber));

        contentView.findViewById(2131362987).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callPhone(phoneNumber);
                    dialog.dismiss();
                }
            }
        });

        contentView.findViewById(2131362990).setOnClickListener(new View.OnClickListener() {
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
