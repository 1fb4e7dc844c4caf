/*
 * Binds one cart row to the number-input dialog: adapter, position and cart entry are fixed at
 * construction, and a confirmed entry goes on to the adapter for that row.
 */
package app.cart;

import listener.NumberInputListener;

import nlwl.com.ui.shoppingmall.adapter.CartTwoAdapter;
import nlwl.com.ui.shoppingmall.model.CartListModel;

/**
 * The quantity typed into the cart's number dialog: sent to the server for this cart row.
 */
public class QuantityChangeListener implements NumberInputListener {
    public final CartTwoAdapter adapter;
    public final int position;
    public final CartListModel.DataBean.CartsBean cart;

    public QuantityChangeListener(CartTwoAdapter adapter, int position, CartListModel.DataBean.CartsBean cart) {
        this.adapter = adapter;
        this.position = position;
        this.cart = cart;
    }

    @Override
    public void onConfirmClick(String number) {
        // The typed text is passed on unparsed, together with the row's SKU id; no number or range
        // check happens in this class.
        adapter.updateQuantity(position, cart.getSkuId(), number);
    }
}
