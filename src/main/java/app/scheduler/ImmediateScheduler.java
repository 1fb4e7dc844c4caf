/*
 * An RxJava Scheduler that runs work on the thread that schedules it instead of on a pool. Direct
 * scheduling runs the task at once, or sleeps the caller first for a delay. Each worker keeps a
 * priority queue ordered by due time and then arrival order. The first schedule call on a worker
 * drains that queue. Calls made from inside a running task only add to the queue and return a
 * disposable that can remove their entry. The drain loop finishes them after the current task
 * returns.
 */
package app.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Scheduler;

public final class ImmediateScheduler extends Scheduler {
  /**
   * A single shared instance; the class holds no state of its own, and each worker keeps its own
   * queue.
   */
  public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

  public static ImmediateScheduler getInstance() {
    return INSTANCE;
  }

  @Override
  public Disposable scheduleDirect(final Runnable runnable) {
    // The task goes through the RxJavaPlugins.onSchedule hook and then runs synchronously. The
    // returned disposable can't cancel it, because the task has already finished when this
    // returns.
    RxJavaPlugins.onSchedule(runnable).run();
    return EmptyDisposable.INSTANCE;
  }

  @Override
  public Disposable scheduleDirect(final Runnable runnable, long delay, TimeUnit unit) {
    try {
      // The delay blocks the calling thread. For example, 500 ms sleeps the caller for half a
      // second before the task runs inline.
      unit.sleep(delay);
      RxJavaPlugins.onSchedule(runnable).run();
    } catch (InterruptedException e) {
      // The interrupt flag is restored and the error is reported to RxJavaPlugins; the task is
      // skipped.
      Thread.currentThread().interrupt();
      RxJavaPlugins.onError(e);
    }

    return EmptyDisposable.INSTANCE;
  }


  @Override
  public Scheduler.Worker createWorker() {
    return new ScheduleWorker();
  }

  public static final class ScheduleWorker extends Scheduler.Worker implements Disposable {
    public volatile boolean disposed;
    /**
     * This holds the pending tasks of this worker, ordered by TimedTask.compareTo.
     */
    public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();
    /**
     * This counts enqueue calls still to be drained; only the caller that raises it from 0 runs
     * the drain loop.
     */
    public final AtomicInteger wip = new AtomicInteger();
    /**
     * This gives each task an arrival number that breaks ties between tasks due at the same
     * millisecond.
     */
    public final AtomicInteger sequence = new AtomicInteger();

    @Override
    public Disposable schedule(final Runnable runnable) {
      // An immediate task is due now, so it sorts after tasks already due earlier and after
      // earlier tasks due in the same millisecond.
      return this.enqueue(runnable, this.now(TimeUnit.MILLISECONDS));
    }

    @Override
    public void dispose() {
      // Setting the flag stops the drain loop at its next check and makes later enqueue calls drop
      // their task.
      this.disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return this.disposed;
    }

    @Override
    public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      // The due time is absolute on the worker's clock. For example, now=1000 ms with a 200 ms
      // delay gives execTime 1200.
      final long execTime = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
      // The delay itself is enforced when DelayedRunnable runs and sleeps until execTime. A
      // delayed task drained here therefore blocks the draining thread.
      return this.enqueue(new ImmediateScheduler.DelayedRunnable(runnable, this, execTime), execTime);
    }

    public Disposable enqueue(final Runnable runnable, final long execTime) {
      // After dispose, new work is dropped without running.
      if (this.disposed) {
        return EmptyDisposable.INSTANCE;
      } else {
        final TimedTask timedTask = new TimedTask(runnable, execTime, this.sequence.incrementAndGet());
        this.queue.add(timedTask);
        // only the first caller drains the queue; later callers just enqueue
        if (this.wip.getAndIncrement() == 0) {
          // `missed` is how many enqueue calls this drainer has accounted for. For example, if
          // task A schedules B, wip goes 1→2. B is polled and run, and the first empty poll
          // subtracts 1, leaving 1. The next empty poll subtracts 1 again, reaching 0 and
          // returning.
          int missed = 1;

          while (!this.disposed) {
            TimedTask polled = this.queue.poll();
            if (polled == null) {
              // A nonzero result means more tasks were added since the last check, so the loop
              // polls again instead of leaving work stranded.
              missed = this.wip.addAndGet(-missed);
              if (missed == 0) {
                return EmptyDisposable.INSTANCE;
              }
            } else if (!polled.disposed) {
              polled.task.run();
            }
          }

          // On dispose, the loop stops and pending tasks are discarded.
          this.queue.clear();
          return EmptyDisposable.INSTANCE;
        } else {
          // A task added while another call drains gets a disposable that cancels it before it
          // runs.
          return Disposable.fromRunnable(new RemoveTask(timedTask));
        }
      }
    }

    /**
     * This cancels one queued task by flagging it and then removing it from the queue, so the
     * drain loop skips it even if it has already been taken.
     */
    public final class RemoveTask implements Runnable {
      public final TimedTask timedTask;

      public RemoveTask(TimedTask timedTask) {
        this.timedTask = timedTask;
      }

      @Override
      public void run() {
        this.timedTask.disposed = true;
        ScheduleWorker.this.queue.remove(this.timedTask);
      }
    }

  }

  /**
   * A queued entry: it holds a task, its due time in milliseconds, its arrival number and a cancel
   * flag.
   */
  public static final class TimedTask implements Comparable<TimedTask> {
    public final Runnable task;
    public final long execTime;
    public final int sequence;
    public volatile boolean disposed;

    public TimedTask(Runnable task, Long execTime, int sequence) {
      this.task = task;
      this.execTime = execTime;
      this.sequence = sequence;
    }

    @Override
    public int compareTo(TimedTask that) {
      int result = Long.compare(this.execTime, that.execTime);
      // Earlier due time runs first, and equal times fall back to arrival order. Sequences 3 and 4
      // due at 1200 therefore run 3 then 4.
      return result == 0 ? Integer.compare(this.sequence, that.sequence) : result;
    }
  }

  /**
   * Wraps a delayed worker task so that it waits for its due time on the draining thread and
   * checks the worker's disposed flag both before and after waiting.
   */
  public static final class DelayedRunnable implements Runnable {
    public final Runnable task;
    public final ScheduleWorker worker;
    public final long execTime;

    public DelayedRunnable(Runnable task, ScheduleWorker worker, long execTime) {
      this.task = task;
      this.worker = worker;
      this.execTime = execTime;
    }

    @Override
    public void run() {
      if (!this.worker.disposed) {
        long now = this.worker.now(TimeUnit.MILLISECONDS);
        // If the due time has already passed, no sleep happens and the task runs at once.
        if (this.execTime > now) {
          try {
            Thread.sleep(((this.execTime) - now));
          } catch (InterruptedException e) {
            // On interrupt, the flag is restored, the error goes to RxJavaPlugins and the task is
            // dropped.
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
            return;
          }
        }

        // This second check skips the task if the worker was disposed during the sleep.
        if (!this.worker.disposed) {
          this.task.run();
        }
      }
    }
  }
}
