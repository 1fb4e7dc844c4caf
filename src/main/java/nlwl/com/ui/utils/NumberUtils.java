/*
 * Signs, spaces and exponents such as "1e5" all fail the pattern.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;

/**
 * 数字格式校验
 */
public class NumberUtils {

    /**
     * 整数或小数（如 "12"、"12.5"）返回 true，空串、"12."、".5" 和其他字符返回 false
     */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+(\\.\\d+)?");
    }
}
