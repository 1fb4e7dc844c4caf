/*
 * Turns a response body into T: it reads the body as text and lets Gson fill the type named on the
 * subclass declaration.
 */
package nlwl.com.ui.utils.res;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the answer with Gson into the model named by the subclass's type argument
 * ({@code new ResultResCallBack<MsgModel>() {...}}); failures are dropped unless onError is overridden.
 */
public abstract class ResultResCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once.
        String result = response.body().string();
        // T is read from the direct superclass, so the callback must be a direct subclass with a
        // concrete type argument. For a raw subclass, or a subclass of a subclass, the cast or the
        // index lookup fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(result, type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
