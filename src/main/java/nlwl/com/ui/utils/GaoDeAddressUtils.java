/*
 * Loads an address model from the server, keeps it in a static field and persists it through
 * CacheUtils under the key "gaoDeAddressModel". getShaiXuanModel reads the field first and falls
 * back to that cache. Both download methods fill the field and the cache on a good reply and
 * report the outcome through AddressCallback. downShaiXuanModel shows a loading dialog and posts
 * to one endpoint, while downShaiXuanModel2 is silent and posts to another.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.GaoDeAddressModel;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

import callback.AddressCallback;

public class GaoDeAddressUtils {
    /**
     * Shared by all three methods; it is null until a download succeeds or the cache read returns
     * a model.
     */
    public static GaoDeAddressModel gaoDeAddressModel;

 public static GaoDeAddressModel getShaiXuanModel(Activity mActivity) {
     // A model without data counts as missing, so the cache is read again. If that read throws,
     // the field keeps its previous value, which may be null.
     if (gaoDeAddressModel != null && gaoDeAddressModel.getData() != null) {
         return gaoDeAddressModel;
     } else {
         try {
             gaoDeAddressModel = (GaoDeAddressModel) CacheUtils.get(mActivity).getAsObject("gaoDeAddressModel");
         } catch (Exception e) {
             e.printStackTrace();
         }
         return gaoDeAddressModel;
     }
 }
    public static void downShaiXuanModel(final Activity mActivity,String ipStr,final AddressCallback cache) {
        final DialogLoading dialog=new DialogLoading(mActivity);
        dialog.show();
        OkHttpUtils.post().url(IP.GAODEADDRESS_V1).build().execute(new ResultCallBack<GaoDeAddressModel>() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages. Any other error passes its
                // message, and the + "" turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    cache.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    cache.error("网络连接失败");
                }else {
                    cache.error(e.getMessage() + "");
                }
                // The dialog is dismissed after the callback in both onError and onResponse, so it
                // closes whatever the outcome.
                dialog.dismiss();
            }

            @Override
            public void onResponse(GaoDeAddressModel model, int id) {
                // Success needs a non-null model, code 0 and non-null data. Anything else reports
                // the model's message, or an empty string when the model or its message is null.
                if(null!=model && model.getCode() == 0 && null!=model.getData()) {
                    try{
                        gaoDeAddressModel = model;
                        CacheUtils.get(mActivity).put("gaoDeAddressModel", gaoDeAddressModel);
                        cache.success(gaoDeAddressModel);
                    }catch (Exception e){
                        e.printStackTrace();
                        cache.error(e.toString());
                    }
                }else {
                     cache.error(model == null || model.getMsg() == null ? "" : model.getMsg());
                }
                dialog.dismiss();
            }
        });
    }
    //高德地址
    public static void downShaiXuanModel2(final Activity mActivity, final AddressCallback cache) {
        OkHttpUtils.post().url(IP.GAODEADDRESS).build().execute(new ResultCallBack<GaoDeAddressModel>() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    cache.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    cache.error("网络连接失败");
                }else {
                    cache.error(e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(GaoDeAddressModel model, int id) {
                if(null!=model && model.getCode() == 0 && null!=model.getData()) {
                    try{
                        gaoDeAddressModel = model;
                        CacheUtils.get(mActivity).put("gaoDeAddressModel", gaoDeAddressModel);
                        cache.success(gaoDeAddressModel);
                    }catch (Exception e){
                        e.printStackTrace();
                        cache.error(e.toString());
                    }
                }else {
                    cache.error(model == null || model.getMsg() == null ? "" : model.getMsg());
                }
            }
        });
    }
}
