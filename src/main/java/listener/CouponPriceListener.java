/*
 * Lets the coupon sheet, when it closes, report the price figures and the chosen coupon to its
 * host.
 */
package listener;

import nlwl.com.ui.model.CouponReponse;

/**
 * The coupon sheet was closed: the discount, the amount to pay and the chosen coupon (null if none).
 */
public interface CouponPriceListener {
    void couponPrice(String discount, String pay, CouponReponse.DataDTO coupon, String extraInfo);
}
