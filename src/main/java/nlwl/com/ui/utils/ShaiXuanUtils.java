/*
 * Downloads the filter conditions from IP.SHAIXUAN and keeps them in two places: the static field
 * and the cache key shaiXuanModel2. Both download methods use the same success test and report
 * through ShaiXuanCallback; the first also shows a loading dialog. getShaiXuanModel reads the
 * field first and falls back to the cache.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.ShaiXuanModel;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

import callback.ShaiXuanCallback;

/**
 * 获取筛选条件
 */

public class ShaiXuanUtils {
    /**
     * Shared in-memory copy, set by a successful download or by a cache read in getShaiXuanModel;
     * null until then.
     */
    public static ShaiXuanModel shaiXuanModel;

    /**
     * 下载筛选条件数据
     */
    public static void downShaiXuanModel(Context mActivity, ShaiXuanCallback cache) {

        // The dialog is dismissed at the end of both onError and onResponse, after the callback
        // has been told.
        final DialogLoading dialog = new DialogLoading(mActivity);
        dialog.show();
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages. Any other error passes its
                // own message, and a null message becomes the text "null".
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    cache.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    cache.error("网络连接失败");
                } else {
                    cache.error("" + e.getMessage());
                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(ShaiXuanModel response, int id) {
                boolean isSuccess = false;
                // A one-pass do-while used as a breakable block. Success needs a non-null
                // response, code 0 and non-null data; the first failed check leaves isSuccess
                // false.
                do {
                    if (response == null) break;
                    if (response.getCode() != 0) break;
                    if (response.getData() == null) break;
                    isSuccess = true;
                } while (false);

                if (isSuccess) {
                    try {
                        // The field is assigned before the cache write. If the write throws, the
                        // callback gets error with the exception text, but the memory copy already
                        // holds the new data.
                        shaiXuanModel = response;
                        CacheUtils.get(mActivity).put("shaiXuanModel2", shaiXuanModel);
                        cache.success(shaiXuanModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cache.error(e.toString());
                    }
                } else {
                    // A failed check reports the server msg, or an empty string when the response
                    // or its msg is null.
                    cache.error(response == null || response.getMsg() == null ? "" : response.getMsg());
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 下载筛选条件数据
     */
    public static void downShaiXuanModel2(Activity mActivity, ShaiXuanCallback cache) {
        // Same request, checks and storage as downShaiXuanModel, but with no loading dialog, and
        // it takes an Activity.
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    cache.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    cache.error("网络连接失败");
                } else {
                    cache.error("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ShaiXuanModel response, int id) {
                boolean isSuccess = false;
                do {
                    if (response == null) break;
                    if (response.getCode() != 0) break;
                    if (response.getData() == null) break;
                    isSuccess = true;
                } while (false);

                if (isSuccess) {
                    try {
                        shaiXuanModel = response;
                        CacheUtils.get(mActivity).put("shaiXuanModel2", shaiXuanModel);
                        cache.success(shaiXuanModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cache.error(e.toString());
                    }
                } else {
                    cache.error(response == null || response.getMsg() == null ? "" : response.getMsg());
                }
            }
        });
    }


    /**
     * 获取筛选条件集合
     */
    public static ShaiXuanModel getShaiXuanModel(Context mActivity) {
        // The cache is read only when the memory copy is missing or has no data. On a read error
        // the field keeps what it held, so the result can be null or a model without data.
        if (shaiXuanModel == null || shaiXuanModel.getData() == null) {
            try {
                shaiXuanModel = (ShaiXuanModel) CacheUtils.get(mActivity).getAsObject("shaiXuanModel2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shaiXuanModel;
    }


}
