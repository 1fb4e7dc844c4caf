/*
 * Callback carrying the picked product's name and the add string.
 */
package product;

/**
 * A product was picked or added in the income entry dialog.
 */
public interface ProductSelectListener {
    void onProductSelected(String name, String add);
}
