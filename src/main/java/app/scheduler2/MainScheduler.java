package app.scheduler2;

import android.os.Handler;
import android.os.Looper;

import sh.f_2;

/**
 * 实现{@link f_2}的主线程操作
 */
public final class MainScheduler {
    public static final f_2 mainScheduler =
      qh.a_2.b(() -> SchedulerHolder.scheduler);

    /** 获取主线程调度器 */
    public static f_2 getScheduler() {
        return qh.a_2.a(mainScheduler);
    }

    public static final class SchedulerHolder {
        public static final f_2 scheduler =
          new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
