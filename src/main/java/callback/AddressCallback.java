/*
 * Two-outcome callback: success gets the parsed model, error a message text.
 */
package callback;

import nlwl.com.ui.model.GaoDeAddressModel;

/**
 * The address tree, loaded or failed.
 */
public interface AddressCallback {
    void success(GaoDeAddressModel model);

    void error(String msg);
}
