/*
 * Runs work on the calling thread instead of a pool. scheduleDirect sleeps through the delay and
 * then runs the task inline. Each worker keeps a priority queue ordered by execution time and then
 * insertion sequence. The first thread to enqueue drains that queue, and schedules made while it
 * is draining only append to it. Delayed items are wrapped in SleepingRunnable, which blocks the
 * draining thread until the item's time comes. The wip counter, together with a missed count, lets
 * the drain stop only once no further work has arrived.
 */
package app.scheduler2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TrampolineScheduler extends Scheduler {
    /**
     * This is a shared instance that holds no state, because all queues live in workers.
     */
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * Wraps an action so that its delay is spent blocking the draining thread just before the
     * action runs.
     */
    public static final class SleepingRunnable implements Runnable {
        public final Runnable runnable;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable runnable2, TrampolineWorker worker2, long execTime2) {
            this.runnable = runnable2;
            this.worker = worker2;
            this.execTime = execTime2;
        }

        @Override
        public void run() {
            if (!this.worker.disposed) {
                long now = this.worker.now(TimeUnit.MILLISECONDS);
                long j = this.execTime;
                // If the time has already passed, there is no sleep. For example, with execTime
                // 1000 and now 1200 the action runs at once, but with now 900 the thread sleeps
                // 100 ms first.
                if (j > now) {
                    try {
                        Thread.sleep(j - now);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the error reported, and the action is
                        // skipped.
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                // The disposed flag is checked again because the worker may be disposed while this
                // thread sleeps.
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public volatile boolean disposed;
        public final Runnable runnable;
        public final long execTime;
        public final int sequence;

        public TimedRunnable(Runnable runnable2, Long execTime2, int sequence2) {
            this.runnable = runnable2;
            this.execTime = execTime2.longValue();
            this.sequence = sequence2;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            int compare = Long.compare(this.execTime, that.execTime);
            // Equal times fall back to sequence, so they run first in, first out. For example, two
            // tasks at 500 with sequences 3 and 4 run 3 before 4.
            return compare == 0 ? Integer.compare(this.sequence, that.sequence) : compare;
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
        public volatile boolean disposed;
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue();
        /**
         * Counts enqueues the drain has not yet accounted for, and a nonzero value means a drain
         * is in progress.
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * Supplies increasing sequence numbers for tie-breaking.
         */
        public final AtomicInteger counter = new AtomicInteger();

        /**
         * The cancel action for an appended task sets the task's flag so the drain skips it even
         * if it was already polled, and then removes it from the queue.
         */
        public final class AppendTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public AppendTask(TimedRunnable timedRunnable2) {
                this.timedRunnable = timedRunnable2;
            }

            @Override
            public void run() {
                this.timedRunnable.disposed = true;
                TrampolineWorker.this.queue.remove(this.timedRunnable);
            }
        }

        public TrampolineWorker() {
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            // The execution time is in milliseconds. For example, now 1000 plus a 2 s delay gives
            // 3000, and a negative delay gives an earlier time, so that task sorts first.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);
            return enqueue(new SleepingRunnable(action, this, execTime), execTime);
        }

        /**
         * A disposed worker accepts nothing.
         */
        public Disposable enqueue(Runnable action, long execTime) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(action, Long.valueOf(execTime), this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // Only the first caller drains the queue; nested calls just enqueue
            if (this.wip.getAndIncrement() != 0) {
                // Only appended calls get a cancellable handle. The draining caller gets
                // EmptyDisposable after its tasks have already run.
                return Disposable.fromRunnable(new AppendTask(timedRunnable));
            }
            int missed = 1;
            while (!this.disposed) {
                TimedRunnable polled = this.queue.poll();
                TimedRunnable timedRunnable2 = polled;
                if (polled == null) {
                    // The units seen so far are subtracted. For example, if wip is 1 and two
                    // nested enqueues raise it to 3, an empty poll gives 3 - 1 = 2, so the loop
                    // polls again, and the next empty poll gives 2 - 2 = 0, which exits.
                    missed = this.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!timedRunnable2.disposed) {
                    timedRunnable2.runnable.run();
                }
            }
            // Once the worker is disposed, queued tasks are dropped instead of run.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public void dispose() {
            // Only the flag is set, and the running drain notices it on its next loop pass.
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously, and the empty disposable is returned because nothing is left to
        // cancel.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        try {
            // Blocks the caller for the delay. An interrupt skips the task and is reported
            // instead.
            unit.sleep(delayTime);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
