/*
 * Limits typed text to numbers between min and max with at most two decimal places. Each edit is
 * checked by building the text as it would read afterwards and rejecting the edit if that text
 * fails.
 */
package ui.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框限制两位小数和输入范围
 */
public class DecimalRangeInputFilter implements InputFilter {
    public int min;
    public int max;
    
    /**
     * @param min 最小值
     * @param max 最大值
     */
    public DecimalRangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }
    
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // A typed dot is accepted without a range check unless the text outside the replaced
            // range already has a dot.
            if (source.equals(".")) {
                if ((dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length())).contains(".")) {
                    return "";
                }
                return ".";
            }
            String inTxt = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
            if (inTxt.contains(".")) {
                // The swap to a dash lets split work, because split takes a regex in which a dot
                // matches anything. For example, 12.345 splits into 12 and 345, and three fraction
                // digits reject the edit.
                inTxt = inTxt.replace(".", "-");
                String[] inTxtArr = inTxt.split("-");
                if (inTxtArr.length > 1) {
                    int num = 2;
                    if (inTxtArr[1].length() > num) {
                        return "";
                    }
                }
            }
            if (inTxt.contains("-")) {
                inTxt = inTxt.replace("-", ".");
            }
            double input = Double.valueOf(inTxt);
            // Returning null keeps the edit. Text that fails to parse or lies outside min..max
            // falls through to "", which drops the inserted characters.
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        
        }
        return "";
    }
}
