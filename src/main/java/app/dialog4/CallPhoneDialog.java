/*
 * Shows a non-cancelable dialog that displays a masked form of a phone number. One view hands the
 * unmasked number to a PhoneCallListener and closes the dialog; another view simply closes it.
 */
package app.dialog4;

import nlwl.com.ui.R;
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

    public void showCallDialog(PhoneCallListener listener, String phoneNumber) {
        Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        View contentView = View.inflate(context, R.layout.item_call_phone, null);
        TextView phoneText = contentView.findViewById(R.id.tv_phone);
        // Only the displayed text is masked; the listener below still receives the full number.
        phoneText.setText(TimeUtils2.maskPhone(phoneNumber));

        contentView.findViewById(R.id.ll_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, this tap does nothing and the dialog stays open; only
                // view_4ae then closes it.
                if (listener != null) {
                    listener.callPhone(phoneNumber);
                    dialog.dismiss();
                }
            }
        });

        contentView.findViewById(R.id.view_4ae).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        // Back presses and outside taps are ignored, so these two views are the only ways to close
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
}
