/*
 * Holds only a final success flag, set at construction.
 */
package event;

/**
 * An EventBus message: a membership payment went through (or not).
 */
public class PaySuccessEvent {
    public final boolean success;

    public PaySuccessEvent(boolean success) {
        this.success = success;
    }
}
