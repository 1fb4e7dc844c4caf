/*
 * Like HomeDataCallback, with the shop model added as a third success argument; a failure still
 * carries only a message.
 */
package callback;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeShopDataModel;

/**
 * The driver home data, adverts and shop data, loaded or failed.
 */
public interface HomeDataCallback2 {
    void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel, HomeShopDataModel homeShopDataModel);

    void error(String msg);
}
