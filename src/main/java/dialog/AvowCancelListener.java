/*
 * A single callback with no arguments for a cancelled dialog.
 */
package dialog;

/**
 * The dialog was cancelled.
 */
public interface AvowCancelListener {
    void fail();
}
