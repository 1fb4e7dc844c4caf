/*
 * Reports a confirm dialog's choice; of the two, only No carries the entered text.
 */
package listeners;

/**
 * A confirm dialog's answer where "no" carries the text the user entered.
 */
public interface StringConfirmListener {

    void Yes();

    void No(String text);
}
