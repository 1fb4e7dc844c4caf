/*
 * Keeps one filter model in a static field shared by all callers, backed by a cache entry under
 * one fixed key. loadFilterModel returns the in-memory model when it has data and otherwise
 * reloads it from the cache. fetchFilterModel asks the server and, on success, replaces both the
 * field and the cache entry before handing the model to the callback. clearFilterCache empties
 * both stores.
 */
package app.shop.screen;

import android.app.Activity;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.shoppingmall.model.GoodsShaoXuanModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.ShaoXuanCallback;

public class ShaoXuanRepository {

    public static GoodsShaoXuanModel filterModel = null; // 筛选条件保存


    public static GoodsShaoXuanModel getFilterModel() {
        return filterModel;
    }

    public static GoodsShaoXuanModel setFilterModel(GoodsShaoXuanModel filterModel1) {
        filterModel = filterModel1;
        return filterModel1;
    }


    // 获取筛选模型
    public static GoodsShaoXuanModel loadFilterModel(Activity activity) {
        // 1.有数据则使用原有数据
        if (getFilterModel() != null && getFilterModel().getData() != null)
            return getFilterModel();

        // Also reached when the held model has null data; the field is then replaced by the cached
        // object, which may be null.
        try { // 2.无数据则读取缓存
            // A cached object of another type throws here, and the catch leaves the field
            // unchanged.
            filterModel = (GoodsShaoXuanModel) CacheUtils.get(activity)
                    .getAsObject("GoodsShaiXuanModel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterModel;
    }

    // 清除缓存
    public static void clearFilterCache(Activity activity) {
        try {
            CacheUtils.get(activity).remove("GoodsShaiXuanModel");
            // Cleared after removal, so if remove throws, the field keeps its old model.
            filterModel = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 筛选条件数据
    public static void fetchFilterModel(Activity activity,ShaoXuanCallback callback) {
        // 加载动画
        final DialogLoading loadingDialog = new DialogLoading(activity);
        loadingDialog.show();
        // 网络请求
        String username = SharedPreferencesUtils.getInstances(activity).getString("key");
        // Sends an empty key when none is stored rather than leaving the parameter out.
        OkHttpResUtils.post().url(IP.SHOP_GOODS_SHAIXUAN).addParam("key", TextUtils.isEmpty(username) ? "" : username).build().execute(new ResultResCallBack<GoodsShaoXuanModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    callback.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    callback.error("网络连接失败");
                } else {
                    // Appending "" turns a null message into the text "null".
                    callback.error(e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(GoodsShaoXuanModel responseInfo, int id) {
                // Success needs code 0 and non-null data; anything else reports the server's
                // message or an empty string.
                if (responseInfo != null && responseInfo.getCode() == 0 && responseInfo.getData() != null) {
                    try {
                        setFilterModel(responseInfo);
                        CacheUtils.get(activity).put("GoodsShaiXuanModel", getFilterModel());
                        callback.onFilterLoaded(getFilterModel());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Catches failures from the cache write and from onFilterLoaded itself, so
                        // a callback that throws also receives error.
                        callback.error(e.toString());
                    }
                } else {
                    callback.error(responseInfo != null && responseInfo.getMsg() != null ? responseInfo.getMsg().toString() : "");
                }
                // The dialog is dismissed after the callback in both branches.
                loadingDialog.dismiss();
            }
        });

    }

}
