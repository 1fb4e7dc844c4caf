/*
 * Called by ReceiptConfirmDialog's confirm button; it takes no arguments.
 */
package callback;

/**
 * The user confirmed.
 */
public interface ConfirmCallback {
    void confirm();
}
