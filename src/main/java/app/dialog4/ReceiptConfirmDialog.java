/*
 * Builds the view in code, a thumbnail loaded by Glide beside a count line, and places it in an
 * AlertDialog whose positive button runs the callback; show is the same call.
 */
package app.dialog4;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import callback.ConfirmCallback;

/**
 * Asks the buyer to confirm receipt of an order, showing the first item's picture and the item
 * count; confirming runs the callback.
 */
public class ReceiptConfirmDialog {
    public final Context context;

    public ReceiptConfirmDialog(Context context) {
        this.context = context;
    }

    public void showConfirm(String thumb, int count, final ConfirmCallback callback) {
        // 16dp converted to pixels, the unit for every gap and size here; at density 3, pad is 48
        // and the thumbnail is 192 pixels square.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, 0);
        ImageView thumbView = new ImageView(context);
        content.addView(thumbView, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        // Glide loads the picture asynchronously, so the thumbnail may fill in after the dialog
        // has appeared.
        Glide.with(context).load(thumb).into(thumbView);
        TextView countView = new TextView(context);
        countView.setPadding(pad, 0, 0, 0);
        // The count is inserted as given; 0 or a negative value is shown as is.
        countView.setText("共" + count + "件商品，请确认已收到货物");
        content.addView(countView);
        new AlertDialog.Builder(context)
                .setTitle("确认收货")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认收货", (dialog, which) -> {
                    // A null callback still lets the confirm button close the dialog, with nothing
                    // run.
                    if (callback != null) {
                        callback.confirm();
                    }
                })
                .show();
    }

    /** The order list's name for showConfirm. */
    public void show(String thumb, int count, ConfirmCallback callback) {
        showConfirm(thumb, count, callback);
    }
}
