/*
 * Validates phone numbers with two regular expressions, applied after trimming surrounding spaces.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks: a mainland mobile number, or a mobile or fixed-line number.
 */
public class PhoneNumberUtils {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Optional area code of 0 plus 2 or 3 digits and an optional dash, then 7 or 8 digits, then an
     * optional dash and 1 to 6 digit extension; "010-12345678-12" matches.
     */
    private static final Pattern TEL = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isTelPhoneNumber(String phone) {
        // A mobile number passes first; the fixed-line pattern is tried only otherwise.
        return isPhoneNumber(phone) || (!TextUtils.isEmpty(phone) && TEL.matcher(phone.trim()).matches());
    }
}
