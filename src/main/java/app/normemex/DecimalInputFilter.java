package app.normemex;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 限制两位小数
 */

public class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        //验证非数字或者小数点的情况
        if (sourceText.equals(".") && destText.length() == 0) {
            // Both "." and "0" typed into an empty field become "0.".
            return "0.";
        }
        if (sourceText.equals("0") && destText.length() == 0) {
            return "0.";
        }

        //验证小数位精度是否正确
        if (destText.contains(".")) {
            int index = destText.indexOf(".");
            String subString = destText.substring(index);
            // The substring keeps the dot, so "12.34" gives ".34" (length 3) and further input after
            // the dot is rejected. Returning "" rejects input; null accepts it.
            if (dstart > index && (dend - index >= 3 || !TextUtils.isEmpty(subString) && subString.length() > 2)) {
                return "";
            }
        }
        return null;
    }
}
