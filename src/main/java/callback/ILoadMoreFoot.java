/*
 * Implementations give a trigger height and receive the pull offsets, the moment that height is
 * reached, the finger release, and start and stop.
 */
package callback;

/**
 * A load-more foot view of WyhOrderRefreshLayout and WyhRefreshLayout: its trigger height and the
 * callbacks of a pull up.
 */
public interface ILoadMoreFoot {

    int getTriggerHeight();

    void onPull(int offset);

    void onReachTriggerHeight();

    void onFingerUp(int offset);

    void onStart();

    void onStop();
}
