/*
 * Two no-argument callbacks, one for each dialog action.
 */
package za;

/**
 * Actions of the reward dialogs: invite friends, or get verified.
 */
public interface CashOutListener {
    void invite();

    void attest();
}
