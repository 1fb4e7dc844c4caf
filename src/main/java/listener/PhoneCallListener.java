/*
 * Asks the host to dial the given phone number for the user.
 */
package listener;

/**
 * Call this number.
 */
public interface PhoneCallListener {
    void callPhone(String phone);
}
