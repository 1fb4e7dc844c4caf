/*
 * Single-method callback with no arguments; the tapped row passes no data.
 */
package callback;

/**
 * The city list's "locate again" row was tapped: the picker fetches the current city anew.
 */
public interface CityPickerCallback {
    void onRelocate();
}
