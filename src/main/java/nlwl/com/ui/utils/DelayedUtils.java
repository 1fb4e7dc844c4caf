/*
 * Runs a callback on the Android main thread after a given delay. It emits one item from an RxJava
 * observable, delays it, and calls the callback from the subscriber.
 */
package nlwl.com.ui.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import callback.DelayedCallback;

public class DelayedUtils {
    // 延迟 ms 毫秒后回调 callback
    public static void delayed(int ms, DelayedCallback callback){
        // delay uses the computation scheduler, and observeOn hands the item to the main thread,
        // so callback.start runs on the UI thread after roughly ms milliseconds.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Exactly one item is emitted, so the callback fires once per delayed call; a null
                // callback makes the call do nothing.
                emitter.onNext(1);
            }
        }).delay(ms, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (callback!=null){
                            callback.start();
                        }
                    }
                });

    }


}
