/*
 * Static helpers for reward and withdraw screens: fen or yuan turned into two-decimal text, a
 * masked card number, and the decimal filter for the amount field.
 */
package ab;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Locale;

import app.normemex.DecimalInputFilter;

/**
 * Money of the reward alerts: the server counts it in fen, the dialogs show yuan with two
 * decimals (1234 gives "12.34").
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(int fen) {
        // Dividing by 100.0 keeps the math in double, and %.2f rounds to two places, so 5 fen
        // gives 0.05 and -250 gives -2.50.
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }

    /** An amount in yuan with two decimals. */
    public static String formatMoney(double yuan) {
        return String.format(Locale.CHINA, "%.2f", yuan);
    }

    /** A bank card number shown by its last four digits. */
    public static String formatCardNumber(String number) {
        // Null or four digits or fewer come back unchanged and unmasked; "6222001234" gives "****
        // **** **** 1234".
        if (number == null || number.length() <= 4) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    /** The withdraw amount field takes at most two decimals. */
    public static void setupMoneyInput(EditText editText) {
        // setFilters replaces the field's whole filter array, so any filter set earlier, a length
        // limit included, is dropped.
        editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }
}
