/*
 * Single-method callback; JsBridge calls it on the main thread with the page's string.
 */
package callback;

/**
 * A result string from the web page.
 */
public interface JsResultCallback {
    void getString(String result);
}
