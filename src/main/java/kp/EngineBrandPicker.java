package kp;

/**
 * An engine brand was picked.
 */
public interface EngineBrandPicker {
    void onEngineBrandSelected(int id, String brand, int times, String date);
}
