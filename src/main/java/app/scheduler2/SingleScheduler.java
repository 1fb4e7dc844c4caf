/*
 * An RxJava scheduler that runs all work on one scheduled executor, created once per instance and
 * kept in an AtomicReference. Workers share that executor and record their tasks in a
 * CompositeDisposable, so disposing a worker cancels whatever it still has pending. scheduleDirect
 * skips workers and submits straight to the executor. A rejected submission is reported through
 * RxJavaPlugins.onError, and the caller gets EmptyDisposable instead of a live task.
 */
package app.scheduler2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleScheduler extends Scheduler {
    public static final RxThreadFactory defaultFactory;
    public static final ScheduledExecutorService shutdownExecutor;
    /**
     * Every worker and every direct task reads the executor from here with get at schedule time.
     */
    public final AtomicReference<ScheduledExecutorService> executorRef;

    public static final class SingleWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;
        public volatile boolean disposed;
        public final CompositeDisposable tasks;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            // A disposed worker refuses new work by returning an empty disposable instead of
            // submitting anything.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);
            // The run is registered in tasks, so disposing the worker reaches it too.
            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, this.tasks);
            this.tasks.add(run);
            try {
                // A delay of zero or less submits at once, while a positive delay such as 100 ms
                // is scheduled. setFuture lets disposal cancel the future.
                run.setFuture(delayTime <= 0 ? this.executor.submit((Callable) run) : this.executor.schedule((Callable) run, delayTime, unit));
                return run;
            } catch (RejectedExecutionException ex) {
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // The flag check means the task set is disposed only on the first call.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }
    }

    public SingleScheduler() {
        this.executorRef = new AtomicReference();
        // The executor is built once from the default factory and is never replaced by the code
        // shown.
        this.executorRef.lazySet(createExecutor(defaultFactory));
    }

    public SingleScheduler(ThreadFactory tf2) {
        this.executorRef = new AtomicReference();
        this.executorRef.lazySet(createExecutor(tf2));
    }

    static {
        ScheduledExecutorService s = Executors.newScheduledThreadPool(0);
        shutdownExecutor = s;
        s.shutdown();
        // Thread priority comes from a system property, clamped to 1..10
        defaultFactory = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.single-priority", 5).intValue())), true);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Workers get the same executor instance, so their tasks compete for the same pool.
        return new SingleWorker(this.executorRef.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun, true);
        try {
            // The same rule as the worker applies: a delay of 0 or less is submitted, and a
            // positive delay is scheduled.
            task.setFuture(delay <= 0 ? this.executorRef.get().submit(task) : this.executorRef.get().schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    /**
     * Delegates pool creation to RxJava's SchedulerPoolFactory with the given thread factory.
     */
    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }
}
