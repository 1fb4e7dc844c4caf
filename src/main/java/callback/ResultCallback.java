/*
 * Single-method callback; the result arrives as one string in both cases.
 */
package callback;

/**
 * The text a dialog hands back: typed in or picked.
 */
public interface ResultCallback {
    void callBack(String result);
}
