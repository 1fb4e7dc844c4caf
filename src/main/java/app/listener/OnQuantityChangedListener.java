/*
 * Single-method callback; the new quantity arrives as an int, not as text.
 */
package app.listener;

/**
 * The quantity of the goods being bought was changed to newQuantity.
 */
public interface OnQuantityChangedListener {
    void onQuantityChanged(int newQuantity);
}
