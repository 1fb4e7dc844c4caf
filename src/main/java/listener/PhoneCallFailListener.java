/*
 * Tells the caller that a phone call could not be placed.
 */
package listener;

/**
 * The call could not be made.
 */
public interface PhoneCallFailListener {
    void fail();
}
