/*
 * Runs the caller's follow-up once the requested permission has been granted.
 */
package listener;

/**
 * The permission was granted.
 */
public interface PermissionGrantedListener {
    void getPremiss();
}
