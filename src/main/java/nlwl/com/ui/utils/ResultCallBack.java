/*
 * Base OkHttp callback that reads the response body as text, logs the response, id and body, then
 * has Gson build an object of the subclass's type argument. onError does nothing by default, so
 * subclasses override it only when they need it.
 */
package nlwl.com.ui.utils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import com.zhy.http.okhttp.callback.Callback;

public abstract class ResultCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the text is kept for both the logging and the
        // parsing.
        String result=response.body().string();
        Log.i("niu","*****************************************************************************************************************************************************************************************");
        Log.i("niu",response.toString());
        Log.i("niu",id+"");
        Log.i("niu",result);
        Log.i("niu","****************************************************************************************************************************************************************************************");
        Gson gson=new Gson();
        // 子类声明的泛型参数类型
        Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        // The type comes from the direct superclass's first type argument. This works only for a
        // class that extends ResultCallBack with a concrete type, such as new
        // ResultCallBack<ShaiXuanModel>() {}. Otherwise a cast fails.
        T t=gson.fromJson(result, clazz);
        return t;
    }

    @Override
    public void onError(Call call, Exception e, int id) {}
}
