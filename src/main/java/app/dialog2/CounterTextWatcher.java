/*
 * Keeps a character counter in a TextView in step with an editable field, writing the current
 * length over a fixed 100 after every change, for example "12/100".
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CounterTextWatcher implements TextWatcher {
    public final TextView countView;

    public CounterTextWatcher(TextView countView) {
        this.countView = countView;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @SuppressLint({"SetTextI18n"})
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        TextView textView;
        // Nothing is written when either the editable or the counter view is null.
        if (!(editable == null || (textView = this.countView) == null)) {
            textView.setText(editable.toString().length() + "/100");
        }
    }
}
