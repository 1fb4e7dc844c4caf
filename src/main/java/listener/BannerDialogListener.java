/*
 * Two no-argument callbacks, one for each dialog button.
 */
package listener;

/**
 * Yes and No of a banner dialog.
 */
public interface BannerDialogListener {
    void Yes();

    void No();
}
