/*
 * Turns an HTTP response into an object of the subclass's type argument, first decrypting an
 * RSA-encrypted "data" value. Except for URLs containing "processToken/noEncrypt", the quoted text
 * after "data": is decrypted with the app's public key. The decrypted JSON then replaces the
 * quoted string in the body, and Gson parses the result.
 */
package nlwl.com.ui.utils.rsa;

import android.text.TextUtils;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;

import java.lang.reflect.ParameterizedType;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.encrypt.RsaUtils;

import okhttp3.Call;
import okhttp3.Response;

import com.zhy.http.okhttp.callback.Callback;

public abstract class ResultRsaCallBack<T> extends Callback<T> {

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {

        String url = response.request().url().toString();
        String result = response.body().string();
        Log.e("niu", "\n" + result);
        if (!url.contains("processToken/noEncrypt")) {
            String jsonString = "\"data\":";
            int begin = result.indexOf(jsonString);
            if (begin != -1) {
                // Skip the key and the opening quote of the encrypted value
                begin += jsonString.length() + 1;
                // Assumes the body ends with the closing quote and brace. For
                // {"code":0,"data":"ABC"}, begin moves past "data":" and the substring stops
                // before "}, giving ABC.
                String dataStr = result.substring(begin, result.length() - 2);
                if (!TextUtils.isEmpty(dataStr)) {
                    String decrypt = RsaUtils.decryptByPublicKey(dataStr, App.getInstance().getPublicKey());
                    // Replacing the quoted ciphertext with raw decrypted JSON lets "data" parse as
                    // an object or array.
                    result = result.replace("\"" + dataStr + "\"", decrypt);
                }
            }
        }
        Log.i("niu", "\n" + result);
        Gson gson = new Gson();
        // The type argument comes from the direct superclass, so subclasses must name a concrete
        // class, e.g. new ResultRsaCallBack<Foo>(){}. Otherwise the casts throw.
        ParameterizedType type = (ParameterizedType) getClass()
                .getGenericSuperclass();
        Class clazz = (Class) type.getActualTypeArguments()[0];
        T t = (T) gson.fromJson(result, clazz);
        Log.i("niu", "*****************************************************************************************************************************************************************************************");
        Log.i("niu", response.toString());
        Log.i("niu", id + "");
        LogUtil.i("niu", response.toString());
        Log.i("niu", id + "");
        Log.i("niu", "*******************.*********************************************************************************************************************************************************************\n");
        return t;
    }
}
