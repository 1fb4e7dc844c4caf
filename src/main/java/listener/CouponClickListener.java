/*
 * Receives the tapped coupon's data object, whose select flag gives the state to apply.
 */
package listener;

import nlwl.com.ui.model.CouponReponse;

/**
 * A coupon row was tapped; its select flag already holds the new state.
 */
public interface CouponClickListener {
    void click(CouponReponse.DataDTO data);
}
