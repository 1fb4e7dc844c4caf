/*
 * The class name comes with a second string, add, which tells the two cases apart.
 */
package listener;

/**
 * A bookkeeping class was picked ("old") or newly named ("new") in the class dialog.
 */
public interface ClassChangeCallback {
    void onClassChanged(String name, String add);
}
