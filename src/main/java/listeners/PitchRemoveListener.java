/*
 * Reports the position of a removed tag so the host can update its list.
 */
package listeners;

/**
 * Told which picked tag the user removed.
 */
public interface PitchRemoveListener {

    void onRemove(int position);
}
