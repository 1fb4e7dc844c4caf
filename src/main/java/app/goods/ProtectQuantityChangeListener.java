/*
 * Applies a quantity picked on GoodsProtectDetailsActivity to the activity's quantity field, caps
 * it at the first SKU's stock and shows the stored value in the given TextView.
 */
package app.goods;

import android.widget.TextView;

import app.listener.OnQuantityChangedListener;

import nlwl.com.ui.shoppingmall.GoodsProtectDetailsActivity;

public class ProtectQuantityChangeListener implements OnQuantityChangedListener {
        public final GoodsProtectDetailsActivity activity;
        public final TextView quantityView;

        public ProtectQuantityChangeListener(GoodsProtectDetailsActivity activity, TextView quantityView) {
            this.activity = activity;
            this.quantityView = quantityView;
        }

        @Override
        public void onQuantityChanged(int newQuantity) {
            // Only the upper bound is enforced, so zero or negative values are stored as given. An
            // empty SKU list makes get(0) throw.
            activity.quantity = newQuantity;
            // Clamp to the stock of the first SKU
            if (activity.quantity > activity.goodsData.getSkus().get(0).getStock()) {
                activity.quantity = activity.goodsData.getSkus().get(0).getStock();
            }
            // Shows the capped field, not newQuantity: with stock 5, a change to 8 displays 5.
            quantityView.setText(activity.quantity+"");
        }
    }
