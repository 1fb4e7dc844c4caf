/*
 * Single-method callback receiving the entered name as text.
 */
package callback;

/**
 * A name was entered.
 */
public interface NameInputCallback {
    void addName(String name);
}
