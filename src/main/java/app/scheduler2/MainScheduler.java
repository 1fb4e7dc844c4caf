/*
 * Exposes the main-thread RxJava Scheduler: a HandlerScheduler on the main Looper with
 * asynchronous messages, which RxAndroidPlugins hooks can replace both at init and on each lookup.
 */
package app.scheduler2;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * 实现{@link Scheduler}的主线程操作
 */
public final class MainScheduler {
    public static final Scheduler mainScheduler =
      RxAndroidPlugins.initMainThreadScheduler(() -> SchedulerHolder.scheduler);

    /** 获取主线程调度器 */
    public static Scheduler getScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * Holder class; its Handler is built only when the supplier passed to initMainThreadScheduler
     * reads it.
     */
    public static final class SchedulerHolder {
        public static final Scheduler scheduler =
          new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
