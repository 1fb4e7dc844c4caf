package nlwl.com.ui.base;

import org.json.JSONObject;

import q6.l;

import s6.i;

/**
 * Reports the locally built fileName on success, not the key handed back here.
 */
public class UploadListener implements i {
    public final UnkeyedUploadCallback outer;

    public UploadListener(UnkeyedUploadCallback uploadCallback) {
        this.outer = uploadCallback;
    }

    @Override
    public void complete(String key, l responseResult, JSONObject jsonObject) {
        if (responseResult.e()) {
            outer.callback.success(outer.fileName);
        } else {
            outer.callback.error();
        }
    }
}
