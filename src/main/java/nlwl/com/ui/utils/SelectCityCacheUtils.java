/*
 * Stores and reads the user's chosen city as an object in CacheUtils under the key
 * searchCityModel, printing and swallowing any cache error.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import nlwl.com.ui.model.SearchCityModel;

public class SelectCityCacheUtils {


    /**
     * 选择的城市
     */
    public static SearchCityModel.DataBean getSearchCityModel(Activity mActivity) {
        SearchCityModel.DataBean searchCityModel = null;
        try {
            // A missing entry, a read error or a stored value of another type (ClassCastException)
            // each yield null.
            searchCityModel = (SearchCityModel.DataBean) CacheUtils.get(mActivity).getAsObject("searchCityModel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchCityModel;
    }

    /**
     * 保存选择的城市
     */
    public static void setSearchCityModel(SearchCityModel.DataBean searchCityModel, Activity mActivity) {
        try {
            CacheUtils.get(mActivity).put("searchCityModel", searchCityModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
