package nlwl.com.ui.utils;

import java.util.concurrent.TimeUnit;

import l8.e_2;
import l8.f_2;
import l8.g_2;

import n8.a_2;

import q8.d_2;

import callback.DelayedCallback;

public class DelayedUtils {
    // 延迟 ms 毫秒后回调 callback
    public static void delayed(int ms, DelayedCallback callback){
        // Only one value is emitted, so the callback runs once, after ms milliseconds.
        e_2.a(new g_2<Integer>() {
            @Override
            public void subscribe(f_2<Integer> emitter) throws Exception {
                emitter.onNext(1);
            }
        }).a(ms, TimeUnit.MILLISECONDS).b(s9.a_2.c()).a(a_2.a())
                .a(new d_2<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A null callback is allowed; the delay then passes with nothing called.
                        if (callback!=null){
                            callback.start();
                        }
                    }
                });

    }


}
