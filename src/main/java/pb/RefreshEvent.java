/*
 * Holds one flag, fixed at construction and readable by any subscriber through the public final
 * field.
 */
package pb;

/**
 * EventBus event posted after a membership purchase so that screens showing the member state
 * refresh.
 */
public class RefreshEvent {
    public final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
