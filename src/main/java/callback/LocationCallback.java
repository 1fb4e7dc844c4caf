/*
 * Success carries no data; failure passes its reason as a string code.
 */
package callback;

/**
 * The location fix succeeded, or failed with a code ("2": permission refused).
 */
public interface LocationCallback {
    void onLocationSuccess();

    void onLocationFailed(String code);
}
