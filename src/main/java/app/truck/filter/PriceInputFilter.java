/*
 * Builds the text as it would read after the edit, then refuses the whole edit when that text
 * breaks the rule and otherwise keeps it unchanged.
 */
package app.truck.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 价格输入：只能有一个小数点，小数点后最多两位
 */
public class PriceInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Previewing the full result also catches pastes and edits in the middle; typing 5 into
        // "1.2|3" gives "1.253", three decimals, so the edit is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            // Text without a point has no limit here; returning null keeps the change as typed.
            return null;
        }
        if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMAL_DIGITS) {
            return "";
        }
        return null;
    }
}
