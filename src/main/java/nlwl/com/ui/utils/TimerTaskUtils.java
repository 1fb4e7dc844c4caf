/*
 * Keeps CountDownTimers in a map by name so each name has at most one running timer. start cancels
 * any timer of the same name before registering the new one, and a finished timer removes itself
 * before its callback runs.
 */
package nlwl.com.ui.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称管理的倒计时：同名任务再次启动时先取消旧的
 */
public final class TimerTaskUtils {

    public static final TimerTaskUtils INSTANCE = new TimerTaskUtils();

    /**
     * Holds only timers that are running; an entry leaves on cancel or finish.
     */
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    private TimerTaskUtils() {
    }

    public interface TaskCallback {
        void onTick(long millis);

        void onFinish();
    }

    /**
     * @param total    总时长（毫秒），结束时回调 onFinish
     * @param interval 每隔多少毫秒回调一次 onTick
     */
    public void start(final String name, long total, long interval, final TaskCallback callback) {
        cancel(name);
        CountDownTimer timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Removed before the callback, so onFinish may start a new timer with the same
                // name and keep it registered.
                timers.remove(name);
                callback.onFinish();
            }
        };
        timers.put(name, timer);
        timer.start();
    }

    public void cancel(String name) {
        // An unknown name does nothing; a cancelled timer never calls onFinish.
        CountDownTimer timer = timers.remove(name);
        if (timer != null) {
            timer.cancel();
        }
    }
}
