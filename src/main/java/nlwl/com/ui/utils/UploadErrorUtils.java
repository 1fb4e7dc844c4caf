/*
 * Sends an error report saved in the local cache to the server's exception endpoint, and clears it
 * once the server accepts it. The "error" cache entry is read on an io thread. If it is empty, the
 * stream completes and nothing is posted. Otherwise the text is posted from the main thread with
 * source "1". The entry is reset only when the reply code is 0, so a failed or rejected upload
 * keeps the report for a later call.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

public class UploadErrorUtils {
    public static void uploadError(final Context context){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String errorContent = CacheUtils.get(context).getAsString("error");
                if (TextUtils.isEmpty(errorContent)) {
                    // A missing or empty entry completes the stream without emitting, so accept
                    // below never runs and no request is made.
                    emitter.onComplete();
                } else {
                    emitter.onNext(errorContent);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String errorContent) throws Exception {
                OkHttpResUtils.post().url(IP.EXCEPTION_ADD).addParams("content",errorContent).addParams("source", "1").build().execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel messageModel, int id) {
                        if (messageModel.getCode() == 0) {
                            // Writing "" rather than removing the key works because the next call
                            // treats it as empty through TextUtils.isEmpty.
                            CacheUtils.get(context).put("error", "");
                        }
                    }
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                    }
                });
            }
        });
    }
}
