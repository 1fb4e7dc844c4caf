/*
 * Two-outcome callback: success gets the home model and the advert model together, error a
 * message.
 */
package callback;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;

/**
 * The driver home data and adverts, loaded or failed.
 */
public interface HomeDataCallback {
    void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel);

    void error(String msg);
}
