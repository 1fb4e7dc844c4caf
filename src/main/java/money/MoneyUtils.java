/*
 * Static helpers that turn each double into a BigDecimal through valueOf, which uses the double's
 * shortest decimal text, do the operation exactly, then convert the result back to a double.
 */
package money;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on prices: sums and products through BigDecimal, so 0.1 + 0.2 gives 0.3;
 * quotients kept to two decimals (fen to yuan).
 */
public final class MoneyUtils {

    private MoneyUtils() {
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double divide(double a, double b) {
        // Keeps two decimals, rounding half up: 10 / 3 gives 3.33 and 2 / 3 gives 0.67; a b of 0
        // throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
