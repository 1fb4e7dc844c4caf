package nlwl.com.ui.base;

import org.json.JSONObject;

import q6.l;

import s6.i;

/**
 * When e() is true, the string s received here goes to success, otherwise error().
 */
public class KeyedUploadListener implements i {
    public final KeyedUploadCallback outer;

    public KeyedUploadListener(KeyedUploadCallback keyedUploadCallback) {
        this.outer = keyedUploadCallback;
    }

    @Override
    public void complete(String s, l responseResult, JSONObject jsonObject) {
        if (responseResult.e()) {
            outer.callback.success(s);
        } else {
            outer.callback.error();
        }
    }
}
