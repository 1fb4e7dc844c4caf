/*
 * Reports back to the caller the phone number that the user picked.
 */
package listener;

/**
 * A phone number was picked.
 */
public interface PhoneNumberSelectListener {
    void success(String phone);
}
