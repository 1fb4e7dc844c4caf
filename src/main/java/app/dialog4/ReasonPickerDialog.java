/*
 * Turns a server list into a plain AlertDialog item list; the tapped row's data object and the
 * type passed in go back to the listener, and showReasons is the same call.
 */
package app.dialog4;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import listener.ReasonSelectListener;
import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;

/**
 * Lists the refund reasons (type "reason") or goods states from the server; the picked one goes
 * to the listener with the type it was opened for.
 */
public class ReasonPickerDialog {
    public final Context context;

    public ReasonPickerDialog(Context context) {
        this.context = context;
    }

    public void show(final List<ReasonResponse.DataDTO> data, final ReasonSelectListener listener, final String type) {
        // Null or empty data shows no dialog at all, so the listener is never called.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Labels are copied in list order, so the dialog's which index maps straight back to the
        // same element of data.
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = data.get(i).getText();
        }
        new AlertDialog.Builder(context)
                .setTitle("reason".equals(type) ? "退款原因" : "货物状态")
                .setItems(texts, (dialog, which) -> {
                    if (listener != null) {
                        listener.onReasonSelected(data.get(which), type);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The refund-after-shipping page's name for show. */
    public void showReasons(List<ReasonResponse.DataDTO> data, ReasonSelectListener listener, String type) {
        show(data, listener, type);
    }
}
