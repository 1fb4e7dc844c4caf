/*
 * Tells the host whether to show the location-permission hint, using a single isFirst flag.
 */
package location;

/**
 * Whether the location-permission hint should show while the system asks.
 */
public interface LocationStateCallback {
    void onPermissionPrompt(boolean isFirst);
}
