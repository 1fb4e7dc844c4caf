/*
 * RxJava Scheduler that runs work by posting Runnables as Messages to a given Android Handler, so
 * tasks execute on that Handler's Looper thread. Direct scheduling and Worker scheduling both wrap
 * the task in a ScheduledTask, which serves as the posted Runnable and as the returned Disposable.
 * Each Worker tags its Messages with itself, so dispose can remove all of its pending work in one
 * call. The async flag marks each Message asynchronous, so sync barriers do not hold it back.
 */
package app.scheduler2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * android调度器<br/>使用handler实现
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Lets RxJavaPlugins hooks wrap or replace the task before it is posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledTask scheduled = new ScheduledTask(handler, run);
        // Obtaining the Message with a callback makes the Handler run scheduled directly instead
        // of calling handleMessage.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is truncated to milliseconds, so a 500 microsecond delay becomes 0 and the
        // task runs on a coming turn of the loop.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile, so a dispose on one thread is seen by schedule on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // Once the worker is disposed, nothing more is posted, and an already-disposed
            // Disposable is returned.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledTask scheduled = new ScheduledTask(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this work.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Removing by the task object drops only this posting, not other pending work of
                // the worker.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // Removes every pending Message whose obj is this worker, meaning all work posted by
            // schedule; a task that is already running is not stopped.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledTask implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * Only a posting that has not yet run can be cancelled; disposing during or after run does
         * not interrupt it.
         */
        @Override public void dispose() {
            // Just remove the Runnable from the handler.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                // Errors from the task go to RxJavaPlugins.onError instead of propagating into the
                // Looper.
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
