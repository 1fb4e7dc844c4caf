/*
 * Lets an order whose payment countdown has expired ask its list to reload.
 */
package listener;

/**
 * An order's payment countdown ran out: reload the list.
 */
public interface OrderReloadListener {
    void onReload();
}
