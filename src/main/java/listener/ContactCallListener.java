/*
 * A no-argument callback; placing the call is left to callPhone.
 */
package listener;

/**
 * The user chose to call.
 */
public interface ContactCallListener {
    void callPhone();
}
