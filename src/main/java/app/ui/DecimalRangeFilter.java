/*
 * Rebuilds the text this edit would produce and keeps the edit only if that text has at most two
 * decimal digits and parses to a number within the inclusive range; any parse failure drops the
 * edit.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 控制输入数字范围
 */

public class DecimalRangeFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    public DecimalRangeFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // A lone "." is let through without the range check, so text such as "12." can be
            // typed before the decimals.
            if (source.equals(".")) {
                return ".";
            }
            String input = source.toString();//输入的字符
            // The candidate text is the kept prefix, then the inserted text, then the kept suffix;
            // for example, dest "12.3" with the cursor at the end and input "4" gives "12.34".
            String old = dest.subSequence(0, dstart).toString() + input + dest.subSequence(dend, dest.length()).toString();//老的字符串
            if (old.contains(".")) {
                old = old.replace(".", "-");//换成-，分割时用
                String[] oldArray = old.split("-");
                if (oldArray.length > 1) {
                    // For "12.345", the split gives "12" and "345", which is three digits, so the
                    // edit is dropped.
                    if (oldArray[1].length() > 2) {//小数点后大于2位，不允许输入
                        return "";
                    }
                }
            }
            if (old.contains("-")) {
                old = old.replace("-", ".");
            }
            double input1 = Double.valueOf(old); //转成double型
            if (input1 >= minValue && input1 <= maxValue) {
                // Returning null keeps the inserted text as typed.
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // An empty result replaces the inserted text with nothing, so the edit adds no characters.
        return "";
    }
}
