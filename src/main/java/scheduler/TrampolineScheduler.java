package scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * @description Scheduler that executes tasks on the caller's thread immediately or with delay.
 */
public final class TrampolineScheduler extends l8.k {
    /**
     * Single shared instance; the scheduler keeps no state of its own, so every caller can use it.
     */
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();
    
    /**
     * Gets the singleton TrampolineScheduler instance.
     *
     * @return the singleton TrampolineScheduler instance
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }
    
    /**
     * Creates a worker that runs its tasks one after another on the scheduling thread.
     */
    @Override
    public l8.k.b_2 a() {
        return new TrampolineWorker();
    }
    
    /**
     * Runs the task at once on the calling thread.
     */
    @Override
    public o8.b_2 a(Runnable run) {
        // The task has already finished when this returns, so the shared handle returned has
        // nothing left to cancel.
        a9.a_2.a(run).run();
        return r8.d_2.INSTANCE;
    }
    
    /**
     * Blocks the calling thread for the delay, then runs the task on it.
     */
    @Override
    public o8.b_2 a(Runnable run, long delay, TimeUnit unit) {
        // The caller's own thread sleeps for the whole delay, so this call blocks the caller until
        // the task has run.
        try {
            unit.sleep(delay);
            a9.a_2.a(run).run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can see it. The task is then skipped,
            // not run early.
            Thread.currentThread().interrupt();
            a9.a_2.b(e);
        }
        return r8.d_2.INSTANCE;
    }
    
    /**
     * Worker that queues tasks by execution time and drains them on the thread that scheduled first.
     */
    public static final class TrampolineWorker extends l8.k.b_2 implements o8.b_2 {
        /**
         * Disposed flag.
         */
        public volatile boolean disposed;
        
        /**
         * Priority blocking queue.
         */
        public final PriorityBlockingQueue<ScheduledTask> queue = new PriorityBlockingQueue<>();
        /**
         * serialize access
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * The counter.
         */
        public final AtomicInteger counter = new AtomicInteger();
        
        /**
         * Schedule.
         *
         * @param run the run
         * @return the disposable
         */
        @Override
        public o8.b_2 a(Runnable run) {
            return enqueue(run, a(TimeUnit.MILLISECONDS));
        }
        
        @Override
        public void dispose() {
            disposed = true;
        }
        
        @Override
        public boolean isDisposed() {
            return disposed;
        }
        
        @Override
        public o8.b_2 a(Runnable run, long delay, TimeUnit unit) {
            // Absolute due time in the worker's milliseconds, e.g. a reading of 1000 with a 2
            // second delay gives 3000.
            long execTime = a(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            // The queue only orders tasks and never waits on them, so the wrapper sleeps until the
            // due time before it runs the task.
            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }
        
        public o8.b_2 enqueue(Runnable run, long execTime) {
            if (disposed) {
                return r8.d_2.INSTANCE;
            }
            // The sequence breaks ties, so tasks due at the same millisecond run in the order they
            // were submitted.
            ScheduledTask task = new ScheduledTask(run, execTime, counter.incrementAndGet());
            queue.add(task);
            
            // 只有wip从0开始增加的调用方负责排空队列，其余调用直接返回
            if (wip.getAndIncrement() == 0) {
                // missed counts how many wip increments this drainer has accounted for. If wip
                // goes from 1 to 3 during a drain, the first empty poll leaves 2, the loop runs
                // again, and the next empty poll returns 0.
                int missed = 1;
                for (; ; ) {
                    // Disposal is checked on every pass, and tasks still waiting are dropped
                    // rather than run.
                    if (disposed) {
                        queue.clear();
                        return r8.d_2.INSTANCE;
                    }
                    
                    ScheduledTask found = queue.poll();
                    if (found == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return r8.d_2.INSTANCE;
                        }
                    } else {
                        if (!found.disposed) {
                            // This runs on the draining thread. A schedule call made from inside
                            // the task only increments wip and queues the task, so nested calls
                            // never recurse.
                            found.block.run();
                        }
                    }
                }
            }
            
            // Only callers that did not drain get a handle that can cancel their still-queued
            // task.
            return o8.c_2.a(new DisposeTask(task));
        }
        
        /**
         * Dispose task.
         */
        public final class DisposeTask implements Runnable {
            /**
             * The task.
             */
            public final ScheduledTask task;
            
            /**
             * Instantiates a new Dispose task.
             *
             * @param task the task
             */
            public DisposeTask(ScheduledTask task) {
                this.task = task;
            }
            
            /**
             * Marks the task as disposed and removes it from the queue.
             */
            @Override
            public void run() {
                // The flag is set before the removal, so a drainer that polled this task a moment
                // earlier still skips it.
                task.disposed = true;
                queue.remove(task);
            }
        }
    }
    
    /**
     * Delayed runnable.
     */
    public static final class DelayedRunnable implements Runnable {
        /**
         * The run.
         */
        public final Runnable run;
        /**
         * The worker.
         */
        public final TrampolineWorker worker;
        /**
         * The exec time.
         */
        public final long execTime;
        
        /**
         * Instantiates a new Delayed runnable.
         *
         * @param run      the run
         * @param worker   the worker
         * @param execTime the exec time
         */
        public DelayedRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }
        
        @Override
        public void run() {
            // The sleep happens on the draining thread and holds up every later task in the queue.
            if (!worker.disposed) {
                
                long now = worker.a(TimeUnit.MILLISECONDS);
                if (execTime > now) {
                    try {
                        Thread.sleep(execTime - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        a9.a_2.b(e);
                        return;
                    }
                }
                
                // Checked again because the worker may have been disposed during the sleep.
                if (!worker.disposed) {
                    run.run();
                }
            }
        }
    }
    
    public static final class ScheduledTask implements Comparable<ScheduledTask> {
        public volatile boolean disposed;
        
        public final Runnable block;
        
        public final long execTimeMillis;
        
        public final int sequence;
        
        /**
         * execTimeMillis is a boxed Long, so passing null throws NullPointerException when it is
         * unboxed into the field.
         */
        public ScheduledTask(Runnable block, Long execTimeMillis, int sequence) {
            this.block = block;
            this.execTimeMillis = execTimeMillis;
            this.sequence = sequence;
        }
        
        @Override
        public int compareTo(ScheduledTask that) {
            // Tasks order by due time first and then by their sequence, which is unique within one
            // worker.
            if (execTimeMillis == that.execTimeMillis) {
                return s8.b_2.a(sequence, that.sequence); // 先来后到
            }
            return s8.b_2.a(execTimeMillis, that.execTimeMillis); // 按执行时间
        }
    }
}
