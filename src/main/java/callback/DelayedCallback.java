/*
 * Single-method callback with no arguments; the delay is kept by the caller.
 */
package callback;

/**
 * Runs when the delay is over.
 */
public interface DelayedCallback {
    void start();
}
