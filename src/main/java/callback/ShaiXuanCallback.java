/*
 * Two-outcome callback: success gets the parsed model, error a message.
 */
package callback;

import nlwl.com.ui.model.ShaiXuanModel;

/**
 * The filter options (ShaiXuanModel), loaded or failed.
 */
public interface ShaiXuanCallback {
    void success(ShaiXuanModel model);

    void error(String msg);
}
