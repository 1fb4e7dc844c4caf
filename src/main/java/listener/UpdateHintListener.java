/*
 * Tells the caller that the optional update was skipped, so it can go on.
 */
package listener;

/**
 * The user skipped an optional update.
 */
public interface UpdateHintListener {
    void onSkip();
}
