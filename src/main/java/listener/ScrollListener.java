/*
 * Forwards a list's scroll event, with a message string, to its host screen.
 */
package listener;

/**
 * Told by a recruitment list page that its list scrolled, so the host screen can react.
 */
public interface ScrollListener {
    void scorll(String msg);
}
