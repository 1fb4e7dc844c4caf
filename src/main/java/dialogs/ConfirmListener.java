/*
 * Each side of the dialog has its own callback, so implementers handle both.
 */
package dialogs;

/**
 * Reports which way a two-action dialog was confirmed (OrderScheduleDialog: cancel is the left
 * action, submit the right one).
 */
public interface ConfirmListener {
    void onLeftClick();

    void onRightClick();
}
