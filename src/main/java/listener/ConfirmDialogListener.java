/*
 * Two no-argument callbacks, one for each dialog answer.
 */
package listener;

/**
 * Yes and No of a confirm dialog.
 */
public interface ConfirmDialogListener {
    void Yes();

    void No();
}
