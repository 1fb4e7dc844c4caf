/*
 * Reports the filter-options load to its caller: the model on success, or a message on failure.
 */
package listener;

import nlwl.com.ui.model.ShaiXuanModel;

/**
 * The filter options, loaded or failed.
 */
public interface DataCallback {
    void success(ShaiXuanModel shaiXuanModel);

    void error(String msg);
}
