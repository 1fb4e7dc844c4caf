/*
 * After each edit, tidies a decimal length in metres against a minimum given as text, acting only
 * when the text contains a dot. More than one digit after the dot is rounded to one decimal. A
 * single decimal that puts the value below the minimum is cut back to the integer part and the
 * dot. minText must parse as a float.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class LengthTextWatcher implements TextWatcher {
    public final EditText editText;
    public final String minText;

    public LengthTextWatcher(String minText, EditText editText) {
        this.minText = minText;
        this.editText = editText;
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
        boolean notEmpty = false;
        // Text without a dot is left alone, so whole numbers are limited only by the field's input
        // filters.
        if (((editable == null || editable.length() <= 0) ? false : true) && StringsKt.contains(String.valueOf(editable), ".", false)) {
            List parts = StringsKt.split(String.valueOf(editable), new String[]{"."}, false, 0);
            if (parts.size() <= 1) {
                if (parts.size() == 1) {
                    if (((CharSequence) parts.get(0)).length() > 0) {
                        notEmpty = true;
                    }
                    if (!notEmpty) {
                        return;
                    }
                    if (".".equals(parts.get(0))) {
                        this.editText.setText("");
                        return;
                    }
                    float parseFloat = Float.parseFloat((String) parts.get(0));
                    String format = this.minText;
                    if (parseFloat < Float.parseFloat(format)) {
                        this.editText.setText("");
                        return;
                    }
                    return;
                }
                return;
            }
            // The digits after the first dot decide the case; with minText "9.1", "9.0" becomes
            // "9." and "9.57" becomes "9.6".
            int length = ((String) parts.get(1)).length();
            if (length != 1) {
                if (length > 1) {
                    String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(String.valueOf(editable)))}, 1));
                    this.editText.setText(format2);
                    // setText resets the cursor, so it is moved to the end. The rewrite fires this
                    // watcher again, so a rounded value below the minimum, such as "9.04" rounded
                    // to "9.0", is then cut to "9.".
                    this.editText.setSelection(this.editText.getText().length());
                }
            } else if (Float.parseFloat(String.valueOf(editable)) < Float.parseFloat(this.minText)) {
                this.editText.setText(((String) parts.get(0)) + '.');
                this.editText.setSelection(this.editText.getText().length());
            }
        }
    }
}
