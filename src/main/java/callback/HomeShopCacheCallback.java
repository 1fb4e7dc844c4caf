/*
 * Same shape as HomeDataCallback2, used for the cache read: three models on success, a message
 * text on error.
 */
package callback;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeShopDataModel;

/**
 * The cached home data with shop data, read or missing.
 */
public interface HomeShopCacheCallback {
    void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel, HomeShopDataModel homeShopDataModel);

    void error(String msg);
}
