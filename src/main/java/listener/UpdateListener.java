/*
 * Tells the caller that an update flow ended without installing, by cancel or by error.
 */
package listener;

/**
 * The update was cancelled or failed.
 */
public interface UpdateListener {
    void onCancel();

    void error();
}
