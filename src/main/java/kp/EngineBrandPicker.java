/*
 * A callback with the picked brand's id and name, together with its times and date values.
 */
package kp;

/**
 * An engine brand was picked.
 */
public interface EngineBrandPicker {
    void onPicked(int id, String brand, int times, String date);
}
