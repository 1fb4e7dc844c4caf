/*
 * Handles quantity changes on GoodsDetailsActivity: stores the new value on the activity, lowers
 * it to the first SKU's stock when it is higher, and writes the result into the given TextView.
 */
package app.goods;

import android.widget.TextView;

import app.listener.OnQuantityChangedListener;

import nlwl.com.ui.shoppingmall.GoodsDetailsActivity;

public class QuantityChangeListener implements OnQuantityChangedListener {
        public final GoodsDetailsActivity activity;
        public final TextView quantityView;

        public QuantityChangeListener(GoodsDetailsActivity activity, TextView quantityView) {
            this.activity = activity;
            this.quantityView = quantityView;
        }

        @Override
        public void onQuantityChanged(int newQuantity) {
            // No lower bound is applied. The goods details must hold at least one SKU, or get(0)
            // throws.
            activity.quantity = newQuantity;
            // Clamp to the stock of the first SKU
            if (activity.quantity > activity.goodsDetails.getSkus().get(0).getStock()) {
                activity.quantity = activity.goodsDetails.getSkus().get(0).getStock();
            }
            // Displays the stored value: with stock 3, a change to 4 leaves quantity and the text
            // at 3.
            quantityView.setText(activity.quantity+"");
        }
    }
