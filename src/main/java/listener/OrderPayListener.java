/*
 * Hands an unpaid order of the order list to the screen that starts payment.
 */
package listener;

import nlwl.com.ui.model.OrderRvModel;

/**
 * Pay for an unpaid order of the list.
 */
public interface OrderPayListener {
    void onPay(OrderRvModel.DataBean.ResultBean order);
}
