/*
 * Shows a toast for a failed request, choosing the text by exception type, then passes the failure
 * to onFailed for subclasses.
 */
package app.api;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 业务请求错误回调封装, 根据不同的错误提示后回调给客户端 {@link #onFailed(Call, Exception, int)}
 */
public abstract class NetworkErrorCallback<T> extends ResultResCallBack<T> {

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();

        // Cancelled calls get neither a toast nor onFailed.
        if (!call.isCanceled()) {
            if (e instanceof SocketTimeoutException) {
                ToastUtilsHelper.showLongCenter("网络连接超时");
            } else if (e instanceof ConnectException) {
                ToastUtilsHelper.showLongCenter("网络连接失败");
            } else {
                // Any other exception shows its own message text.
                ToastUtilsHelper.showLongCenter(e.getMessage());
            }
            onFailed(call, e, id);
        }
    }

    public void onFailed(Call call, Exception e, int id) {
        //子类复写，可以处理额外的逻辑
    }

}
