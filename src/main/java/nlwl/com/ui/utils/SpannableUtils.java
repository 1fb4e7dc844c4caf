/*
 * Shrinks the decimal part of a price string.
 */
package nlwl.com.ui.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

/**
 * 工作：将字符串部分变成小字体
 */

public class SpannableUtils {

    public static SpannableString changSize(String price) {
        SpannableString spannableString = new SpannableString(price);
        if (price.contains(".")) {
            // The span covers the first dot through the end at 0.6 size: for "12.50" that is
            // indices 2 to 5.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
