/*
 * Reads the logged-in user's saved fields. Each is a string under a fixed key in
 * SharedPreferencesUtils for the application instance, read on every call, so callers always see
 * the latest stored value.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.App;

/**
 * The logged-in user's stored values (login key, id, type, location), read from the app's settings.
 */
public final class UserInfoUtils {

    /**
     * The single shared instance; the constructor is private and the getters keep no state.
     */
    public static final UserInfoUtils INSTANCE = new UserInfoUtils();

    private UserInfoUtils() {
    }

    private static String get(String name) {
        return SharedPreferencesUtils.getInstances(App.getInstance()).getString(name);
    }

    public String getKey() {
        return get("key");
    }

    public String getUserId() {
        return get("userId");
    }

    public String getType() {
        return get("type");
    }

    public String getPhone() {
        return get("phone");
    }

    public String getFriendRelationId() {
        return get("friendRelationId");
    }

    public String getProvince() {
        return get("province");
    }

    public String getCity() {
        return get("city");
    }

    public String getProvinceId() {
        return get("provinceId");
    }

    public String getCityId() {
        return get("cityId");
    }

    /** The district code of the last location fix. */
    public String getCountyCode() {
        // Stored under "adCode", not under a county name.
        return get("adCode");
    }
}
