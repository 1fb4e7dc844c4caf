/*
 * Both callbacks receive the dialog's text, so No can still read what was typed.
 */
package listener;

/**
 * Yes or No of an input dialog, with the text.
 */
public interface AlertEditCallback {
    void Yes(String s);

    void No(String s);
}
