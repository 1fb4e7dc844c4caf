/*
 * Collects every action an order card can trigger, most keyed by order number, so the adapter only
 * forwards taps and the list page does the work; onStatusDetailClick carries no order at all.
 */
package listener;

import nlwl.com.ui.shoppingmall.model.reponse.AllOrderResponse;

/**
 * Actions on a mall order card, handed from AllOrderItemAdapter to the order list page.
 */
public interface OrderActionListener {
    void confirmReceipt(String orderNo);

    void cancelOrder(String orderNo);

    void deleteOrder(String orderNo);

    void onPayRequested(String payAmount, String orderNo, String title);

    void onAddressChosen(String orderNo, AllOrderResponse.Addess address);

    void openLogistics(String orderNo);

    void onStatusDetailClick();
}
