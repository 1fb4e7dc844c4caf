/*
 * Static format checks for a name and an ID number; each returns false on null instead of
 * throwing.
 */
package common;

import java.util.regex.Pattern;

/**
 * Checks of the identity form of driver verification: a real (Chinese) name and a mainland
 * resident ID number.
 */
public final class IdentityValidator {

    /**
     * One or more characters in the range U+4E00 to U+9FA5, joined by single middle dots or
     * bullets; a dot may not lead, trail or repeat.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdentityValidator() {
    }

    /** Two to fifteen Chinese characters, parts of a minority name joined by a middle dot. */
    public static boolean isValidName(String name) {
        // The length limit counts the separator dots too, so two characters and one dot make a
        // length of three.
        return name != null && name.length() >= 2 && name.length() <= 15 && NAME.matcher(name).matches();
    }

    /** An 18-digit number whose last character is the ISO 7064 check code, or an old 15-digit one. */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number passes on its format alone, with no check digit computed.
        if (ID_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES: a remainder of 2
        // requires X, and upper-casing lets a lowercase x match as well.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
