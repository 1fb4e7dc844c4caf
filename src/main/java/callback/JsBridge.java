/*
 * Keeps the web wrapper, the host screen and the callback; getString is open to page script
 * through @JavascriptInterface and hands its text on to the UI thread.
 */
package callback;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * The object a web page reaches as "android": the page hands a JSON string to the screen's
 * callback, on the main thread.
 */
public class JsBridge {
    public final AgentWeb agentWeb;
    public final Activity activity;
    public final JsResultCallback callback;

    public JsBridge(AgentWeb agentWeb, Activity activity, JsResultCallback callback) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void getString(final String result) {
        // WebView calls interface methods on a background thread, so the callback is posted to the
        // UI thread before it can touch any views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.getString(result);
            }
        });
    }
}
