package ab;

import java.util.Locale;

/**
 * Money of the reward alerts: the server counts it in fen, the dialogs show yuan with two
 * decimals (1234 gives "12.34").
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(int fen) {
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }
}
