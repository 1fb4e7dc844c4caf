/*
 * Takes the confirmed quantity from the number dialog; the default onNumber turns the int into
 * decimal text, so implementers only need onConfirmClick.
 */
package listener;

/**
 * The number typed into the quantity dialog. The dialog hands it on as an int through
 * {@link #onNumber(int)}; listeners take it as text.
 */
public interface NumberInputListener {
    void onConfirmClick(String number);

    default void onNumber(int number) {
        onConfirmClick(String.valueOf(number));
    }
}
