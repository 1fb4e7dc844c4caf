package app.shop.screen;

import android.text.TextUtils;

public class PriceAccumulator {
    /**
     * Adds the price, converted to whole cents, times the quantity. An empty price adds nothing.
     */
    public static int addPrice(int currentTotal, String price, int quantity) {
        if (TextUtils.isEmpty(price)) {
            return currentTotal;
        }
        double priceInCents = Double.parseDouble(price) * 100;
        Double priceInCentsDouble = priceInCents;
        // The value is rounded to the nearest cent, so "2.5" with quantity 3 adds 750, and any
        // fraction of a cent is rounded off.
        int priceInCentsInt = (int) Math.round(priceInCentsDouble);
        return currentTotal + (priceInCentsInt * quantity);
    }
}
