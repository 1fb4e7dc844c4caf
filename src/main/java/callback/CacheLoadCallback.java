/*
 * Two-outcome callback: success gets the home model and the advert model together, error a message
 * text.
 */
package callback;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;

/**
 * The cached driver home data and adverts, read or missing.
 */
public interface CacheLoadCallback {
    void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel);

    void error(String msg);
}
