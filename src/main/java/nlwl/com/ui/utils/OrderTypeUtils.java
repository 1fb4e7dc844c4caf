/*
 * Fetches the order-type filter model from the server and keeps it in two places: a static field
 * for the running process, and a CacheUtils store under the key "orderTypeInterModel".
 * downShaiXuanModel shows a loading dialog, posts the key and reports the outcome to an
 * OrderTypeInterImpl callback. getShaiXuanModel serves the memory copy, or falls back to the
 * stored one, and never contacts the network. Callers that need fresh data must call the download
 * first.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.OrderTypeInterModel;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class OrderTypeUtils {

    public static void downShaiXuanModel(final Activity mActivity, String key, final OrderTypeInterImpl impl) {
        // The dialog is dismissed at the end of both onError and onResponse, so it stays up for
        // the whole request.
        final DialogOrderLoading loadingDialog = new DialogOrderLoading(mActivity);
        loadingDialog.show();
        OkHttpResUtils
                .post()
                .url(IP.ORDER_TYPE)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<OrderTypeInterModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed user-facing messages. Any
                        // other exception passes its own message, which reads "null" when the
                        // exception has none.
                        if (e instanceof SocketTimeoutException) {
                            impl.error("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            impl.error("网络连接失败");
                        } else {
                            impl.error("" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(OrderTypeInterModel response, int id) {
                        // Only code 0 with non-null data counts as success. Anything else goes to
                        // error with the server msg, or with an empty string when the response or
                        // its msg is null.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            try {
                                // The static field is set before the cache write. If the write
                                // throws, the memory copy is still updated while the caller
                                // receives error instead of success.
                                orderTypeInterModel = response;
                                CacheUtils.get(mActivity).put("orderTypeInterModel", orderTypeInterModel);
                                impl.success(orderTypeInterModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                impl.error(e.toString());
                            }
                        } else {
                            impl.error(response == null || response.getMsg() == null ? "" : response.getMsg());
                        }

                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shared by both methods; it stays null until a download succeeds or a cached copy is read.
     */
    public static OrderTypeInterModel orderTypeInterModel;

    /**
     * Returns the memory copy when it has data; otherwise it reloads from the cache. A failed read
     * leaves the field as it was, so the result can be null or a model whose data is null.
     */
    public static OrderTypeInterModel getShaiXuanModel(Activity mActivity) {
        if (orderTypeInterModel != null && orderTypeInterModel.getData() != null) {
            return orderTypeInterModel;
        } else {
            try {
                orderTypeInterModel = (OrderTypeInterModel) CacheUtils.get(mActivity).getAsObject("orderTypeInterModel");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return orderTypeInterModel;
        }
    }

    /**
     * Callback for downShaiXuanModel: success receives the model just stored, error receives a
     * message string. The loading dialog is dismissed after either one.
     */
    public interface OrderTypeInterImpl {
        void success(OrderTypeInterModel list);

        void error(String error);
    }

}
