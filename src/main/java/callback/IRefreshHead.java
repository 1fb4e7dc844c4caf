/*
 * Same six methods as ILoadMoreFoot, for the head at the top of the list instead of the foot.
 */
package callback;

/**
 * A pull-to-refresh head view of WyhOrderRefreshLayout and WyhRefreshLayout: its trigger height
 * and the callbacks of a pull.
 */
public interface IRefreshHead {

    int getTriggerHeight();

    void onPull(int offset);

    void onReachTriggerHeight();

    void onFingerUp(int offset);

    void onStart();

    void onStop();
}
