/*
 * A no-argument callback; implementers put their cancel handling in canclPhone.
 */
package lc;

/**
 * The user cancelled the call.
 */
public interface ContactCancelListener {
    void canclPhone();
}
