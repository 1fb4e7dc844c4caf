/*
 * Two-outcome callback: onFilterLoaded gets the parsed model, error a message text.
 */
package callback;

import nlwl.com.ui.shoppingmall.model.GoodsShaoXuanModel;

/**
 * Result of loading the mall's goods filter (brands, provinces, cities).
 */
public interface ShaoXuanCallback {
    void onFilterLoaded(GoodsShaoXuanModel model);

    void error(String msg);
}
