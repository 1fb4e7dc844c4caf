/*
 * Single-method callback carrying the user's choice as one boolean.
 */
package callback;

/**
 * The choice of the location dialog: true to turn location on.
 */
public interface LocationSwitchListener {
    void onResult(boolean on);
}
