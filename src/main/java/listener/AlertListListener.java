/*
 * itemNumber receives the chosen position; cancel carries no data.
 */
package listener;

/**
 * An item of a list dialog was chosen, or the dialog cancelled.
 */
public interface AlertListListener {
    void itemNumber(int position);

    void cancel();
}
