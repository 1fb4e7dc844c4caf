package callback;

import nlwl.com.ui.shoppingmall.model.GoodsShaoXuanModel;

/**
 * The mall filter options, loaded or failed.
 */
public interface ShaoXuanCallback {
    void onFilterLoaded(GoodsShaoXuanModel model);

    void error(String msg);
}
