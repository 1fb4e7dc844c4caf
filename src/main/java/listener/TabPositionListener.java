/*
 * Receives the call list's new count for the badge on the call-record tab.
 */
package listener;

/**
 * The home screen that shows the call-record tab: the call list tells it the new count for the
 * tab's badge.
 */
public interface TabPositionListener {
    void onCallCountChanged(int count);
}
